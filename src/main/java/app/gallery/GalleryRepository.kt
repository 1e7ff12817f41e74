/*
 * Checks whether a connected camera is ready by combining its status stream with two settings
 * reads, and fails with a user-facing message for any blocking condition. On success it stores the
 * device id and calls the controller. Both settings flows and the status flow share the same
 * lazily created CameraApi. The class also streams video info for download tasks. Controller calls
 * run only on the camera network.
 */
package app.gallery

import android.content.Context
import com.pritabex.camy.R
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.CameraController
import com.pritabex.camy.api.CamyIllegalStateException
import com.pritabex.camy.api.GetStatusFlowCollector
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SettingCategory
import com.pritabex.camy.api.getSettingsFlow
import com.pritabex.camy.api.StorageState
import com.pritabex.camy.api.TemperatureState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.preset.GalleryFile.DownloadOptions
import app.util.DimensionUtil
import app.util.PreferenceHelper
import app.preset.VideoInfo
import app.util.VideoInfoCollector
import android.os.Build
import android.os.Environment
import app.gallery2.GalleryItem2
import app.preset.GalleryFile
import app.remotefiles.MediaStoreBucket
import app.remotefiles.MediaStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GalleryRepository(val context: Context) {

	/**
	 * Created on first use and passed to the status collector and to both settings collectors.
	 */
	val statusState by lazy { CamyApiClient() }
	private val wifiController by lazy { CameraController() }

	fun checkDeviceStatus(): Flow<Boolean> {
		// No catch is attached here, so a status failure ends the combined flow.
		val statusFlow = flow<Response.Status2> { GetStatusFlowCollector(statusState).collect(this) }
		// Device id and model fall back to an empty string when the settings request fails.
		val deviceIdFlow = getSettingsFlow(statusState)
			.map { it.info.deviceId }
			.catch { e ->
				e.printStackTrace()
				emit("")
			}
		// Settings are requested a second time for the model, because combine collects each flow
		// separately.
		val modelFlow = getSettingsFlow(statusState)
			.map { it.info.model }
			.catch { e ->
				e.printStackTrace()
				emit("")
			}

		// Emits only after all three flows have emitted, and runs the checks again whenever any of
		// them emits. The first throw ends the flow with that message.
		return combine(
			statusFlow,
			deviceIdFlow,
			modelFlow
		) { status, deviceId, model ->
			when (status._overheatState ?: TemperatureState.Unknown) {
				// A null overheat reading counts as Unknown, so only an explicit Overheat blocks.
				TemperatureState.Overheat -> context.getString(R.string.prevent_overheating)
				else -> null
			}?.let { bootMessage ->
				throw CamyIllegalStateException(bootMessage)
			}

			// Only Ejected and Error fail at this step. UsbMode is rejected by the next check.
			when (status.sdState) {
				StorageState.Ejected -> context.getString(R.string.common_popup_sdcard_ejected)
				StorageState.Error -> context.getString(R.string.common_popup_sdcard_error)
				else -> null
			}?.let { errorMessage ->
				throw CamyIllegalStateException(errorMessage)
			}

			status.isBusy.let { isBusy ->
				val category = status.state == SettingCategory.Panorama
				val sdState = status.sdState == StorageState.UsbMode
				val unsupported = status.isUnsupportedState

				// Busy, panorama mode, USB mode or an unsupported state all give the same
				// connection error.
				if (isBusy || category || sdState || unsupported) {
					throw CamyIllegalStateException(context.getString(R.string.common_error_message_device_connection))
				}
			}

			// When the settings read fails, model is the empty string, so this check fails too.
			if (model != "snapg") {
				// The message is a format string, filled here with the app title.
				throw CamyIllegalStateException(context.getString(R.string.common_error_message_different_fw).let {
					it.format(context.getString(R.string.app_title))
				})
			}

			// Runs only after every check passes. The id can still be empty if only the id read
			// failed.
			PreferenceHelper.putString(context, "camy_last_device_id", deviceId)
			// Runs on every successful emission, not only the first.
			updateWifiConnection(true)

			true
		}
	}

	fun isCameraNetwork() =
		DimensionUtil.getIP(context).startsWith("192.168.42.")

	/**
	 * Builds the album list: the app's own album (the files in its Downloads folder), the camera
	 * album (enabled on the camera network), the phone's camera and download folders, and one album
	 * per other MediaStore folder. onLoaded gets it with the app album's files on the main thread.
	 */
	suspend fun loadLocalData(onLoaded: (List<GalleryItem2>, List<GalleryFile>) -> Unit) {
		val appFiles = flow<List<GalleryFile.VideoEntry>> {
			LocalFilesLoader(GalleryItem2.camyAppAlbum, this@GalleryRepository).collect(this)
		}.first()
		// One bucket per folder, counting its videos and images; the folder decides the album as
		// in LocalFilesLoader. A bucket holds both kinds, so its type is not taken from its first
		// row: the album stays the same album when its last video or photo leaves.
		val buckets = LinkedHashMap<Long, MediaStoreBucket>()
		val pathColumn = if (Build.VERSION.SDK_INT >= 29) "relative_path" else "_data"
		for (type in listOf(GalleryFile.MediaType.Video, GalleryFile.MediaType.Image)) {
			val cursor = with(MediaStoreManager) {
				context.contentResolver.queryMedia(
					type.externalContentUri, arrayOf("bucket_id", "bucket_display_name", pathColumn), null, null
				)
			}
			cursor?.use {
				while (it.moveToNext()) {
					val bucket = buckets.getOrPut(it.getLong(0)) {
						val path = it.getString(2) ?: ""
						val albumType = when {
							path.contains(Environment.DIRECTORY_DCIM) -> GalleryFile.AlbumType.GalleryCamera
							path.contains(Environment.DIRECTORY_DOWNLOADS) -> GalleryFile.AlbumType.GalleryDownloads
							else -> GalleryFile.AlbumType.User
						}
						MediaStoreBucket(GalleryFile.MediaType.Image, albumType, it.getLong(0), it.getString(1) ?: "", path)
					}
					bucket.count++
				}
			}
		}
		val appAlbum = GalleryItem2.CamyAlbumItem(GalleryFile.AlbumType.CamyApp, true).apply { items = appFiles }
		val deviceAlbum = GalleryItem2.CamyAlbumItem(GalleryFile.AlbumType.CamyDevice, isCameraNetwork())
		val phoneAlbums = listOf(GalleryFile.AlbumType.GalleryCamera, GalleryFile.AlbumType.GalleryDownloads).map { type ->
			GalleryItem2.DefaultAlbumItem(type).apply { items = buckets.values.filter { it.albumType == type } }
		}
		val userAlbums = buckets.values.filter { it.albumType == GalleryFile.AlbumType.User }.map { GalleryItem2.UserAlbumItem(it) }
		val albums = listOf(appAlbum, deviceAlbum) + phoneAlbums + userAlbums
		withContext(Dispatchers.Main) {
			onLoaded(albums, appFiles)
		}
	}

	suspend fun requestVideoInfo(
		tasks: List<DownloadOptions>,
		onItem: ((DownloadOptions) -> Unit)?
	) {
		// The producer runs on IO while onItem runs in the collector's context. Only the task from
		// each pair is passed on.
		flow<Pair<DownloadOptions, VideoInfo?>> { VideoInfoCollector(tasks).collect(this) }
			.flowOn(Dispatchers.IO)
			.collect { (task: DownloadOptions) ->
				onItem?.invoke(task)
			}
	}

	fun updateWifiConnection(enabled: Boolean) {
		// Off the camera network this does nothing, including when checkDeviceStatus calls it.
		if (!isCameraNetwork()) {
			return
		}

		if (enabled) {
			wifiController.enterFullScreen()
		} else if (!enabled) {
			wifiController.exitFullScreen()
		}
	}
}
