/*
 * Watches one file shown in the gallery viewer; when the file is deleted or moved away, the viewer
 * closes with its deleted result. Written from its caller (ScreenObserver).
 */
package files;

import android.os.FileObserver;

import com.pritabex.camy.GalleryViewerActivity;

import java.io.File;

public final class FileWatcher {
    public final FileObserver fileObserver;

    public FileWatcher(GalleryViewerActivity activity, File file) {
        fileObserver = new FileObserver(file, FileObserver.DELETE_SELF | FileObserver.MOVE_SELF) {
            @Override
            public void onEvent(int event, String path) {
                activity.runOnUiThread(activity::finishWithDeletedResult);
            }
        };
    }
}
