/*
 * Data classes that Gson fills from the camera's JSON replies. Each nested Response subclass maps
 * JSON keys to fields through @SerializedName. Gson uses a no-args constructor when a class has
 * one, so the values those constructors set are what a field keeps when its key is missing. Many
 * constructors take a trailing int mask whose bits each pick the default for one argument, and the
 * no-args form passes every bit set. Status2 holds the preset lists and the selected preset
 * numbers, and currentPreset joins them. VideoPreset and PhotoPreset implement CameraSettings and
 * route their setters into nested WhiteBalanceSettings and ExposureSettings objects, which those
 * setters change in place.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base type for every reply object. It holds only the numeric result code, which Gson reads from
 * the "code" key; the subclasses add the payload.
 */
public abstract class Response {
    /**
     * Declared final but still written by Gson through reflection, so it holds the constructor
     * default until a reply that contains "code" is parsed.
     */
    @SerializedName("code")
    public final int code;

    // Bits of the mask select the default value of the matching argument.
    public Response(int code, int mask) {
        // Worked case: every subclass shown calls super(0, 1). Bit 1 is set, so the 0 passed in is
        // ignored and code starts at -999, which stays only if the JSON has no "code" key.
        this.code = (mask & 1) != 0 ? -999 : code;
    }

    /**
     * Gimbal configuration reply. Its fields are non-final and public, so callers can edit a
     * parsed instance in place; equals and hashCode then change with it.
     */
    public static final class GimbalSettings extends Response {
        @SerializedName("speed")
        public GimbalSpeed _speed;

        @SerializedName("sensitivity")
        public SensitivityLevel _sensitivity;

        @SerializedName("welcome")
        public boolean isWelcomeMotionEnabled;

        @SerializedName("basic")
        public GimbalMode _basic;

        @SerializedName("trigger")
        public GimbalMode2 _trigger;

        /**
         * Sets only the inherited code. The enum fields stay null and the welcome flag stays false
         * until Gson fills them.
         */
        public GimbalSettings() {
            super(0, 1);
        }

        /**
         * Compares the five payload fields only; the inherited code is left out, so two replies
         * with different codes but the same settings are equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof is false for null and for other types, so both return false here without
            // a separate null check.
            if (!(o instanceof GimbalSettings)) return false;

            GimbalSettings that = (GimbalSettings) o;
            // Enum fields can be compared with == because each enum constant is a single instance;
            // null on both sides also counts as equal.
            return _speed == that._speed &&
                _sensitivity == that._sensitivity &&
                isWelcomeMotionEnabled == that.isWelcomeMotionEnabled &&
                _basic == that._basic &&
                _trigger == that._trigger;
        }

        /**
         * Uses the usual 31-multiplier fold over the same fields as equals, so objects that are
         * equal hash the same. A null field adds 0, which means an all-default instance hashes to
         * 0.
         */
        @Override
        public int hashCode() {
            int result = (_speed != null ? _speed.hashCode() : 0);
            result = 31 * result + (_sensitivity != null ? _sensitivity.hashCode() : 0);
            result = 31 * result + (isWelcomeMotionEnabled ? 1 : 0);
            result = 31 * result + (_basic != null ? _basic.hashCode() : 0);
            result = 31 * result + (_trigger != null ? _trigger.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Debug text only; the format is not parsed anywhere in this document.
            return "GimbalSettings(" +
                "_speed=" + _speed +
                ", _sensitivity=" + _sensitivity +
                ", isWelcomeMotionEnabled=" + isWelcomeMotionEnabled +
                ", _basic=" + _basic +
                ", _trigger=" + _trigger +
                ")";
        }
    }
    /**
     * Motion time-lapse reply. All fields are final, and Gson sets them by reflection after the
     * constructor has put in its zeros.
     */
    public static final class MotionTimeLapse extends Response {
        @SerializedName("mtime")
        public final int time;

        @SerializedName("mvideo_length")
        public final int videoLength;

        @SerializedName("mrepeat")
        public final boolean isRepeat;

        @SerializedName("mpoint_count")
        public final int pointCount;

        /**
         * Kept as the raw JSON string. No parsing of the point positions happens in this class.
         */
        @SerializedName("mpoint_pos")
        public final String pointPosition;

        /**
         * Zero, false and null are the values a field keeps when its key is absent from the reply.
         */
        public MotionTimeLapse() {
            super(0, 1);
            time = 0;
            videoLength = 0;
            isRepeat = false;
            pointCount = 0;
            pointPosition = null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MotionTimeLapse)) return false;

            MotionTimeLapse that = (MotionTimeLapse) o;
            // The primitives use ==. pointPosition uses Objects.equals, which treats two nulls as
            // equal and does not throw when one side is null.
            return time == that.time &&
                videoLength == that.videoLength &&
                isRepeat == that.isRepeat &&
                pointCount == that.pointCount &&
                Objects.equals(pointPosition, that.pointPosition);
        }

        /**
         * Worked example: time 10, videoLength 5 and everything else zero, false or null gives 10,
         * then 315, then 9765, then 302715, then 9384165.
         */
        @Override
        public int hashCode() {
            int result = time;
            result = 31 * result + videoLength;
            result = 31 * result + (isRepeat ? 1 : 0);
            result = 31 * result + pointCount;
            result = 31 * result + (pointPosition != null ? pointPosition.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "MotionTimeLapse(" +
                "time=" + time +
                ", videoLength=" + videoLength +
                ", isRepeat=" + isRepeat +
                ", pointCount=" + pointCount +
                ", pointPosition=" + pointPosition +
                ")";
        }
    }



    /**
     * Plain rectangle with no JSON key annotations. It is Serializable so it can be passed through
     * Java serialization.
     */
    public static class Rect implements Serializable {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        /**
         * A zero-size rectangle at the origin.
         */
        public Rect() {
            this(0, 0, 0, 0);
        }

        /**
         * Stores the four edges as given. No check is made that left is at most right or that top
         * is at most bottom.
         */
        public Rect(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }


    }


    /**
     * Box for a detected face or object, taken from Status2's "face_obj_list". It passes zeros to
     * Rect, so the inherited edge fields are always 0; the reply's coordinates live in the min and
     * max fields below.
     */
    public static final class TrackingBox extends Rect {
        /**
         * Read from the "mode" key inside each box entry. It is separate from Status2's own mode.
         */
        @SerializedName("mode")
        public final int mode;

        @SerializedName("xmin")
        public final int minX;

        @SerializedName("xmax")
        public final int maxX;

        @SerializedName("ymin")
        public final int minY;

        @SerializedName("ymax")
        public final int maxY;

        @SerializedName("face_num")
        public final int faceNumber;

        /**
         * transient makes Gson skip these two fields on both read and write. faceType always
         * starts as DetectionType.Unknown and cachedFace as 0, and only app code changes them.
         */
        public transient DetectionType faceType = DetectionType.Unknown;
        public transient int cachedFace;

        /**
         * The zeros are placeholders that Gson overwrites from the box's JSON keys.
         */
        public TrackingBox() {
            super(0, 0, 0, 0);
            mode = 0;
            minX = 0;
            maxX = 0;
            minY = 0;
            maxY = 0;
            faceNumber = 0;
        }

        @Override
        public int getTop() {
            return minY;
        }

        @Override
        public int getBottom() {
            return maxY;
        }

        @Override
        public int getLeft() {
            return minX;
        }

        @Override
        public int getRight() {
            return maxX;
        }


        /**
         * Compares only the six JSON fields. The transient fields and Rect's always-zero edges are
         * not part of equality.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TrackingBox)) return false;

            TrackingBox that = (TrackingBox) o;
            return (mode == that.mode) &&
                minX == that.minX &&
                maxX == that.maxX &&
                minY == that.minY &&
                maxY == that.maxY &&
                faceNumber == that.faceNumber;
        }

        /**
         * Folds the same six ints as equals, in the same order, so the contract with equals holds.
         */
        @Override
        public int hashCode() {
            int result = mode;
            result = 31 * result + minX;
            result = 31 * result + maxX;
            result = 31 * result + minY;
            result = 31 * result + maxY;
            result = 31 * result + faceNumber;
            return result;
        }

        @Override
        public String toString() {
            return "TrackingBox(" +
                "mode=" + mode +
                ", minX=" + minX +
                ", maxX=" + maxX +
                ", minY=" + minY +
                ", maxY=" + maxY +
                ", faceNumber=" + faceNumber +
                ")";
        }
    }

