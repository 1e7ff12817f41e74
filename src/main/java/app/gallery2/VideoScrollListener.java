/*
 * Applies the ISO value chosen on a preset row's ISO wheel. When the wheel settles on a position
 * it posts a WheelIndexRunnable. If the tag read from getShutterSpeedPicker() is an exposure item,
 * it takes the ISO value at that position from the shared CameraOptions.isoValues list, sends it
 * to the host's camera controller when one is set and stores it in presetData. Another callback
 * clears isoAdapter's selection.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

import app.preset.CameraOptions;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.IsoSensitivity;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoScrollListener implements DiscreteScrollView.ScrollStateChangeListener {
    public final PresetEditorAdapter.PresetViewHolder holder;

    public final PresetEditorAdapter host;

    public VideoScrollListener(PresetEditorAdapter.PresetViewHolder holder, PresetEditorAdapter host) {
        this.holder = holder;
        this.host = host;
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder viewHolder, int position) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(currentItemHolder, "currentItemHolder");
        // Queued ahead of the value update and runs after this callback returns, whether or not
        // the tag matches.
        this.holder.itemView.post(new WheelIndexRunnable(this.holder, position, 1));
        Object object = this.holder.getShutterSpeedPicker().getTag();
        if (object instanceof DialogItem.ExposureItem) {
            DialogItem.ExposureItem exposureItem = (DialogItem.ExposureItem)object;
            exposureItem.toWhiteBalanceData();
            CameraOptions cameraOptions = CameraOptions.INSTANCE;
            // Values come from the static CameraOptions.isoValues, not from the item, so every row
            // indexes the same list and the position must lie within it.
            IsoSensitivity colorTemperature = CameraOptions.isoValues.get(position);
            CameraSettings cameraSettings = this.host.cameraController;
            if (cameraSettings != null) {
                cameraSettings.setFrameRate(colorTemperature);
            }

            // Stored even with no controller attached, so the preset keeps the ISO choice.
            exposureItem.presetData.setFrameRate(colorTemperature);
        }
    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newHolder) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder)currentHolder;
        ValuePickerAdapter.ValueViewHolder nextItemHolder = (ValuePickerAdapter.ValueViewHolder)newHolder;
    }

    @Override
    public void onScrollStart(RecyclerView.ViewHolder viewHolder, int position) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(currentItemHolder, "currentItemHolder");
        // A null isoAdapter makes this throw rather than skip the clear.
        ValuePickerAdapter isoAdapter = this.holder.manualIsoAdapter;
        if (isoAdapter != null) {
            isoAdapter.clearSelection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("manualIsoAdapter");
            throw null;
        }
    }
}
