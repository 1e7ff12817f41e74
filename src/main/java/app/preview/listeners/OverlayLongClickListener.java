/*
 * Long-click listener that delegates to the overlay's handleLongClick with its
 * leftLongClickListener and returns that result as the consumed flag.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.widget.PreviewOverlayLayout;

public final class OverlayLongClickListener implements View.OnLongClickListener {
    public final PreviewOverlayLayout overlay;

    public OverlayLongClickListener(PreviewOverlayLayout previewOverlayLayout) {
        this.overlay = previewOverlayLayout;
    }

    @Override
    public final boolean onLongClick(View view2) {
        PreviewOverlayLayout overlay = this.overlay;
        int noPriority = PreviewOverlayLayout.NO_PRIORITY;
        // The listener field is read at click time, so replacing leftLongClickListener after
        // construction takes effect.
        return overlay.handleLongClick(view2, overlay.leftLongClickListener);
    }
}
