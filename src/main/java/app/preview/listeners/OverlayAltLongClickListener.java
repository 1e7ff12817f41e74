/*
 * Long-click listener that delegates to the overlay's handleLongClick with its
 * rightLongClickListener and returns that result as the consumed flag.
 */
package app.preview.listeners;

import android.view.View;

import com.pritabex.camy.widget.PreviewOverlayLayout;

/**
 * Long-click 이벤트 전달 리스너.
 */
public final class OverlayAltLongClickListener implements View.OnLongClickListener {

    public final PreviewOverlayLayout overlay;

    public OverlayAltLongClickListener(PreviewOverlayLayout previewOverlayLayout) {
        this.overlay = previewOverlayLayout;
    }

    @Override
    public final boolean onLongClick(View view2) {
        PreviewOverlayLayout overlay = this.overlay;
        int noPriority = PreviewOverlayLayout.NO_PRIORITY;
        // The listener field is read at click time, so replacing rightLongClickListener after
        // construction takes effect on the next long click.
        return overlay.handleLongClick(view2, overlay.rightLongClickListener);
    }
}
