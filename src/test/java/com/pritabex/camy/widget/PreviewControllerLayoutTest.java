package com.pritabex.camy.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.google.gson.Gson;

import com.pritabex.camy.api.MoveDirection;
import com.pritabex.camy.api.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preview controls: where the live stream is read from, and what the joystick reports. */
@RunWith(RobolectricTestRunner.class)
public class PreviewControllerLayoutTest {

    @After
    public void tearDown() {
        System.clearProperty("camy.address");
    }

    private static PreviewControllerLayout layout() {
        return new PreviewControllerLayout(Robolectric.buildActivity(Activity.class).setup().get(), null);
    }

    @Test
    public void liveStreamIsReadFromTheCameraAddressHost() {
        System.setProperty("camy.address", "http://127.0.0.1:18080/");
        assertEquals("rtsp://127.0.0.1/live", layout().getPlayerView().player.getVideoUrl());
    }

    @Test
    public void joystickPushReportsItsDirectionAndReleaseReportsStop() {
        PreviewControllerLayout layout = layout();
        List<MoveDirection> moves = new ArrayList<>();
        layout.setOnControllerEventListener(new PreviewControllerLayout.OnControllerEventListener() {
            public void onCountdownTick(int count) { }
            public void onTrackingModeChanged(MoveDirection moveDirection) { moves.add(moveDirection); }
            public void onFaceIdChanged(boolean enabled) { }
            public void onZoomChanged(float scale) { }
            public void onVideoRatioChanged(boolean isLandscape, int width, int height) { }
            public void onTrackingBoxSelected(Response.TrackingBox trackingBox) { }
            public void onHistogramCaptured(Bitmap bitmap) { }
        });
        JoystickView joystick = layout.binding.joystickView;
        joystick.layout(0, 0, 200, 200);

        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 10, 0));
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 190, 100, 0));
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 100, 0));

        // Up at full strength, Stop on release, Right, then Stop again for a weak push.
        assertEquals(Arrays.asList(MoveDirection.Up, MoveDirection.Stop, MoveDirection.Right, MoveDirection.Stop), moves);
    }

    @Test
    public void aNewStatusZoomReachesThePlayerAtOnce() {
        PreviewControllerLayout layout = layout();
        layout.setStatus(new Gson().fromJson("{\"dzoom_ratio\":2.0}", Response.Status2.class));
        assertEquals(2.0f, layout.getPlayerView().getCurrentZoom(), 0f);
    }
}
