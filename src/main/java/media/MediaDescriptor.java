/*
 * Two constructors take a media item's URIs, path, name and local flag; the longer one also takes
 * artist, album and size.
 */
package media;

public class MediaDescriptor {

        public MediaDescriptor(String mediaUri, String imageUri, String mediaPath, String mediaName, boolean local) {
            
        }

        public MediaDescriptor(String mediaUri, String imageUri, String mediaPath, String mediaName, String artist, String album, boolean local, int width, int height) {

        }

}
