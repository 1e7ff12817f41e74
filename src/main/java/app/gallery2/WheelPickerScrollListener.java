/*
 * Applies the value chosen on a preset row's value wheel. When the wheel settles on a position, it
 * posts a WheelPickerUpdate for that position. It then reads the setting kind from the picker's
 * tag, looks up the value at that position in the matching list and hands it to the host's camera
 * controller if one is set. Last, it stores the value in the item's presetData. A separate
 * callback clears the wheel adapter's selection, and the per-frame scroll callback does nothing
 * with its arguments.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ExposureValue;
import com.pritabex.camy.api.ManualColorTemperature;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class WheelPickerScrollListener implements DiscreteScrollView.ScrollStateChangeListener {
    /**
     * Row whose wheel fired; its picker tag and wheel adapter are read fresh on every callback.
     */
    public final PresetEditorAdapter.PresetViewHolder holder;

    /**
     * Supplies cameraController, which may be null; the chosen value is then only stored in the
     * preset, not sent anywhere.
     */
    public final PresetEditorAdapter host;

    public WheelPickerScrollListener(PresetEditorAdapter.PresetViewHolder holder, PresetEditorAdapter host) {
        this.holder = holder;
        this.host = host;
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder viewHolder, int position) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(currentItemHolder, "currentItemHolder");
        // Posted rather than run inline, so the position update runs after this callback returns,
        // and it is queued whatever the tag turns out to be.
        this.holder.itemView.post(new WheelIndexRunnable(this.holder, position, 0));
        // The picker's tag tells which setting the selected value belongs to.
        Object tag = this.holder.itemBinding.wheelPicker.getTag();
        // Position indexes straight into the list from toPresetData().a(), so wheel order must
        // match that list. A position past its end makes get throw. A tag of any other type leaves
        // camera and preset untouched.
        if (tag instanceof DialogItem.WhiteBalanceItem) {
            DialogItem.WhiteBalanceItem whiteBalanceItem = (DialogItem.WhiteBalanceItem) tag;
            ManualColorTemperature colorTemperature = whiteBalanceItem.toPresetData().getOptions().get(position);
            CameraSettings cameraSettings = this.host.cameraController;
            // Without a controller the value still reaches presetData below, so the preset keeps
            // the choice.
            if (cameraSettings != null) {
                cameraSettings.setFrameRate(colorTemperature);
            }
            whiteBalanceItem.presetData.setFrameRate(colorTemperature);
        } else if (tag instanceof DialogItem.ExposureItem) {
            DialogItem.ExposureItem exposureItem = (DialogItem.ExposureItem) tag;
            ExposureValue exposureValue = exposureItem.toGainData().getOptions().get(position);
            CameraSettings cameraSettings2 = this.host.cameraController;
            if (cameraSettings2 != null) {
                cameraSettings2.setFrameRate(exposureValue);
            }
            exposureItem.presetData.setFrameRate(exposureValue);
        }
    }

    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newHolder) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder) currentHolder;
        ValuePickerAdapter.ValueViewHolder nextItemHolder = (ValuePickerAdapter.ValueViewHolder) newHolder;
    }

    @Override
    public void onScrollStart(RecyclerView.ViewHolder viewHolder, int position) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(currentItemHolder, "currentItemHolder");
        ValuePickerAdapter wheelPickerAdapter = this.holder.wheelPickerAdapter;
        if (wheelPickerAdapter != null) {
            wheelPickerAdapter.clearSelection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("wheelPickerAdapter");
            throw null;
        }
    }
}
