package com.pritabex.camy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import camera.CameraStub;

import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** CamyApiClient, as the app calls it, against the camera stand-in on this machine. */
public class CameraStubClientTest {

    private CameraStub camera;
    private CamyApiClient client;

    @Before
    public void setUp() throws Exception {
        camera = CameraStub.start(0, Files.createTempDirectory("sd"));
        System.setProperty("camy.address", "http://127.0.0.1:" + camera.port() + "/");
        client = new CamyApiClient();
    }

    @After
    public void tearDown() {
        System.clearProperty("camy.address");
        camera.stop();
    }

    private static <T extends Response> ApiResult<T> await(Consumer<Function1<ApiResult<T>, Unit>> call) throws Exception {
        CompletableFuture<ApiResult<T>> got = new CompletableFuture<>();
        call.accept(result -> {
            got.complete(result);
            return Unit.INSTANCE;
        });
        return got.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void settingsSetThenGetRoundTrip() throws Exception {
        CameraStubClientTest.<Response.Settings>await(cb -> client.setSettings(new Response.SettingItem.Quick(7, true, false, 0), cb));
        ApiResult<Response.Settings> read = CameraStubClientTest.<Response.Settings>await(client::getSystem);
        Response.SettingItem.Quick quick = ((ApiResult.Success<Response.Settings>) read).body.quick;
        assertEquals(7, quick.brightness);
        assertTrue(quick.grid);
    }

    @Test
    public void commandChangesTheNextDeviceStatus() throws Exception {
        ApiResult<Response.Command> sent = await(cb -> client.setParameter(CameraMode.Photo, cb));
        assertTrue(sent instanceof ApiResult.Success);
        ApiResult<Response.Status2> status = CameraStubClientTest.<Response.Status2>await(client::getDevice);
        assertEquals(CameraMode.Photo, ((ApiResult.Success<Response.Status2>) status).body.getMode());
    }

    @Test
    public void failureCodeReachesTheCaller() throws Exception {
        camera.setDevice("sd_state", "ejected");
        ApiResult<Response.Command> shot = await(cb -> client.setParameter(new ItemValue<Object>() {
            public String getItemName() { return "shot"; }
            public Object getValue() { return null; }
        }, cb));
        assertEquals(6, ((ApiResult.Failure<Response.Command>) shot).code);
    }
}
