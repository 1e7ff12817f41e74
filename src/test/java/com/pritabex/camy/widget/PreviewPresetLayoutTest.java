package com.pritabex.camy.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.VideoPreset;

import java.util.ArrayList;
import java.util.List;

import app.gallery2.DialogItem;
import app.gallery2.PresetEditorAdapter;
import app.gallery2.PreviewPresetListItem;
import app.preset.PresetOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preset panel: a new video preset opens the editor on defaults, and Save hands the edited copy on. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPresetLayoutTest {

    @Test
    public void newVideoPresetOpensOnDefaultsAndSaveSendsTheEditedCopy() {
        PreviewPresetLayout layout = new PreviewPresetLayout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        List<CameraSettings> saved = new ArrayList<>();
        layout.setOnPresetEventListener(new PreviewPresetLayout.PresetEventListener() {
            public void onPresetItemClick(PreviewPresetListItem item) { }
            public void onEditorClosed() { }
            public void onPresetSave(CameraSettings preset) { saved.add(preset); }
            public void onPresetEdit(CameraSettings preset) { }
            public void onPresetDelete(CameraSettings preset) { }
            public void onPresetIndexChanged(int index) { }
            public void onPresetApplied(CameraSettings preset) { }
            public void onLiveStreamingChanged(boolean selected) { }
        });
        layout.setStatus(new Gson().fromJson("{\"mode\":\"video\",\"shoot_output\":\"ntsc\",\"video_presets\":[],\"photo_presets\":[]}", Response.Status2.class));

        layout.showEditor(null);
        shadowOf(Looper.getMainLooper()).idle();

        List<DialogItem> rows = ((PresetEditorAdapter) PreviewPresetLayout.editorLayoutOf(layout).rvPresetEditor.getAdapter()).getCurrentList();
        assertEquals(new PresetOption.VideoMode(VideoPreset.Normal), ((DialogItem.PickerItem) rows.get(0)).data);
        DialogItem.PickerItem modeRow = (DialogItem.PickerItem) rows.get(3);
        assertTrue(modeRow.isReplaceable);
        assertEquals(30, ((PresetOption.FrameRate) modeRow.data).getValue().fps);

        PreviewPresetLayout.editorLayoutOf(layout).clSave.performClick();
        assertEquals(1, saved.size());
        assertEquals(VideoPreset.Normal, ((Response.Preset.VideoPreset) saved.get(0)).mode);
    }
}
