/*
 * Runs when a panorama download finishes. On success it builds a PanoramaCacheAction for the
 * result, lists every file in the panorama cache folder, and starts StitchImageCoroutine on the IO
 * dispatcher with their full paths and the destination path. When the folder cannot be listed, the
 * action receives -1 directly instead. On failure, only a confirm dialog is shown.
 */
package app.ui

import app.dialog.AppDialogs
import app.preset.PanoramaInfo
import com.pritabex.camy.GalleryViewerActivity
import com.pritabex.camy.R
import com.pritabex.camy.nativelib.NdkAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.File

/**
 * Implements a function of the download result, so an instance can be passed wherever a Boolean
 * callback is expected.
 */
class PanoramaDownloadCallback(
    private val item: PanoramaInfo,
    private val activity: GalleryViewerActivity,
    private val destFile: File
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            val sourceName = item.destFileName

            val destPathAsUri = item.time

            // Gives the action a mutable flag, starting false, that it can set through the shared
            // holder.
            var activityResult = Ref.BooleanRef()

            val destFileNameWithoutExt = destFile.path

            val action = PanoramaCacheAction(
                activity,
                destFile,
                sourceName,
                destPathAsUri,
                activityResult
            )

            val nativeAdapter = NdkAdapter()
            // The folder is ensured before listing; list returns null when it cannot be read,
            // which is reported to the action as -1 and skips stitching.
            val sourceDirPath = activity.cacheDir.toString() + File.separator + "panorama_cache" + File.separator
            val sourceDir = File(sourceDirPath)
            sourceDir.mkdirs()
            val fileList = sourceDir.list()
            if (fileList == null) {
                action(-1)
                return
            }

            // Each entry name is appended to the folder path, which already ends with a separator.
            val fullPaths = fileList.map {
                it.endsWith(".JPG")
                sourceDirPath + it
            }.toTypedArray()

            // Stitching runs off the main thread in a new scope; this callback returns at once and
            // leaves the action to report the outcome.
            CoroutineScope(Dispatchers.IO).launch(
                block = { StitchImageCoroutine(nativeAdapter, fullPaths, destFileNameWithoutExt, action, null).invokeSuspend(Unit) }
            )

        } else {
            // A failed download never touches the cache folder; only the failure message is shown.
            val errorMessage = activity.getString(R.string.common_popup_confirm_panorama_fail)
            AppDialogs.showConfirm(
                activity,
                message = errorMessage,
                tag = "app_download_failure"
            )
        }
    }
}
