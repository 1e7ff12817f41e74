package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.preset.AudioInput;
import app.preset.PreviewError;
import camera.CameraStub;
import com.google.gson.Gson;
import com.pritabex.camy.api.CameraSettings;
import com.pritabex.camy.api.PhotoRatio;
import com.pritabex.camy.api.Response;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewViewModelTest {

    private CameraStub camera;
    private PreviewViewModel vm;

    @Before
    public void setUp() throws Exception {
        camera = CameraOnThisMachine.start();
        vm = new PreviewViewModel();
        // The first status passes checkBlocking, is published and starts the status polling.
        CameraOnThisMachine.await(() -> vm.statusLiveData.getValue() != null);
    }

    @After
    public void tearDown() {
        vm.cancelAllPolling();
        CameraOnThisMachine.stop(camera);
    }

    private static Response.Status2 status(String json) {
        return new Gson().fromJson(json, Response.Status2.class);
    }

    private PreviewError lastError() {
        Event<PreviewError> event = vm.errorLiveData.getValue();
        return event == null ? null : event.content;
    }

    @Test
    public void checkBlockingReportsOneReasonInPriorityOrder() {
        assertFalse(vm.checkBlocking(status("{\"sd_state\":\"inserted\",\"state\":\"preview\"}")));
        assertNull(lastError());

        assertTrue(vm.checkBlocking(status("{\"sd_state\":\"msc\",\"state\":\"album_loading\",\"overheat\":\"overheat\"}")));
        assertSame(PreviewError.UsbModeError.INSTANCE, lastError());
        assertNull(vm.overheatLiveData.getValue());

        assertTrue(vm.checkBlocking(status("{\"state\":\"album_loading\"}")));
        assertSame(PreviewError.AlbumLoadingError.INSTANCE, lastError());
        assertTrue(vm.checkBlocking(status("{\"state\":\"gimbal_calibration\"}")));
        assertSame(PreviewError.CalibrationError.INSTANCE, lastError());

        // Overheat goes to its own LiveData, not to the error events.
        assertTrue(vm.checkBlocking(status("{\"overheat\":\"overheat\"}")));
        assertSame(AudioInput.InternalMicrophone.INSTANCE, vm.overheatLiveData.getValue().content);
        assertSame(PreviewError.CalibrationError.INSTANCE, lastError());
    }

    @Test
    public void statusPollingAppliesTheCameraStatus() throws Exception {
        camera.setDevice("battery_level", 42);
        camera.setDevice("is_selfie", true);
        CameraOnThisMachine.await(() -> vm.statusLiveData.getValue().batteryLevel == 42);
        assertTrue(vm.statusLiveData.getValue().isSelfie);

        // A blocking status is reported and no longer published.
        synchronized (camera) { // one status: the card in USB mode and a new battery level
            camera.setDevice("sd_state", "msc");
            camera.setDevice("battery_level", 41);
        }
        CameraOnThisMachine.await(() -> lastError() == PreviewError.UsbModeError.INSTANCE);
        assertEquals(42, vm.statusLiveData.getValue().batteryLevel);
    }

    @Test
    public void photoPresetSetThenListed() throws Exception {
        List<Response.PhotoPresets> replies = new ArrayList<>();
        vm.getPhotoPresetData(1, reply -> { replies.add(reply); return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> !replies.isEmpty());
        Response.Preset.PhotoPreset preset = replies.get(0).current;
        assertEquals(PhotoRatio.VALUE_16_9, preset.ratio);

        preset.ratio = PhotoRatio.VALUE_1_1;
        vm.setPhotoPresetData(preset, reply -> { replies.add(reply); return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> replies.size() == 2);

        vm.runPoll(PreviewViewModel.PollTarget.PhotoPresetList);
        CameraOnThisMachine.await(() -> vm.presetListLiveData.getValue() != null);
        CameraSettings first = vm.presetListLiveData.getValue().get(0);
        assertEquals(PhotoRatio.VALUE_1_1, ((Response.Preset.PhotoPreset) first).ratio);
    }

    @Test
    public void resetGimbalPutsTheCameraGimbalBackAndLiftsTheBlock() throws Exception {
        boolean[] done = {false, false};
        vm.setGimbal(com.pritabex.camy.api.GimbalSpeed.Fast, null, () -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> done[0]);
        assertEquals("fast", camera.get("gimbal").get("speed"));

        vm.resetGimbal(null, () -> { done[1] = true; return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> done[1]);
        assertEquals("normal", camera.get("gimbal").get("speed"));
    }
}
