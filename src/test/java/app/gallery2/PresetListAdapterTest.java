package app.gallery2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritabex.camy.api.Response;

import java.util.Arrays;

import app.preset.CaptureMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Preset list rows: the name of built-in and custom presets, the settings summary, and who can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class PresetListAdapterTest {

    private static PresetListAdapter.PresetViewHolder row(PresetListAdapter adapter, RecyclerView parent, int position) {
        PresetListAdapter.PresetViewHolder holder = (PresetListAdapter.PresetViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void builtInAndCustomPresetRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        PresetListAdapter adapter = new PresetListAdapter(activity);
        Gson gson = new Gson();
        Response.Preset.VideoPreset builtIn = gson.fromJson("{\"num\":1,\"mode\":\"normal\",\"resolution\":\"1080\",\"fps\":30,\"fov\":\"wide\"}", Response.Preset.VideoPreset.class);
        Response.Preset.VideoPreset custom = gson.fromJson("{\"num\":7,\"custom_num\":2,\"mode\":\"normal\",\"resolution\":\"1080\",\"fps\":30,\"fov\":\"wide\"}", Response.Preset.VideoPreset.class);
        adapter.submitList(Arrays.asList(new PreviewPresetListItem(CaptureMode.VideoMode, builtIn), new PreviewPresetListItem(CaptureMode.VideoMode, custom)));

        PresetListAdapter.PresetViewHolder first = row(adapter, parent, 0);
        assertEquals("Normal", first.binding.tvTitle.getText().toString());
        assertEquals(activity.getString(com.pritabex.camy.R.string.video_preset_resolution_1080p) + " / 30 / "
                + activity.getString(com.pritabex.camy.R.string.video_preset_fov_wide), first.binding.tvSubtitle.getText().toString());
        assertEquals(View.GONE, first.binding.ivDelete.getVisibility());

        PresetListAdapter.PresetViewHolder second = row(adapter, parent, 1);
        assertEquals("CustomNormal2", second.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, second.binding.ivDelete.getVisibility());
    }
}
