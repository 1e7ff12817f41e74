package com.pritabex.camy.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.pritabex.camy.api.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Motion time-lapse points: add asks for the next free point, delete removes the newest one. */
@RunWith(RobolectricTestRunner.class)
public class PreviewMotionLayoutTest {

    @Test
    public void addAndDeleteNameThePointsAfterTheCameraState() {
        PreviewMotionLayout layout = new PreviewMotionLayout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        List<String> events = new ArrayList<>();
        layout.setOnMotionEventListener(new PreviewMotionLayout.MotionEventListener() {
            public void onAddPoint(String point) { events.add("add " + point); }
            public void onDeletePoint(String point) { events.add("delete " + point); }
            public void onReadyToRecordChanged(boolean ready) { }
            public void onRecordingChanged(boolean recording) { }
            public void onRecordingToggled(boolean enabled) { }
            public void onMotionModeChanged(boolean enabled) { }
        });
        layout.updateMotionUi(new Gson().fromJson("{\"mpoint_count\":2,\"mrepeat\":false}", Response.MotionTimeLapse.class));

        layout.binding.tvMotionAdd.performClick();
        layout.binding.ivMotionPointDelete.performClick();

        assertEquals(Arrays.asList("add c", "delete b"), events);
    }
}
