/*
 * Serves as one object for many callback interfaces. Each override casts target to the one type
 * that callback expects, and overrides with several uses pick a branch by kind. Callers must pair
 * target and kind correctly, because a mismatch fails with ClassCastException at the cast. The
 * callbacks cover analytics handler registration, a codec support query, activity-result and
 * permission replies, remote config loading, player listener dispatch, LiveData observers for the
 * gallery, main, preview and settings screens, and an hour picker.
 */
package app.callback2

import android.animation.ObjectAnimator
import android.app.Activity.RESULT_OK
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.AppDialogs
import app.gallery2.MainHeaderVideoItem
import app.preset.CaptureMode
import app.preset.GalleryFile
import app.remotefiles.CopyResult
import app.ui.GalleryMediaStoreCallback
import app.ui.GalleryViewerPermissionListener
import app.ui.OpenAppSettingsAction
import app.ui.PreviewMotionCallback
import app.viewmodel.SetAppDisconnectedJob
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.GalleryViewerActivity
import com.pritabex.camy.LiveStreamSettingsActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.PreviewActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.CameraMode
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SettingCategory
import com.pritabex.camy.api.VideoPreset
import com.pritabex.camy.widget.PreviewSettingsLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared callback; which behaviour runs depends on [kind]
class ListenerAdapter(val target: Any, val kind: Int) :
    androidx.activity.result.ActivityResultCallback<Any?>,
    GravitySnapHelper.SnapListener,
    Observer<Any?> {

    /**
     * Activity-result and permission replies: kind 8 is a file-write retry, 9 a file deletion, 10
     * a permission request, and any other kind the MainActivity job.
     */
    override fun onActivityResult(p0: Any?) {
        when (kind) {
            8 -> {
                val q = target as GalleryActivity
                val result = p0 as ActivityResult?

                if (result?.resultCode == RESULT_OK) {
                    val listener = GalleryMediaStoreCallback(q)
                    @Suppress("UNCHECKED_CAST")
                    q.viewModel.saveFilesToDevice(listener as (CopyResult) -> Unit)
                } else {
                    Toast.makeText(q, q.getString(R.string.common_message_file_write_permission), Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                val q = target as GalleryViewerActivity
                val result = p0 as ActivityResult?

                if (result?.resultCode == RESULT_OK) {
                    // Only a VideoEntry goes on after approval; any other entry, or none, does
                    // nothing.
                    val entry = q.currentFile as? GalleryFile.VideoEntry

                    entry?.let {
                        // On API 30 and later the activity finishes with its deleted result; on
                        // older versions the view model deletes the file itself.
                        if (Build.VERSION.SDK_INT >= 30) {
                            q.finishWithDeletedResult()
                        } else {
                            val listener = GalleryViewerPermissionListener(q)
                            @Suppress("UNCHECKED_CAST")
                            q.viewModel.deleteFile(it, listener as (Boolean) -> Unit)
                        }
                    }
                } else {
                    Toast.makeText(q, q.getString(R.string.common_message_file_delete_permission), Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                val q = target as LiveStreamSettingsActivity
                val map = p0 as MutableMap<String, Boolean>
                // all() is true on an empty map, so a reply that holds no permissions still opens
                // the popup.
                val isAllGranted = map.values.all {
                    it
                }
                if (isAllGranted) {
                    q.showPopup("app_ap_list")
                } else {
                    val message = q.getString(R.string.common_message_permission_optional_failure)
                    AppDialogs.showMessageDialog(q, message, OpenAppSettingsAction(q), null)
                }
            }
            else -> {
                // Any kind other than 8, 9 or 10 lands here and must carry a MainActivity target.
                val q = target as MainActivity
                val viewModel = q.getCamyViewModel()
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(block = SetAppDisconnectedJob(viewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    /**
     * LiveData observer: kind 0 sets gallery columns, 1 loads header videos, 2 renders the preview
     * status, and any other kind applies settings.
     */
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val q = target as GalleryActivity
                val isLandscape = t as Boolean
                // Landscape gives 3 columns and portrait gives 2. columnCount is kept equal to the
                // value passed to the layout manager.
                val spanCount = if (isLandscape) 3 else 2
                val layoutManager = q.binding.rvGallery.layoutManager as GridLayoutManager
                layoutManager.spanCount = spanCount
                q.columnCount = spanCount
            }
            1 -> {
                val q = target as MainActivity
                val videoItems = t as MutableList<MainHeaderVideoItem>
                val adapter = q.headerVideoAdapter
                // Old items are deactivated before the list is replaced. Each new item's
                // mediaIndex becomes its position in the list, so indicators can refer back to it.
                adapter.items.forEach { item ->
                    item.setActive(false)
                }
                videoItems.forEachIndexed { index, item ->
                    item.mediaIndex = index
                }
                adapter.items = videoItems
                adapter.notifyDataSetChanged()
                // The non-empty check also keeps the modulo below from dividing by zero.
                if (videoItems.isNotEmpty()) {
                    val halfItemCount = Int.MAX_VALUE / 2
                    // Starts far from both ends of the position range. With 3 items: half is
                    // 1073741823, 2147483647 % 3 is 1, so startPosition is 1073741823 - 1 - 1 =
                    // 1073741821.
                    val startPosition = halfItemCount - (Int.MAX_VALUE % adapter.items.size) - 1
                    q.mainLayout.headerVideoPager.setCurrentItem(startPosition, false)

                    adapter.setCurrentPosition(startPosition, false)
                    // The indicator follows whatever item sits at the pager's position after the
                    // jump; a null item leaves it unchanged.
                    val item = adapter.getItem(q.mainLayout.headerVideoPager.currentItem)
                    if (item != null) {
                        q.selectVideoIndicator(item.mediaIndex)
                    }
                }
            }
            2 -> {
                val q = target as PreviewActivity
                val status = t as Response.Status2
                val preset = status.currentPreset()
                val mode = status.mode
                val isRecording = status.isBusy
                val isSelfie = status.isSelfie
                val zoom = status._zoomRatio()
                val currentTimer = status.photoTimerValue
                val panoramaStatus = status.panoramaStatus
                val isGridOn = status.isGridOn
                // isRecordingMode needs busy in Video mode. isMotion needs busy with the Motion
                // state in any mode. isTimelapse also needs a Video preset of type TimeLapse.
                val isRecordingMode = (isRecording && mode == CameraMode.Video)
                val isMotion = (isRecording && (status.state == SettingCategory.Motion))
                val isTimelapse = (isRecording && mode == CameraMode.Video) &&
                        preset is Response.Preset.VideoPreset && preset.mode == VideoPreset.TimeLapse
                val isTimerCounting = status.isPhotoTimerCounting()
                // Panorama does not depend on isBusy: it needs Photo mode, a countdown of exactly
                // 0 and the Panorama state.
                val isPanorama = (mode == CameraMode.Photo
                        && status.photoTimerCountDownValue == 0 && (status.state == SettingCategory.Panorama))
                val pm = q.getPresetLayout()
                val isPresetPopupVisible = ((mode == CameraMode.Video && pm.showsPresetPopup))
                val isMotionLayoutExpanded = q.getMotionLayout().isExpanded
                val isMotionLayoutRunning = q.getMotionLayout().isRunning
                val isSettingsVisible = (q.getSettingsLayout().hasType() && !isMotionLayoutExpanded)
                val isPresetOpened = pm.isOpened
                // The joystick shows only when no countdown, settings panel, open preset, motion,
                // running motion layout or panorama is active.
                val isControllerVisible = (!isTimerCounting
                        && !isSettingsVisible
                        && !isPresetOpened
                        && !isMotion
                        && !isMotionLayoutRunning
                        && !isPanorama)
                // The first panorama status fills in and shows the overlay. Later statuses only
                // update the sub text. Leaving panorama hides the progress if it is showing.
                if (isPanorama) {
                    if (!q.getOverlayLayout().isProgressShowing()) {
                        val layout = q.getOverlayLayout()
                        val mainText = q.getString(R.string.preview_progress_taking_panorama)
                        // An empty main text or a null or empty sub text hides its view instead of
                        // showing a blank line.
                        layout.binding.progressText.visibility = if (mainText.isEmpty()) View.GONE else View.VISIBLE
                        layout.binding.progressText.text = mainText
                        layout.binding.progressSubText.visibility = if (panoramaStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
                        layout.binding.progressSubText.text = panoramaStatus
                        layout.binding.progressContainer.visibility = View.VISIBLE
                        layout.visibility = View.VISIBLE
                    } else {
                        q.getOverlayLayout().setProgressSubText(panoramaStatus)
                    }
                } else {
                    if (q.getOverlayLayout().isProgressShowing()) {
                        q.getOverlayLayout().hideProgress()
                    }
                }
                // autoStart records whether the previous update was at or below 1x. Going from 1.0
                // to 2.0 cancels any pending fade and shows the text. Going from 2.0 to 1.0 starts
                // a 300 ms fade after 3 s. Repeated 1.0 updates leave autoStart true and start no
                // new fade. A zoom below 1, such as 0.5, takes neither branch.
                if (zoom > 1f && q.autoStart) {
                    q.fadeAnimator?.cancel()
                    q.binding.zoomText.alpha = 1f
                } else if (!q.autoStart && zoom == 1f) {
                    q.fadeAnimator = q.binding.zoomText.animate().alpha(0f)
                        .setDuration(300).setStartDelay(3000).also {
                            it.start()
                        }
                }
                q.autoStart = !(zoom > 1f)
                q.binding.zoomText.text = q.getString(R.string.preview_zoom_ratio_text).format(zoom)
                q.getPlayerView().setSelfie(isSelfie)
                // Modes other than Video or Photo leave captureMode, the icons and the preset
                // layout as they are.
                val newCaptureMode = when (mode) {
                    CameraMode.Video -> CaptureMode.VideoMode
                    CameraMode.Photo -> CaptureMode.PhotoMode
                    else -> null
                }
                // Switching mode first closes the settings and preset layouts, then updates the
                // icons, buttons and preset layout type.
                if (newCaptureMode != null && newCaptureMode != q.captureMode) {
                    q.closeSettingsLayout()
                    q.closePresetLayout()
                    q.binding.modeIcon.setImageDrawable(
                        when (newCaptureMode) {
                            CaptureMode.VideoMode -> q.videoIconDrawable
                            CaptureMode.PhotoMode -> q.photoIconDrawable
                        }
                    )
                    q.binding.videoModeButton.isSelected = (newCaptureMode == CaptureMode.VideoMode)
                    q.binding.photoModeButton.isSelected = (newCaptureMode == CaptureMode.PhotoMode)
                    pm.setLayoutType(newCaptureMode)
                    q.captureMode = newCaptureMode
                }
                val drawable = when (mode) {
                    CameraMode.Video -> q.motionIconDrawable
                    // Photo timers of 3, 5 and 10 get their own icons; any other value, including
                    // 0, gets the generic timer icon.
                    CameraMode.Photo -> when (currentTimer) {
                        3 -> q.timer3IconDrawable
                        5 -> q.timer5IconDrawable
                        10 -> q.timer10IconDrawable
                        else -> q.timerIconDrawable
                    }
                    else -> null
                }
                drawable?.let {
                    q.binding.subModeIcon.setImageDrawable(it)
                }
                q.updateShutterIcon(status.currentPreset())
                // Motion is observed on each status update in which motion is active and the
                // motion layout is not expanded.
                if (isMotion && !isMotionLayoutExpanded) {
                    val listener = PreviewMotionCallback(q)
                    q.getViewModel().observeMotion(listener)
                }
                if (isTimelapse) {
                    // The animator is created only once. It sweeps progress from 0 to 100 every
                    // 6000 ms and repeats until timelapse ends. It is then cancelled and cleared,
                    // so the next timelapse starts again from 0.
                    if (q.shutterAnimator == null) {
                        q.binding.timelapseProgress.progress = 0
                        q.shutterAnimator =
                            ObjectAnimator.ofInt(q.binding.timelapseProgress, "progress", 100).apply {
                                interpolator = LinearInterpolator()
                                duration = 6000
                                repeatCount = ObjectAnimator.INFINITE
                                start()
                            }
                    }
                    q.binding.timelapseProgress.visibility = View.VISIBLE
                } else {
                    q.shutterAnimator?.let {
                        it.cancel()
                        q.shutterAnimator = null
                    }
                    q.binding.timelapseProgress.visibility = View.GONE
                }
                // The capture mode bar is removed (GONE) while the group is only hidden
                // (INVISIBLE), so the group keeps its space in the layout.
                q.binding.captureModeBar.visibility = if (isRecordingMode || isTimerCounting || isMotionLayoutRunning) View.GONE else View.VISIBLE
                q.binding.captureModeGroup.visibility = if (isRecordingMode || isTimerCounting || isMotionLayoutRunning) View.INVISIBLE else View.VISIBLE
                q.binding.bottomLeftControls.visibility = if (isTimerCounting || isMotionLayoutRunning || isMotion) View.INVISIBLE else View.VISIBLE
                q.binding.topControls.visibility = if (isRecordingMode || isTimerCounting || isMotionLayoutExpanded || isPresetPopupVisible) View.GONE else View.VISIBLE
                q.binding.zoomText.visibility = if (isTimerCounting || isPresetOpened || isMotionLayoutExpanded) View.GONE else View.VISIBLE
                q.binding.presetPopup.visibility = if (isPresetPopupVisible) View.VISIBLE else View.GONE
                q.binding.presetPopupBackground.visibility = if (isPresetPopupVisible) View.VISIBLE else View.GONE
                pm.visibility = if (isRecordingMode || isTimerCounting || isMotionLayoutExpanded) View.GONE else View.VISIBLE
                // In Video mode the shutter shows recording; in Photo mode it shows an active
                // countdown.
                q.binding.shutterButton.isSelected = when (mode) {
                    CameraMode.Video -> isRecording
                    CameraMode.Photo -> isTimerCounting
                    else -> false
                }
                q.getControllerLayout().setJoystickVisible(isControllerVisible)
                q.getControllerLayout().setGridVisible(isGridOn)
                q.getStatusLayout().visibility = if (isTimerCounting || isSettingsVisible) View.GONE else View.VISIBLE
                q.getControllerLayout().getHistogramView().visibility = if (isTimerCounting || isSettingsVisible) View.GONE else View.VISIBLE
                // Each layout gets the same status only after the visibility above has been
                // applied.
                q.getControllerLayout().setStatus(status)
                q.getStatusLayout().setStatus(status)
                q.getMotionLayout().setStatus(status)
                q.getSettingsLayout().setStatus(status)
                pm.setStatus(status)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; lastSettings is stored after the items
                // have been updated from it.
                val q = target as SettingActivity
                val settings = t as Response.Settings
                q.refreshSettings(settings)
                q.settings = settings
            }
        }
    }

    /**
     * Passes the selected value straight to PreviewSettingsLayout.onHourSelected together with the
     * target layout.
     */
    override fun onSnap(p0: Int) {
        PreviewSettingsLayout.onHourSelected(target as PreviewSettingsLayout, p0)
    }
}
