/*
 * Models each editable setting of a camera preset as a PresetOption that holds the current value,
 * supplies the list of values a user may pick from, and supplies a title message. Callers read
 * getOptions and getValue and write back through setValue, or through selectByIndex, which maps a
 * list position onto setValue. Most subclasses return a fixed list from CameraOptions.INSTANCE.
 * Others derive their list from context fixed at construction, such as video mode, resolution,
 * frame rate, output format or the preset itself, so their choices depend on settings made
 * earlier. Every subclass defines equals, hashCode and toString over its value and its context
 * fields.
 */
package app.preset;

import com.pritabex.camy.R;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.ExposureValue;
import com.pritabex.camy.api.FovPreset;
import com.pritabex.camy.api.HyperLapseSpeed;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.ManualColorTemperature;
import com.pritabex.camy.api.PanoramaType;
import com.pritabex.camy.api.PhotoPresetMode;
import com.pritabex.camy.api.PhotoRatio;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.SlowMotionSpeed;
import com.pritabex.camy.api.StringValueHolder;
import com.pritabex.camy.api.TimeLapseInterval;
import com.pritabex.camy.api.VideoFormat;
import com.pritabex.camy.api.VideoPreset;
import com.pritabex.camy.api.VideoResolution;
import com.pritabex.camy.api.WhiteBalance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each subclass keeps its selection in a public mutable field, while its context fields are final.
 * A change to an earlier setting therefore needs a new option object before getOptions reflects
 * it.
 */
public abstract class PresetOption<T extends StringValueHolder> {
    /**
     * The marker argument only gives this constructor a distinct signature and is ignored; every
     * subclass passes null.
     */
    public PresetOption(DefaultConstructorMarker marker) {
    }

    /**
     * Positions outside 0..size-1 are ignored and leave the value unchanged; this covers negatives
     * and every index into an empty list. For example, position 9 in ExposureEv selects the "0"
     * entry.
     */
    public final void selectByIndex(int position) {
        boolean inRange = false;
        // getOptions runs twice here, once for the bound check and once for the lookup. Subclasses
        // that build their list on each call (WhiteBalanceManual, ExposureEv, FrameRate) therefore
        // build it twice.
        if (position >= 0 && position < getOptions().size()) {
            inRange = true;
        }
        if (inRange) {
            setValue(getOptions().get(position));
        }
    }

    /**
     * selectByIndex resolves positions against this list, so its order fixes what an index means.
     * Several implementations return an empty list when their context matches no case.
     */
    public abstract List<T> getOptions();

    /**
     * Subclasses return either a string resource message or ErrorMessage.RawMessage(null, 1), and
     * build a new instance on every call.
     */
    public abstract ErrorMessage getTitle();

    public abstract T getValue();

    public abstract void setValue(T value);

    /**
     * Options come straight from CameraOptions.INSTANCE.getSpeeds with no context. The title
     * resource is the same one SlowMotion uses.
     */
    public static final class HyperLapse extends PresetOption<HyperLapseSpeed> {
        /**
         * Holds the current selection; setValue and selectByIndex write it, and equals, hashCode
         * and toString read it through getValue.
         */
        public HyperLapseSpeed value;

        public HyperLapse(HyperLapseSpeed value) {
            super(null);
            // Kotlin's checkNotNullParameter throws when value is null, so a HyperLapse is never
            // built without a selection. The same check guards the constructors of most subclasses
            // here.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public HyperLapseSpeed getValue() {
            return this.value;
        }

        @Override
        public void setValue(HyperLapseSpeed hyperLapseSpeed) {
            // "<set-?>" is the parameter label reported by the exception thrown on a null
            // argument.
            Intrinsics.checkNotNullParameter(hyperLapseSpeed, "<set-?>");
            this.value = hyperLapseSpeed;
        }

        @Override
        public List<HyperLapseSpeed> getOptions() {
            return CameraOptions.speeds;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_speed);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // instanceof against this final class also rejects null and every other PresetOption
            // subclass.
            if (!(other instanceof HyperLapse)) {
                return false;
            }
            // Values are compared with ==, by reference, so two options are equal only when they
            // hold the very same value instance.
            return getValue() == ((HyperLapse) other).getValue();
        }