    /**
     * Photo preset catalogue reply: a count, the active preset, and the full list.
     */
    public static final class PhotoPresets extends Response {
        @SerializedName("total")
        public final int total;

        @SerializedName("preset")
        public final Preset.PhotoPreset current;

        @SerializedName("presets")
        public final List<Preset.PhotoPreset> presets;

        /**
         * All three stay zero or null when their keys are missing, so callers must handle a null
         * current and a null presets list.
         */
        public PhotoPresets() {
            super(0, 1);
            total = 0;
            current = null;
            presets = null;
        }

        /**
         * Objects.equals makes the comparison null-safe. List equality goes element by element
         * through PhotoPreset.equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PhotoPresets)) return false;

            PhotoPresets that = (PhotoPresets) o;
            return total == that.total &&
                Objects.equals(current, that.current) &&
                Objects.equals(presets, that.presets);
        }

        @Override
        public int hashCode() {
            int result = total;
            result = 31 * result + (current != null ? current.hashCode() : 0);
            result = 31 * result + (presets != null ? presets.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The label is "Photo(", the same prefix PhotoPreset.toString uses, so log lines for
            // the whole catalogue and for a single preset start alike.
            return "Photo(" +
                "total=" + total +
                ", preset=" + current +
                ", presets=" + presets +
                ")";
        }
    }

    /**
     * Video counterpart of PhotoPresets, with the same three keys but holding VideoPreset
     * elements.
     */
    public static final class VideoPresets extends Response {
        @SerializedName("total")
        public final int total;

        @SerializedName("preset")
        public final Preset.VideoPreset current;

        @SerializedName("presets")
        public final List<Preset.VideoPreset> presets;

        /**
         * As with PhotoPresets, current and presets are null when the reply omits them.
         */
        public VideoPresets() {
            super(0, 1);
            total = 0;
            current = null;
            presets = null;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VideoPresets)) return false;

            VideoPresets that = (VideoPresets) o;
            return total == that.total &&
                Objects.equals(current, that.current) &&
                Objects.equals(presets, that.presets);
        }

        @Override
        public int hashCode() {
            int result = total;
            result = 31 * result + (current != null ? current.hashCode() : 0);
            result = 31 * result + (presets != null ? presets.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The label is "Video(", shared with VideoPreset.toString.
            return "Video(" +
                "total=" + total +
                ", preset=" + current +
                ", presets=" + presets +
                ")";
        }
    }

    /**
     * Full settings reply, split into seven sections. Each section is read from its own key into a
     * SettingItem subclass.
     */
    public static final class Settings extends Response {
        @SerializedName("quick")
        public final SettingItem.Quick quick;

        @SerializedName("wifi")
        public final SettingItem.Wifi wifi;

        @SerializedName("head_tracker")
        public final SettingItem.HeadTracker headTracker;

        @SerializedName("etc")
        public final SettingItem.Etc etc;

        @SerializedName("shoot")
        public final SettingItem.Shoot shoot;

        @SerializedName("info")
        public final SettingItem.Info info;

        @SerializedName("live_streaming")
        public final SettingItem.LiveStreaming liveStreaming;

