/*
 * Applies a value picked from a wheel list to the camera settings, then posts a
 * WheelIndexNotifyRunnable to the picker view with the wheel index that was used.
 */
package app.gallery2;

import kotlin.collections.CollectionsKt;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ExposureValue;
import app.preset.PresetOption;

import java.util.List;

public final class WheelSelectRunnable implements Runnable {
    public final List wheelValues;
    public final PresetEditorAdapter.PresetViewHolder pickerHolder;
    public final PresetEditorAdapter owner;
    public final DialogItem.ExposureItem exposure;

    @Override
    public final void run() {
        DialogItem.ExposureItem exposure = this.exposure;
        List wheelValues = this.wheelValues;
        PresetEditorAdapter.PresetViewHolder pickerHolder = this.pickerHolder;
        PresetEditorAdapter owner = this.owner;

        // Wheel entry of the current exposure value, the first entry when it is not on the wheel
        int index = wheelValues.indexOf(((PresetOption.ExposureEv) exposure.toGainData()).value);
        // Example: on a wheel [A, B, C], a value of B gives index 1, and a value not on the wheel
        // gives 0.
        if (index < 0) {
            index = 0;
        }

        // An empty wheel fails this check, so nothing is applied and nothing is posted.
        if (index >= 0 && index < wheelValues.size()) {
            ExposureValue exposureValue = (ExposureValue) CollectionsKt.getOrNull(wheelValues, index);
            if (exposureValue != null) {
                CameraSettings cameraSettings = owner.cameraController;
                // Without a camera controller the value is skipped, but the picker is still
                // notified.
                if (cameraSettings != null) {
                    cameraSettings.setFrameRate(exposureValue);
                }
            }

            pickerHolder.itemView.post(new WheelIndexNotifyRunnable(pickerHolder, index, 0));
        }
    }

    public WheelSelectRunnable(DialogItem.ExposureItem exposure, List wheelValues, PresetEditorAdapter.PresetViewHolder pickerHolder, PresetEditorAdapter owner) {
        this.exposure = exposure;
        this.wheelValues = wheelValues;
        this.pickerHolder = pickerHolder;
        this.owner = owner;
    }
}
