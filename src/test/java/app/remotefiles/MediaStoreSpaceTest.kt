package app.remotefiles

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.preset.GalleryFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

/** Saving to the phone's gallery refuses files that do not fit in the free space. */
@RunWith(RobolectricTestRunner::class)
class MediaStoreSpaceTest {

    private fun task(name: String, size: Long) =
        FileTransferTask(GalleryFile.MediaType.Image, name, size, 0L, "file:///nowhere/$name")

    @Test
    fun filesLargerThanTheFreeSpaceAreNotCopied() {
        // 100 MiB free in blocks of 4 KiB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51_200, 25_600, 25_600)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val mib = 1L shl 20

        assertEquals(CopyResult.NotEnoughSpace,
            MediaStoreManager.copyFiles(context, listOf(task("a.jpg", 60 * mib), task("b.jpg", 60 * mib))))
        assertNotEquals(CopyResult.NotEnoughSpace,
            MediaStoreManager.copyFiles(context, listOf(task("a.jpg", 60 * mib))))
    }
}
