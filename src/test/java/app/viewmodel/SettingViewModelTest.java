package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingViewModelTest {

    private CameraStub camera;

    @Before
    public void setUp() throws Exception {
        camera = CameraOnThisMachine.start();
    }

    @After
    public void tearDown() {
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void readsSettingsAndStatusFromTheCamera() throws Exception {
        camera.setDevice("battery_level", 37);
        SettingViewModel vm = new SettingViewModel();
        CameraOnThisMachine.await(() -> vm.resultData.getValue() != null && vm.settingsData.getValue() != null);

        assertEquals(5, vm.resultData.getValue().quick.brightness);
        assertEquals(37, vm.settingsData.getValue().batteryLevel);
        assertFalse(vm.loadingLiveData.getValue());
    }
}
