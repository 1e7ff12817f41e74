/*
 * Runs on the adapter's Timer thread after the selection delay and passes the adapter to a
 * GallerySelectAction on the UI thread.
 */
package app.gallery2;

import android.app.Activity;
import android.content.Context;

import ui.GallerySelectAction;

import java.util.TimerTask;

public final class ResetSelectionTask extends TimerTask {
    public final SelectableThumbnailAdapter adapter;
    public static final int INITIAL_COUNT = 0;

    public ResetSelectionTask(SelectableThumbnailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        Context context = adapter.context;
        // If the context is not an Activity, the task does nothing.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new GallerySelectAction(adapter, 5));
        }
    }
}
