/*
 * Runs one of three deferred jobs, chosen by an integer kind, and reads its inputs from four
 * untyped slots whose meaning depends on that kind. For the two picker kinds it turns the option's
 * current value into a list position and hands the entry at that position to the adapter's camera
 * controller. It then posts a second runnable to the holder's view to move the picker. The slots
 * are cast only inside run, so a caller that fills them with the wrong types fails there with a
 * ClassCastException, not at construction.
 */
package app.gallery2;

import app.preset.PresetOption;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.ManualColorTemperature;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.WhiteBalance;
import com.pritabex.camy.api.StringValueHolder;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Deferred work captured from adapter and player callbacks; {@link #kind} selects the action.
 * Kinds 0 and 1 apply the current value of a preset option to the camera and move the matching
 * picker to it; kind 2 does the same for the white balance list, 3 for the manual ISO list and
 * any other kind for the manual shutter speed list. (R8 had merged a player load-event dispatch
 * in here; that library code is left out.)
 */
public final class ValueSelectRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments go in order into first through fourth, with kind last, so callers must pass the
     * four context values in the order the chosen branch casts them.
     */
    public ValueSelectRunnable(
            Object ctx0, Object ctx1, Object ctx2, Object ctx3, int kind
    ) {
        this.kind = kind;
        this.first = ctx0;
        this.second = ctx1;
        this.third = ctx2;
        this.fourth = ctx3;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        switch (kind) {
            case 0: {
                final PresetOption data = (PresetOption) (this.first);
                final List<StringValueHolder> allValues = (List<StringValueHolder>) (this.second);
                final PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) (this.third);
                final PresetEditorAdapter adapter = (PresetEditorAdapter) (this.fourth);

                // A value missing from the list falls back to the first entry
                int index = allValues.indexOf(data.getValue());
                // Example: with three entries and a value not among them, indexOf gives -1 and
                // position becomes 0.
                Integer position = index < 0 ? 0 : index;
                // This guard only rejects an empty list: position 0 is then not below size 0, so
                // position turns null and neither the camera nor the picker is touched.
                if (!(position >= 0 && position < allValues.size())) {
                  position = null;
                }
                if (position != null) {
                    // The range was already checked, so a null here comes only from a null entry
                    // stored in the list; that skips the camera call but still moves the picker.
                    StringValueHolder value = CollectionsKt.getOrNull(allValues, position);
                    if (value != null) {
                        CameraSettings cameraController = adapter.cameraController;
                        if (cameraController != null) {
                          cameraController.setFrameRate(value);
                        }
                    }
                    // Posting runs the picker update on a later turn of the view's message queue,
                    // not inside this run call.
                    holder.itemView.post(new DelayedPickerUpdate(holder, position, 0));
                }
                break;
            }
            case 1: {
                final PresetOption manualValue = (PresetOption) (this.first);
                final List<ManualColorTemperature> allWheelValues = (List<ManualColorTemperature>) (this.second);
                final PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) (this.third);
                final PresetEditorAdapter adapter = (PresetEditorAdapter) (this.fourth);

                // A value missing from the list falls back to the first entry
                int index = allWheelValues.indexOf((ManualColorTemperature) manualValue.getValue());
                // Same resolution as kind 0, against the wheel value list; an empty list again
                // leaves position null.
                Integer position = index < 0 ? 0 : index;
                if (!(position >= 0 && position < allWheelValues.size())) {
                  position = null;
                }
                if (position != null) {
                    ManualColorTemperature value = CollectionsKt.getOrNull(allWheelValues, position);
                    if (value != null) {
                        CameraSettings cameraController = adapter.cameraController;
                        if (cameraController != null) {
                          cameraController.setFrameRate(value);
                        }
                    }
                    // Kind 0 of WheelIndexRunnable selects this position in the holder's wheel
                    // picker adapter.
                    holder.itemView.post(new WheelIndexRunnable(holder, position, 0));
                }
                break;
            }
            case 2: {
                final PresetOption.WhiteBalanceOptions data = (PresetOption.WhiteBalanceOptions) (this.first);
                final List<WhiteBalance> allValues = (List<WhiteBalance>) (this.second);
                final PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) (this.third);
                final PresetEditorAdapter adapter = (PresetEditorAdapter) (this.fourth);
                // Same resolution as kind 0, against the white balance list of the value picker.
                int index = allValues.indexOf(data.value);
                Integer position = index < 0 ? 0 : index;
                if (!(position >= 0 && position < allValues.size())) {
                  position = null;
                }
                if (position != null) {
                    WhiteBalance value = CollectionsKt.getOrNull(allValues, position);
                    if (value != null) {
                        CameraSettings cameraController = adapter.cameraController;
                        if (cameraController != null) {
                          cameraController.setFrameRate(value);
                        }
                    }
                    holder.itemView.post(new DelayedPickerUpdate(holder, position, 0));
                }
                break;
            }
            case 3: {
                final DialogItem.ExposureItem exposure = (DialogItem.ExposureItem) (this.first);
                final List<IsoSensitivity> allValues = (List<IsoSensitivity>) (this.second);
                final PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) (this.third);
                final PresetEditorAdapter adapter = (PresetEditorAdapter) (this.fourth);
                // The exposure row's ISO against the manual ISO list.
                int index = allValues.indexOf(exposure.toWhiteBalanceData().getValue());
                Integer position = index < 0 ? 0 : index;
                if (!(position >= 0 && position < allValues.size())) {
                  position = null;
                }
                if (position != null) {
                    IsoSensitivity value = CollectionsKt.getOrNull(allValues, position);
                    if (value != null) {
                        CameraSettings cameraController = adapter.cameraController;
                        if (cameraController != null) {
                          cameraController.setFrameRate(value);
                        }
                    }
                    holder.itemView.post(new AudioFocusRunnable(holder, position, 0));
                }
                break;
            }
            default: {
                final DialogItem.ExposureItem exposure = (DialogItem.ExposureItem) (this.first);
                final List<ShutterSpeed> allValues = (List<ShutterSpeed>) (this.second);
                final PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) (this.third);
                final PresetEditorAdapter adapter = (PresetEditorAdapter) (this.fourth);
                // The exposure row's shutter speed against the manual shutter speed list.
                int index = allValues.indexOf(exposure.toColorTempData().getValue());
                Integer position = index < 0 ? 0 : index;
                if (!(position >= 0 && position < allValues.size())) {
                  position = null;
                }
                if (position != null) {
                    ShutterSpeed value = CollectionsKt.getOrNull(allValues, position);
                    if (value != null) {
                        CameraSettings cameraController = adapter.cameraController;
                        if (cameraController != null) {
                          cameraController.setFrameRate(value);
                        }
                    }
                    holder.itemView.post(new PickerIndexRunnable(holder, position, 0));
                }
                break;
            }
        }
    }
}
