package com.pritabex.camy.api

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** A camera file downloaded through CamyFileRequest into the cache, with its progress. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("camy.address", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("camy.address")
        server.shutdown()
    }

    @Test
    fun downloadWritesTheFileAndReportsProgressToCompletion() = runBlocking {
        val bytes = ByteArray(100_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val context = ApplicationProvider.getApplicationContext<Context>()

        val body = CamyFileRequest().download(server.url("/DCIM/PANORAMA/P0001/0001.JPG").toString())!!
        val states = downloadPanoramaToFileWithProgress(body, context, "P0001_0001.JPG").toList()

        assertArrayEquals(bytes, File(context.cacheDir, "panorama_cache/P0001_0001.JPG").readBytes())
        val percents = states.filterIsInstance<DownloadState.Progress>().map { it.percentage }
        assertTrue(percents.size > 1)
        assertEquals(percents.sorted(), percents)
        assertEquals(100, percents.last())
        assertEquals(DownloadState.Completed(true), states.last())
    }
}
