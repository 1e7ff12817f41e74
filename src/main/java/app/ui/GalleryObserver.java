/*
 * Routes LiveData changes to one of three activities, chosen by type. Type 0 hands an album list
 * to GalleryActivity's albumListAdapter. Type 1 moves GalleryViewerActivity out of its loading
 * state and plays a local file. Any other value pushes one motion value into three PreviewActivity
 * views. target is stored as Object and cast in each branch, so a type that does not match the
 * activity fails with ClassCastException, for example type 1 with a PreviewActivity.
 */
package app.ui;

import android.net.Uri;

import androidx.lifecycle.Observer;

import app.gallery2.AlbumAdapter;
import app.network.NetworkSwitchActivity;
import app.callback.GallerySelectAction;
import app.preset.AiEditPreview;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.Response;

import java.util.List;

/** Observer shared by several activities; {@code type} selects the target and the action. */
public final class GalleryObserver implements Observer {
    /**
     * Fixed at construction. It also decides which activity class target is cast to.
     */
    public final int type;
    public final Object target;

    public GalleryObserver(NetworkSwitchActivity activity, int type) {
        this.type = type;
        this.target = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                List list = (List) obj;
                int i10 = GalleryActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                // A null adapter ends the change with an exception rather than dropping the list.
                AlbumAdapter albumListAdapter = galleryActivity.galleryAdapter;
                if (albumListAdapter != null) {
                    // The observed list is passed on unchanged, together with a
                    // GallerySelectAction for the same activity.
                    albumListAdapter.submitList(list, new GallerySelectAction(galleryActivity, 3));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("albumListAdapter");
                    throw null;
                }
                return;
            }
            case 1: {
                GalleryViewerActivity viewerActivity = (GalleryViewerActivity) this.target;
                AiEditPreview localFile = (AiEditPreview) obj;
                int i10 = GalleryViewerActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                // The player and loading progress widgets are set invisible (4 is View.INVISIBLE)
                // and the seek bar, time text and play button are set visible (0 is View.VISIBLE).
                // The screen therefore leaves its loading state before playback begins.
                viewerActivity.getPlayerBinding().progressBar.setVisibility(4);
                viewerActivity.getPlayerBinding().progressText.setVisibility(4);
                viewerActivity.getPlayerBinding().seekBar.setVisibility(0);
                viewerActivity.getPlayerBinding().timeText.setVisibility(0);
                viewerActivity.getPlayerBinding().playButton.setVisibility(0);
                viewerActivity.getLoadingBinding().progressBar.setVisibility(4);
                viewerActivity.getLoadingBinding().progressText.setVisibility(4);
                // Uri.fromFile gives a file: URI for the local file. createMediaSource builds the
                // played source from that URI.
                Uri uri = Uri.fromFile(localFile.file);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
                viewerActivity.playMediaSource(viewerActivity.createMediaSource(uri));
                return;
            }
            default: {
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                Response.MotionTimeLapse motion = (Response.MotionTimeLapse) obj;
                int i10 = PreviewActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // The same motion object goes to the motion, gimbal and settings views, so all
                // three show one value. A null motion is passed through unchanged.
                previewActivity.getMotionLayout().setMotion(motion);
                previewActivity.getGimbalView().setMotion(motion);
                previewActivity.getSettingsLayout().setMotion(motion);
                return;
            }
        }
    }
}