        /**
         * Every section starts as a default object rather than null. A reply that leaves a section
         * out therefore still gives a non-null field, which hashCode below depends on.
         */
        public Settings() {
            super(0, 1);
            quick = new SettingItem.Quick();
            wifi = new SettingItem.Wifi();
            headTracker = new SettingItem.HeadTracker();
            etc = new SettingItem.Etc();
            shoot = new SettingItem.Shoot();
            info = new SettingItem.Info();
            liveStreaming = new SettingItem.LiveStreaming();
        }



        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Settings)) return false;

            Settings that = (Settings) o;
            return Objects.equals(quick, that.quick) &&
                Objects.equals(wifi, that.wifi) &&
                Objects.equals(headTracker, that.headTracker) &&
                Objects.equals(etc, that.etc) &&
                Objects.equals(shoot, that.shoot) &&
                Objects.equals(info, that.info) &&
                Objects.equals(liveStreaming, that.liveStreaming);
        }

        /**
         * Calls hashCode on each section directly, so it needs all seven fields to be non-null, as
         * the constructor leaves them.
         */
        @Override
        public int hashCode() {
            int result = quick.hashCode();
            result = 31 * result + wifi.hashCode();
            result = 31 * result + headTracker.hashCode();
            result = 31 * result + etc.hashCode();
            result = 31 * result + shoot.hashCode();
            result = 31 * result + info.hashCode();
            result = 31 * result + liveStreaming.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Settings(" +
                "quick=" + quick +
                ", wifi=" + wifi +
                ", headTracker=" + headTracker +
                ", etc=" + etc +
                ", shoot=" + shoot +
                ", info=" + info +
                ", liveStreaming=" + liveStreaming +
                ")";
        }
    }

    /**
     * Reply that carries nothing beyond the inherited code.
     */
    public static final class Success extends Response {
        public Success() {
            super(0, 1);
        }
    }

    /**
     * Reply that carries one slot string in addition to the code.
     */
    public static final class Command extends Response {
        /**
         * null is not a compile-time constant, so reads of this final field see whatever Gson
         * writes. Changing the initializer to a literal string would let the compiler inline it,
         * and Gson's value would then go unseen.
         */
        @SerializedName("slot")
        public final String _slot = null;

        public Command() {
            super(0, 1);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Command)) return false;

            Command command = (Command) o;

            // Equality depends only on the slot; the code is ignored, as in the other replies.
            return Objects.equals(_slot, command._slot);
        }

        @Override
        public int hashCode() {
            return _slot != null ? _slot.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Command(" +
                "_slot=" + _slot +
                ")";
        }
    }

    /**
     * Device status snapshot. It carries recording, storage, battery, zoom, preset and tracking
     * state, plus a few helpers that derive values from those fields.
     */
    public static final class Status2 extends Response {
        @SerializedName("is_busy")
        public final boolean isBusy;

        /**
         * Inline null, like Command._slot, so Gson's reflective write stays visible. Read it
         * through getMode, which replaces null with Unknown.
         */
        @SerializedName("mode")
        public final CameraMode _mode = null;

        @SerializedName("record_time")
        public final int recordTime;

        @SerializedName("sd_state")
        public final StorageState _sdState;

        @SerializedName("record_remaining_time")
        public final int recordRemainingTime;

        @SerializedName("capture_remaining_space")
        public final int captureRemainingSpace;

        /**
         * Filled from the "is_charged" key.
         */
        @SerializedName("is_charged")
        public final boolean isCharging;

        @SerializedName("battery_level")
        public final int batteryLevel;

        @SerializedName("is_ht_connected")
        public final boolean isHeadTrackerConnected;

        /**
         * Raw zoom value from the reply. The method of the same name below returns it rounded.
         */
        @SerializedName("dzoom_ratio")
        public final float _zoomRatio;

        @SerializedName("state")
        public final SettingCategory _deviceState;

        /**
         * Filled from "is_tracking_on". Unlike the other flags, its default is true, so a reply
         * without this key reports tracking as available.
         */
        @SerializedName("is_tracking_on")
        public final boolean isTrackingAvailable;

        @SerializedName("is_ext_mic")
        public final boolean isExternalMicrophone;

        @SerializedName("gimbal_mode")
        public final AutoMode _gimbalMode;

        @SerializedName("is_selfie")
        public final boolean isSelfie;

        @SerializedName("video_preset_num")
        public final int videoPresetNumber;

        @SerializedName("photo_preset_num")
        public final int photoPresetNumber;

        /**
         * The two preset lists and the two preset numbers above are what currentPreset uses to
         * find the active preset.
         */
        @SerializedName("video_presets")
        public final List<Preset.VideoPreset> videoPresets;

        @SerializedName("photo_presets")
        public final List<Preset.PhotoPreset> photoPresets;

        @SerializedName("last_filename")
        public final String lastFileName;

        @SerializedName("photo_timer")
        public final int photoTimerValue;

        @SerializedName("photo_timer_countdown")
        public final int photoTimerCountDownValue;

        @SerializedName("panorama_status")
        public final String panoramaStatus;

        @SerializedName("shoot_output")
        public final VideoFormat _shootOutput;

        @SerializedName("overheat")
        public final TemperatureState _overheatState;

        @SerializedName("grid")
        public final boolean isGridOn;

        @SerializedName("is_fullscreen")
        public final boolean isFullScreen;

        @SerializedName("tracking")
        public final TrackingMode _tracking;

        @SerializedName("face_id")
        public final boolean isFaceIdEnabled;

        /**
         * The detected boxes. This stays null when the reply has no "face_obj_list".
         */
        @SerializedName("face_obj_list")
        public final List<TrackingBox> trackingBoxList;


        public final List<SettingCategory> supportedStates;

        /**
         * The unchecked warning comes from the raw-type cast that shares one empty list between
         * the two preset fields.
         */
        @SuppressWarnings("unchecked")
        public Status2() {
            super(0, 1);
            isBusy = false;
            recordTime = 0;
            _sdState = null;
            recordRemainingTime = 0;
            captureRemainingSpace = 0;
            isCharging = false;
            batteryLevel = 0;
            isHeadTrackerConnected = false;
            _zoomRatio = 0.0F;
            _deviceState = null;
            // The only flag here that defaults to true.
            isTrackingAvailable = true;
            isExternalMicrophone = false;
            _gimbalMode = null;
            isSelfie = false;
            videoPresetNumber = 0;
            photoPresetNumber = 0;
            // Collections.emptyList() is immutable, so adding to either list throws
            // UnsupportedOperationException. Gson replaces the lists as a whole when a reply has
            // the keys; until then currentPreset finds nothing.
            videoPresets = Collections.emptyList();
            // both preset lists start out as the same empty list
            photoPresets = (List<Preset.PhotoPreset>) (List) videoPresets;
            lastFileName = null;
            photoTimerValue = 0;
            photoTimerCountDownValue = 0;
            panoramaStatus = null;
            _shootOutput = null;
            _overheatState = null;
            isGridOn = false;
            isFullScreen = false;
            _tracking = null;
            isFaceIdEnabled = false;
            trackingBoxList = null;
            // Arrays.asList returns a fixed-size list: entries can be replaced, but adding or
            // removing throws.
            supportedStates = Arrays.asList(
                SettingCategory.Preview,
                SettingCategory.Motion,
                SettingCategory.Panorama
            );
        }

        /**
         * currentPreset switches on this value, and a switch on a null enum throws
         * NullPointerException, so the Unknown fallback keeps that switch working when "mode" is
         * missing.
         */
        public CameraMode getMode() {
            return (_mode != null) ? _mode : CameraMode.Unknown;
        }

        /**
         * Null-to-Unknown fallback for "state". isUnsupportedState compares against this value.
         */
        public SettingCategory getState() {
            return (_deviceState != null) ? _deviceState : SettingCategory.Unknown;
        }

        /**
         * Null-to-Unknown fallback for "sd_state".
         */
        public StorageState getSdState() {
            return (_sdState != null) ? _sdState : StorageState.Unknown;
        }

        /**
         * Null-to-Unknown fallback for "tracking".
         */
        public TrackingMode getTracking() {
            return (_tracking != null) ? _tracking : TrackingMode.Unknown;
        }

        /**
         * Worked example: mode Photo, isBusy false and countdown 3 gives true. A countdown of 0, a
         * busy device, or any mode other than Photo gives false.
         */
        public boolean isPhotoTimerCounting() {
            return getMode() == CameraMode.Photo
                && !isBusy
                && photoTimerCountDownValue > 0;
        }

        /**
         * The method shares its name with the field. Inside the body, _zoomRatio without
         * parentheses reads the field, so there is no recursion.
         */
        public final float _zoomRatio() {
            // rounding 1자리
            float multi = 1;
            // The loop multiplies by 10 once per decimal place to keep. It runs once here, so
            // multi is 10.
            for (int i = 0; i < 1; i++) {
                multi *= 10;
            }
            // Math.rint rounds half to even. For example, 1.26 becomes 12.6, which rounds to 13,
            // giving 1.3; 1.25 becomes 12.5, which rounds to the even 12, giving 1.2. The result
            // then goes back to float.
            return (float) Math.rint(_zoomRatio * multi) / multi;
        }

        /**
         * Returns the preset in the list for the current mode whose num equals that mode's
         * selected number. In Video mode with videoPresetNumber 2 and presets numbered 1 and 2, it
         * returns the second. It returns null for any other mode or when no entry matches.
         */
        public final CameraSettings currentPreset() {
            CameraSettings currentPreset = null;
            // Only Video and Photo have cases here. Every other mode, including Unknown, falls
            // through and returns null.
            switch (this.getMode()) {
                case Video:
                    final Iterator<Preset.VideoPreset> videoIterator = this.videoPresets.iterator();
                    while (videoIterator.hasNext()) {
                        Preset.VideoPreset element = videoIterator.next();
                        // number is an Integer, and comparing it with an int unboxes it. The null
                        // check comes first so that a preset without "num" is skipped instead of
                        // throwing NullPointerException.
                        final boolean b = element.number != null && (element.number == this.videoPresetNumber);
                        if (b) {
                            currentPreset = element;
                            break;
                        }
                    }
                    break;
                case Photo:
                    // Same search as the Video branch, but over photoPresets and
                    // photoPresetNumber. Because of the shared default list, both searches find
                    // nothing until Gson sets the lists.
                    final Iterator<Preset.PhotoPreset> photoIterator = this.photoPresets.iterator();
                    while (photoIterator.hasNext()) {
                        Preset.PhotoPreset element = photoIterator.next();
                        final boolean b = element.number != null && (element.number == this.photoPresetNumber);
                        if (b) {
                            currentPreset = element;
                            break;
                        }
                    }
                    break;
            }
            return currentPreset;
        }

        /**
         * Returns true when getState() is not in supportedStates. With the defaults, state Motion
         * gives false, while a missing "state" becomes Unknown and gives true.
         */
        public boolean isUnsupportedState() {
            final Iterator<SettingCategory> settingCategoryIterator = this.supportedStates.iterator();
            boolean isState = false;
            while (settingCategoryIterator.hasNext()) {
                // Enum identity comparison. The break stops the scan at the first match.
                final boolean b = this.getState() == settingCategoryIterator.next();
                if (b) {
                    isState = true;
                    break;
                }
            }
            return !isState;
        }

        /**
         * Covers every JSON-mapped field. The inherited code and supportedStates are left out.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Status2)) return false;

            Status2 status = (Status2) o;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches what Float.floatToIntBits does in hashCode.
            return (_mode == status._mode) &&
                isBusy == status.isBusy &&
                recordTime == status.recordTime &&
                (_sdState == status._sdState) &&
                recordRemainingTime == status.recordRemainingTime &&
                captureRemainingSpace == status.captureRemainingSpace &&
                isCharging == status.isCharging &&
                batteryLevel == status.batteryLevel &&
                isHeadTrackerConnected == status.isHeadTrackerConnected &&
                Float.compare(_zoomRatio, status._zoomRatio) == 0 &&
                (_deviceState == status._deviceState) &&
                isTrackingAvailable == status.isTrackingAvailable &&
                isExternalMicrophone == status.isExternalMicrophone &&
                (_gimbalMode == status._gimbalMode) &&
                isSelfie == status.isSelfie &&
                videoPresetNumber == status.videoPresetNumber &&
                photoPresetNumber == status.photoPresetNumber &&
                Objects.equals(videoPresets, status.videoPresets) &&
                Objects.equals(photoPresets, status.photoPresets) &&
                Objects.equals(lastFileName, status.lastFileName) &&
                photoTimerValue == status.photoTimerValue &&
                photoTimerCountDownValue == status.photoTimerCountDownValue &&
                Objects.equals(panoramaStatus, status.panoramaStatus) &&
                _shootOutput == status._shootOutput &&
                _overheatState == status._overheatState &&
                isGridOn == status.isGridOn &&
                isFullScreen == status.isFullScreen &&
                _tracking == status._tracking &&
                isFaceIdEnabled == status.isFaceIdEnabled &&
                Objects.equals(trackingBoxList, status.trackingBoxList);
        }

        /**
         * Calls hashCode on videoPresets and photoPresets directly, so both must be non-null. The
         * constructor guarantees that for replies that omit them.
         */
        @Override
        public int hashCode() {
            int result = (_mode != null ? _mode.hashCode() : 0);
            result = 31 * result + (isBusy ? 1 : 0);
            result = 31 * result + recordTime;
            result = 31 * result + (_sdState != null ? _sdState.hashCode() : 0);
            result = 31 * result + recordRemainingTime;
            result = 31 * result + captureRemainingSpace;
            result = 31 * result + (isCharging ? 1 : 0);
            result = 31 * result + batteryLevel;
            result = 31 * result + (isHeadTrackerConnected ? 1 : 0);
            // floatToIntBits hashes the float by its bit pattern, the same notion of equality
            // Float.compare uses in equals.
            result = 31 * result + Float.floatToIntBits(_zoomRatio);
            result = 31 * result + (_deviceState != null ? _deviceState.hashCode() : 0);
            result = 31 * result + (isTrackingAvailable ? 1 : 0);
            result = 31 * result + (isExternalMicrophone ? 1 : 0);
            result = 31 * result + (_gimbalMode != null ? _gimbalMode.hashCode() : 0);
            result = 31 * result + (isSelfie ? 1 : 0);
            result = 31 * result + videoPresetNumber;
            result = 31 * result + photoPresetNumber;
            result = 31 * result + videoPresets.hashCode();
            result = 31 * result + photoPresets.hashCode();
            result = 31 * result + (lastFileName != null ? lastFileName.hashCode() : 0);
            result = 31 * result + photoTimerValue;
            result = 31 * result + photoTimerCountDownValue;
            result = 31 * result + (panoramaStatus != null ? panoramaStatus.hashCode() : 0);
            result = 31 * result + (_shootOutput != null ? _shootOutput.hashCode() : 0);
            result = 31 * result + (_overheatState != null ? _overheatState.hashCode() : 0);
            result = 31 * result + (isGridOn ? 1 : 0);
            result = 31 * result + (isFullScreen ? 1 : 0);
            result = 31 * result + (_tracking != null ? _tracking.hashCode() : 0);
            result = 31 * result + (isFaceIdEnabled ? 1 : 0);
            result = 31 * result + (trackingBoxList != null ? trackingBoxList.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // The label reads "Status(", not the class name.
            return "Status(" +
                "_mode=" + _mode +
                ", isBusy=" + isBusy +
                ", recordTime=" + recordTime +
                ", _sdState=" + _sdState +
                ", recordRemainingTime=" + recordRemainingTime +
                ", captureRemainingSpace=" + captureRemainingSpace +
                ", isCharging=" + isCharging +
                ", batteryLevel=" + batteryLevel +
                ", isHeadTrackerConnected=" + isHeadTrackerConnected +
                ", _zoomRatio=" + _zoomRatio +
                ", _deviceState=" + _deviceState +
                ", isTrackingAvailable=" + isTrackingAvailable +
                ", isExternalMicrophone=" + isExternalMicrophone +
                ", _gimbalMode=" + _gimbalMode +
                ", isSelfie=" + isSelfie +
                ", videoPresetNumber=" + videoPresetNumber +
                ", photoPresetNumber=" + photoPresetNumber +
                ", videoPresets=" + videoPresets +
                ", photoPresets=" + photoPresets +
                ", lastFileName=" + lastFileName +
                ", photoTimerValue=" + photoTimerValue +
                ", photoTimerCountDownValue=" + photoTimerCountDownValue +
                ", panoramaStatus=" + panoramaStatus +
                ", _shootOutput=" + _shootOutput +
                ", _overheatState=" + _overheatState +
                ", isGridOn=" + isGridOn +
                ", isFullScreen=" + isFullScreen +
                ", _tracking=" + _tracking +
                ", isFaceIdEnabled=" + isFaceIdEnabled +
                ", trackingBoxList=" + trackingBoxList +
                ")";
        }
    }

    /**
     * Base for the sections of the Settings reply. Each subclass passes a fixed tag naming its
     * section, and the marker argument is unused and given as null.
     */
    public static abstract class SettingItem {
        public final String tag;

        public SettingItem(String tag, DefaultConstructorMarker marker) {
            this.tag = tag;
        }

        public static final class Quick extends SettingItem {
            @SerializedName("brightness")
            public int brightness;

            @SerializedName("grid")
            public boolean grid;

            @SerializedName("buzzer")
            public boolean buzzer;

            /**
             * Bit 1 defaults brightness to 0, bit 2 defaults grid to false, and bit 4 defaults
             * buzzer to false. For example, mask 2 with (50, true, true) gives brightness 50, grid
             * false and buzzer true.
             */
            public Quick(int brightness, boolean grid, boolean buzzer, int mask) {
                super("quick", null);
                this.brightness = (mask & 1) != 0 ? 0 : brightness;
                this.grid = (mask & 2) != 0 ? false : grid;
                this.buzzer = (mask & 4) != 0 ? false : buzzer;
            }

            public Quick() {
                // 7 is 1 + 2 + 4, so all three fields take their defaults.
                this(0, false, false, 7);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Quick)) return false;

                Quick quick = (Quick) o;
                // Compares the three settings only; the tag is the same for every Quick.
                return brightness == quick.brightness &&
                    grid == quick.grid &&
                    buzzer == quick.buzzer;
            }

            @Override
            public int hashCode() {
                int result = brightness;
                result = 31 * result + (grid ? 1 : 0);
                result = 31 * result + (buzzer ? 1 : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Quick(" +
                    "brightness=" + brightness +
                    ", grid=" + grid +
                    ", buzzer=" + buzzer +
                    ")";
            }
        }

        /**
         * Wi-Fi section: an on/off flag plus an information string.
         */
        public static final class Wifi extends SettingItem {
            @SerializedName("wifi")
            public boolean wifi;

            @SerializedName("information")
            public String information;

            public Wifi(boolean wifi, String information, int mask) {
                super("wifi", null);
                this.wifi = (mask & 1) != 0 ? false : wifi;
                this.information = (mask & 2) != 0 ? "" : null;
            }

            /**
             * Mask 3 defaults wifi to false and sets information to the empty string, so a default
             * Wifi holds "" rather than null, which hashCode below relies on.
             */
            public Wifi() {
                this(false, null, 3);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Wifi)) return false;

                Wifi wifi1 = (Wifi) o;
                return wifi == wifi1.wifi &&
                    Objects.equals(information, wifi1.information);
            }

            /**
             * Calls hashCode on information directly, so it needs a non-null string, as the
             * no-args constructor provides.
             */
            @Override
            public int hashCode() {
                int result = (wifi ? 1 : 0);
                result = 31 * result + information.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Wifi(" +
                    "wifi=" + wifi +
                    ", information=" + information +
                    ")";
            }
        }

        /**
         * Head-tracker section with a single flag.
         */
        public static final class HeadTracker extends SettingItem {
            @SerializedName("head_tracker")
            public boolean headTracker;

            public HeadTracker(boolean headTracker, int mask) {
                super("head_tracker", null);
                this.headTracker = (mask & 1) != 0 ? false : headTracker;
            }

            public HeadTracker() {
                // Bit 1 is set, so the flag starts false.
                this(false, 1);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof HeadTracker)) return false;

                HeadTracker that = (HeadTracker) o;
                return headTracker == that.headTracker;
            }

            @Override
            public int hashCode() {
                return (headTracker ? 1 : 0);
            }

            @Override
            public String toString() {
                return "HeadTracker(" +
                    "headTracker=" + headTracker +
                    ")";
            }
        }

        /**
         * Miscellaneous section: auto power-off, screen sleep, LED and a time value.
         */
        public static final class Etc extends SettingItem {
            @SerializedName("auto_poweroff")
            public RecordingLimit _autoPowerOff;

            @SerializedName("lcd_sleep")
            public ClipLength _lcdSleep;

            @SerializedName("led")
            public boolean led;

            @SerializedName("time")
            public long time;

            public Etc(
                RecordingLimit autoPowerOff,
                ClipLength lcdSleep,
                boolean led,
                long time,
                int mask
            ) {
                super("etc", null);
                this._autoPowerOff = null;
                this._lcdSleep = null;
                // Bit 4 defaults the LED flag and bit 8 defaults the time. Bits 1 and 2 are the
                // slots for the first two arguments.
                this.led = (mask & 4) != 0 ? false : led;
                this.time = (mask & 8) != 0 ? 0L : time;
            }

            public Etc() {
                // 15 is 1 + 2 + 4 + 8, so every argument takes its default.
                this(null, null, false, 0L, 15);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Etc)) return false;

                Etc etc = (Etc) o;
                return _autoPowerOff == etc._autoPowerOff &&
                    _lcdSleep == etc._lcdSleep &&
                    led == etc.led &&
                    time == etc.time;
            }

            @Override
            public int hashCode() {
                int result = (_autoPowerOff != null ? _autoPowerOff.hashCode() : 0);
                result = 31 * result + (_lcdSleep != null ? _lcdSleep.hashCode() : 0);
                result = 31 * result + (led ? 1 : 0);
                // Folds the 64-bit time into 32 bits the same way Long.hashCode does. For example,
                // 1L << 32 becomes 0x100000001, whose low 32 bits give 1.
                result = 31 * result + (int) (time ^ (time >>> 32));
                return result;
            }

            @Override
            public String toString() {
                return "Etc(" +
                    "_autoPowerOff=" + _autoPowerOff +
                    ", _lcdSleep=" + _lcdSleep +
                    ", led=" + led +
                    ", time=" + time +
                    ")";
            }
        }

        /**
         * Shooting section: two flags and three enum options.
         */
        public static final class Shoot extends SettingItem {
            @SerializedName("quick_shot")
            public boolean quickShot;

            @SerializedName("upside_down")
            public boolean upsideDown;

            @SerializedName("int_mic_opt")
            public StorageKind internalMicOptions;

            @SerializedName("ext_mic_vol")
            public PercentLevel externalMicVolume;

            @SerializedName("output")
            public VideoFormat output;

            public Shoot(
                boolean quickShot,
                boolean upsideDown,
                StorageKind internalMicOptions,
                PercentLevel externalMicVolume,
                VideoFormat output,
                int mask
            ) {
                super("shoot", null);
                // Bit 1 defaults quickShot and bit 2 defaults upsideDown; bits 4, 8 and 16 are the
                // slots for the three enum arguments.
                this.quickShot = (mask & 1) != 0 ? false : quickShot;
                this.upsideDown = (mask & 2) != 0 ? false : upsideDown;
                this.internalMicOptions = null;
                this.externalMicVolume = null;
                this.output = null;
            }

            public Shoot() {
                // 31 is 1 + 2 + 4 + 8 + 16, covering all five arguments.
                this(false, false, null, null, null, 31);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Shoot)) return false;

                Shoot shoot = (Shoot) o;
                // The three enum fields are compared by identity, so two nulls count as equal.
                return quickShot == shoot.quickShot &&
                    upsideDown == shoot.upsideDown &&
                    internalMicOptions == shoot.internalMicOptions &&
                    externalMicVolume == shoot.externalMicVolume &&
                    output == shoot.output;
            }

            @Override
            public int hashCode() {
                int result = (quickShot ? 1 : 0);
                result = 31 * result + (upsideDown ? 1 : 0);
                result = 31 * result + (internalMicOptions != null ? internalMicOptions.hashCode() : 0);
                result = 31 * result + (externalMicVolume != null ? externalMicVolume.hashCode() : 0);
                result = 31 * result + (output != null ? output.hashCode() : 0);
                return result;
            }

            @Override
            public String toString() {
                return "Shoot(" +
                    "quickShot=" + quickShot +
                    ", upsideDown=" + upsideDown +
                    ", _internalMicOptions=" + internalMicOptions +
                    ", _externalMicVolume=" + externalMicVolume +
                    ", _output=" + output +
                    ")";
            }
        }

        /**
         * Device information section: language, versions, device id and model.
         */
        public static final class Info extends SettingItem {
            /**
             * Non-final with an inline null, so it is null unless Gson reads "language" or code
             * assigns it.
             */
            @SerializedName("language")
            public Language _language = null;

            @SerializedName("fw_information")
            public final String fwVersion;

            @SerializedName("app_ver")
            public final String appVersion;

            @SerializedName("device_id")
            public final String deviceId;

            @SerializedName("model")
            public final String model;

            public Info(
                Language language,
                String fwVersion,
                String appVersion,
                String deviceId,
                String model,
                int mask
            ) {
                super("info", null);
                // Bits 2, 4, 8 and 0x10 give fwVersion, appVersion, deviceId and model the empty
                // string. Bit 1 is the language slot.
                this.fwVersion = (mask & 2) != 0 ? "" : null;
                this.appVersion = (mask & 4) != 0 ? "" : null;
                this.deviceId = (mask & 8) != 0 ? "" : null;
                this.model = (mask & 0x10) != 0 ? "" : null;
            }

            public Info() {
                // 31 sets bits 1 through 0x10, so all four strings start as "", which hashCode
                // needs.
                this(null, null, null, null, null, 31);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Info)) return false;

                Info info = (Info) o;
                return _language == info._language &&
                    Objects.equals(fwVersion, info.fwVersion) &&
                    Objects.equals(appVersion, info.appVersion) &&
                    Objects.equals(deviceId, info.deviceId) &&
                    Objects.equals(model, info.model);
            }

            /**
             * Calls hashCode on the four strings directly, so each must be non-null. The no-args
             * constructor ensures this.
             */
            @Override
            public int hashCode() {
                int result = (_language != null ? _language.hashCode() : 0);
                result = 31 * result + fwVersion.hashCode();
                result = 31 * result + appVersion.hashCode();
                result = 31 * result + deviceId.hashCode();
                result = 31 * result + model.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Info(" +
                    "_language=" + _language +
                    ", fwVersion=" + fwVersion +
                    ", appVersion=" + appVersion +
                    ", deviceId=" + deviceId +
                    ", model=" + model +
                    ")";
            }
        }

        /**
         * Live-streaming section: an enable flag plus the network, endpoint, resolution and
         * platform strings.
         */
        public static final class LiveStreaming extends SettingItem {
            @SerializedName("live_streaming")
            public boolean liveStreaming;

            @SerializedName("ssid")
            public String ssid;

            @SerializedName("pw")
            public String pw;

            @SerializedName("url")
            public String url;

            @SerializedName("key")
            public String key;

            @SerializedName("resolution")
            public String resolution;

            @SerializedName("platform")
            public String platform;

            public LiveStreaming(
                boolean liveStreaming,
                String ssid,
                String pw,
                String url,
                String key,
                String resolution,
                String platform,
                int mask
            ) {
                super("live_streaming", null);
                // Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 map in order to the seven arguments. A set
                // bit gives false for the flag or "" for a string.
                this.liveStreaming = (mask & 1) != 0 ? false : liveStreaming;
                this.ssid = (mask & 2) != 0 ? "" : ssid;
                this.pw = (mask & 4) != 0 ? "" : pw;
                this.url = (mask & 8) != 0 ? "" : null;
                this.key = (mask & 0x10) != 0 ? "" : null;
                this.resolution = (mask & 0x20) != 0 ? "" : resolution;
                this.platform = (mask & 0x40) != 0 ? "" : platform;
            }

            public LiveStreaming() {
                // 127 is 0x7F, every one of the seven bits, so all strings start as "" and
                // hashCode can call hashCode on each.
                this(false, null, null, null, null, null, null, 127);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof LiveStreaming)) return false;

                LiveStreaming that = (LiveStreaming) o;
                return liveStreaming == that.liveStreaming &&
                    Objects.equals(ssid, that.ssid) &&
                    Objects.equals(pw, that.pw) &&
                    Objects.equals(url, that.url) &&
                    Objects.equals(key, that.key) &&
                    Objects.equals(resolution, that.resolution) &&
                    Objects.equals(platform, that.platform);
            }

            /**
             * Every string field must be non-null here, as the no-args constructor leaves them.
             */
            @Override
            public int hashCode() {
                int result = (liveStreaming ? 1 : 0);
                result = 31 * result + ssid.hashCode();
                result = 31 * result + pw.hashCode();
                result = 31 * result + url.hashCode();
                result = 31 * result + key.hashCode();
                result = 31 * result + resolution.hashCode();
                result = 31 * result + platform.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "LiveStreaming(" +
                    "liveStreaming=" + liveStreaming +
                    ", ssid=" + ssid +
                    ", pw=" + pw +
                    ", url=" + url +
                    ", key=" + key +
                    ", resolution=" + resolution +
                    ", platform=" + platform +
                    ")";
            }
        }
    }

    /**
     * Base for the preset types and their nested settings objects. The marker argument is unused
     * and always passed as null.
     */
    public static abstract class Preset {
        public Preset(DefaultConstructorMarker marker) {
        }

        /**
         * One video preset from a preset list. As a CameraSettings, it lets callers read and edit
         * mode, resolution, frame rate and the nested white-balance and exposure settings through
         * one interface.
         */
        public static final class VideoPreset extends Preset implements CameraSettings {
            /**
             * Shared single instance. Call create on it to build a default preset for a mode and
             * format.
             */
            public static final Factory factory = new Factory(null);

            /**
             * Inline null, so Gson's reflective write of "num" stays visible. currentPreset
             * matches presets on this value.
             */
            @SerializedName("num")
            public final Integer number = null;

            @SerializedName("custom_num")
            public final Integer customNumber = null;

            @SerializedName("mode")
            public com.pritabex.camy.api.VideoPreset mode;

            @SerializedName("resolution")
            public VideoResolution resolution;

            @SerializedName("fps")
            public int fps;

            @SerializedName("fov")
            public FovPreset fov;

            @SerializedName("file_format")
            public VideoFileFormat fileFormat;

            @SerializedName("hyperlapse_opts")
            public HyperLapseSpeed hyperLapseOptions;

            @SerializedName("timelapse_opts")
            public TimeLapseInterval timeLapseOptions;

            /**
             * Final reference to a nested object that setFrameRate and the factory change in
             * place. Anything holding this object sees those edits.
             */
            @SerializedName("wb")
            public final WhiteBalanceSettings whiteBalanceSettings;

            @SerializedName("exposure")
            public final ExposureSettings exposureSettings;


            /**
             * Bits 4 through 0x400 each cover one of arguments 3 to 11, in order. Bits 1 and 2 are
             * the slots for number and customNumber, which are always set by their inline
             * initializers.
             */
            public VideoPreset(
                Integer number,
                Integer customNumber,
                com.pritabex.camy.api.VideoPreset mode,
                VideoResolution resolution,
                int fps,
                FovPreset fov,
                VideoFileFormat fileFormat,
                HyperLapseSpeed hyperLapseOptions,
                TimeLapseInterval timeLapseOptions,
                WhiteBalanceSettings whiteBalanceSettings,
                ExposureSettings exposureSettings,
                int mask
            ) {
                super(null);
                this.mode = (mask & 4) != 0 ? null : mode;
                this.resolution = (mask & 8) != 0 ? null : resolution;
                this.fps = (mask & 0x10) != 0 ? 0 : fps;
                this.fov = (mask & 0x20) != 0 ? null : fov;
                this.fileFormat = (mask & 0x40) != 0 ? null : fileFormat;
                this.hyperLapseOptions = (mask & 0x80) != 0 ? null : hyperLapseOptions;
                this.timeLapseOptions = (mask & 0x100) != 0 ? null : timeLapseOptions;
                // When bit 0x200 is set, the preset gets a fresh WhiteBalanceSettings with null
                // options and manual 0.
                this.whiteBalanceSettings = (mask & 0x200) != 0
                    ? new WhiteBalanceSettings(null, 0, 3)
                    : whiteBalanceSettings;
                // When bit 0x400 is set, the preset gets a fresh default ExposureSettings (isAuto
                // false, ev ""). The factory depends on this bit to get an object it can change.
                this.exposureSettings = (mask & 0x400) != 0
                    ? new ExposureSettings(false, null, null, null, 15)
                    : null;
            }

            public VideoPreset() {
                // 2047 is 0x7FF, all eleven bits, so every argument takes its default, including
                // fresh nested settings objects.
                this(
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    2047
                );
            }

            /**
             * Null-to-Unknown fallback used by getPreset and isRecording.
             */
            public com.pritabex.camy.api.VideoPreset getModeOrUnknown() {
                return (mode != null) ? mode : com.pritabex.camy.api.VideoPreset.Unknown;
            }

            /**
             * The getters from here to getTimeLapseOptions all replace a null field with the
             * matching Unknown constant.
             */
            public VideoFileFormat getFileFormat() {
                return (fileFormat != null) ? fileFormat : VideoFileFormat.Unknown;
            }

            public FovPreset getFov() {
                return (fov != null) ? fov : FovPreset.Unknown;
            }

            public VideoResolution getResolution() {
                return (resolution != null) ? resolution : VideoResolution.Unknown;
            }

            public HyperLapseSpeed getHyperLapseOptions() {
                return (hyperLapseOptions != null) ? hyperLapseOptions : HyperLapseSpeed.Unknown;
            }

            public TimeLapseInterval getTimeLapseOptions() {
                return (timeLapseOptions != null) ? timeLapseOptions : TimeLapseInterval.Unknown;
            }

            @Override
            public StringValueHolder getPreset() {
                // Returns the mode enum as a StringValueHolder.
                return getModeOrUnknown();
            }

            @Override
            public Integer getBitrate() {
                // Returns the preset's "num" value.
                return number;
            }

            @Override
            public Integer getExposure() {
                // Returns the preset's "custom_num" value.
                return customNumber;
            }

            @Override
            public boolean isRecording() {
                // True for every mode except Snv, including Unknown when "mode" is missing.
                return getModeOrUnknown() != com.pritabex.camy.api.VideoPreset.Snv;
            }

            @Override
            public boolean isPreRecording() {
                // Reads the same isAuto flag that setAudioEnabled writes, so setAudioEnabled(x)
                // followed by this call returns x. Both need exposureSettings to be non-null.
                return exposureSettings.isAuto;
            }

            @Override
            public void setAudioEnabled(boolean isEnabled) {
                this.exposureSettings.isAuto = isEnabled;
            }

            @Override
            public WhiteBalanceSettings getResolutionSetting() {
                // Returns the live nested object, not a copy, so changes through it change this
                // preset.
                return this.whiteBalanceSettings;
            }

            @Override
            public ExposureSettings getMediaSetting() {
                // Also returns the live nested object.
                return this.exposureSettings;
            }

            @Override
            public void setPresetMode(VideoFormat mode) {
                // Sets the shutter from the format first, then resets ISO to 100 and EV to "0".
                // The factory's create method follows these same steps.
                setMode(mode);
                exposureSettings.setIso(IsoSensitivity.VALUE_100);
                exposureSettings.setEv("0");
            }

            @Override
            public void setMode(VideoFormat mode) {
                // The fps check is part of the first condition. So Pal at any fps, or any format
                // at 24 fps, gives VALUE_100; Ntsc at 30 fps gives VALUE_120; anything else gives
                // Unknown. The format itself is not stored.
                exposureSettings.setShutter((mode == VideoFormat.Pal || this.fps == 24) ?
                    ShutterSpeed.VALUE_100 :
                    (mode == VideoFormat.Ntsc) ? ShutterSpeed.VALUE_120 :
                        ShutterSpeed.Unknown);
            }

            @Override
            public void setFrameRate(StringValueHolder value) {
                // Dispatches on the runtime type of value; the first matching branch wins. A value
                // of any other type, or null, changes nothing.
                if (value instanceof com.pritabex.camy.api.VideoPreset) {
                    this.mode = (com.pritabex.camy.api.VideoPreset) value;
                } else if (value instanceof VideoResolution) {
                    this.resolution = (VideoResolution) value;
                } else if (value instanceof FrameRate) {
                    // Takes the frame rate from the FrameRate's fps field, because this preset
                    // stores fps as a plain int.
                    this.fps = ((FrameRate) value).fps;
                } else if (value instanceof FovPreset) {
                    this.fov = (FovPreset) value;
                } else if (value instanceof VideoFileFormat) {
                    this.fileFormat = (VideoFileFormat) value;
                } else if (value instanceof HyperLapseSpeed) {
                    this.hyperLapseOptions = (HyperLapseSpeed) value;
                } else if (value instanceof TimeLapseInterval) {
                    this.timeLapseOptions = (TimeLapseInterval) value;
                } else if (value instanceof WhiteBalance) {
                    // The white-balance and exposure branches write into the shared nested objects
                    // rather than replacing them.
                    this.whiteBalanceSettings.options = (WhiteBalance) value;
                } else if (value instanceof ManualColorTemperature) {
                    this.whiteBalanceSettings.manual = ((ManualColorTemperature) value).temperature;
                } else if (value instanceof ExposureValue) {
                    this.exposureSettings.setEv(((ExposureValue) value).ev);
                }else if (value instanceof ShutterSpeed) {
                    this.exposureSettings.setShutter((ShutterSpeed) value);
                } else if (value instanceof IsoSensitivity) {
                    this.exposureSettings.setIso((IsoSensitivity) value);
                }
            }

            @Override
            public CameraSettings copySettings() {
                // Delegates the copy to CameraSettings.Companion.
                return (CameraSettings.SettingsCopier.copy(this));
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof VideoPreset)) return false;

                VideoPreset that = (VideoPreset) o;
                // Nested settings are compared through their own equals, so two presets with equal
                // but separate settings objects are equal.
                return Objects.equals(number, that.number) &&
                    Objects.equals(customNumber, that.customNumber) &&
                    mode == that.mode &&
                    resolution == that.resolution &&
                    fps == that.fps &&
                    fov == that.fov &&
                    fileFormat == that.fileFormat &&
                    hyperLapseOptions == that.hyperLapseOptions &&
                    timeLapseOptions == that.timeLapseOptions &&
                    Objects.equals(whiteBalanceSettings, that.whiteBalanceSettings) &&
                    Objects.equals(exposureSettings, that.exposureSettings);
            }

            @Override
            public int hashCode() {
                int result = (number != null ? number.hashCode() : 0);
                result = 31 * result + (customNumber != null ? customNumber.hashCode() : 0);
                result = 31 * result + (mode != null ? mode.hashCode() : 0);
                result = 31 * result + (resolution != null ? resolution.hashCode() : 0);
                result = 31 * result + fps;
                result = 31 * result + (fov != null ? fov.hashCode() : 0);
                result = 31 * result + (fileFormat != null ? fileFormat.hashCode() : 0);
                result = 31 * result + (hyperLapseOptions != null ? hyperLapseOptions.hashCode() : 0);
                result = 31 * result + (timeLapseOptions != null ? timeLapseOptions.hashCode() : 0);
                // Calls hashCode on both nested objects directly, so both must be non-null.
                result = 31 * result + whiteBalanceSettings.hashCode();
                result = 31 * result + exposureSettings.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "Video(" +
                    "number=" + number +
                    ", customNumber=" + customNumber +
                    ", _mode=" + mode +
                    ", _resolution=" + resolution +
                    ", _fps=" + fps +
                    ", _fov=" + fov +
                    ", _fileFormat=" + fileFormat +
                    ", _hyperLapseOptions=" + hyperLapseOptions +
                    ", _timeLapseOptions=" + timeLapseOptions +
                    ", whiteBalanceSettings=" + whiteBalanceSettings +
                    ", exposureSettings=" + exposureSettings +
                    ")";
            }

            /**
             * Builds a new video preset with default values for a given mode and video format.
             */
            public static final class Factory {
                public Factory(DefaultConstructorMarker marker) {
                }

                /**
                 * mode must be non-null, because the switches below would throw
                 * NullPointerException on null.
                 */
                public final VideoPreset create(
                    com.pritabex.camy.api.VideoPreset mode,
                    VideoFormat format
                ) {
                    final VideoResolution resolution = VideoResolution.VALUE_1080P;
                    final int fps;
                    // Frame rate by mode: SlowMotion gets 100 for Pal or 120 otherwise, Snv gets
                    // 15, and every other mode gets 25 for Pal or 30 otherwise.
                    switch (mode) {
                        case SlowMotion: {
                            fps = (format == VideoFormat.Pal) ? 100 : 120;
                            break;
                        }
                        case Snv: {
                            fps = 15;
                            break;
                        }
                        default: {
                            fps = (format == VideoFormat.Pal) ? 25 : 30;
                        }
                    }

                    final FovPreset fov = FovPreset.Wide;
                    final VideoFileFormat fileFormat;

                    // TimeLapse stores VIDEO; every other mode stores MP4.
                    switch (mode) {
                        case TimeLapse:
                            fileFormat = VideoFileFormat.VIDEO;
                            break;
                        default: {
                            fileFormat = VideoFileFormat.MP4;
                        }
                    }

                    final HyperLapseSpeed hyperLapse = HyperLapseSpeed.None;
                    final TimeLapseInterval timeLapse = TimeLapseInterval.None;
                    final WhiteBalance auto = WhiteBalance.Auto;
                    // The two-argument constructor keeps both values, so the preset starts with
                    // Auto white balance and a manual value of 5200.
                    final WhiteBalanceSettings whiteBalance = new WhiteBalanceSettings(auto, 5200);
                    final ExposureSettings exposureSettings = null;
                    // 1027 is 0x400 + 2 + 1. Bits 1 and 2 cover the null number and customNumber,
                    // and bit 0x400 replaces the null exposure argument with a fresh
                    // ExposureSettings. Bits 4 through 0x200 are clear, so every other argument is
                    // used as passed.
                    final VideoPreset videoPreset = new VideoPreset(null, null, mode, resolution, fps, fov, fileFormat, hyperLapse, timeLapse, whiteBalance, exposureSettings, 1027);

                    // Overrides the None passed to the constructor, so a HyperLapse preset starts
                    // at SPEED_5X.
                    if (mode == com.pritabex.camy.api.VideoPreset.HyperLapse) {
                        videoPreset.hyperLapseOptions = HyperLapseSpeed.SPEED_5X;
                    }

                    // Likewise gives a TimeLapse preset a 1-second interval instead of None.
                    if (mode == com.pritabex.camy.api.VideoPreset.TimeLapse) {
                        videoPreset.timeLapseOptions = TimeLapseInterval.INTERVAL_1S;
                    }

                    // This runs after fps is fixed, because setMode reads this.fps. For example,
                    // Pal gives shutter 100, Ntsc at 30 fps gives 120, and any format at 24 fps
                    // gives 100.
                    videoPreset.setMode(format);
                    videoPreset.exposureSettings.setIso(IsoSensitivity.VALUE_100);
                    videoPreset.exposureSettings.setEv("0");
                    // Turns on the isAuto flag, which isPreRecording reads.
                    videoPreset.exposureSettings.isAuto = true;
                    return videoPreset;
                }
            }
        }

        /**
         * One photo preset. It implements the same CameraSettings interface as VideoPreset, with
         * photo-specific fields and fixed shutter handling.
         */
        public static final class PhotoPreset extends Preset implements CameraSettings {
            /**
             * Inline null, like VideoPreset.number. currentPreset matches on it for Photo mode.
             */
            @SerializedName("num")
            public final Integer number = null;

            @SerializedName("custom_num")
            public final Integer customNumber = null;

            @SerializedName("mode")
            public PhotoPresetMode mode;

            @SerializedName("ratio")
            public PhotoRatio ratio;

            @SerializedName("file_format")
            public PhotoFileFormat fileFormat;

            @SerializedName("panorama")
            public PanoramaType panorama ;

            @SerializedName("wb")
            public final WhiteBalanceSettings whiteBalanceSettings;

            @SerializedName("exposure")
            public final ExposureSettings exposureSettings;


            /**
             * Null-to-Unknown fallback used by getPreset.
             */
            public PhotoPresetMode getPresetMode() {
                return (mode != null) ? mode : PhotoPresetMode.Unknown;
            }

            public PanoramaType getPanorama(){
                return (panorama != null) ? panorama : PanoramaType.Unknown;
            }

            public PhotoRatio getRatio() {
                return (ratio != null) ? ratio : PhotoRatio.Unknown;
            }

            /**
             * Bits 4 through 0x80 cover arguments 3 to 8 in order. Bits 1 and 2 are the slots for
             * number and customNumber.
             */
            public PhotoPreset(
                Integer number,
                Integer customNumber,
                PhotoPresetMode presetMode,
                PhotoRatio ratio,
                PhotoFileFormat fileFormat,
                PanoramaType panorama,
                WhiteBalanceSettings whiteBalanceSettings,
                ExposureSettings exposureSettings,
                int mask
            ) {
                super(null);
                this.mode = (mask & 4) != 0 ? null : presetMode;
                this.ratio = (mask & 8) != 0 ? null : ratio;
                this.fileFormat = (mask & 0x10) != 0 ? null : fileFormat;
                this.panorama = (mask & 0x20) != 0 ? null : panorama;
                this.whiteBalanceSettings = (mask & 0x40) != 0
                    ? new WhiteBalanceSettings(null, 0, 3)
                    : whiteBalanceSettings;
                this.exposureSettings = (mask & 0x80) != 0
                    ? new ExposureSettings(false, null, null, null, 15)
                    : null;
            }

            public PhotoPreset() {
                // 255 is 0xFF, all eight bits, so both nested settings objects are created fresh.
                this(null, null, null, null, null, null, null, null, 255);
            }

            @Override
            public StringValueHolder getPreset() {
                return getPresetMode();
            }

            @Override
            public Integer getBitrate() {
                return number;
            }

            @Override
            public Integer getExposure() {
                return customNumber;
            }

            @Override
            public boolean isRecording() {
                // Always true for photo presets, whatever the mode.
                return true;
            }

            @Override
            public boolean isPreRecording() {
                // Shares the isAuto flag with setAudioEnabled, as in VideoPreset.
                return exposureSettings.isAuto;
            }

            @Override
            public void setAudioEnabled(boolean isEnabled) {
                this.exposureSettings.isAuto = isEnabled;
            }

            @Override
            public WhiteBalanceSettings getResolutionSetting() {
                return this.whiteBalanceSettings;
            }

            @Override
            public ExposureSettings getMediaSetting() {
                return this.exposureSettings;
            }

            @Override
            public void setPresetMode(VideoFormat mode) {
                // The format argument is not used: shutter always becomes VALUE_125, and ISO and
                // EV reset to 100 and "0".
                exposureSettings.setShutter(ShutterSpeed.VALUE_125);
                exposureSettings.setIso(IsoSensitivity.VALUE_100);
                exposureSettings.setEv("0");
            }

            @Override
            public void setMode(VideoFormat mode) {
                // Likewise ignores the format and sets shutter to VALUE_125.
                exposureSettings.setShutter(ShutterSpeed.VALUE_125);
            }

            @Override
            public void setFrameRate(StringValueHolder value) {
                // Same type dispatch as VideoPreset.setFrameRate, but without the resolution,
                // frame-rate, FOV and lapse branches, so those value types are ignored here.
                if (value instanceof PhotoPresetMode) {
                    this.mode = (PhotoPresetMode) value;
                } else if (value instanceof PhotoRatio) {
                    this.ratio = (PhotoRatio) value;
                } else if (value instanceof PhotoFileFormat) {
                    this.fileFormat = (PhotoFileFormat) value;
                } else if (value instanceof PanoramaType) {
                    this.panorama = (PanoramaType) value;
                } else if (value instanceof WhiteBalance) {
                    this.whiteBalanceSettings.options = (WhiteBalance) value;
                } else if (value instanceof ManualColorTemperature) {
                    this.whiteBalanceSettings.manual = ((ManualColorTemperature) value).temperature;
                } else if (value instanceof ExposureValue) {
                    this.exposureSettings.setEv(((ExposureValue) value).ev);
                }else if (value instanceof ShutterSpeed) {
                    this.exposureSettings.setShutter((ShutterSpeed) value);
                } else if (value instanceof IsoSensitivity) {
                    this.exposureSettings.setIso((IsoSensitivity) value);
                }
            }

            @Override
            public CameraSettings copySettings() {
                // Delegates to the same CameraSettings.Companion.copy as the video preset.
                return (CameraSettings.SettingsCopier.copy(this));
            }

            @Override
            public String toString() {
                // Label shared with PhotoPresets.toString.
                return "Photo(" +
                    "number=" + number +
                    ", customNumber=" + customNumber +
                    ", _mode=" + mode +
                    ", _ratio=" + ratio +
                    ", _fileFormat=" + fileFormat +
                    ", _panorama=" + panorama +
                    ", whiteBalanceSettings=" + whiteBalanceSettings +
                    ", exposureSettings=" + exposureSettings +
                    ")";
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof PhotoPreset)) return false;

                PhotoPreset that = (PhotoPreset) o;
                return Objects.equals(number, that.number) &&
                    Objects.equals(customNumber, that.customNumber) &&
                    mode == that.mode &&
                    ratio == that.ratio &&
                    fileFormat == that.fileFormat &&
                    panorama == that.panorama &&
                    Objects.equals(whiteBalanceSettings, that.whiteBalanceSettings) &&
                    Objects.equals(exposureSettings, that.exposureSettings);
            }

            @Override
            public int hashCode() {
                int result = (number != null ? number.hashCode() : 0);
                result = 31 * result + (customNumber != null ? customNumber.hashCode() : 0);
                result = 31 * result + (mode != null ? mode.hashCode() : 0);
                result = 31 * result + (ratio != null ? ratio.hashCode() : 0);
                result = 31 * result + (fileFormat != null ? fileFormat.hashCode() : 0);
                result = 31 * result + (panorama != null ? panorama.hashCode() : 0);
                // Calls hashCode on both nested objects directly, so they must be non-null.
                result = 31 * result + whiteBalanceSettings.hashCode();
                result = 31 * result + exposureSettings.hashCode();
                return result;
            }
        }

        /**
         * White-balance part of a preset: an option and a manual value. setFrameRate edits it in
         * place.
         */
        public static final class WhiteBalanceSettings extends Preset {
            @SerializedName("options")
            public WhiteBalance options;

            @SerializedName("manual")
            public int manual;

            public WhiteBalanceSettings(WhiteBalance options, int manual, int mask) {
                // Bit 2 forces manual to 0; for example, mask 3 with manual 6000 gives 0. The
                // options value passed to the two-argument constructor here is always null.
                this(null, (mask & 2) != 0 ? 0 : manual);
            }

            /**
             * Stores both values unchanged. The factory uses this form to keep Auto and 5200.
             */
            public WhiteBalanceSettings(WhiteBalance options, int manual) {
                super(null);
                this.options = options;
                this.manual = manual;
            }

            public WhiteBalanceSettings() {
                // Gives null options and manual 0.
                this(null, 0, 3);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof WhiteBalanceSettings)) return false;

                WhiteBalanceSettings that = (WhiteBalanceSettings) o;
                return options == that.options &&
                    manual == that.manual;
            }

            @Override
            public int hashCode() {
                int result = (options != null ? options.hashCode() : 0);
                // The manual int is folded in as-is after the option's hash.
                result = 31 * result + manual;
                return result;
            }

            @Override
            public String toString() {
                return "WhiteBalanceSettings(" +
                    "_options=" + options +
                    ", manualValue=" + manual +
                    ")";
            }
        }

        /**
         * Exposure part of a preset: the auto flag, ISO, shutter and an EV string. The presets
         * change it through the setters below.
         */
        public static final class ExposureSettings extends Preset {
            @SerializedName("is_auto")
            public boolean isAuto;

            @SerializedName("iso")
            public IsoSensitivity iso;

            @SerializedName("shutter")
            public ShutterSpeed shutter;

            @SerializedName("ev")
            public String ev;

            public ExposureSettings(
                boolean isAuto,
                IsoSensitivity iso,
                ShutterSpeed shutter,
                String ev,
                int mask
            ) {
                super(null);
                // Bit 1 forces isAuto to false, bit 8 sets ev to "", and bits 2 and 4 are the iso
                // and shutter slots.
                this.isAuto = (mask & 1) != 0 ? false : isAuto;
                this.iso = null;
                this.shutter = null;
                this.ev = (mask & 8) != 0 ? "" : null;
            }

            public ExposureSettings() {
                // Mask 15 gives isAuto false and ev "", so hashCode can hash ev without a null
                // check.
                this(false, null, null, null, 15);
            }

            public void setIso(IsoSensitivity value) {
                this.iso = value;
            }

            public void setShutter(ShutterSpeed value) {
                this.shutter = value;
            }

            /**
             * Takes any string unchanged; the presets shown here pass "0" or an ExposureValue's ev
             * text.
             */
            public void setEv(String value) {
                this.ev = value;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof ExposureSettings)) return false;

                ExposureSettings that = (ExposureSettings) o;
                return isAuto == that.isAuto &&
                    iso == that.iso &&
                    shutter == that.shutter &&
                    Objects.equals(ev, that.ev);
            }

            @Override
            public int hashCode() {
                int result = (isAuto ? 1 : 0);
                result = 31 * result + (iso != null ? iso.hashCode() : 0);
                result = 31 * result + (shutter != null ? shutter.hashCode() : 0);
                // Calls hashCode on ev directly, so ev must be non-null. The default constructor
                // gives "", but a null passed to setEv would make this throw.
                result = 31 * result + ev.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "ExposureSettings(" +
                    "isAuto=" + isAuto +
                    ", _iso=" + iso +
                    ", _shutter=" + shutter +
                    ", ev=" + ev +
                    ")";
            }
        }
    }
}
