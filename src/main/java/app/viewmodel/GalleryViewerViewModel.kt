/*
 * Holds the state of the gallery viewer and runs its delete, download and save-to-device actions
 * in viewModelScope. Input arrives through loadFromIntent into LiveData fields. Results go back
 * through per-call callbacks, the loading flag and completionEvent. Downloads are handed to
 * DownloadFileCoroutine, which writes back into loading, downloadJob and completionEvent.
 * saveFileToDevice only acts once pendingFileTask has been set from outside.
 */
package app.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.GalleryViewerRepository
import app.gallery.SaveFileToDeviceJob
import app.gallery.SuccessFlow
import app.preset.AiEditPreview
import app.preset.GalleryFile
import app.preset.MediaSource
import app.preset.VideoInfo
import app.remotefiles.CopyResult
import app.remotefiles.FileTransferTask
import app.remotefiles.MediaStoreManager
import app.remotefiles.RemoteFilesHelper
import app.util.FileUtils
import com.pritabex.camy.api.CameraController
import com.pritabex.camy.api.CamyException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class GalleryViewerViewModel(
        val repository: GalleryViewerRepository
) : ViewModel() {

    // Also tells the camera API whether a download is in progress
    internal var downloadJob: Job? = null
        set(value) {
            field = value
            CameraController.tracker.isDownloading = (value != null)
        }
    /**
     * Consumed by saveFileToDevice and cleared only after a Completed or NotEnoughSpace result, so
     * any other result keeps it for a retry.
     */
    var pendingFileTask: FileTransferTask? = null
    /**
     * The Boolean is always passed as true by deleteFile, the only caller shown.
     */
    var errorListener : ((Throwable,Boolean)->Unit)? = null
    var camyErrorListener : ((CamyException)->Unit)? = null
    /**
     * Exposed as a plain field so Java callers can read the flow directly; it is cleared on both
     * the success and failure paths of each action.
     */
    @JvmField
    val loading = MutableStateFlow(false)
    val fileData = MutableLiveData<GalleryFile>()
    val photoData = MutableLiveData<MediaSource>()
    val videoData = MutableLiveData<AiEditPreview>()
    val audioData = MutableLiveData<VideoInfo>()
    val progress = MutableLiveData<Int>()
    /**
     * Set to Event(true) when storage is too low, by both saveFileToDevice and
     * DownloadFileCoroutine.
     */
    val completionEvent = MutableLiveData<Event<Boolean>>()
    /** The loading flag, set back to false (from the stitching thread) when a panorama has ended. */
    @JvmField
    val panoramaDownloading: MutableStateFlow<Boolean> = loading

    /**
     * Routes the extra by its runtime type. A missing intent, a missing extra or any other type
     * leaves every LiveData unchanged, and audioData is never filled here.
     */
    fun loadFromIntent(intent: Intent?) {
        when (val data = intent?.getSerializableExtra("gallery_viewer_data")) {
            is GalleryFile -> fileData.value = data
            is MediaSource -> photoData.value = data
            is AiEditPreview -> videoData.value = data
        }
    }

    fun deleteFile(
        file: GalleryFile,
        onComplete: ((Boolean) -> Unit)? = null
    ) = viewModelScope.launch {
        when (file) {
            is GalleryFile.VideoEntry -> {
                val callback = DeleteSuccessCallback(onComplete)
                when (file.albumType) {
                    GalleryFile.AlbumType.CamyApp -> {
                        val context = repository.context
                        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                                ?: File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)
                        // onComplete still receives true when the delete is skipped, because the
                        // callback below runs either way.
                        if (!FileUtils.shouldSkipDelete(downloadDir)) {
                            listOf(file.name).map { File(downloadDir, it) }.forEach { it.delete() }
                        }
                        callback.invoke()
                    }
                    else -> MediaStoreManager.delete(repository.context, listOf(Uri.parse(file.contentUri)), callback)
                }
            }
            is GalleryFile.DownloadOptions -> {
                // Set before the remote call and cleared in both catch and collect, so a failed
                // delete does not leave the spinner on.
                loading.value = true
                SuccessFlow(RemoteFilesHelper.deleteFiles(listOf(file)))
                    .catch { e ->
                        loading.value = false
                        // Camera API errors go to their own listener, and all other throwables go
                        // to the generic one.
                        if (e is CamyException) {
                            camyErrorListener?.invoke(e)
                        } else {
                            errorListener?.invoke(e, true)
                        }
                    }
                    .collect { success ->
                        loading.value = false
                        onComplete?.invoke(success)
                    }
            }
        }
    }

    /** Deletes the shown file; onComplete(true) finishes the viewer. */
    fun loadFile(file: GalleryFile, onComplete: ((Boolean) -> Unit)?) = deleteFile(file, onComplete)

    suspend fun requestFrameRate(entry: GalleryFile.VideoEntry) = FrameRateRequestCoroutine(this, entry).execute()

    suspend fun requestVideoInfo(entry: GalleryFile.DownloadOptions) = VideoInfoRequestCoroutine(this, entry).execute()

    suspend fun downloadPanorama(
        files: List<GalleryFile.DownloadOptions>,
        onResult: ((Boolean) -> Unit)?,
        onProgress: ((Int, Int) -> Unit)?,
        dirName: String
    ) = coroutineScope {
        with(PanoramaDownloadCoroutine(files, onResult, this@GalleryViewerViewModel, onProgress, dirName)) { execute() }
    }

    fun download(
        file: GalleryFile.DownloadOptions,
        onProgress: ((Int, Int, Int) -> Unit)? = null,
        onComplete: ((Int, Int) -> Unit)? = null,
        toSaveCard: Boolean = false
    ) {
        viewModelScope.launch {
            // The coroutine's own scope is passed in, so the download job becomes a child of this
            // launch and is cancelled along with viewModelScope.
            DownloadFileCoroutine(this@GalleryViewerViewModel, file, onProgress, onComplete, toSaveCard).run(this)
        }
    }

    fun saveFileToDevice(
        onCopyComplete: ((CopyResult) -> Unit)? = null
    ) = viewModelScope.launch {
        // With no pending task this returns before touching loading.
        val task = pendingFileTask ?: return@launch
        loading.value = true

        flow<CopyResult?> { SaveFileToDeviceJob(task, repository).invoke(this) }.filterNotNull()
            .flowOn(Dispatchers.IO)
            .collect { result ->
                if (result is CopyResult.Completed || result == CopyResult.NotEnoughSpace) {
                    if (result is CopyResult.NotEnoughSpace) {
                        completionEvent.value = Event(true)
                    }
                    pendingFileTask = null
                }

                loading.value = false
                onCopyComplete?.invoke(result)
            }
    }

    /**
     * Adapts the no-argument delete callback to onComplete and always reports true.
     */
    private class DeleteSuccessCallback(
        private val onComplete: ((Boolean) -> Unit)?
    ) : () -> Unit {
        override fun invoke() { onComplete?.invoke(true) }
    }
}
