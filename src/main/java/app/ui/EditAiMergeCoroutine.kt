/*
 * Runs the native AI merge of several input clips with a watermark on a background dispatcher,
 * then reports the outcome. A non-zero return shows an error alert, and zero passes the output
 * file to MediaScannerConnection so the media store can index it.
 */
package app.ui

import android.media.MediaScannerConnection
import android.util.Log
import com.pritabex.camy.EditAIActivity
import app.dialog.AppDialogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditAiMergeCoroutine(
    private val activity: EditAIActivity,
    private val outputPath: String,
    private val inputPaths: Array<String>,
    private val watermarkText: String,
    private val tempPath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // ret is written inside the withContext block and read after it returns. Zero means
        // success and any other value is treated as failure.
        var ret = 0
        // The native merge runs off the main thread; the result is then added to the media store.
        withContext(CoroutineScope(Dispatchers.Default).coroutineContext) {
            val timeLength = activity.timeAdapter.currentList.firstOrNull { it.selected }?.value ?: 15
            val resolution = activity.resolutionAdapter.currentList.firstOrNull { it.selected }?.value ?: 720
            Log.i(
                "ai mergeAudioVideo",
                "start  audio: ${activity.pendingName} maketime: $timeLength selectedResolution: $resolution"
            )
            ret = activity.ndkAdapter.value.makingAiByEqualTimeWithWaterMark(
                inputPaths, activity.pendingName, watermarkText,
                outputPath, resolution, timeLength, tempPath
            )
            Log.i("ai mergeAudioVideo", "makingAiNoDec ret: $ret aiResult: $outputPath")
        }
        // This runs after withContext has returned, so the loading indicator is dismissed before
        // either outcome is shown.
        activity.editState.dismiss()
        if (ret != 0) {
            AppDialogs.showAlert(
                activity = activity,
                messageKey = "app_ai_edit_error"
            )
        } else {
            // Passing null MIME types lets the scanner infer the type from the file. The listener
            // receives outputPath and the activity to act on completion.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(outputPath),
                null,
                MediaScanCompletedListener(outputPath, activity)
            )
        }
    }
}
