/*
 * Models the rows of a picker dialog as a closed set of item kinds: a preset option picker, a
 * title and value text row, and two rows that wrap camera settings for white balance and exposure.
 * Each kind is a value-like class with its own equals, hashCode and toString. DIFF_CALLBACK relies
 * on these so a list differ can tell which rows changed. The white balance and exposure rows also
 * turn their wrapped settings into PresetOption values for the pickers.
 */
package app.gallery2;

import androidx.recyclerview.widget.DiffUtil;

import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ExposureValue;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.ManualColorTemperature;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.VideoFormat;

import app.preset.PresetOption;
import kotlin.jvm.internal.Intrinsics;

public abstract class DialogItem {
    /**
     * Shared item callback for lists that mix DialogItem kinds; its two checks differ in how much
     * of an item they compare.
     */
    public static final DiffUtil.ItemCallback<DialogItem> DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            DialogItem dialogItem = (DialogItem) o;
            DialogItem dialogItem2 = (DialogItem) o1;
            Intrinsics.checkNotNullParameter(dialogItem, "oldItem");
            Intrinsics.checkNotNullParameter(dialogItem2, "newItem");
            boolean same = false;
            if (dialogItem instanceof PickerItem && dialogItem2 instanceof PickerItem) {
                // isReplaceable is not compared here, so two pickers with equal data but different
                // isReplaceable pass this check yet fail b, which uses full equals.
                same = Intrinsics.areEqual(((PickerItem) dialogItem).data, ((PickerItem) dialogItem2).data);
            } else if (dialogItem instanceof PlainTextItem && dialogItem2 instanceof PlainTextItem) {
                PlainTextItem oldText = (PlainTextItem) dialogItem;
                String s = oldText.title;
                PlainTextItem newText = (PlainTextItem) dialogItem2;
                if (Intrinsics.areEqual(s, newText.title) && Intrinsics.areEqual(oldText.value, newText.value)) {
                    same = true;
                }
            } else if (dialogItem instanceof WhiteBalanceItem && dialogItem2 instanceof WhiteBalanceItem) {
                same = Intrinsics.areEqual(((WhiteBalanceItem) dialogItem).presetData, ((WhiteBalanceItem) dialogItem2).presetData);
            } else if (dialogItem instanceof ExposureItem && dialogItem2 instanceof ExposureItem) {
                // ExposureItem's output is likewise left out here, although its equals includes
                // it.
                same = Intrinsics.areEqual(((ExposureItem) dialogItem).presetData, ((ExposureItem) dialogItem2).presetData);
            }
            return same;
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            DialogItem dialogItem = (DialogItem) o;
            DialogItem dialogItem2 = (DialogItem) o1;
            Intrinsics.checkNotNullParameter(dialogItem, "oldItem");
            Intrinsics.checkNotNullParameter(dialogItem2, "newItem");
            // Full equals, so every field each kind compares must match, including isReplaceable
            // and output.
            return Intrinsics.areEqual(dialogItem, dialogItem2);
        }
    };

    /**
     * Row for choosing a preset option; isReplaceable travels with the option and is part of
     * equality.
     */
    public static final class PickerItem extends DialogItem {
        public final PresetOption<?> data;
        public final boolean isReplaceable;

        public PickerItem(PresetOption<?> data, boolean isReplaceable) {
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            this.isReplaceable = isReplaceable;
        }

        @Override
        public boolean equals(Object next2) {
            if (this == next2) {
                return true;
            }
            if (!(next2 instanceof PickerItem)) {
                return false;
            }
            PickerItem pickerItem = (PickerItem) next2;
            if (!Intrinsics.areEqual(data, pickerItem.data)) {
                return false;
            }
            return isReplaceable == pickerItem.isReplaceable;
        }

        @Override
        public int hashCode() {
            // Combines with a 31 multiplier: the hash of data times 31, plus 1 when isReplaceable
            // and 0 otherwise. Example: a data hash of 10 with isReplaceable true gives 311.
            int i3 = data.hashCode() * 31;
            int i2 = isReplaceable ? 1 : 0;
            int i4;
            if (i2 != 0) {
                i4 = 1;
            } else {
                i4 = i2;
            }
            return i3 + i4;
        }

        @Override
        public String toString() {
            StringBuilder pickerItem = new StringBuilder("Picker(data=");
            pickerItem.append(data);
            pickerItem.append(", isReplaceable=");
            return pickerItem.append(isReplaceable).append(')').toString();
        }
    }

    public static final class PlainTextItem extends DialogItem {
        public final String title;
        public final String value;

        public PlainTextItem(String title, String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            this.title = title;
            this.value = value;
        }

        @Override
        public boolean equals(Object plainTextItem2) {
            if (this == plainTextItem2) {
                return true;
            }
            if (!(plainTextItem2 instanceof PlainTextItem)) {
                return false;
            }
            PlainTextItem plainTextItem = (PlainTextItem) plainTextItem2;
            if (!Intrinsics.areEqual(title, plainTextItem.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, plainTextItem.value)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as PickerItem: the hash of title times 31, plus the hash of value.
            int title2 = (title == null ? 0 : title.hashCode()) * 31;
            return value.hashCode() + title2;
        }

        @Override
        public String toString() {
            StringBuilder insets = new StringBuilder("PlainText(title=");
            insets.append(this.title);
            insets.append(", value=");
            return insets.append(this.value).append(')').toString();
        }
    }

    public static final class WhiteBalanceItem extends DialogItem {
        /**
         * Not final, unlike the other kinds' fields, so this item can change after it is placed in
         * a list; equals, hashCode and DIFF_CALLBACK all read its current value.
         */
        public CameraSettings presetData;

        public WhiteBalanceItem(CameraSettings cameraSettings) {
            super();
            this.presetData = cameraSettings;
        }

        @Override
        public boolean equals(Object whiteBalanceItem) {
            if (this == whiteBalanceItem) {
                return true;
            }
            if (!(whiteBalanceItem instanceof WhiteBalanceItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.presetData, ((WhiteBalanceItem) whiteBalanceItem).presetData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return presetData.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder whiteBalanceItem = new StringBuilder("WhiteBalance(presetData=");
            whiteBalanceItem.append(presetData);
            whiteBalanceItem.append(')');
            return whiteBalanceItem.toString();
        }

        /**
         * Builds a manual white balance option from the temperature in presetData's resolution
         * setting; each call creates a new option and a new ManualColorTemperature.
         */
        public final PresetOption<ManualColorTemperature> toPresetData() {
            return new PresetOption.WhiteBalanceManual(new ManualColorTemperature(presetData.getResolutionSetting().manual));
        }
    }

    public static final class ExposureItem extends DialogItem {
        public final CameraSettings presetData;
        /**
         * May be null: hashCode treats a null output as 0, and equals compares it by identity.
         */
        public final VideoFormat output;

        public ExposureItem(CameraSettings cameraSettings, VideoFormat videoFormat) {
            Intrinsics.checkNotNullParameter(cameraSettings, "presetData");
            this.presetData = cameraSettings;
            this.output = videoFormat;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExposureItem)) {
                return false;
            }
            ExposureItem exposureItem = (ExposureItem) other;
            if (!Intrinsics.areEqual(this.presetData, exposureItem.presetData)) {
                return false;
            }
            return this.output == exposureItem.output;
        }

        @Override
        public int hashCode() {
            int output1 = presetData.hashCode();
            int output2 = output1 * 31;
            Object output3 = this.output;
            int i2 = 0;
            if (output3 != null) {
                i2 = output3.hashCode();
            }
            return output2 + i2;
        }

        @Override
        public String toString() {
            StringBuilder insets = new StringBuilder("Exposure(presetData=");
            insets.append(this.presetData);
            insets.append(", output=");
            insets.append(this.output);
            insets.append(')');
            return insets.toString();
        }

        /**
         * Every exposure value below comes from presetData's media setting, read afresh on each
         * call.
         */
        public final Response.Preset.ExposureSettings getExposureInfo() {
            return this.presetData.getMediaSetting();
        }

        public final PresetOption<ExposureValue> toGainData() {
            // Wraps the ev from the media setting as an exposure EV option.
            return new PresetOption.ExposureEv(new ExposureValue(getExposureInfo().ev));
        }

        public final PresetOption<IsoSensitivity> toWhiteBalanceData() {
            // Builds an ISO option from the media setting's iso; a null iso becomes
            // IsoSensitivity.Unknown, so the option always carries a value.
            IsoSensitivity isoSensitivity = getExposureInfo().iso;
            if (isoSensitivity == null) {
                isoSensitivity = IsoSensitivity.Unknown;
            }
            return new PresetOption.ExposureIso(isoSensitivity);
        }

        public final PresetOption<ShutterSpeed> toColorTempData() {
            // Builds a shutter option in the same way, with a null shutter becoming
            // ShutterSpeed.Unknown; unlike the EV and ISO options, it also receives presetData and
            // output.
            ShutterSpeed shutterSpeed = getExposureInfo().shutter;
            if (shutterSpeed == null) {
                shutterSpeed = ShutterSpeed.Unknown;
            }
            return new PresetOption.ExposureShutter(shutterSpeed, this.presetData, this.output);
        }
    }
}
