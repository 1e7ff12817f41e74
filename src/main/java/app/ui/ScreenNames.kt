/*
 * The names ScreenObserver uses for the gallery and preview screens, mapped onto what those
 * classes have: camera mode is the device entry, the edit bottom menu's album-dependent views are
 * the AI-edit icon, the export row and the download icon that camera-album files use instead, a
 * phone file's info and URI are its videoInfo and contentUri, and the preview's settings panel is
 * getSettingsLayout().
 */
package app.ui

import android.view.View
import app.preset.GalleryFile
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.PreviewActivity
import databinding.EditBottomMenuLayoutBinding

internal val GalleryActivity.isCameraMode get() = isFromDevice
internal val GalleryActivity.editBottomMenu get() = editBottomMenuLayout

internal val EditBottomMenuLayoutBinding.actionIcon: View get() = ivMakeAi
internal val EditBottomMenuLayoutBinding.actionLayout: View get() = clExport
internal val EditBottomMenuLayoutBinding.cameraAlbumIcon: View get() = ivDownload

internal val GalleryFile.VideoEntry.info get() = videoInfo
internal val GalleryFile.VideoEntry.uri get() = contentUri

internal val PreviewActivity.settingsLayout get() = getSettingsLayout()
