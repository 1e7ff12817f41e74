package app.remoteconfig2

import android.os.Looper
import app.preset.CamyUrls
import app.viewmodel.FlowViewModel
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The values of the remote config stand-in's file reach RemoteUrls, and camy_urls parses into CamyUrls. */
@RunWith(RobolectricTestRunner::class)
class RemoteUrlsTest {

    @Test
    fun fetchedFileValuesReachRemoteUrls() {
        val file = File.createTempFile("remote_config", ".json")
        file.writeText(
            """{"camy_urls": {"clause1": "http://127.0.0.1:9/c1", "clause2": "http://127.0.0.1:9/c2",
               "clause3": "http://127.0.0.1:9/c3", "manual": "http://127.0.0.1:9/m", "faq": "http://127.0.0.1:9/faq"},
               "nature_urls": ["http://127.0.0.1:9/n1"]}"""
        )
        System.setProperty("camy.remoteconfig", file.path)
        RemoteUrls.INSTANCE.fetched = false
        try {
            // The fetch listeners run on the main looper: collect elsewhere, run the looper here
            val result = CompletableFuture<FetchResult>()
            thread { result.complete(runBlocking { FlowViewModel().observeItems().first() }) }
            while (!result.isDone) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(FetchResult.Success.INSTANCE, result.get())

            val camyUrls = RemoteUrls.CAMY_URLS.getValue(RemoteUrls.INSTANCE, RemoteUrls.PROPERTIES[0]) as String
            val urls = Gson().fromJson(camyUrls, CamyUrls::class.java)
            assertEquals("http://127.0.0.1:9/c1", urls.clause1Url)
            assertEquals("http://127.0.0.1:9/faq", urls.faqUrl)
            assertEquals(
                """["http://127.0.0.1:9/n1"]""",
                (RemoteUrls.NATURE_URLS.getValue(RemoteUrls.INSTANCE, RemoteUrls.PROPERTIES[1]) as String).replace("\\/", "/")
            )
        } finally {
            System.clearProperty("camy.remoteconfig")
            file.delete()
        }
    }
}
