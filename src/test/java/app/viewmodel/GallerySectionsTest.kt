package app.viewmodel

import android.content.Context
import android.os.Looper
import android.text.format.DateUtils
import androidx.test.core.app.ApplicationProvider
import app.gallery.GalleryRepository
import app.gallery2.ListItem
import app.preset.GalleryFile
import com.pritabex.camy.api.FileType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery's rows: files filtered by tab, grouped under their date, newest date first. */
@RunWith(RobolectricTestRunner::class)
class GallerySectionsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val day = 24 * 3600 * 1000L
    private val t1 = 1_700_000_000_000L
    private val t2 = t1 + 3 * day

    private fun camera(name: String, time: Long, downloaded: Boolean = false) =
        GalleryFile.DownloadOptions(name, FileType.Unknown, 1L, "DCIM/100MEDIA/$name", time).apply { this.downloaded = downloaded }

    private fun header(time: Long) = ListItem.SectionItem(DateUtils.formatDateTime(context, time, 20))

    /** Opens the gallery on the tab and puts the files in the current album. */
    private fun sections(tab: MediaFilter, landscape: Boolean, files: List<GalleryFile>): List<ListItem>? {
        val vm = GalleryViewModel(GalleryRepository(context))
        vm.initData(false, tab, landscape, false)
        val end = System.currentTimeMillis() + 30_000
        while (vm.albumsData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        vm.localFiles.clear()
        vm.localFiles.addAll(files)
        vm.rebuildSections()
        return vm.gallerySections.value
    }

    @Test
    fun photoTabKeepsCameraPhotosUnderTheirDateNewestFirst() {
        val old = camera("A0001.JPG", t1)
        val new = camera("A0002.JPG", t2)
        val rows = sections(
            MediaFilter.Photo, true,
            listOf(old, new, camera("A0003.MP4", t2), camera("A0004.JPG", t2, downloaded = true))
        )
        assertEquals(
            listOf(header(t2), ListItem.ThumbnailItem(0, new), header(t1), ListItem.ThumbnailItem(0, old)),
            rows
        )
    }

    @Test
    fun allTabInPortraitPutsThreeThumbnailsInARow() {
        val files = (1..4).map { camera("B000$it.JPG", t1 + it * 1000L, downloaded = it == 4) }
        val thumbs = files.reversed().mapIndexed { i, f -> ListItem.ThumbnailItem(i, f) }
        assertEquals(
            listOf(header(t1), ListItem.ThumbnailGroup(0, thumbs.take(3)), ListItem.ThumbnailGroup(1, thumbs.drop(3))),
            sections(MediaFilter.All, false, files)
        )
        assertEquals(
            listOf(header(t1), ListItem.ThumbnailItem(0, files[3])),
            sections(MediaFilter.AiEdit, false, files)
        )
    }
}
