/*
 * Fixed option lists for camera settings: video presets, resolutions, two frame-rate families,
 * lens types, file and record formats, slow-motion and hyper-lapse speeds, time-lapse intervals,
 * photo modes, ratios, panorama types, white balance, ISO values and three shutter-speed sets.
 * Every list is built once during class initialisation and held in a final static field, so the
 * references never change after loading. INSTANCE carries no state of its own and only gives
 * callers an object to reach the class through.
 */
package app.preset;

import kotlin.collections.CollectionsKt;
import com.pritabex.camy.api.FovPreset;
import com.pritabex.camy.api.HyperLapseSpeed;
import com.pritabex.camy.api.IsoSensitivity;
import com.pritabex.camy.api.PanoramaType;
import com.pritabex.camy.api.PhotoFileFormat;
import com.pritabex.camy.api.PhotoPresetMode;
import com.pritabex.camy.api.PhotoRatio;
import com.pritabex.camy.api.ShutterSpeed;
import com.pritabex.camy.api.SlowMotionSpeed;
import com.pritabex.camy.api.TimeLapseInterval;
import com.pritabex.camy.api.VideoFileFormat;
import com.pritabex.camy.api.VideoPreset;
import com.pritabex.camy.api.VideoResolution;
import com.pritabex.camy.api.WhiteBalance;

import java.util.List;

public final class CameraOptions {

    /**
     * Static initialisers run in textual order, so INSTANCE, videoModes and resolutions are
     * assigned before the static block fills the remaining lists.
     */
    public static final CameraOptions INSTANCE = new CameraOptions();

    /**
     * Five video presets, ending with Snv.
     */
    public static final List<VideoPreset> videoModes = CollectionsKt.listOf(new VideoPreset[]{
            VideoPreset.Normal,
            VideoPreset.SlowMotion,
            VideoPreset.HyperLapse,
            VideoPreset.TimeLapse,
            VideoPreset.Snv
    });

    public static final List<VideoResolution> resolutions = CollectionsKt.listOf(new VideoResolution[]{
            VideoResolution.VALUE_1080P,
            VideoResolution.VALUE_2K,
            VideoResolution.VALUE_4K
    });

    /**
     * Filled in the static block with 24, 30, 60 and 120.
     */
    public static final List<Integer> frameRates;

    /**
     * Holds 24, 25, 50 and 100; index for index it differs from frameRates from the second entry
     * on: 25 for 30, 50 for 60 and 100 for 120.
     */
    public static final List<Integer> frameRatesPal;

    public static final List<FovPreset> lensTypes;

    public static final List<VideoFileFormat> fileFormats;

    /**
     * Uses the same VideoFileFormat type as fileFormats but holds different constants, VIDEO and
     * PHOTO_VIDEO.
     */
    public static final List<VideoFileFormat> recordTypes;

    /**
     * Built with i_2.y from a single constant, unlike the other lists, which pass arrays to i_2.z.
     */
    public static final List<SlowMotionSpeed> speedOptions;

    public static final List<HyperLapseSpeed> speeds;

    public static final List<TimeLapseInterval> intervals;

    public static final List<PhotoPresetMode> panoModes;

    public static final List<PhotoRatio> aspectRatios;

    public static final List<PanoramaType> panoramaAngles;

    public static final List<PhotoFileFormat> photoFormats;

    public static final List<WhiteBalance> whiteBalances;

    public static final List<IsoSensitivity> isoValues;

    public static final List<ShutterSpeed> shutterSpeeds60;

    public static final List<ShutterSpeed> shutterSpeeds50;

    public static final List<ShutterSpeed> shutterSpeedsAll;

