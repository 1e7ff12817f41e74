/*
 * Serializable value identifying a media bucket by media type, album type, id, display name and
 * path. equals compares all five fields, and hashCode combines the same five, so equal buckets
 * hash alike.
 */
package app.remotefiles;

import app.preset.GalleryFile;

import java.io.Serializable;
import java.util.Objects;

public final class MediaStoreBucket implements Serializable {
        public final GalleryFile.MediaType fileType;
        public final GalleryFile.AlbumType albumType;
        public final long id;
        public final String displayName;
        /**
         * path is not final, so changing it after a bucket is stored as a hash key changes the
         * bucket's hash and its equality.
         */
        public String path;
        /** Number of files in the bucket; not part of equals or hashCode. */
        public int count;

        public MediaStoreBucket(GalleryFile.MediaType mediaType, GalleryFile.AlbumType albumType, long id, String displayName, String path) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(albumType, "albumType");
            this.fileType = mediaType;
            this.albumType = albumType;
            this.id = id;
            this.displayName = displayName;
            this.path = path;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MediaStoreBucket)) {
                return false;
            }
            MediaStoreBucket mediaStoreBucket = (MediaStoreBucket) obj;
            if (this.fileType != mediaStoreBucket.fileType) {
                return false;
            }
            if (this.albumType != mediaStoreBucket.albumType) {
                return false;
            }
            if (this.id != mediaStoreBucket.id) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayName, mediaStoreBucket.displayName)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.path, mediaStoreBucket.path)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fields fold in with a factor of 31: (fileType hash * 31 + albumType hash) * 31,
            // plus the id folded to 32 bits by xoring its high and low halves, times 31.
            // HashHelper.hashStep then adds displayName with 31, and the path's hash is added
            // last, 0 when the path is null.
            int hash = (((int) (this.id ^ (this.id >>> 32)) + ((this.albumType.hashCode() + (Objects.hashCode(this.fileType) * 31)) * 31)) * 31 + Objects.hashCode(this.displayName)) * 31;
            String str = this.path;
            return hash + (str == null ? 0 : str.hashCode());
        }

        @Override
        public String toString() {
            // Builds the text "MediaStoreBucket(fileType=…, albumType=…, id=…, displayName=…,
            // path=…)" on the builder that e_2.b returns for the prefix.
            StringBuilder builder = new StringBuilder("MediaStoreBucket(fileType=");
            builder.append(this.fileType);
            builder.append(", albumType=");
            builder.append(this.albumType);
            builder.append(", id=");
            builder.append(this.id);
            builder.append(", displayName=");
            builder.append(this.displayName);
            builder.append(", path=");
            builder.append(this.path);
            builder.append(')');
            return builder.toString();
        }
    }
