package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Connect camera" opens the preview on the camera's Wi-Fi and asks for Wi-Fi off it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectCameraTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void onTheCameraWifiThePreviewOpensAndOnReturnTheCameraIsToldTheAppLeft() throws Exception {
        FromStart.phoneAddress("192.168.42.5");
        MainActivity main = FromStart.main().get();
        org.robolectric.android.controller.ActivityController<PreviewActivity> preview = FromStart.preview(main);
        preview.get().finish();
        shadowOf(main).receiveResult(preview.getIntent(), Activity.RESULT_OK, null);
        CameraOnThisMachine.await(() -> "false".equals(String.valueOf(camera.lastValue("is_app_connected"))));
    }

    @Test
    public void offTheCameraWifiTheWifiDialogShows() throws Exception {
        FromStart.phoneAddress("10.0.0.7");
        MainActivity main = FromStart.main().get();
        main.getMainLayout().titleLayout.extra.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("app_wifi_connect"));
    }
}
