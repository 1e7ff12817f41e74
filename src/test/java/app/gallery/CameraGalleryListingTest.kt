package app.gallery

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.gallery2.GalleryItem2
import app.remotefiles.RemoteFilesHelper
import app.viewmodel.CameraOnThisMachine
import camera.CameraStub
import com.bumptech.glide.Glide
import com.pritabex.camy.R
import com.pritabex.camy.api.CamyIllegalStateException
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery's camera album, listed from the camera stand-in the way the gallery view model asks for it. */
@RunWith(RobolectricTestRunner::class)
class CameraGalleryListingTest {

    companion object {
        /** The camera's SD card, the same for every test of this class. */
        private val sd: Path = Files.createTempDirectory("sd").also { sd ->
            Runtime.getRuntime().addShutdownHook(Thread { sd.toFile().deleteRecursively() })
        }

        init {
            put("DCIM/100MEDIA/CAMY0001.MP4", 10)
            put("DCIM/100MEDIA/CAMY0001.THM", 3)
            put("DCIM/100MEDIA/CAMY0002.JPG", 5)
            put("DCIM/100MEDIA/CAMY0003.JPG", 0)
            put("DCIM/101MEDIA/CAMY0004.JPG", 4)
            put("DCIM/MISC/CAMY0005.JPG", 4)
            put("DCIM/PANORAMA/P0001/0001.JPG", 6)
            put("DCIM/PANORAMA/P0001/0002.JPG", 7)
            Files.createDirectories(sd.resolve("DCIM/PANORAMA/P0002"))
            put("FL0/H1.JPG", 5)
            Files.write(sd.resolve("FL0/H1.pos"), "10 90 20 80\n".toByteArray())
            put("FL0/H2.JPG", 5)
        }

        private fun put(path: String, size: Int) {
            val file = sd.resolve(path)
            Files.createDirectories(file.parent)
            Files.write(file, ByteArray(size) { 7 })
        }
    }

    private lateinit var camera: CameraStub
    private lateinit var repository: GalleryRepository

    @Before
    fun setUp() {
        camera = CameraOnThisMachine.start(sd)
        repository = GalleryRepository(ApplicationProvider.getApplicationContext<Context>())
    }

    @After
    fun tearDown() {
        CameraOnThisMachine.stop(camera)
    }

    /** Runs the app's code off the main thread while the main looper delivers camera replies to it. */
    private fun <T> withCamera(block: suspend () -> T): T {
        val result = CompletableFuture.supplyAsync { runBlocking { block() } }
        val end = System.currentTimeMillis() + 30_000
        while (!result.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return try {
            result.get(0, java.util.concurrent.TimeUnit.MILLISECONDS)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }

    private fun cameraAlbum() = withCamera { MappedFileFlow(repository.checkDeviceStatus(), repository).first() }

    @Test
    fun mediaFoldersAndFoldedPanoramasWithThumbnailsAndDownloadMarks() {
        val base = "http://127.0.0.1:${camera.port()}/DCIM"
        val files = cameraAlbum()

        // NNNMEDIA folders only, no empty files, no .THM of its own; one entry per panorama folder with pictures
        assertEquals(listOf("CAMY0001.MP4", "CAMY0002.JPG", "CAMY0004.JPG", "panorama_P0001.jpg"), files.map { it.name })
        val (video, photo, _, panorama) = files
        assertEquals("$base/100MEDIA/CAMY0001.THM", video.thumbnailUrl)
        assertEquals("$base/100MEDIA/CAMY0001.THM", video.previewUrl)
        assertEquals(null, photo.thumbnailUrl)
        assertEquals(13L, panorama.size)
        assertEquals("$base/PANORAMA/P0001/0001.JPG", panorama.thumbnailUrl)
        assertEquals(listOf("0001.JPG", "0002.JPG"), panorama.panorama!!.files.map { it.name })
        assertTrue(files.none { it.isDownloaded })

        // once the video is saved on the phone, the next listing marks it (same name and camera time)
        var saved = false
        withCamera { RemoteFilesHelper.downloadFile(repository.context, video, false, null) { saved = it } }
        assertTrue(saved)
        val again = cameraAlbum()
        assertEquals(listOf(true, false, false, false), again.map { it.isDownloaded })

        // and the phone's album list has it in the app's own album
        var albums = emptyList<GalleryItem2>()
        withCamera { repository.loadLocalData { loaded, _ -> albums = loaded } }
        assertEquals(listOf("CAMY0001.MP4"), (albums[0] as GalleryItem2.CamyAlbumItem).items.map { it.name })
    }

    @Test
    fun cameraPictureLoadsThroughTheAppGlideModule() {
        val photo = cameraAlbum()[1]
        val file = withCamera {
            Glide.with(repository.context).downloadOnly().load(photo).submit().get()
        }
        assertEquals(Files.size(sd.resolve("DCIM/100MEDIA/CAMY0002.JPG")), file.length())
    }

    @Test
    fun faceListTakesEachFaceBoxFromItsPositionFile() {
        val faces = withCamera { RemoteFilesHelper.getFaceIdList() }!!

        assertEquals(listOf("H1", "H2"), faces.map { it.name })
        val box = faces[0].bounds!!
        assertEquals(listOf(10, 90, 20, 80), listOf(box.left, box.top, box.right, box.bottom))
        assertEquals(null, faces[1].bounds)
    }

    @Test
    fun ejectedCardStopsTheListingWithItsMessage() {
        camera.setDevice("sd_state", "ejected")
        try {
            cameraAlbum()
            throw AssertionError("listed without a card")
        } catch (e: CamyIllegalStateException) {
            assertEquals(repository.context.getString(R.string.common_popup_sdcard_ejected), e.message)
        }
    }
}
