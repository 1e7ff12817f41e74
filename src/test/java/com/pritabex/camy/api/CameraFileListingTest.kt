package com.pritabex.camy.api

import app.preset.GalleryFile
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The camera folder listing as CamyFileRequest reads it from the camera address. */
class CameraFileListingTest {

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

    private fun entry(name: String, size: Long) =
        """{"name":"$name","type":"file","size":$size,"path":"$name","timestamp":1700000000000}"""

    @Test
    fun entriesGetUrlsAndAVideoItsThumbnailByBaseName() {
        server.enqueue(MockResponse().setBody(
            "[" + listOf(entry("CAMY0001.MP4", 10), entry("camy0001.THM", 2), entry("CAMY0002.JPG", 5)).joinToString(",") + "]"
        ))

        val files = (CamyFileRequest().getFiles("100MEDIA") as Result.Success).body
        val base = server.url("/DCIM/100MEDIA").toString()

        assertEquals("/DCIM/100MEDIA", server.takeRequest().path)
        val (video, thumb, photo) = files
        assertEquals("$base/CAMY0001.MP4", video.url)
        assertEquals("$base/camy0001.THM", video.thumbnailUrl)
        assertEquals(GalleryFile.MediaType.Video, video.mediaType)
        assertEquals(FileType.File, video.fileType)
        assertEquals(1700000000000L, video.timestamp)
        // the thumbnail is no media of its own, and a photo has no separate thumbnail
        assertNull(thumb.mediaType)
        assertEquals(GalleryFile.MediaType.Image, photo.mediaType)
        assertNull(photo.thumbnailUrl)
    }

    @Test
    fun nestedFolderPathKeepsItsSlashAndMissingFolderIsNull() {
        server.enqueue(MockResponse().setResponseCode(404))
        assertNull(CamyFileRequest().getFiles("PANORAMA/P0001"))
        assertEquals("/DCIM/PANORAMA/P0001", server.takeRequest().path)
    }

    @Test
    fun unreachableCameraIsException() {
        server.shutdown()
        assertTrue(CamyFileRequest().getFiles("100MEDIA") is Result.Exception)
    }
}
