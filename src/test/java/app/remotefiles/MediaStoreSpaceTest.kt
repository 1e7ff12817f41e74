package app.remotefiles

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.preset.GalleryFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** The media store as it answers for a file that another app owns. */
    class OtherAppsMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?): Int = throw SecurityException("not owned: $uri")
    }

    @Test
    fun aFileThatIsNotDeletedIsNotReportedDeleted() {
        Robolectric.setupContentProvider(OtherAppsMedia::class.java, MediaStore.AUTHORITY)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        var reported = false
        MediaStoreManager.delete(context, listOf(Uri.parse("content://media/external/images/media/7"))) { reported = true }
        assertFalse(reported)
    }
}