    static {
        // The Integer array is filled slot by slot, with each int autoboxed, before being passed
        // to i_2.z.
        Integer[] frameRateValues = new Integer[4];
        frameRateValues[0] = 24;
        frameRateValues[1] = 30;
        frameRateValues[2] = 60;
        frameRateValues[3] = 120;
        frameRates = CollectionsKt.listOf(frameRateValues);
        frameRatesPal = CollectionsKt.listOf(new Integer[]{24, 25, 50, 100});
        lensTypes = CollectionsKt.listOf(new FovPreset[]{
                FovPreset.Wide,
                FovPreset.Linear,
                FovPreset.Narrow
        });
        fileFormats = CollectionsKt.listOf(new VideoFileFormat[]{
                VideoFileFormat.MP4,
                VideoFileFormat.MOV
        });
        recordTypes = CollectionsKt.listOf(new VideoFileFormat[]{
                VideoFileFormat.VIDEO,
                VideoFileFormat.PHOTO_VIDEO
        });
        speedOptions = CollectionsKt.listOf(SlowMotionSpeed.SPEED_4X);
        speeds = CollectionsKt.listOf(new HyperLapseSpeed[]{
                HyperLapseSpeed.SPEED_2X,
                HyperLapseSpeed.SPEED_5X,
                HyperLapseSpeed.SPEED_10X,
                HyperLapseSpeed.SPEED_15X,
                HyperLapseSpeed.SPEED_30X
        });
        // Nine intervals, listed from INTERVAL_500MS up to INTERVAL_60S.
        intervals = CollectionsKt.listOf(new TimeLapseInterval[]{
                TimeLapseInterval.INTERVAL_500MS,
                TimeLapseInterval.INTERVAL_1S,
                TimeLapseInterval.INTERVAL_2S,
                TimeLapseInterval.INTERVAL_3S,
                TimeLapseInterval.INTERVAL_5S,
                TimeLapseInterval.INTERVAL_10S,
                TimeLapseInterval.INTERVAL_15S,
                TimeLapseInterval.INTERVAL_30S,
                TimeLapseInterval.INTERVAL_60S
        });
        panoModes = CollectionsKt.listOf(new PhotoPresetMode[]{
                PhotoPresetMode.Normal,
                PhotoPresetMode.Panorama
        });
        aspectRatios = CollectionsKt.listOf(new PhotoRatio[]{
                PhotoRatio.VALUE_16_9,
                PhotoRatio.VALUE_4_3,
                PhotoRatio.VALUE_1_1
        });
        panoramaAngles = CollectionsKt.listOf(new PanoramaType[]{
                PanoramaType.VALUE_180,
                PanoramaType.VALUE_360,
                PanoramaType.VALUE_3X3
        });
        photoFormats = CollectionsKt.listOf(new PhotoFileFormat[]{
                PhotoFileFormat.JPEG,
                PhotoFileFormat.JPEG_RAW
        });
        whiteBalances = CollectionsKt.listOf(new WhiteBalance[]{
                WhiteBalance.Auto,
                WhiteBalance.Sunny,
                WhiteBalance.Cloudy,
                WhiteBalance.Incandescent,
                WhiteBalance.Fluorescent,
                WhiteBalance.Manual
        });
        isoValues = CollectionsKt.listOf(new IsoSensitivity[]{
                IsoSensitivity.Auto,
                IsoSensitivity.VALUE_100,
                IsoSensitivity.VALUE_200,
                IsoSensitivity.VALUE_400,
                IsoSensitivity.VALUE_800,
                IsoSensitivity.VALUE_1600,
                IsoSensitivity.VALUE_3200
        });
        // The constants for 30, 60, 500 and 1000 are kept in locals so the same references go into
        // both shutterSpeeds60 and shutterSpeedsAll.
        ShutterSpeed[] shutterSpeedValues = new ShutterSpeed[6];
        ShutterSpeed speed30 = ShutterSpeed.VALUE_30;
        shutterSpeedValues[0] = speed30;
        ShutterSpeed speed60 = ShutterSpeed.VALUE_60;
        shutterSpeedValues[1] = speed60;
        shutterSpeedValues[2] = ShutterSpeed.VALUE_120;
        shutterSpeedValues[3] = ShutterSpeed.VALUE_240;
        ShutterSpeed speed500 = ShutterSpeed.VALUE_500;
        shutterSpeedValues[4] = speed500;
        ShutterSpeed speed1000 = ShutterSpeed.VALUE_1000;
        shutterSpeedValues[5] = speed1000;
        shutterSpeeds60 = CollectionsKt.listOf(shutterSpeedValues);
        // Six values running from VALUE_25 to VALUE_800, the counterpart set to shutterSpeeds60.
        shutterSpeeds50 = CollectionsKt.listOf(new ShutterSpeed[]{
                ShutterSpeed.VALUE_25,
                ShutterSpeed.VALUE_50,
                ShutterSpeed.VALUE_100,
                ShutterSpeed.VALUE_200,
                ShutterSpeed.VALUE_400,
                ShutterSpeed.VALUE_800
        });
        // Fourteen values. They include the shared 30, 60, 500 and 1000 constants, but in place of
        // VALUE_120 and VALUE_240 from shutterSpeeds60 they hold VALUE_125 and VALUE_250.
        shutterSpeedsAll = CollectionsKt.listOf(new ShutterSpeed[]{
                ShutterSpeed.VALUE_8,
                ShutterSpeed.VALUE_4,
                ShutterSpeed.VALUE_2,
                ShutterSpeed.VALUE_1,
                ShutterSpeed.VALUE_15,
                speed30,
                speed60,
                ShutterSpeed.VALUE_125,
                ShutterSpeed.VALUE_250,
                speed500,
                speed1000,
                ShutterSpeed.VALUE_2000,
                ShutterSpeed.VALUE_4000,
                ShutterSpeed.VALUE_8000
        });
    }
}
