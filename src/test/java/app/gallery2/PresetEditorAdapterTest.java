package app.gallery2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.api.FrameRate;
import com.pritabex.camy.api.HyperLapseSpeed;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.VideoFormat;
import com.pritabex.camy.api.VideoPreset;
import com.pritabex.camy.api.VideoResolution;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.preset.CameraOptions;
import app.preset.PresetOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preset editor's rows: the values each picker offers, the fallbacks, and the rows a mode change rebuilds. */
@RunWith(RobolectricTestRunner.class)
public class PresetEditorAdapterTest {

    private RecyclerView list;
    private PresetEditorAdapter adapter;
    private Response.Preset.VideoPreset preset;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new PresetEditorAdapter(activity);
        list.setAdapter(adapter);
        preset = Response.Preset.VideoPreset.factory.create(VideoPreset.Normal, VideoFormat.Ntsc);
        adapter.cameraController = preset;
        adapter.mode = VideoFormat.Ntsc;
    }

    private PresetEditorAdapter.PresetViewHolder show(DialogItem... rows) {
        adapter.submitList(new ArrayList<>(Arrays.asList(rows)));
        settle();
        return (PresetEditorAdapter.PresetViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
    }

    private static List<Object> values(ValuePickerAdapter picker) {
        List<Object> values = new ArrayList<>();
        for (Object item : picker.getCurrentList()) {
            values.add(((PresetEditorPickerItem) item).value);
        }
        return values;
    }

    @Test
    public void pickerRowOffersTheOptionsOfItsModeAndSelectsTheCurrentValue() {
        PresetOption.Resolution resolution = new PresetOption.Resolution(VideoResolution.VALUE_4K, VideoPreset.TimeLapse);
        PresetEditorAdapter.PresetViewHolder row = show(new DialogItem.PickerItem(resolution, false));

        assertEquals(Arrays.asList(VideoResolution.VALUE_1080P, VideoResolution.VALUE_4K), values(row.valuePickerAdapter));
        assertEquals(1, row.valuePickerAdapter.selectedPosition);
        assertEquals(VideoResolution.VALUE_4K, preset.resolution);
    }

    @Test
    public void frameRateMissingFromTheOptionsFallsBackToTheFormatDefault() {
        PresetOption.FrameRate ntsc = new PresetOption.FrameRate(new FrameRate(99), VideoPreset.Normal, VideoResolution.VALUE_1080P, VideoFormat.Ntsc);
        adapter.applyItemValue(new DialogItem.PickerItem(ntsc, false), ntsc.getValue(), ntsc.getOptions());
        assertEquals(30, ntsc.getValue().fps);
        assertEquals(30, preset.fps);

        PresetOption.FrameRate pal = new PresetOption.FrameRate(new FrameRate(99), VideoPreset.Normal, VideoResolution.VALUE_1080P, VideoFormat.Pal);
        adapter.applyItemValue(new DialogItem.PickerItem(pal, false), pal.getValue(), pal.getOptions());
        assertEquals(25, pal.getValue().fps);
    }

    @Test
    public void choosingAnotherVideoModeRebuildsTheModeRowAndTheSettings() throws InterruptedException {
        PresetOption.VideoMode mode = new PresetOption.VideoMode(VideoPreset.Normal);
        PresetOption.FrameRate frameRate = new PresetOption.FrameRate(new FrameRate(30), VideoPreset.Normal, VideoResolution.VALUE_1080P, VideoFormat.Ntsc);
        PresetEditorAdapter.PresetViewHolder row = show(new DialogItem.PickerItem(mode, false), new DialogItem.PickerItem(frameRate, true));
        RecyclerView.ViewHolder value = row.valuePickerAdapter.onCreateViewHolder(row.itemBinding.valuePicker, 0);

        new ItemChangeListener(row, adapter).onScrollEnd(value, CameraOptions.videoModes.indexOf(VideoPreset.HyperLapse));
        for (int i = 0; i < 2000 && adapter.getCurrentList().get(1).equals(new DialogItem.PickerItem(frameRate, true)); i++) {
            settle();
            Thread.sleep(5);
        }

        DialogItem.PickerItem modeRow = (DialogItem.PickerItem) adapter.getCurrentList().get(1);
        assertTrue(modeRow.isReplaceable);
        assertEquals(new PresetOption.HyperLapse(HyperLapseSpeed.SPEED_5X), modeRow.data);
        assertEquals(VideoPreset.HyperLapse, ((Response.Preset.VideoPreset) adapter.cameraController).mode);
    }

    @Test
    public void theExposureWheelKeepsItsChoiceAndSetsTheExposure() {
        // Auto exposure: the wheel offers the EV steps.
        preset.setAudioEnabled(true);
        DialogItem.ExposureItem exposure = new DialogItem.ExposureItem(preset, VideoFormat.Ntsc);
        PresetEditorAdapter.PresetViewHolder row = show(exposure);
        RecyclerView.ViewHolder value = row.wheelPickerAdapter.onCreateViewHolder(row.itemBinding.wheelPicker, 0);
        WheelPickerScrollListener wheel = new WheelPickerScrollListener(row, adapter);

        wheel.onScrollStart(value, 0);
        wheel.onScrollEnd(value, 2);
        settle();

        assertEquals(2, row.wheelPickerAdapter.selectedPosition);
        assertEquals(exposure.toGainData().getOptions().get(2).ev, preset.exposureSettings.ev);
    }
}
