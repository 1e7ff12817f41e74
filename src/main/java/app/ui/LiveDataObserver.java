/*
 * Routes LiveData changes to one of three activities, chosen by type. Type 0 passes the selected
 * gallery items to GalleryActivity's selected-items adapter. Type 1 shows a frame rate in
 * GalleryViewerActivity's info panel. Any other value stores the SD card state in SettingActivity.
 * target is kept as Object and cast in each branch, so type must match the activity given to the
 * constructor, or the cast throws ClassCastException.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.callback.GalleryItemAction;
import app.gallery2.SelectableThumbnailAdapter;
import app.network.NetworkSwitchActivity;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.databinding.ViewerBinding;

import java.util.List;

/** Observer shared by several activities; {@code type} selects the target and the action. */
public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    public LiveDataObserver(NetworkSwitchActivity activity, int type) {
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
                SelectableThumbnailAdapter selectedItemsAdapter = galleryActivity.gallerySelectedItemsAdapter;
                if (selectedItemsAdapter != null) {
                    // The same list goes both to the adapter and into the GalleryItemAction,
                    // together with the activity and the constant 6.
                    selectedItemsAdapter.submitList(list, new GalleryItemAction(galleryActivity, list, 6));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("gallerySelectedItemsAdapter");
                    throw null;
                }
                return;
            }
            case 1: {
                GalleryViewerActivity viewerActivity = (GalleryViewerActivity) this.target;
                Integer frameRate = (Integer) obj;
                int i10 = GalleryViewerActivity.NO_ARG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                ViewerBinding viewerBinding = viewerActivity.binding;
                if (viewerBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView frameRateText = viewerBinding.infoLayout.frameRateText;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameRate, "frameRate");
                // A positive rate is shown as its number, so 30 becomes "30". Zero or a negative
                // rate shows the common_unknown string instead. A null frameRate never reaches the
                // text, because intValue would throw first.
                frameRateText.setText(frameRate.intValue() > 0 ? String.valueOf(frameRate)
                        : viewerActivity.getString(R.string.common_unknown));
                return;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) this.target;
                Response.Status2 deviceStatus = (Response.Status2) obj;
                int i10 = SettingActivity.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Only the SD card state is kept, not the whole response. A null
                // deviceStatus throws here.
                settingActivity.sdState = deviceStatus.getSdState();
                return;
            }
        }
    }
}
