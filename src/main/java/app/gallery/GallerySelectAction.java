/*
 * Runs once the AI edit screen's clip list has taken a new list (the commit callback of
 * submitList): the resolution choices are worked out again for the remaining clips. Written from
 * its caller (VideoItemClickListener), which passes 2.
 */
package app.gallery;

import com.pritabex.camy.EditAIActivity;

public final class GallerySelectAction implements Runnable {
    public final EditAIActivity activity;
    public final int kind;

    public GallerySelectAction(EditAIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.updateResolutionOptions();
    }
}
