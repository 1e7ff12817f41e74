package app.viewmodel

import androidx.lifecycle.viewModelScope
import camera.CameraStub
import com.pritabex.camy.api.Response
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Live streaming: the stream setting sent to the camera, and the platform logout request. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamViewModelTest {

    private lateinit var camera: CameraStub

    @Before
    fun setUp() {
        camera = CameraOnThisMachine.start()
    }

    @After
    fun tearDown() {
        CameraOnThisMachine.stop(camera)
    }

    @Test
    fun cameraTakesTheLiveStreamingSetting() {
        val vm = LiveStreamViewModel()
        val setting = Response.SettingItem.LiveStreaming(true, "home", "secret99", null, null, "1080p", "rtmp", 0x18)
        setting.url = "rtmp://ingest.example/app"
        var reply: Response.Settings? = null
        vm.viewModelScope.launch(block = LiveStreamSubmitTask(vm, setting) { reply = it })
        CameraOnThisMachine.await { reply != null }

        val sent = camera.get("system")["live_streaming"] as Map<*, *>
        assertEquals(true, sent["live_streaming"])
        assertEquals("home", sent["ssid"])
        assertEquals("secret99", sent["pw"])
        assertEquals("rtmp://ingest.example/app", sent["url"])
        assertEquals("rtmp", sent["platform"])
        assertFalse(vm.loading.value)
    }

    @Test
    fun logoutSucceedsOnlyOnHttp200() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(200))
            server.enqueue(MockResponse().setResponseCode(400))
            val vm = LiveStreamViewModel()
            val revoked = CountDownLatch(1)
            vm.logout(server.url("/me/permissions").toString(), true) { revoked.countDown() }
            assertTrue(revoked.await(5, TimeUnit.SECONDS))
            assertEquals("DELETE", server.takeRequest().method)

            var refused = false
            vm.logout(server.url("/oauth2/revoke").toString(), false) { refused = true }
            assertEquals("POST", server.takeRequest(5, TimeUnit.SECONDS)!!.method)
            // the reply's callback has returned
            CameraOnThisMachine.await { !vm.loading.value && vm.httpClient.dispatcher.runningCallsCount() == 0 }
            assertFalse(refused)
        }
    }
}