        @Override
        public int hashCode() {
            // Matches equals: options that hold the same value instance get the same hash.
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "HyperLapse(value=" + getValue() + ')';
        }
    }

    /**
     * Same shape as HyperLapse but over SlowMotionSpeed, with options from getSpeedOptions rather
     * than getSpeeds.
     */
    public static final class SlowMotion extends PresetOption<SlowMotionSpeed> {
        public SlowMotionSpeed value;

        public SlowMotion(SlowMotionSpeed value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public SlowMotionSpeed getValue() {
            return this.value;
        }

        @Override
        public void setValue(SlowMotionSpeed slowMotionSpeed) {
            Intrinsics.checkNotNullParameter(slowMotionSpeed, "<set-?>");
            this.value = slowMotionSpeed;
        }

        @Override
        public List<SlowMotionSpeed> getOptions() {
            return CameraOptions.speedOptions;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_speed);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SlowMotion)) {
                return false;
            }
            // Reference comparison, as in HyperLapse.
            return getValue() == ((SlowMotion) other).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "SlowMotion(value=" + getValue() + ')';
        }
    }

    /**
     * The option list is computed here rather than read from CameraOptions, and a fresh ArrayList
     * is built on each getOptions call.
     */
    public static final class WhiteBalanceManual extends PresetOption<ManualColorTemperature> {
        public ManualColorTemperature value;

        public WhiteBalanceManual(ManualColorTemperature value) {
            super(null);
            this.value = value;
        }

        @Override
        public ManualColorTemperature getValue() {
            return this.value;
        }

        @Override
        public void setValue(ManualColorTemperature manualColorTemperature) {
            Intrinsics.checkNotNullParameter(manualColorTemperature, "<set-?>");
            this.value = manualColorTemperature;
        }

        @Override
        public List<ManualColorTemperature> getOptions() {
            // Color temperatures from 2000 to 10000 in steps of 200
            List<Integer> temperatures = new ArrayList<>();
            // getProgressionLastElement returns the last value the stepped range actually reaches.
            // Because 10000 - 2000 is a multiple of 200, last is 10000 and the list holds 41
            // temperatures: 2000, 2200, ..., 10000.
            int last = ProgressionUtilKt.getProgressionLastElement(2000, 10000, 200);
            // Skips an empty range. The loop below stops only on equality with last, so last has
            // to be a value the 200 step actually lands on.
            if (2000 <= last) {
                int temperature = 2000;
                while (true) {
                    temperatures.add(temperature);
                    if (temperature == last) {
                        break;
                    }
                    temperature += 200;
                }
            }
            // collectionSizeOrDefault returns the size of a Collection, 41 here, so the ArrayList
            // is sized once; the 10 applies only to iterables that are not collections.
            List<ManualColorTemperature> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(temperatures, 10));
            Iterator<Integer> it = temperatures.iterator();
            while (it.hasNext()) {
                // New ManualColorTemperature objects are created on every call, so they are never
                // the same instances as a stored value. Any match depends on the value type's own
                // equals.
                options.add(new ManualColorTemperature(it.next()));
            }
            return options;
        }

        @Override
        public ErrorMessage getTitle() {
            // Builds a new RawMessage with a null first argument on each call.
            // WhiteBalanceOptions, ExposureShutter, ExposureIso and ExposureEv use the same
            // construction.
            return new ErrorMessage.RawMessage(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WhiteBalanceManual)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the
            // first value, unlike the reference comparison used by the enum-style subclasses.
            if (!Intrinsics.areEqual(getValue(), ((WhiteBalanceManual) obj).getValue())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is the raw temperature, e.g. 5600 for 5600, so options drawn from the
            // 2000..10000 list all hash differently.
            return getValue().temperature;
        }

        @Override
        public String toString() {
            return "WhiteBalanceManual(value=" + getValue() + ')';
        }
    }

    /**
     * White-balance choices are read straight from getWhiteBalances with no context.
     */
    public static final class WhiteBalanceOptions extends PresetOption<WhiteBalance> {
        public WhiteBalance value;

        public WhiteBalanceOptions(WhiteBalance value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public WhiteBalance getValue() {
            return this.value;
        }

        @Override
        public void setValue(WhiteBalance whiteBalance) {
            Intrinsics.checkNotNullParameter(whiteBalance, "<set-?>");
            this.value = whiteBalance;
        }

        @Override
        public List<WhiteBalance> getOptions() {
            return CameraOptions.whiteBalances;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.RawMessage(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WhiteBalanceOptions)) {
                return false;
            }
            // Reference comparison of the two values.
            return getValue() == ((WhiteBalanceOptions) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "WhiteBalanceOptions(value=" + getValue() + ')';
        }
    }

    /**
     * Shutter choices depend on the preset they belong to. presetData chooses between the video
     * and photo rules, and output picks the 50- or 60-based list where the video mode needs it.
     */
    public static final class ExposureShutter extends PresetOption<ShutterSpeed> {
        public ShutterSpeed value;
        /**
         * Non-null and final. It is read on every getOptions call and also takes part in equals,
         * hashCode and toString.
         */
        public final CameraSettings presetData;
        /**
         * May be null. A null output gives an empty list for SlowMotion, HyperLapse and TimeLapse
         * presets and adds 0 to the hash.
         */
        public final VideoFormat output;

        public ExposureShutter(ShutterSpeed value, CameraSettings presetData, VideoFormat output) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(presetData, "presetData");
            this.value = value;
            this.presetData = presetData;
            this.output = output;
        }

        @Override
        public ShutterSpeed getValue() {
            return this.value;
        }

        @Override
        public void setValue(ShutterSpeed shutterSpeed) {
            Intrinsics.checkNotNullParameter(shutterSpeed, "<set-?>");
            this.value = shutterSpeed;
        }

        @Override
        public List<ShutterSpeed> getOptions() {
            List<ShutterSpeed> shutterSpeedsAll;
            VideoFormat videoFormat;
            // Only two preset kinds are handled: a video preset is resolved by its mode, a photo
            // preset gets the full list, and any other CameraSettings throws
            // NoWhenBranchMatchedException.
            if (this.presetData instanceof Response.Preset.VideoPreset) {
                Response.Preset.VideoPreset videoPresetData = (Response.Preset.VideoPreset) presetData;
                // getModeOrUnknown supplies the VideoPreset to branch on. Any mode not listed
                // below, such as Snv, falls to default and gets an empty list.
                VideoPreset videoPreset = videoPresetData.getModeOrUnknown();
                switch (videoPreset) {
                    case Normal: {
                        // Normal mode keys on the preset's fps alone and ignores output. 24 and 25
                        // use the 50-based list and 30 the 60-based one. 50 and 60 pass those
                        // lists through mb.k_2.Y with 1, and 100 and 120 pass them through with 2.
                        int fps = videoPresetData.fps;
                        if (fps == 24 || fps == 25) {
                            shutterSpeedsAll = CameraOptions.shutterSpeeds50;
                        }
                        else if (fps == 30) {
                            shutterSpeedsAll = CameraOptions.shutterSpeeds60;
                        }
                        else if (fps == 50) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds50, 1);
                        }
                        else if (fps == 60) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds60, 1);
                        }
                        else if (fps == 100) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds50, 2);
                        }
                        else if (fps == 120) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds60, 2);
                        }
                        else {
                            // Any other fps, e.g. 48, leaves no shutter choices, so selectByIndex
                            // then changes nothing.
                            shutterSpeedsAll = CollectionsKt.emptyList();
                        }
                        break;
                    }
                    case SlowMotion:
                        // SlowMotion ignores fps and keys on output alone. Ntsc uses the 60-based
                        // list and Pal the 50-based list, each passed through mb.k_2.Y with 2, the
                        // same calls Normal makes at 120 and 100 fps.
                        videoFormat = this.output;
                        if (videoFormat == VideoFormat.Ntsc) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds60, 2);
                        }
                        else if (videoFormat == VideoFormat.Pal) {
                            shutterSpeedsAll = kotlin.collections.CollectionsKt.drop(CameraOptions.shutterSpeeds50, 2);
                        }
                        else {
                            shutterSpeedsAll = CollectionsKt.emptyList();
                        }
                        break;
                    case HyperLapse:
                    case TimeLapse:
                        // HyperLapse and TimeLapse share one rule: the unmodified 60-based list
                        // for Ntsc and the 50-based list for Pal, as Normal gets at 30 and at
                        // 24/25 fps.
                        videoFormat = this.output;
                        if (videoFormat == VideoFormat.Ntsc) {
                            shutterSpeedsAll = CameraOptions.shutterSpeeds60;
                        }
                        else if (videoFormat == VideoFormat.Pal) {
                            shutterSpeedsAll = CameraOptions.shutterSpeeds50;
                        }
                        else {
                            shutterSpeedsAll = CollectionsKt.emptyList();
                        }
                        break;
                    default:
                        shutterSpeedsAll = CollectionsKt.emptyList();
                        break;
                }
            }
            else {
                if (!(this.presetData instanceof Response.Preset.PhotoPreset)) {
                    // Reached only when presetData is neither a video nor a photo preset. The
                    // exception propagates out of getOptions and so out of selectByIndex too.
                    throw new NoWhenBranchMatchedException();
                }
                // Photo presets get every shutter speed, whatever output holds.
                shutterSpeedsAll = CameraOptions.shutterSpeedsAll;
            }
            return shutterSpeedsAll;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.RawMessage(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExposureShutter)) {
                return false;
            }
            // value is compared by reference, presetData with areEqual and output with ==, so two
            // options whose output is null match on that field.
            if (getValue() != ((ExposureShutter) obj).getValue()) {
                return false;
            }
            if (!Intrinsics.areEqual(presetData, ((ExposureShutter) obj).presetData)) {
                return false;
            }
            if (output != ((ExposureShutter) obj).output) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = getValue().hashCode();
            // The fields are folded in declaration order with the usual 31 multiplier; a null
            // output adds 0, consistent with equals.
            result = 31 * result + presetData.hashCode();
            result = 31 * result + (output == null ? 0 : output.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ExposureShutter(value=" + getValue() + ", presetData=" + presetData + ", output=" + output + ')';
        }
    }

    /**
     * ISO choices are read from getIsoValues with no dependence on mode or shutter.
     */
    public static final class ExposureIso extends PresetOption<IsoSensitivity> {
        public IsoSensitivity value;

        public ExposureIso(IsoSensitivity value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public IsoSensitivity getValue() {
            return this.value;
        }

        @Override
        public void setValue(IsoSensitivity isoSensitivity) {
            Intrinsics.checkNotNullParameter(isoSensitivity, "<set-?>");
            this.value = isoSensitivity;
        }

        @Override
        public List<IsoSensitivity> getOptions() {
            return CameraOptions.isoValues;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.RawMessage(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExposureIso)) {
                return false;
            }
            // Reference comparison of the two values.
            return getValue() == ((ExposureIso) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "ExposureIso(value=" + getValue() + ')';
        }
    }

    /**
     * The EV list runs from -3.0 to +3.0 and is built as labels on each call rather than read from
     * CameraOptions.
     */
    public static final class ExposureEv extends PresetOption<ExposureValue> {
        public ExposureValue value;

        public ExposureEv(ExposureValue value) {
            super(null);
            this.value = value;
        }

        @Override
        public ExposureValue getValue() {
            return this.value;
        }

        @Override
        public void setValue(ExposureValue exposureValue) {
            Intrinsics.checkNotNullParameter(exposureValue, "<set-?>");
            this.value = exposureValue;
        }

        @Override
        public List<ExposureValue> getOptions() {
            List<String> labels = new ArrayList<>();
            // setScale(1) gives both bounds one decimal place, and adding one-decimal steps keeps
            // that scale, so labels print as -3.0 rather than -3.
            BigDecimal ev = new BigDecimal(-3).setScale(1);
            BigDecimal max = new BigDecimal(3).setScale(1);
            // zero gets scale one as well because BigDecimal.equals compares scale along with
            // value. An unscaled 0 would not equal the 0.0 the loop reaches, and that label would
            // come out as "0.0" instead of "0".
            BigDecimal zero = BigDecimal.ZERO.setScale(1);
            int i = 0;
            // Repeating steps of 0.3, 0.4 and 0.3 split each EV into thirds
            while (ev.compareTo(max) <= 0) {
                // Positive values get an explicit plus sign, negative ones already carry a minus
                // in BigDecimal's string form, and exact zero prints as plain "0".
                String sign = ev.compareTo(zero) > 0 ? "+" : "";
                labels.add(Intrinsics.areEqual(ev, zero) ? "0" : sign + ev);
                // The steps are built from the strings "0.4" and "0.3", so they are exact
                // decimals; a BigDecimal built straight from a double would carry binary rounding
                // into every label. Trace: -3.0, -2.7, -2.3, -2.0, ..., -0.3, 0, +0.3, +0.7, +1.0,
                // ..., +3.0. The next value, 3.3, ends the loop after 19 labels.
                ev = ev.add(i % 3 == 1 ? new BigDecimal(String.valueOf(0.4d)) : new BigDecimal(String.valueOf(0.3d)));
                Intrinsics.checkNotNullExpressionValue(ev, "this.add(other)");
                i++;
            }
            // Each label is wrapped in a new ExposureValue on every call. Equality with a stored
            // value therefore rests on ExposureValue's own equals, which equals below reaches
            // through Intrinsics.areEqual.
            List<ExposureValue> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
            Iterator<String> it = labels.iterator();
            while (it.hasNext()) {
                options.add(new ExposureValue(it.next()));
            }
            return options;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.RawMessage(null, 1);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExposureEv)) {
                return false;
            }
            if (!Intrinsics.areEqual(getValue(), ((ExposureEv) obj).getValue())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to the wrapped value's hash, the counterpart of the areEqual comparison in
            // equals.
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "ExposureEv(value=" + getValue() + ')';
        }
    }

    /**
     * Interval choices depend on fileFormat, which is fixed at construction and is of the same API
     * type that the nested VideoFileFormat option edits.
     */
    public static final class TimeLapse extends PresetOption<TimeLapseInterval> {
        public TimeLapseInterval value;
        public final com.pritabex.camy.api.VideoFileFormat fileFormat;

        public TimeLapse(TimeLapseInterval value, com.pritabex.camy.api.VideoFileFormat fileFormat) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(fileFormat, "fileFormat");
            this.value = value;
            this.fileFormat = fileFormat;
        }

        @Override
        public TimeLapseInterval getValue() {
            return this.value;
        }

        @Override
        public void setValue(TimeLapseInterval timeLapseInterval) {
            Intrinsics.checkNotNullParameter(timeLapseInterval, "<set-?>");
            this.value = timeLapseInterval;
        }

        @Override
        public List<TimeLapseInterval> getOptions() {
            List<TimeLapseInterval> intervals = CameraOptions.intervals;
            // PHOTO_VIDEO passes the intervals through mb.k_2.Y with 2, and VIDEO keeps the full
            // list. Any other format sets null, so the check below returns an empty list.
            switch (this.fileFormat) {
                case PHOTO_VIDEO:
                    intervals = kotlin.collections.CollectionsKt.drop(intervals, 2);
                    break;
                case VIDEO:
                    break;
                default:
                    intervals = null;
                    break;
            }
            // Only the default branch leaves intervals null; callers receive an empty list, never
            // null.
            if (intervals == null) {
                return CollectionsKt.emptyList();
            }
            return intervals;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_interval);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeLapse)) {
                return false;
            }
            if (getValue() != ((TimeLapse) obj).getValue()) {
                return false;
            }
            // Two TimeLapse options with the same interval but different file formats are not
            // equal, since the format changes the option list.
            return fileFormat == ((TimeLapse) obj).fileFormat;
        }

        @Override
        public int hashCode() {
            int result = getValue().hashCode();
            result = 31 * result + fileFormat.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "TimeLapse(value=" + getValue() + ", fileFormat=" + fileFormat + ')';
        }
    }

    /**
     * Photo mode choices are read from getPanoModes. The title is the mode resource that VideoMode
     * also uses.
     */
    public static final class PhotoMode extends PresetOption<PhotoPresetMode> {
        public PhotoPresetMode value;

        public PhotoMode(PhotoPresetMode value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public PhotoPresetMode getValue() {
            return this.value;
        }

        @Override
        public void setValue(PhotoPresetMode photoPresetMode) {
            Intrinsics.checkNotNullParameter(photoPresetMode, "<set-?>");
            this.value = photoPresetMode;
        }

        @Override
        public List<PhotoPresetMode> getOptions() {
            return CameraOptions.panoModes;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_mode);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoMode)) {
                return false;
            }
            return getValue() == ((PhotoMode) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "PhotoMode(value=" + getValue() + ')';
        }
    }

    /**
     * Resolution choices narrow by the video mode given at construction.
     */
    public static final class Resolution extends PresetOption<VideoResolution> {
        public VideoResolution value;
        /**
         * Final, so the list follows the mode this object was built with; a different mode needs a
         * new Resolution.
         */
        public final VideoPreset mode;

        public Resolution(VideoResolution value, VideoPreset mode) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.value = value;
            this.mode = mode;
        }

        @Override
        public VideoResolution getValue() {
            return this.value;
        }

        @Override
        public void setValue(VideoResolution videoResolution) {
            Intrinsics.checkNotNullParameter(videoResolution, "<set-?>");
            this.value = videoResolution;
        }

        @Override
        public List<VideoResolution> getOptions() {
            List<VideoResolution> list;
            // Normal and HyperLapse get the full getResolutions list, TimeLapse 1080P or 4K,
            // SlowMotion only 1080P, and Snv only 4K.
            switch (this.mode) {
                case Normal:
                case HyperLapse:
                    list = CameraOptions.resolutions;
                    break;
                case TimeLapse:
                    list = CollectionsKt.listOf(VideoResolution.VALUE_1080P, VideoResolution.VALUE_4K);
                    break;
                case SlowMotion:
                    list = CollectionsKt.listOf(VideoResolution.VALUE_1080P);
                    break;
                case Snv:
                    list = CollectionsKt.listOf(VideoResolution.VALUE_4K);
                    break;
                // Reached for any VideoPreset constant not named above; the null then becomes an
                // empty list.
                default:
                    list = null;
                    break;
            }
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            return list;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_resolution);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Resolution)) {
                return false;
            }
            // Both value and mode must match by reference.
            if (getValue() != ((Resolution) obj).getValue()) {
                return false;
            }
            if (mode != ((Resolution) obj).mode) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = getValue().hashCode();
            result = 31 * result + mode.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Resolution(value=" + getValue() + ", mode=" + mode + ')';
        }
    }

    /**
     * This nested FrameRate shares its simple name with the API class it holds, so the API type is
     * written fully qualified throughout. The choices depend on mode, resolution and output, and
     * are rebuilt as new API objects on each call.
     */
    public static final class FrameRate extends PresetOption<com.pritabex.camy.api.FrameRate> {
        public com.pritabex.camy.api.FrameRate value;
        public final VideoPreset mode;
        public final VideoResolution resolution;
        /**
         * May be null. With a mode other than Snv, a null output yields no choices.
         */
        public final VideoFormat output;

        public FrameRate(com.pritabex.camy.api.FrameRate value, VideoPreset mode, VideoResolution resolution, VideoFormat output) {
            super(null);
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(resolution, "resolution");
            this.value = value;
            this.mode = mode;
            this.resolution = resolution;
            this.output = output;
        }

        @Override
        public com.pritabex.camy.api.FrameRate getValue() {
            return this.value;
        }

        @Override
        public void setValue(com.pritabex.camy.api.FrameRate frameRate) {
            Intrinsics.checkNotNullParameter(frameRate, "<set-?>");
            this.value = frameRate;
        }

        @Override
        public List<com.pritabex.camy.api.FrameRate> getOptions() {
            List<Integer> frameRates;
            // Snv ignores output, offers only 15 fps, and skips the resolution step below as well.
            if (this.mode == VideoPreset.Snv) {
                frameRates = CollectionsKt.listOf(15);
            }
            else if (this.output == VideoFormat.Ntsc) {
                frameRates = CameraOptions.frameRates;
            }
            else if (this.output == VideoFormat.Pal) {
                frameRates = CameraOptions.frameRatesPal;
            }
            else {
                frameRates = null;
            }
            // Null here means a non-Snv mode with a null output.
            if (frameRates == null) {
                return CollectionsKt.emptyList();
            }
            // Each int becomes a new FrameRate value object, whose fps field hashCode later reads.
            List<com.pritabex.camy.api.FrameRate> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(frameRates, 10));
            for (Integer fps : frameRates) {
                options.add(new com.pritabex.camy.api.FrameRate(fps));
            }
            if (this.mode == VideoPreset.Snv) {
                return options;
            }
            // 1080P keeps the whole list. Every other resolution, e.g. 4K in Normal mode with
            // Ntsc, passes the list through mb.k_2.Z with 1.
            if (this.resolution == VideoResolution.VALUE_1080P) {
                return options;
            }
            return kotlin.collections.CollectionsKt.dropLast(options, 1);
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_fps);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FrameRate)) {
                return false;
            }
            // The value is compared with areEqual because the options are rebuilt as new objects;
            // the enum-typed context fields use ==.
            if (!Intrinsics.areEqual(getValue(), ((FrameRate) obj).getValue())) {
                return false;
            }
            if (mode != ((FrameRate) obj).mode) {
                return false;
            }
            if (resolution != ((FrameRate) obj).resolution) {
                return false;
            }
            if (output != ((FrameRate) obj).output) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts from the raw fps, e.g. 30, then folds in mode, resolution and output with the
            // 31 multiplier; a null output adds 0.
            int result = getValue().fps;
            result = 31 * result + mode.hashCode();
            result = 31 * result + resolution.hashCode();
            result = 31 * result + (output == null ? 0 : output.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "FrameRate(value=" + getValue() + ", mode=" + mode + ", resolution=" + resolution + ", output=" + output + ')';
        }
    }

    /**
     * Field-of-view choices start from getLensTypes and narrow according to mode, resolution and
     * frame rate.
     */
    public static final class Fov extends PresetOption<FovPreset> {
        public FovPreset value;
        public final VideoPreset mode;
        public final VideoResolution resolution;
        /**
         * Only its fps is read, and only for Normal mode at 2K or 4K, where it picks the list; the
         * field also takes part in equals and hashCode.
         */
        public final com.pritabex.camy.api.FrameRate frameRate;

        public Fov(FovPreset value, VideoPreset mode, VideoResolution resolution, com.pritabex.camy.api.FrameRate frameRate) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(mode, "mode");
            Intrinsics.checkNotNullParameter(resolution, "resolution");
            this.value = value;
            this.mode = mode;
            this.resolution = resolution;
            this.frameRate = frameRate;
        }

        @Override
        public FovPreset getValue() {
            return this.value;
        }

        @Override
        public void setValue(FovPreset fovPreset) {
            Intrinsics.checkNotNullParameter(fovPreset, "<set-?>");
            this.value = fovPreset;
        }

        @Override
        public List<FovPreset> getOptions() {
            List<FovPreset> list;
            List<FovPreset> lensTypes = CameraOptions.lensTypes;
            // Snv always gets the lens list through mb.k_2.Z with 1, before resolution is looked
            // at.
            if (this.mode == VideoPreset.Snv) {
                return kotlin.collections.CollectionsKt.dropLast(lensTypes, 1);
            }
            switch (this.resolution) {
                // 1080P offers every lens type in any mode other than Snv.
                case VALUE_1080P:
                    list = lensTypes;
                    break;
                case VALUE_2K: {
                    list = lensTypes;
                    // 2K narrows only for Normal mode at 50 or 60 fps, using mb.k_2.Z with 2; all
                    // other 2K cases keep the full list.
                    if (this.mode == VideoPreset.Normal) {
                        int fps = this.frameRate.fps;
                        if (fps == 50 || fps == 60) {
                            list = kotlin.collections.CollectionsKt.dropLast(lensTypes, 2);
                        }
                    }
                    break;
                }
                case VALUE_4K:
                    switch (this.mode) {
                        // 4K Normal uses Z with 2 at 50 or 60 fps and Z with 1 otherwise; 30 fps,
                        // for example, gives Z(lensTypes, 1).
                        case Normal: {
                            int fps = this.frameRate.fps;
                            if (fps == 50 || fps == 60) {
                                list = kotlin.collections.CollectionsKt.dropLast(lensTypes, 2);
                            }
                            else {
                                list = kotlin.collections.CollectionsKt.dropLast(lensTypes, 1);
                            }
                            break;
                        }
                        // At 4K, HyperLapse and TimeLapse match the 50/60 fps Normal case.
                        case HyperLapse:
                        case TimeLapse:
                            list = kotlin.collections.CollectionsKt.dropLast(lensTypes, 2);
                            break;
                        // Other modes at 4K, such as SlowMotion, get no lens choices.
                        default:
                            list = null;
                            break;
                    }
                    break;
                // A resolution other than 1080P, 2K or 4K also ends with an empty list.
                default:
                    list = null;
                    break;
            }
            if (list == null) {
                return CollectionsKt.emptyList();
            }
            else {
                return list;
            }
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_fov);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Fov)) {
                return false;
            }
            if (getValue() != ((Fov) obj).getValue()) {
                return false;
            }
            if (mode != ((Fov) obj).mode) {
                return false;
            }
            if (resolution != ((Fov) obj).resolution) {
                return false;
            }
            if (!Intrinsics.areEqual(frameRate, ((Fov) obj).frameRate)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = getValue().hashCode();
            result = 31 * result + mode.hashCode();
            result = 31 * result + resolution.hashCode();
            // The frame rate's fps, e.g. 60, is folded in as the last term.
            result = 31 * result + frameRate.fps;
            return result;
        }

        @Override
        public String toString() {
            return "Fov(value=" + getValue() + ", mode=" + mode + ", resolution=" + resolution + ", frameRate=" + frameRate + ')';
        }
    }

    /**
     * Like FrameRate, this nested class shares its simple name with the API type it holds, so that
     * type is always written fully qualified here.
     */
    public static final class VideoFileFormat extends PresetOption<com.pritabex.camy.api.VideoFileFormat> {
        public com.pritabex.camy.api.VideoFileFormat value;
        public final VideoPreset mode;

        public VideoFileFormat(com.pritabex.camy.api.VideoFileFormat value, VideoPreset mode) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.value = value;
            this.mode = mode;
        }

        @Override
        public com.pritabex.camy.api.VideoFileFormat getValue() {
            return this.value;
        }

        @Override
        public void setValue(com.pritabex.camy.api.VideoFileFormat videoFileFormat) {
            Intrinsics.checkNotNullParameter(videoFileFormat, "<set-?>");
            this.value = videoFileFormat;
        }

        @Override
        public List<com.pritabex.camy.api.VideoFileFormat> getOptions() {
            // TimeLapse mode offers getRecordTypes; every other mode offers getFileFormats.
            if (this.mode == VideoPreset.TimeLapse) {
                return CameraOptions.recordTypes;
            }
            return CameraOptions.fileFormats;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_file_format);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoFileFormat)) {
                return false;
            }
            if (getValue() != ((VideoFileFormat) obj).getValue()) {
                return false;
            }
            // The mode takes part in equality because it selects which list getOptions returns.
            return mode == ((VideoFileFormat) obj).mode;
        }

        @Override
        public int hashCode() {
            int result = getValue().hashCode();
            result = 31 * result + mode.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "VideoFileFormat(value=" + getValue() + ", mode=" + mode + ')';
        }
    }

    /**
     * Panorama choices come from getPanoramaAngles. Its title reuses the ratio resource that Ratio
     * also uses.
     */
    public static final class Panorama extends PresetOption<PanoramaType> {
        public PanoramaType value;

        public Panorama(PanoramaType value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public PanoramaType getValue() {
            return this.value;
        }

        @Override
        public void setValue(PanoramaType panoramaType) {
            Intrinsics.checkNotNullParameter(panoramaType, "<set-?>");
            this.value = panoramaType;
        }

        @Override
        public List<PanoramaType> getOptions() {
            return CameraOptions.panoramaAngles;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_ratio);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Panorama)) {
                return false;
            }
            return getValue() == ((Panorama) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "Panorama(value=" + getValue() + ')';
        }
    }

    /**
     * Photo file format choices come from getPhotoFormats, titled with the same file-format
     * resource as VideoFileFormat.
     */
    public static final class PhotoFileFormat extends PresetOption<com.pritabex.camy.api.PhotoFileFormat> {
        public com.pritabex.camy.api.PhotoFileFormat value;

        public PhotoFileFormat(com.pritabex.camy.api.PhotoFileFormat value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public com.pritabex.camy.api.PhotoFileFormat getValue() {
            return this.value;
        }

        @Override
        public void setValue(com.pritabex.camy.api.PhotoFileFormat photoFileFormat) {
            Intrinsics.checkNotNullParameter(photoFileFormat, "<set-?>");
            this.value = photoFileFormat;
        }

        @Override
        public List<com.pritabex.camy.api.PhotoFileFormat> getOptions() {
            return CameraOptions.photoFormats;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_file_format);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PhotoFileFormat)) {
                return false;
            }
            return getValue() == ((PhotoFileFormat) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "PhotoFileFormat(value=" + getValue() + ')';
        }
    }

    /**
     * Aspect ratio choices come from getAspectRatios with no context.
     */
    public static final class Ratio extends PresetOption<PhotoRatio> {
        public PhotoRatio value;

        public Ratio(PhotoRatio value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public PhotoRatio getValue() {
            return this.value;
        }

        @Override
        public void setValue(PhotoRatio photoRatio) {
            Intrinsics.checkNotNullParameter(photoRatio, "<set-?>");
            this.value = photoRatio;
        }

        @Override
        public List<PhotoRatio> getOptions() {
            return CameraOptions.aspectRatios;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_ratio);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Ratio)) {
                return false;
            }
            return getValue() == ((Ratio) obj).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "Ratio(value=" + getValue() + ')';
        }
    }

    /**
     * Video mode choices come from getVideoModes. VideoPreset, its value type, is the same type
     * that Resolution, FrameRate, Fov and VideoFileFormat take as their mode.
     */
    public static final class VideoMode extends PresetOption<VideoPreset> {
        public VideoPreset value;

        public VideoMode(VideoPreset value) {
            super(null);
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
        }

        @Override
        public VideoPreset getValue() {
            return this.value;
        }

        @Override
        public void setValue(VideoPreset videoPreset) {
            Intrinsics.checkNotNullParameter(videoPreset, "<set-?>");
            this.value = videoPreset;
        }

        @Override
        public List<VideoPreset> getOptions() {
            return CameraOptions.videoModes;
        }

        @Override
        public ErrorMessage getTitle() {
            return new ErrorMessage.ResourceMessage(R.string.preset_editor_mode);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoMode)) {
                return false;
            }
            // Reference comparison of the two modes, as in the other single-value subclasses.
            return getValue() == ((VideoMode) other).getValue();
        }

        @Override
        public int hashCode() {
            return getValue().hashCode();
        }

        @Override
        public String toString() {
            return "VideoMode(value=" + getValue() + ')';
        }
    }
}
