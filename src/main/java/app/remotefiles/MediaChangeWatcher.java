/*
 * Watches the media store tables of the given media types (images, videos) and tells its listener
 * when one of them changes, between registerObservers and unregisterObservers. Written from its
 * callers (the gallery and its viewer).
 */
package app.remotefiles;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import app.preset.GalleryFile;

public final class MediaChangeWatcher {
    public final Context context;
    public final List<GalleryFile.MediaType> filters;
    public ChangeListener listener;

    private final ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            if (listener != null) {
                listener.onSelectionChanged(selfChange);
            }
        }
    };

    public MediaChangeWatcher(Context context, List<GalleryFile.MediaType> filters) {
        this.context = context;
        this.filters = filters;
    }

    public void registerObservers() {
        for (GalleryFile.MediaType type : filters) {
            context.getContentResolver().registerContentObserver(type.getExternalContentUri(), true, contentObserver);
        }
    }

    public void unregisterObservers() {
        context.getContentResolver().unregisterContentObserver(contentObserver);
    }
}
