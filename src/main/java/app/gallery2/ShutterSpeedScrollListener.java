/*
 * Applies the shutter speed chosen on a preset row's shutter-speed wheel. When the wheel settles
 * on a position it posts a DelayedPickerUpdate. If the picker's tag is an exposure item, it takes
 * the shutter speed at that position, sends it to the host's camera controller when one is set and
 * stores it in presetData. Another callback clears the shutter-speed adapter's selection, and the
 * per-frame callback only casts its holders.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ShutterSpeed;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class ShutterSpeedScrollListener implements DiscreteScrollView.ScrollStateChangeListener {
    public final PresetEditorAdapter.PresetViewHolder holder;

    public final PresetEditorAdapter host;

    public ShutterSpeedScrollListener(PresetEditorAdapter.PresetViewHolder holder, PresetEditorAdapter host) {
        this.holder = holder;
        this.host = host;
    }

    @Override
    public void onScrollEnd(RecyclerView.ViewHolder viewHolder, int position) {
        ValuePickerAdapter.ValueViewHolder currentItemHolder = (ValuePickerAdapter.ValueViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(currentItemHolder, "currentItemHolder");
        // Queued before the value is applied; it runs after this method has finished.
        this.holder.itemView.post(new DelayedPickerUpdate(this.holder, position, 1));
        Object tag = this.holder.getShutterSpeedPicker().getTag();
        // Only exposure items carry shutter speeds here, so any other tag skips both the camera
        // and the preset update.
        if (tag instanceof DialogItem.ExposureItem) {
            DialogItem.ExposureItem exposureItem = (DialogItem.ExposureItem) tag;
            // The list from toColorTempData().a() is indexed by wheel position, so the wheel and
            // list must share order and length; a position past the end throws.
            ShutterSpeed shutterSpeed = exposureItem.toColorTempData().getOptions().get(position);
            CameraSettings cameraSettings = this.host.cameraController;
            if (cameraSettings != null) {
                cameraSettings.setFrameRate(shutterSpeed);
            }
            // Stored even when no controller is attached, so the preset keeps the choice.
            exposureItem.presetData.setFrameRate(shutterSpeed);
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
        // This adapter must be set before the wheel scrolls; if it is null the method throws
        // rather than doing nothing.
        ValuePickerAdapter shutterSpeedAdapter = this.holder.manualShutterSpeedAdapter;
        if (shutterSpeedAdapter != null) {
            shutterSpeedAdapter.clearSelection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("manualShutterSpeedAdapter");
            throw null;
        }
    }
}
