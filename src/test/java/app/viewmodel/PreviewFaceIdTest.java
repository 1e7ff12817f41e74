package app.viewmodel;

import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preview: the face ID switch against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PreviewFaceIdTest {

    private CameraStub camera;
    private PreviewViewModel vm;

    @Before
    public void setUp() throws Exception {
        camera = CameraOnThisMachine.start();
        vm = new PreviewViewModel();
        CameraOnThisMachine.await(() -> vm.statusLiveData.getValue() != null);
    }

    @After
    public void tearDown() {
        vm.cancelAllPolling();
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void faceIdSwitchReachesTheCameraStatus() throws Exception {
        boolean[] done = {false};
        vm.setFaceId(true, () -> { done[0] = true; return kotlin.Unit.INSTANCE; });
        CameraOnThisMachine.await(() -> done[0]);
        // The status polling picks up the camera's new face_id flag.
        CameraOnThisMachine.await(() -> vm.statusLiveData.getValue().isFaceIdEnabled);
    }
}
