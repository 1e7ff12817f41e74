package app.viewmodel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import camera.CameraStub;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/**
 * Starts the camera stand-in and points the app at it. Camera replies reach the view models on the
 * main thread, as on a device: Retrofit picks its main-thread callback executor only when it sees
 * the Android VM, so it is initialised once under that VM name (OkHttp keeps its JVM platform).
 */
public final class CameraOnThisMachine {
    private static int port;

    public static CameraStub start() throws Exception {
        return start(Files.createTempDirectory("sd"));
    }

    /**
     * A camera whose SD card is this folder. Tests start their stand-ins here, not with
     * CameraStub.start: a camera on another port would keep the app's long-lived clients (e.g.
     * RemoteFilesHelper's file requests) talking to it, not to the cameras of later tests.
     */
    public static CameraStub start(Path sd) throws Exception {
        okhttp3.internal.platform.Platform.Companion.get();
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        // Every camera of a run takes the first one's port, as the app's long-lived clients keep
        // the address they were built with.
        CameraStub camera = CameraStub.start(port, sd);
        port = camera.port();
        System.setProperty("camy.address", "http://127.0.0.1:" + camera.port() + "/");
        return camera;
    }

    public static void stop(CameraStub camera) {
        System.clearProperty("camy.address");
        camera.stop();
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from OkHttp's threads), for up
     * to 30 s: a machine busy with other builds can take seconds over what takes milliseconds idle.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("the state awaited did not come within 30 s");
            Thread.sleep(20);
        }
    }

    private CameraOnThisMachine() {}
}
