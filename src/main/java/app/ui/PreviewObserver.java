/*
 * Routes LiveData changes to one of three activities, chosen by type. Type 0 updates
 * GalleryActivity's tab for a new media type, leaves edit mode and sets isReturning. Type 1 makes
 * GalleryViewerActivity play a header video, with its header hidden and no bottom margin on the
 * controls. Any other value passes a gimbal state to PreviewActivity's settings view. target is
 * stored as Object and cast in each branch, so a mismatched type and activity fails with
 * ClassCastException.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.network.NetworkSwitchActivity;
import com.google.android.exoplayer2.source.MediaSource;
import app.viewmodel.MediaFilter;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

/** Observer shared by several activities; {@code type} selects the target and the action. */
public final class PreviewObserver implements Observer {
    public final int type;
    public final Object target;

    public PreviewObserver(NetworkSwitchActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                MediaFilter mediaType = (MediaFilter) obj;
                int i10 = GalleryActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                galleryActivity.updateTabSelection(mediaType);
                // Edit mode is turned off after the tab update, so every media type change leaves
                // the gallery out of edit mode.
                galleryActivity.setEditMode(false);
                galleryActivity.isReturning = true;
                return;
            }
            case 1: {
                GalleryViewerActivity viewerActivity = (GalleryViewerActivity) this.target;
                MediaSource headerVideo = (MediaSource) obj;
                int i10 = GalleryViewerActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                // The current item is cleared before the source is built. It stays null even when
                // no source comes back.
                viewerActivity.setCurrentItem(null);
                // 8 is View.GONE, so the header also gives up its layout space.
                viewerActivity.getPlayerBinding().headerLayout.setVisibility(8);
                // getValue may give null. A null layout, or params without margins, skips the
                // margin reset.
                ViewGroup controlLayout = (ConstraintLayout) viewerActivity.controlLayout.getValue();
                ViewGroup.LayoutParams layoutParams;
                if (controlLayout == null) {
                    layoutParams = null;
                } else {
                    layoutParams = controlLayout.getLayoutParams();
                }
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.bottomMargin = 0;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerVideo, "headerVideo");
                MediaSource mediaSource = headerVideo;
                // A null source means nothing plays, yet the header stays hidden and the current
                // item stays cleared.
                if (mediaSource != null) {
                    viewerActivity.playMediaSource(mediaSource);
                }
                return;
            }
            default: {
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                Response.GimbalSettings gimbal = (Response.GimbalSettings) obj;
                int i10 = PreviewActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // Only the settings view receives the gimbal value, whereas GalleryObserver sends
                // motion to three views.
                previewActivity.getSettingsLayout().setGimbal(gimbal);
                return;
            }
        }
    }
}
