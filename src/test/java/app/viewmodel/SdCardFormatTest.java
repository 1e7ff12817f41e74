package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.common.ErrorMapper;
import camera.CameraStub;
import com.pritabex.camy.api.CrashlyticsLogger;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SD card format confirmation's view-model calls leave the camera's card empty. */
@RunWith(RobolectricTestRunner.class)
public class SdCardFormatTest {

    private CameraStub camera;

    @Before
    public void setUp() throws Exception {
        camera = CameraOnThisMachine.start();
    }

    @After
    public void tearDown() {
        CameraOnThisMachine.stop(camera);
    }

    private String media() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + camera.port() + "/DCIM/100MEDIA").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (java.io.FileNotFoundException gone) {
            return "[]";
        }
    }

    @Test
    public void formatEmptiesTheCard() throws Exception {
        SettingViewModel vm = new SettingViewModel();
        AtomicBoolean shot = new AtomicBoolean();
        vm.execute(ErrorMapper.shotCommand, r -> { shot.set(true); return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(shot::get);
        vm.execute(ErrorMapper.shotCommand, r -> { shot.set(false); return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> !shot.get());
        assertNotEquals("[]", media());

        AtomicBoolean formatted = new AtomicBoolean();
        vm.sendCommand(2);
        vm.sendCommand(1);
        vm.execute(CrashlyticsLogger.DEFAULT, r -> { formatted.set(true); return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(formatted::get);

        assertEquals("[]", media());
    }
}
