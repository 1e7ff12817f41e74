package app.viewmodel

import android.content.Context
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.gallery.VideoRepository
import app.preset.GalleryFile
import app.preset.MediaSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's header cards by the header_video_type setting: at most five, own videos and/or bundled samples. */
@RunWith(RobolectricTestRunner::class)
class HeaderVideoChoiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val own = (1..3).map {
        GalleryFile.VideoEntry(GalleryFile.MediaType.Video, GalleryFile.AlbumType.CamyApp, it.toLong(), 0L,
            "/sdcard/Download/V$it.MP4", "content://v/$it", "content://v/$it", "V$it.MP4", it * 1000L, 1L, null)
    }

    @Suppress("DEPRECATION")
    private fun cards(type: Int): List<MediaSource> {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("header_video_type", type).commit()
        val vm = MainViewModel(VideoRepository(context))
        vm.updateItems(own)
        return vm.cards.value!!.map { it.data }
    }

    @Test
    fun samplesOnly() {
        val cards = cards(1)
        assertEquals(5, cards.size)
        assertTrue(cards.all { it is MediaSource.RawResource })
    }

    @Test
    fun ownVideosFirstThenSamples() {
        val cards = cards(2)
        assertEquals(5, cards.size)
        assertEquals(own.map { it.contentUri }.toSet(), cards.filterIsInstance<MediaSource.FileUri>().map { it.uriString }.toSet())
        assertEquals(2, cards.count { it is MediaSource.RawResource })
    }

    @Test
    fun ownVideosAndSamplesMixed() {
        val cards = cards(0)
        assertEquals(5, cards.size)
        assertTrue(cards.count { it is MediaSource.RawResource } >= 2)
        assertTrue(cards.filterIsInstance<MediaSource.FileUri>().all { c -> own.any { it.contentUri == c.uriString } })
    }
}
