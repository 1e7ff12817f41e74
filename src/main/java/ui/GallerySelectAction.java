/*
 * UI-thread end of the selected-items strip's three-second highlight: ResetSelectionTask posts it
 * when the countdown runs out, and it clears the highlighted thumbnail and forgets the timer.
 * variant is the caller's action number (5: the highlight reset); it is the only one used.
 */
package ui;

import android.view.View;

import app.gallery2.SelectableThumbnailAdapter;

public final class GallerySelectAction implements Runnable {
    public final SelectableThumbnailAdapter adapter;
    public final int variant;

    public GallerySelectAction(SelectableThumbnailAdapter adapter, int variant) {
        this.adapter = adapter;
        this.variant = variant;
    }

    @Override
    public void run() {
        View view = adapter.selectedView;
        if (view != null) {
            view.setSelected(false);
        }
        adapter.selectedView = null;
        adapter.resetTimer = null;
    }
}
