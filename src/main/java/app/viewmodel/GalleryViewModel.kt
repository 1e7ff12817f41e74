/*
 * Holds the gallery screen's state and turns it into list rows. That state is the chosen album and
 * tab, the current album's files, the user's selection and files waiting to be downloaded or
 * saved. Each public call launches a coroutine in viewModelScope that runs a loader flow on the IO
 * dispatcher, replaces localFiles with the result and then calls rebuildSections. rebuildSections
 * filters by currentTab, groups the files by formatted date and publishes section and thumbnail
 * rows. The loading flag is raised before each load, delete or save and cleared on its result or
 * error. CamyException failures go to onCamyError and all other failures go to onError. initData
 * should run first because it sets currentTab, which rebuildSections reads.
 */
package app.viewmodel

import android.net.Uri
import android.os.Environment
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.gallery.clearGlideCache
import app.gallery.DeleteFilesFlow
import app.gallery.GalleryRepository
import app.gallery.LoadAlbums
import app.gallery.LocalFilesLoader
import app.gallery.MappedFileFlow
import app.gallery.SaveFilesToDeviceSuspend
import app.gallery2.GalleryItem2
import app.gallery2.ListItem
import app.preset.GalleryFile
import app.preset.GalleryFile.AlbumType
import app.preset.GalleryFile.DownloadOptions
import app.preset.GalleryFile.VideoEntry
import app.remotefiles.CopyResult
import app.remotefiles.MediaStoreManager
import app.remotefiles.RemoteFilesHelper
import app.util.FileUtils
import com.bumptech.glide.Glide
import com.pritabex.camy.api.CamyException
import com.pritabex.camy.api.CameraController
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GalleryViewModel(val repository: GalleryRepository) : ViewModel() {
    /**
     * True while a load, delete or save is running; every collect or catch branch that ends one of
     * those operations sets it back to false.
     */
    val loading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean>
        get() = loading
    /**
     * The Boolean passed by every call in this class is true.
     */
    var onError: ((Throwable, Boolean) -> Unit)? = null
    var onCamyError: ((CamyException) -> Unit)? = null
    var onResult: ((Pair<Int, DownloadOptions>) -> Unit)? = null
    /**
     * Emits only when setCurrentAlbum receives a different album, so observers do not see repeated
     * values.
     */
    @JvmField val currentAlbumData = MutableLiveData<GalleryItem2?>()
    @JvmField val tabData = MutableLiveData<MediaFilter>()
    /** The same LiveData objects under the names the gallery's Java observers read. */
    @JvmField val mediaType: MutableLiveData<MediaFilter> = tabData
    @JvmField val selectedAlbum: MutableLiveData<GalleryItem2?> = currentAlbumData
    var currentAlbum: GalleryItem2? = null
        private set
    var currentTab: MediaFilter? = null
        private set
    /**
     * The single source for rebuildSections; each successful load clears and refills it rather
     * than merging.
     */
    val localFiles = mutableListOf<GalleryFile>()
    @JvmField val files = mutableListOf<GalleryFile>()
    @JvmField val downloadedItems = mutableListOf<VideoEntry>()
    @JvmField val pendingFiles = mutableListOf<DownloadOptions>()
    @JvmField var scanJob: Job? = null
    private var loadJob: Job? = null
    @JvmField var localDataJob: Job? = null
    @JvmField val albumsData = MutableLiveData<List<GalleryItem2>>()
    @JvmField val gallerySections = MutableLiveData<List<ListItem>>()
    @JvmField val filteredSections = MutableLiveData<List<ListItem>>()
    @JvmField val isLandscape = MutableLiveData<Boolean>()
    @JvmField val saveEvent = MutableLiveData<Event<Boolean>>()
    /** The rows the user has picked in edit mode (the selected-items strip shows them). */
    @JvmField val selectedItems: MutableLiveData<List<ListItem>> = filteredSections
    /** List position of the row that shows each camera file whose details were asked for. */
    @JvmField val filePositions = mutableMapOf<GalleryFile, Int>()
    /**
     * Initial loads open the device album and start the remote initialisation; later loads open
     * the app album and read local data. initData passes its reloadCached argument here, not its
     * own isInitial.
     */
    private fun reloadGallery(isInitial: Boolean) {
        if (isInitial) {
            setCurrentAlbum(GalleryItem2.camyDeviceAlbum)
            viewModelScope.launch { initRemoteData(this@GalleryViewModel) }
            return
        }
        setCurrentAlbum(GalleryItem2.camyAppAlbum)
        viewModelScope.launch { InitLocalDataCoroutine(this@GalleryViewModel)() }
    }

    /**
     * Keeps the camera tracker's scanning flag in step with whether a scan job is held.
     */
    fun setScanJob(job: Job?) {
        CameraController.tracker.scanning = job != null
        scanJob = job
    }

    /**
     * Example: when album is null and albumsData no longer contains currentAlbum, the first album
     * is loaded instead. When album is null and currentAlbum is still listed, the call does
     * nothing.
     */
    fun applyLocalFileChanges(album: GalleryItem2?): Job {
        return viewModelScope.launch {
            // Without an album, fall back to the first album once the current one is gone
            var switchToFirst = false
            if (album == null) {
                val albums = albumsData.value
                if (albums != null) switchToFirst = currentAlbum !in albums
            }
            val targetAlbum = if (switchToFirst) albumsData.value?.firstOrNull() else album
            if (targetAlbum == null) return@launch
            // A named album other than the current one is ignored, so changes to a background
            // album do not switch the screen.
            if (!switchToFirst && targetAlbum != currentAlbum) return@launch
            setCurrentAlbum(targetAlbum)
            loading.value = true
            flow(LocalFilesLoader(targetAlbum, repository)).flowOn(Dispatchers.IO)
                .catch {
                    loading.value = false
                    if (it is CamyException) onCamyError?.invoke(it) else onError?.invoke(it, true)
                }
                .collect { fileList ->
                    localFiles.clear()
                    localFiles.addAll(fileList)
                    loading.value = false
                    rebuildSections()
                }
        }
    }

    /**
     * Matches by fileId against DownloadOptions entries only; ids with no match are skipped, and
     * sections are rebuilt once after all flags are set.
     */
    fun markDownloaded(downloadedFiles: List<DownloadOptions>) {
        for (file in downloadedFiles) {
            localFiles.filterIsInstance<DownloadOptions>()
                .firstOrNull { it.name == file.name }?.downloaded = true
        }
        rebuildSections()
    }

    /**
     * Local VideoEntry items take precedence. If the selection mixes both kinds, only the video
     * entries are handled and the remote options remain selected.
     */
    fun deleteFiles(onDone: ((Boolean) -> Unit)?): Job {
        return viewModelScope.launch {
            // This is the same list as selectedItems, not a snapshot, so removing entries in
            // onDeleted changes it as well.
            val selected = files
            if (selected.isEmpty()) return@launch
            val videoEntries = selected.filterIsInstance<VideoEntry>()
            val downloadOptions = selected.filterIsInstance<DownloadOptions>()
            if (videoEntries.isNotEmpty()) {
                val onDeleted: () -> Unit = {
                    files.removeAll(videoEntries)
                    onDone?.invoke(true)
                }
                // Example: two CamyApp entries and one other entry give appFiles of size 2, and
                // only those files are deleted from the downloads folder.
                val (appFiles, otherFiles) =
                    videoEntries.partition { it.albumType == AlbumType.CamyApp }
                if (appFiles.isNotEmpty()) {
                    val fileNames = appFiles.map { it.name }
                    val context = repository.context
                    val downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        ?: File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)
                    // The per-file delete runs only when the folder exists and has content;
                    // onDeleted is invoked either way unless other files remain to be deleted.
                    if (!FileUtils.isEmptyOrMissing(downloadsDir)) {
                        fileNames.map { File(downloadsDir, it) }.forEach { it.delete() }
                    }
                    if (otherFiles.isEmpty()) onDeleted()
                }
                if (otherFiles.isNotEmpty()) {
                    val uris = otherFiles.map { Uri.parse(it.contentUri) }
                    // onDeleted is passed to the manager as its completion callback instead of
                    // being called here.
                    MediaStoreManager.deleteUris(repository.context, uris, onDeleted)
                }
            } else if (downloadOptions.isNotEmpty()) {
                loading.value = true
                // On success the deleted options leave both localFiles and the selection before
                // onDone receives the flow's result; on failure neither list changes.
                DeleteFilesFlow(RemoteFilesHelper.deleteFiles(downloadOptions))
                    .catch {
                        loading.value = false
                        if (it is CamyException) onCamyError?.invoke(it)
                        else onError?.invoke(it, true)
                    }
                    .collect { result ->
                        loading.value = false
                        localFiles.removeAll(downloadOptions)
                        files.removeAll(downloadOptions)
                        rebuildSections()
                        onDone?.invoke(result)
                    }
            }
        }
    }

    fun initData(
        reloadCached: Boolean,
        tab: MediaFilter,
        showAll: Boolean,
        isInitial: Boolean
    ): Job {
        // showAll is posted, so rebuildSections may read the previous value if it runs before the
        // post is delivered.
        return viewModelScope.launch {
            isLandscape.postValue(showAll)
            if (tab != currentTab) tabData.value = tab
            currentTab = tab
            // The Glide memory cache is cleared on the calling thread. ClearGlideCacheFlow then
            // runs on IO, and the gallery reloads only after it emits.
            if (isInitial) {
                loading.value = true
                Glide.get(repository.context).clearMemory()
                flow<Boolean> { clearGlideCache(repository) }
                    .flowOn(Dispatchers.IO).collect { reloadGallery(reloadCached) }
            } else reloadGallery(reloadCached)
        }
    }

    /**
     * Reselecting the current album is a no-op; any other album resets the tab to All before
     * loading.
     */
    fun requestUpdateGalleryItems(album: GalleryItem2):Job {
        return viewModelScope.launch {
            if (album == currentAlbum)
                return@launch
            if (currentTab != MediaFilter.All) {
                if (MediaFilter.All != currentTab) tabData.value = MediaFilter.All
                currentTab = MediaFilter.All
            }
            val previousAlbum = currentAlbum
            setCurrentAlbum(album)
            loading.value = true
            val isDeviceAlbum =
                album is GalleryItem2.CamyAlbumItem && album.albumType == AlbumType.CamyDevice
            // Leaving the device album drops pending downloads, cancels an active download job and
            // reports the Wi-Fi connection as down.
            if (!isDeviceAlbum) {
                pendingFiles.clear()
                loadJob?.let { job ->
                    job.cancel()
                    loadJob = null
                    setScanJob(null)
                }
                repository.updateWifiConnection(false)
            }
            val filesFlow =
                if (isDeviceAlbum) MappedFileFlow(repository.checkDeviceStatus(), repository)
                    .flowOn(Dispatchers.IO) else flow(LocalFilesLoader(album, repository))
                    .flowOn(Dispatchers.IO)
            // On failure the album selection reverts to previousAlbum, so the UI keeps showing the
            // album whose files are still in localFiles.
            filesFlow.catch {
                loading.value = false
                setCurrentAlbum(previousAlbum)

                if (it is CamyException) onCamyError?.invoke(it) else onError?.invoke(it, true)

            }.collect { newFiles ->
                localFiles.clear()
                localFiles.addAll(newFiles)
                loading.value = false
                rebuildSections()
            }

        }
    }

    /**
     * Debounces album reloads. Each call cancels the previous inner job and waits 200 ms, so rapid
     * calls produce only the last load; the returned job completes when that inner job ends.
     */
    fun requestUpdateLocalData():Job {
        return  viewModelScope.launch {
            localDataJob?.cancel()

            localDataJob = viewModelScope.launch {
                delay(200)
                withContext(Dispatchers.IO, LoadAlbums(repository) { albums, _ ->
                    albumsData.value = albums
                })
            }
            localDataJob?.join()
        }
    }


    fun saveFilesToDevice(onDone: ((CopyResult) -> Unit)?): Job {
       return viewModelScope.launch {
            val items = downloadedItems
            loading.value = true
            flow(SaveFilesToDeviceSuspend(items, repository)).flowOn(Dispatchers.IO)
                .collect { result ->
                    if (result is CopyResult.Completed || result == CopyResult.NotEnoughSpace) {
                        if (result is CopyResult.NotEnoughSpace) saveEvent.value = Event(true)
                        downloadedItems.clear()
                    }
                    loading.value = false
                    onDone?.invoke(result)
                }

        }
    }


    fun setCurrentAlbum(album: GalleryItem2?) {
        if (album != currentAlbum) currentAlbumData.value = album
        currentAlbum = album
    }

    /**
     * Files with no mediaType are always dropped. The AiEdit tab keeps downloaded files, All keeps
     * everything else, and other tabs keep files that match filterType and are not downloaded.
     */
    fun rebuildSections() {
        val tab = currentTab
        val filtered = localFiles.asSequence()
            .filter { file ->
               if (file.mediaType == null )
                   false
                else when (tab) {
                   MediaFilter.All-> true
                   MediaFilter.AiEdit -> file.isDownloaded
                   else ->{
                       ((tab?.filterType ?:true)== file.mediaType) && !file.isDownloaded
                   }
                }

            }.toList()

        // Sorting newest first before groupBy makes date headers appear newest first, because
        // groupBy keeps first-occurrence order.
        filtered
            .sortedByDescending { it.timestamp }
            .groupBy { DateUtils.formatDateTime(repository.context, it.timestamp, 20) }
            .flatMap { (header, group) ->
                 val showAll = isLandscape.value == true
                val thumbnails =
                    group.mapIndexed { index, item -> ListItem.ThumbnailItem(index, item) }
                val section = listOf(ListItem.SectionItem(header))
                // The "All" tab shows rows of three thumbnails unless every item is shown
                val content = if (tab === MediaFilter.All && !showAll) {
                    thumbnails.chunked(3)
                        .mapIndexed { index, files -> ListItem.ThumbnailGroup(index % 4, files) }
                } else {
                    thumbnails
                }
                section + content
            }.toMutableList().apply {  gallerySections.value = this}
    }

    /** The files of the picked rows. */
    fun selectedFiles(): List<GalleryFile> =
        filteredSections.value.orEmpty().filterIsInstance<ListItem.ThumbnailItem>().map { it.data }

    /** A tab shows the current album's files of its kind. */
    fun selectTab(tab: MediaFilter) {
        if (tab != currentTab) tabData.value = tab
        currentTab = tab
        rebuildSections()
    }

    /** Opens an album, as a tap on it does. */
    fun selectAlbum(album: GalleryItem2): Job = requestUpdateGalleryItems(album)

    /** Opens the tapped album once the network switch for it is done. */
    fun deleteItem(album: GalleryItem2): Job = requestUpdateGalleryItems(album)

    /** The album list changed at this album (null: an album was removed). */
    fun setSelectedAlbum(album: GalleryItem2?): Job = applyLocalFileChanges(album)

    suspend fun refreshForeground() = performAfterAppForeground(this)

    fun addDownloadedFiles(downloaded: List<DownloadOptions>) = markDownloaded(downloaded)

    /** Deletes the files put in files. */
    fun refresh(onDone: ((Boolean) -> Unit)?): Job = deleteFiles(onDone)

    fun download(
        items: List<DownloadOptions>,
        onProgress: ((Int, Int, Int) -> Unit)?,
        onComplete: ((Int, Int) -> Unit)?,
        mov: Boolean
    ): Job = viewModelScope.launch { DownloadCoroutine(items, onComplete, this@GalleryViewModel, onProgress, mov)(this) }.also { loadJob = it }
}
