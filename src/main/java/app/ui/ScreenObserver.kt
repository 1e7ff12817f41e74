/*
 * Routes each change notification from an observed value to one of four screens, chosen once at
 * construction by kind. Kind 0 updates the gallery album title and edit menu, 1 sets up the viewer
 * for a media entry, 2 fills the main panel list, and any other value applies settings on the
 * preview screen. Both the target activity and the value's type are recovered by casts. So kind
 * must match the activity passed in and the data the observed source emits, or the first change
 * fails with a ClassCastException.
 */
package app.ui

import app.gallery2.EditListItem
import app.gallery2.GalleryItem2
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.network.NetworkSwitchActivity
import callback.PanelCommitCallback
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.GalleryViewerActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.PreviewActivity
import com.pritabex.camy.R
import com.pritabex.camy.api.Response
import app.remotefiles.DownloadsHelper
import files.FileWatcher
import kotlinx.coroutines.launch
import app.preset.GalleryFile
import app.preset.GalleryFile.AlbumType
import app.preset.GalleryFile.MediaType
import app.preset.PanoramaInfo
import app.util.FileUtils
import java.io.File

/**
 * Observer shared by several activities; [kind] selects which screen is updated.
 */
class ScreenObserver(
    target: NetworkSwitchActivity,
    @JvmField val kind: Int
) : Observer<Any?> {
    /**
     * Held as Any and cast per kind in onChanged; nothing checks the constructor's BaseActivity
     * against kind.
     */
    @JvmField
    val target: Any = target

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as GalleryActivity
                // A null album item leaves the screen unchanged instead of failing the cast.
                val item = value as GalleryItem2? ?: return
                val type = item.albumType
                // Camera mode overrides the item's album type for the title, and only the Other
                // type shows the item's own title.
                activity.titleLayout.title.text = when {
                    activity.isCameraMode -> String.format(activity.getString(R.string.camy_camera_album))
                    else -> when (item.albumType) {
                        AlbumType.CamyCamera -> String.format(activity.getString(R.string.camy_camera_album))
                        AlbumType.CamyApp -> String.format(activity.getString(R.string.camy_app_album))
                        AlbumType.GalleryCamera -> activity.getString(R.string.gallery_camera_album)
                        AlbumType.GalleryDownloads -> activity.getString(R.string.gallery_downloads_album)
                        AlbumType.Other -> item.title
                        AlbumType.CamyDevice -> String.format(activity.getString(R.string.camy_camera_album))
                        AlbumType.User -> item.title
                    }
                }
                // The label uses INVISIBLE rather than GONE, so its space stays reserved and the
                // layout does not shift between albums.
                activity.binding.appAlbumLabel.visibility = if (type == AlbumType.CamyApp) View.VISIBLE else View.INVISIBLE
                // One album type swaps the action icon and action layout for the camera album
                // icon; every other type shows the action controls and hides that icon.
                activity.editBottomMenu.actionIcon.visibility = if (type == AlbumType.CamyDevice) View.GONE else View.VISIBLE
                activity.editBottomMenu.cameraAlbumIcon.visibility = if (type == AlbumType.CamyDevice) View.VISIBLE else View.GONE
                activity.editBottomMenu.actionLayout.visibility = if (type == AlbumType.CamyDevice) View.GONE else View.VISIBLE
                activity.isReturning = true
            }
            1 -> {
                val activity = target as GalleryViewerActivity
                // Unlike kind 0 this cast is non-null, so a null value throws here.
                val mediaEntry = value as GalleryFile
                activity.updateFileInfo(mediaEntry)
                // Video entries get extra metadata work: a VideoEntry may need only its frame
                // rate, while DownloadOptions get their whole video info requested.
                if (mediaEntry.mediaType == MediaType.Video) {
                    var shouldRequestInfo = false
                    if (mediaEntry is GalleryFile.VideoEntry) {
                        val videoInfo = mediaEntry.info
                        // Frame rate is only requested for known info that has none yet
                        if (videoInfo != null && videoInfo.frameRate <= 0) {
                            shouldRequestInfo = true
                        }

                        // The current info is shown at once, even when null or lacking a frame
                        // rate, before any request is launched.
                        activity.updateVideoInfo(videoInfo)

                        if (shouldRequestInfo) {
                            val viewModel = activity.viewModel
                            // Launched in viewModelScope, so the request is cancelled together
                            // with the view model rather than with this observer.
                            viewModel.viewModelScope.launch {
                                viewModel.requestFrameRate(mediaEntry)
                            }
                        }

                    } else if (mediaEntry is GalleryFile.DownloadOptions) {
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.requestVideoInfo(
                                mediaEntry
                            )
                        }
                    }
                }

                // The download button and the video controls are each tied to one subtype, so any
                // other GalleryFile subtype hides both.
                activity.bottomBinding.downloadButton.visibility = (if (mediaEntry is GalleryFile.DownloadOptions) View.VISIBLE else View.GONE)
                activity.bottomBinding.videoControlLayout.visibility = (if (mediaEntry is GalleryFile.VideoEntry) View.VISIBLE else View.GONE)
                activity.bottomBinding.menuLayout.visibility = View.VISIBLE
                // Only DownloadOptions carry panorama info, so for every other entry panorama
                // stays null and the media is shown directly.
                var panorama: PanoramaInfo? = null
                if (mediaEntry is GalleryFile.DownloadOptions) {
                    panorama = mediaEntry.panorama
                } else if (mediaEntry is GalleryFile.VideoEntry) {
                    // For app-album entries the URI's path is watched as a file and the watcher is
                    // kept on the activity; a URI without a path skips the watcher.
                    if (mediaEntry.albumType == AlbumType.CamyApp) {
                        val filePath = Uri.parse(mediaEntry.uri).path
                        if (filePath != null) {
                            val path = File(filePath)
                            val watcher = FileWatcher(activity, path)
                            watcher.fileObserver.startWatching()
                            activity.fileWatcher = watcher
                        }
                    }
                    // Observers are registered for every video entry, not only app-album ones, and
                    // the screen mode is reset only when already full screen.
                    activity.observer.registerObservers()
                    if (activity.isFullScreen()) {
                        activity.setScreenMode(2)
                    }
                }
                if (panorama != null) {
                    // Panoramas never show the download button, overriding the visibility set
                    // above for DownloadOptions.
                    activity.bottomBinding.downloadButton.visibility = View.GONE
                    val existingItem =
                        DownloadsHelper.getDownloadItem(activity, panorama.destFileName)
                    if (existingItem != null) {
                        activity.showMedia(existingItem)
                        activity.updateFileInfo(existingItem)
                    } else {
                        activity.cancelHideAnimation()
                        val cacheDir = activity.cacheDir
                        // For example, destFileName pano.jpg resolves to
                        // <cacheDir>/panorama_cache/pano.jpg.
                        val destFilePath =
                            cacheDir.toString() + File.separator + "panorama_cache" + File.separator + panorama.destFileName
                        val destFile = File(destFilePath)
                        // Makes sure the panorama_cache folder exists for the destination file.
                        if (destFile.parentFile != null) {
                            destFile.parentFile?.let { parentDir ->
                                FileUtils.ensureDirectory(parentDir)
                            }
                        }

                        val listener =
                            GalleryViewerPageListener(activity)
                        // The callback receives the destination file, while the panorama's files
                        // and dirName are passed unchanged to downloadPanorama.
                        val storage = PanoramaDownloadCallback(
                            panorama,
                            activity,
                            destFile
                        )
                        // Dialog texts and the cache clearing run synchronously before the
                        // download coroutine is launched.
                        activity.dialogHelper.setMainText(
                            activity.getString(R.string.common_popup_confirm_panorama_progress)
                        )
                        activity.dialogHelper.setSubText(activity.getString(R.string.dont_close_app))
                        activity.clearCacheDir("panorama_cache")
                        val fileNames: List<GalleryFile.DownloadOptions> = panorama.files
                        val dirName = panorama.dirName
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch {
                            viewModel.downloadPanorama(
                                fileNames,
                                storage,
                                @Suppress("UNCHECKED_CAST")
                                (listener as (Int, Int) -> Unit),
                                dirName
                            )
                        }
                    }
                } else {
                    activity.showMedia(mediaEntry)
                }

            }
            2 -> {
                val activity = target as MainActivity
                val items = value as List<EditListItem>
                activity.videoListAdapter.submitList(items, PanelCommitCallback(activity, 3))
                // The header view is hidden on every update, whatever the list holds.
                activity.mainLayout.mainPanelProgressLayout.visibility = View.GONE
                // An empty list hides the panel and content and shows the no-contents layout;
                // otherwise the panel is set to COLLAPSED, never expanded, on each update.
                if (items.isEmpty()) {
                    activity.mainLayout.slidingPanel.panelState =
                        SlidingUpPanelLayout.PanelState.HIDDEN
                    activity.mainLayout.contentList.visibility = View.GONE
                    activity.getNoContentsLayout().root.visibility = View.VISIBLE
                } else {
                    activity.mainLayout.contentList.visibility = View.VISIBLE
                    activity.mainLayout.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
                    activity.getNoContentsLayout().root.visibility = View.GONE
                }
                // Only whether any item is selectable matters; for example, three items with none
                // selectable disable panel touch and hide the adapter header.
                val selected: MutableList<EditListItem> = ArrayList()
                for (i in items) {
                    if (i.isVideoItem) {
                        selected.add(i)
                    }
                }
                if (selected.isNotEmpty()) {
                    activity.mainLayout.slidingPanel.isTouchEnabled = true
                    activity.videoListAdapter.setHeaderVisible(true)
                } else {
                    activity.mainLayout.slidingPanel.isTouchEnabled = false
                    activity.videoListAdapter.setHeaderVisible(false)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so an unexpected kind is treated as
                // the preview screen.
                val activity = target as PreviewActivity
                val value1 = value as Response.Settings
                activity.settingsLayout.setSettings(value1)
            }
        }
    }
}
