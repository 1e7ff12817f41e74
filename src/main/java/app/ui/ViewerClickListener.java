/*
 * Forwards a click to GalleryViewerActivity based on type. Type 0 calls hideControls, and every
 * other value calls onActionButtonClick. The clicked view itself is never read, so one instance
 * can serve any number of views.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryViewerActivity;

/** Click listener shared by views of {@link GalleryViewerActivity}; {@code type} selects the action. */
public final class ViewerClickListener implements View.OnClickListener {
    /**
     * Only 0 is special. For example, 1 and 5 both reach onActionButtonClick.
     */
    public final int type;
    public final GalleryViewerActivity activity;

    public ViewerClickListener(GalleryViewerActivity galleryViewerActivity, int type) {
        this.type = type;
        this.activity = galleryViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GalleryViewerActivity galleryViewerActivity = this.activity;
                int i10 = GalleryViewerActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryViewerActivity, "this$0");
                galleryViewerActivity.hideControls();
                return;
            }
            default: {
                GalleryViewerActivity galleryViewerActivity = this.activity;
                int i10 = GalleryViewerActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryViewerActivity, "this$0");
                galleryViewerActivity.onActionButtonClick();
                return;
            }
        }
    }
}
