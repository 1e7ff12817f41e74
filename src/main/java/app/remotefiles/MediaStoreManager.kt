/*
 * Reads and writes the phone's shared media store for the gallery: queries a media table, copies
 * files into it (the app's folder under DCIM, AppConstants.SNAP_DIRECTORY), and deletes entries (from
 * API 30 through the user's consent, asked by the calling activity). A copy first checks that the files fit in the
 * free space of the shared storage.
 */
package app.remotefiles

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import app.ui.AppConstants
import java.io.File

object MediaStoreManager {

    fun ContentResolver.queryMedia(
        contentUri: Uri,
        projection: Array<String>,
        selection: String?,
        sortOrder: String?
    ): Cursor? = query(contentUri, projection, selection, null, sortOrder)

    /** Copies every task; Completed(false) when any of them fails. */
    fun copyFiles(context: Context, tasks: List<FileTransferTask>): CopyResult {
        val needed = tasks.sumOf { it.fileSize ?: 0L }
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        if (stat.availableBytes < needed) {
            return CopyResult.NotEnoughSpace
        }
        var success = true
        tasks.forEach { task ->
            if (!copyFile(context, task)) success = false
        }
        return CopyResult.Completed(success)
    }

    fun saveToDevice(context: Context, tasks: List<FileTransferTask>): CopyResult? =
        copyFiles(context, tasks)

    private fun copyFile(context: Context, task: FileTransferTask): Boolean {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, task.fileName)
            put(MediaStore.MediaColumns.DATE_ADDED, task.fileTime / 1000L)
            if (Build.VERSION.SDK_INT >= 29) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, AppConstants.SNAP_DIRECTORY)
            } else {
                val dir = File(Environment.getExternalStorageDirectory(), AppConstants.SNAP_DIRECTORY)
                dir.mkdirs()
                put(MediaStore.MediaColumns.DATA, File(dir, task.fileName).path)
            }
        }
        val target = resolver.insert(task.fileType.externalContentUri, values) ?: return false
        return try {
            val input = resolver.openInputStream(Uri.parse(task.sourceUri)) ?: throw java.io.IOException("no source")
            input.use { source ->
                val output = resolver.openOutputStream(target) ?: throw java.io.IOException("no target")
                output.use { source.copyTo(it) }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            resolver.delete(target, null, null)
            false
        }
    }

    fun delete(context: Context, uris: List<Uri>, onDeleted: () -> Unit) {
        // From API 30 the system deletes the files once the user allows it; the asking activity's
        // delete launcher gets the answer and finishes the job.
        if (Build.VERSION.SDK_INT >= 30 && context is PermissionLauncher) {
            context.requestDeleteAccess(MediaStore.createDeleteRequest(context.contentResolver, uris).intentSender)
            return
        }
        var allDeleted = true
        uris.forEach { uri ->
            try {
                context.contentResolver.delete(uri, null, null)
            } catch (e: SecurityException) {
                e.printStackTrace()
                allDeleted = false
            }
        }
        if (allDeleted) onDeleted()
    }

    fun deleteUris(context: Context, uris: List<Uri>, onDeleted: () -> Unit) =
        delete(context, uris, onDeleted)
}
