/*
 * Runs the camera preview screen. It inflates the view binding and registers itself as the event
 * listener of the controller, status, motion, settings and preset layouts, then forwards their
 * events to PreviewViewModel, usually with an onComplete lambda that lifts the settings or preset
 * layout's update block. View-model state comes back through flows and lifecycle-bound observers
 * that repaint those layouts. Entering or leaving motion mode, closing settings or presets, and
 * back presses all toggle the same shared views: zoom label, expand button, joystick, histogram
 * and outside-tap view. A nested orientation listener counter-rotates the controls, and the RTSP
 * player is destroyed on every pause and rebuilt on resume.
 */
package com.pritabex.camy

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseActivity
import callback.ActivityResultHandler
import com.pritabex.camy.api.CamyPreviewPlaybackError
import com.pritabex.camy.api.DetectionType
import com.pritabex.camy.api.ItemValue
import com.pritabex.camy.api.MoveDirection
import com.pritabex.camy.api.PresetData
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.TouchCommand
import com.pritabex.camy.api.TouchType
import com.pritabex.camy.api.TrackingMode
import com.pritabex.camy.api.VideoType
import com.pritabex.camy.widget.PreviewControllerLayout
import com.pritabex.camy.widget.PreviewMotionLayout
import com.pritabex.camy.widget.PreviewPresetLayout
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.PreviewStatusLayout
import databinding.ActivityPreviewBinding
import app.dialog.ProgressDialogFragment
import app.preset.CaptureMode
import app.preset.PreviewError
import app.preset.PreviewSetting
import observer.DeviceStateObserver
import app.gallery2.PreviewPresetListItem
import task.HistogramUpdateTask
import ui.ActionEventHandler
import ui.CameraModeMenuCallback
import ui.ErrorEventHandler
import app.ui.FaceIdLimitDialogAction
import app.ui.FaceIdRegisteredCallback
import ui.GimbalMenuCallback
import ui.GimbalStateObserver
import ui.MenuOpenAction
import ui.MessageEventHandler
import ui.MotionMenuCallback
import ui.PhotoPresetsLoadedCallback
import ui.PresetListUpdater
import ui.PresetStateObserver
import app.ui.PreviewButtonClickListener
import app.ui.PreviewClickListener
import ui.PreviewIconClickListener
import ui.PreviewLayoutClickListener
import ui.PreviewMenuClickListener
import ui.PreviewViewClickListener
import ui.SettingsStateObserver
import ui.StreamStateObserver
import ui.VideoListCallback
import ui.VideoListMenuCallback
import ui.VideoPresetsLoadedCallback
import util.repeatOnStarted
import viewmodel.CameraModeRefresher
import app.viewmodel.Event
import app.viewmodel.EventObserver
import app.viewmodel.PreviewViewModel

/**
 * One activity implements all five layout listener interfaces, so every callback override below
 * receives its event directly, with no adapter objects in between.
 */
class PreviewActivity :
    BaseActivity(),
    PreviewControllerLayout.OnControllerEventListener,
    PreviewStatusLayout.StatusEventListener,
    PreviewMotionLayout.MotionEventListener,
    PreviewSettingsLayout.OnSettingsChangeListener,
    PreviewPresetLayout.PresetEventListener {

    /**
     * viewModels() scopes the view model to this activity, so its flows and LiveData keep their
     * state across configuration changes.
     */
    private val viewModel: PreviewViewModel by viewModels()

    /**
     * Assigned in onCreate before any other use. Every lazy layout delegate below reads it, so
     * touching one of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPreviewBinding

    lateinit var camySettingsLauncher: ActivityResultLauncher<Intent>

    var progressAnimator: ObjectAnimator? = null
    var shutterAnimator: ViewPropertyAnimator? = null

    /**
     * Kept as the Lazy object rather than a delegated property, so the dialog is built on the
     * first read of value and isInitialized() tells whether that has happened.
     */
    val initializerLazy = lazy { ProgressDialogFragment() }
    /**
     * Each drawable is loaded once, on first use. ContextCompat.getDrawable can return null, and
     * updateShutterIcon treats a null result as nothing to set.
     */
    val motionIconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_motion) }
    val timerIconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_timer) }
    val timer3IconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_timer_3) }
    val timer5IconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_timer_5) }
    val timer10IconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_timer_10) }
    val shutterVideoDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_pre_btn_shutter_video) }
    val shutterSlowMotionDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_pre_btn_shutter_slowmotion) }
    val shutterHyperLapseDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_pre_btn_shutter_hyperlapse) }
    val shutterPhotoDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_pre_btn_shutter_photo) }
    val videoIconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_video) }
    val photoIconDrawable by lazy { ContextCompat.getDrawable(this, R.drawable.selector_preview_btn_photo) }

    /**
     * Cached on first access. They read binding, so they are valid only after onCreate has
     * inflated it.
     */
    private val controllerLayoutDelegate by lazy { binding.previewControllerLayout }
    private val statusLayoutDelegate by lazy { binding.previewStatusLayout }
    private val motionLayoutDelegate by lazy { binding.previewMotionLayout }
    private val settingsLayoutDelegate by lazy { binding.previewSettingsLayout }
    private val presetLayoutDelegate by lazy { binding.previewPresetLayout }
    private val overlayLayoutDelegate by lazy { binding.previewOverlayLayout }
    private val playerViewDelegate by lazy { binding.previewControllerLayout.playerView }

    var captureMode = CaptureMode.VideoMode
    var autoStart = true

    // 앱 복귀 브로드캐스트 수신자
    private val foregroundReceiver = object : BroadcastReceiver() {
        // Registered from onCreate to onDestroy, so it also fires while the activity is paused.
        // Other actions are ignored; a match reloads the camera mode with the first argument true.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.pritabex.camy.action.app_return_to_foreground") {
                viewModel.loadCameraMode(true, CameraModeRefresher(viewModel))
            }
        }
    }

    /**
     * Binding is inflated and set as content before rotation, listeners and observers are set up,
     * because each of those reaches its views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        camySettingsLauncher = registerForResult(ActivityResultHandler(this, 10))

        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        windowRotation(true, binding.root)

        // The listener builds its button list from binding in its constructor, so it can only be
        // created after inflation.
        RotationListener(this, binding).enable()

        updateActivityState(1)

        getViewModel().observeTwoWayVideo(VideoListCallback(this))

        // UI 리스너 연결
        getControllerLayout().setOnControllerEventListener(this)
        getStatusLayout().setStatusEventListener(this)
        getMotionLayout().setOnMotionEventListener(this)
        getSettingsLayout().setOnButtonClickListener(this)
        getPresetLayout().setOnPresetEventListener(this)

        // 초기 상태 설정
        binding.ivBottomMenuModeIndicator1.isSelected = true
        binding.ivBottomMenuModeIndicator2.isSelected = false

        // collect suspends for as long as its flow keeps emitting, so each flow needs its own
        // block; otherwise the second collect would never start.
        repeatOnStarted {
            getViewModel().statusFlow.collect { getStatusLayout().updateStatus(it) }
        }
        repeatOnStarted {
            getViewModel().controllerFlow.collect { getControllerLayout().updateState(it) }
        }

        // All observers are registered with this activity as lifecycle owner, so they stop
        // delivering once it is destroyed. The integers handed to them are passed through
        // unchanged.
        getViewModel().messageEvent.observe(this, EventObserver(MessageEventHandler(this)))
        getViewModel().errorEvent.observe(this, EventObserver(ErrorEventHandler(this)))
        getViewModel().actionEvent.observe(this, EventObserver(ActionEventHandler(this)))
        getViewModel().deviceState.observe(this, DeviceStateObserver(this, 2))
        getViewModel().settingsState.observe(this, SettingsStateObserver(this, 3))
        getViewModel().gimbalState.observe(this, GimbalStateObserver(this, 2))
        getViewModel().presetState.observe(this, PresetStateObserver(this, 2))
        getViewModel().streamState.observe(this, StreamStateObserver(this, 2))

        // 버튼 클릭 리스너들
        binding.ivTopMenuCommonSettings.setOnClickListener(PreviewClickListener(this, 0))
        // One listener class serves several buttons, which are told apart by the integer passed
        // along with this activity.
        binding.ivTopMenuGimbalSettings.setOnClickListener(PreviewMenuClickListener(this, 0))
        binding.ivTopMenuTrackingSettings.setOnClickListener(PreviewButtonClickListener(this, 0))
        binding.ivTopMenuMotion.setOnClickListener(PreviewClickListener(this, 1))
        binding.ivTopMenuHome.setOnClickListener(PreviewIconClickListener(this, 1))
        binding.tvZoomRatio.setOnClickListener(PreviewViewClickListener(this, 1))
        binding.ivBottomMenuGallery.setOnClickListener(PreviewLayoutClickListener(this, 1))
        binding.ivBottomMenuFocus.setOnClickListener(PreviewMenuClickListener(this, 1))
        binding.ivBottomMenuSelfie.setOnClickListener(PreviewButtonClickListener(this, 1))
        binding.clBottomMenuShutter.setOnClickListener(PreviewClickListener(this, 2))
        binding.ivBottomMenuMode.setOnClickListener(PreviewIconClickListener(this, 0))
        binding.ivExpand.setOnClickListener(PreviewViewClickListener(this, 0))
        binding.viewPreviewMenuOutside.setOnClickListener(PreviewLayoutClickListener(this, 0))

        // 앱 복귀 브로드캐스트 수신 등록
        val filter = IntentFilter("com.pritabex.camy.action.app_return_to_foreground")
        LocalBroadcastManager.getInstance(this).registerReceiver(foregroundReceiver, filter)
    }

    /**
     * The receiver is unregistered first, so no camera-mode reload can be requested while teardown
     * runs.
     */
    override fun onDestroy() {
        // 앱 복귀 브로드캐스트 수신 해제
        LocalBroadcastManager.getInstance(this).unregisterReceiver(foregroundReceiver)
        updateActivityState(2)
        super.onDestroy()
    }


    /**
     * onPause destroys the player, so on a normal return isDestroyed is true and a new player is
     * built and started with play(false). A live player is only told the preview is ready, and a
     * null rtspView does nothing. When isResumeRequested is set, this method leaves the player
     * alone.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().isPaused = false
        val playerView = getPlayerView()
        if (!playerView.isResumeRequested) {
            val r = playerView.rtspView
            if (r != null && r.isDestroyed) {
                // 해제된 플레이어는 새로 만들어 교체
                playerView.removeView(r)
                val newView = playerView.createPlayer()
                // Adding at index 0 draws the new player beneath playerView's other children,
                // where the destroyed one was.
                playerView.addView(newView, 0)
                playerView.rtspView = newView
                newView.play(false)
            } else {
                r?.onPreviewReady()
            }
        }
    }

    /**
     * Pause and finishing state reach the view model before the player is torn down. Because the
     * player is destroyed on every pause, onResume must rebuild it.
     */
    override fun onPause() {
        super.onPause()
        getViewModel().isPaused = true
        getViewModel().isFinishing = isFinishing
        getPlayerView().rtspView?.destroy()
    }


    /**
     * Back is consumed by the first match in this order: the overlay popup, the motion panel,
     * then, only while motion mode is off, the settings layout and then the preset layout. If
     * nothing matches, the press goes to the dispatcher.
     */
    override fun onBackPressed() {
        // A visible popup short-circuits the check, so closePopup runs only when the popup is
        // hidden, and it can still claim the press.
        val overlayLayout = getOverlayLayout()
        // 팝업이 떠 있거나 오버레이가 뒤로가기를 처리하면 여기서 끝냄
        if (overlayLayout.binding.popupLayout.isVisible || overlayLayout.closePopup()) return
        if (getMotionLayout().isPanelOpened()) {
            exitMotionMode(true)
            return
        }
        if (!getMotionLayout().isMotionModeActive) {
            if (getSettingsLayout().isOpened()) {
                // Page 5 steps back one level inside settings; any other page closes the whole
                // settings layout.
                if (getSettingsLayout().currentPage == 5)
                    getSettingsLayout().goBack()
                else
                    closeSettingsLayout()
                return
            }
            if (getPresetLayout().isOpened) {
                // An edit in progress is cancelled first, so a second press is needed to close the
                // preset layout.
                if (getPresetLayout().isEditing())
                    getPresetLayout().cancelEditing()
                else
                    closePresetLayout()
                return
            }
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Public accessors over the lazy delegates. This class reads its layouts through them rather
     * than through binding fields.
     */
    fun getViewModel() = viewModel
    fun getControllerLayout() = controllerLayoutDelegate
    fun getStatusLayout() = statusLayoutDelegate
    fun getMotionLayout() = motionLayoutDelegate
    fun getSettingsLayout() = settingsLayoutDelegate
    fun getPresetLayout() = presetLayoutDelegate
    fun getOverlayLayout() = overlayLayoutDelegate
    fun getPlayerView() = playerViewDelegate

    // ── 프리셋 / 설정 제어 로직 ──────────────────────────────────────

    fun enterMotionMode() {
        // Shows the motion layout on its current panel and hides the settings motion entry, zoom
        // label, expand button, presets and outside-tap view. It shows status, histogram and
        // joystick, then records the Motion panel as open. exitMotionMode reverses these changes.
        getSettingsLayout().setVisibleMotionLayout(false)
        motionLayoutDelegate.apply {
            visibility = View.VISIBLE
            isMotionModeActive = true
            showPanel(currentPanel)
        }
        binding.ivExpand.isVisible = false
        binding.tvZoomRatio.isVisible = false
        getPresetLayout().isVisible = false

        getStatusLayout().isVisible = true
        getControllerLayout().histogramView.isVisible = true
        getControllerLayout().setJoystickVisible(true)
        binding.viewPreviewMenuOutside.isVisible = false

        getViewModel().openPanel(PreviewViewModel.Panel.Motion)
    }

    /**
     * The list to reload is chosen from the runtime type of data. Both loaded callbacks share one
     * PresetListUpdater, and other PresetData types reload nothing.
     */
    fun reloadPresetList(data: PresetData) {
        val updater = PresetListUpdater(this)
        if (data is Response.Preset.Video) {
            getViewModel().loadVideoPresets(VideoPresetsLoadedCallback(this, updater))
        } else if (data is Response.Preset.Photo) {
            getViewModel().loadPhotoPresets(PhotoPresetsLoadedCallback(this, updater))
        }
    }

    /**
     * With needsLayoutUpdate true, status and histogram are hidden and the outside-tap view is
     * shown. With false, the whole settings layout is closed instead, and that makes status and
     * histogram visible again.
     */
    fun exitMotionMode(needsLayoutUpdate: Boolean) {
        motionLayoutDelegate.apply {
            visibility = View.GONE
            isMotionModeActive = false
        }

        binding.ivExpand.isVisible = true
        binding.tvZoomRatio.isVisible = true
        getPresetLayout().isVisible = true
        getControllerLayout().setJoystickVisible(false)
        getSettingsLayout().setVisibleMotionLayout(true)

        if (needsLayoutUpdate) {
            getStatusLayout().isVisible = false
            getControllerLayout().histogramView.isVisible = false
            binding.viewPreviewMenuOutside.isVisible = true
        } else {
            closeSettingsLayout()
        }
    }

    /**
     * Both preset list panels are cleared because this method does not track which one was open.
     * The expand button loses its bottom margin and its selection.
     */
    fun closePresetLayout() {
        getPresetLayout().close()
        binding.tvZoomRatio.isVisible = true
        getControllerLayout().setJoystickVisible(true)
        binding.viewPreviewMenuOutside.isVisible = false
        (binding.ivExpand.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        binding.ivExpand.isSelected = false

        getViewModel().clearPanel(PreviewViewModel.Panel.VideoPresetList)
        getViewModel().clearPanel(PreviewViewModel.Panel.PhotoPresetList)
    }

    fun closeSettingsLayout() {
        // Motion mode is exited first. The histogram refresh reads currentPage before it is reset
        // to 0 below; swapping those steps would skip the refresh on pages 4 and 5.
        if (getMotionLayout().isPanelOpened()) exitMotionMode(false)
        if (getSettingsLayout().currentPage == 4 || getSettingsLayout().currentPage == 5) getViewModel().refreshHistogram()
        val settingsLayout = getSettingsLayout()
        // Every page is hidden and all four top menu buttons are deselected, then the view model
        // is told the Settings, Gimbal and Motion panels are closed.
        settingsLayout.pages.forEach { it.isVisible = false }
        settingsLayout.currentPage = 0
        getStatusLayout().isVisible = true
        getControllerLayout().histogramView.isVisible = true
        getControllerLayout().setJoystickVisible(true)
        binding.viewPreviewMenuOutside.isVisible = false
        binding.ivTopMenuCommonSettings.isSelected = false
        binding.ivTopMenuGimbalSettings.isSelected = false
        binding.ivTopMenuTrackingSettings.isSelected = false
        binding.ivTopMenuMotion.isSelected = false

        getViewModel().closePanel(PreviewViewModel.Panel.Settings)
        getViewModel().closePanel(PreviewViewModel.Panel.Gimbal)
        getViewModel().closePanel(PreviewViewModel.Panel.Motion)
    }

    /**
     * Presets and motion mode are closed first. Buttons 1 to 4 load their data (two-way video
     * list, gimbal settings, camera mode with the flag false, motion settings) and hand
     * MenuOpenAction to the loader's callback; any other value opens the menu at once.
     */
    fun switchCaptureMode(fromButton: Int) {
        if (getPresetLayout().isOpened) closePresetLayout()
        if (getMotionLayout().isPanelOpened()) exitMotionMode(false)

        val openMenu = MenuOpenAction(this, fromButton)
        // 0은 선택되지 않은 메뉴
        if (fromButton == 0) throw NullPointerException()
        when (fromButton) {
            1 -> getViewModel().observeTwoWayVideo(VideoListMenuCallback(this, openMenu))
            2 -> getViewModel().loadGimbalSettings(GimbalMenuCallback(this, openMenu))
            3 -> getViewModel().loadCameraMode(false, CameraModeMenuCallback(this, openMenu))
            4 -> getViewModel().loadMotionSettings(MotionMenuCallback(this, openMenu))
            else -> openMenu()
        }
    }

    /**
     * Example: a Video preset of type SlowMotion gets the slow-motion shutter, and any Video type
     * other than SlowMotion or HyperLapse gets the plain video shutter. A preset that is neither
     * Video nor Photo, or a null drawable, returns and leaves the current icon in place.
     */
    fun updateShutterIcon(data: PresetData) {
        val drawable = when (data) {
            is Response.Preset.Video -> when (data.videoType) {
                VideoType.SlowMotion -> shutterSlowMotionDrawable
                VideoType.HyperLapse -> shutterHyperLapseDrawable
                else -> shutterVideoDrawable
            }
            is Response.Preset.Photo -> shutterPhotoDrawable
            else -> null
        } ?: return
        binding.ivBottomMenuShutter.setImageDrawable(drawable)
    }

    // ── 인터페이스 구현 (Controller, Status, Motion, Settings, Preset) ──

    override fun onTrackingStatusChanged(tracking: TrackingMode) {
        // Like most handlers below, this forwards to the view model and lifts the settings
        // layout's update block in onComplete.
        getViewModel().setTracking(tracking, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * Setting opens SettingActivity through the launcher registered in onCreate. SoundSetting
     * sends the inverse of the view's selected state: a selected view sends
     * setSoundEnabled(false).
     */
    override fun onViewSettingChanged(view: View, setting: PreviewSetting) {
        when (setting) {
            PreviewSetting.Setting -> {
                val intent = Intent(this, SettingActivity::class.java)
                camySettingsLauncher.launch(intent)
            }
            PreviewSetting.SoundSetting -> {
                val selected = view.isSelected
                getViewModel().setSoundEnabled(!selected, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
            }
            else -> {}
        }
    }

    /**
     * enterMotionMode runs only from onSuccess; the layout block is lifted through the separate
     * onComplete.
     */
    override fun onMotionClick() {
        getViewModel().enterMotion(
            onSuccess = { enterMotionMode() },
            onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) }
        )
    }

    /**
     * On success, page 4 of the settings layout is shown.
     */
    override fun onMotionTimeChanged(time: Int) {
        getViewModel().setMotionTime(
            time,
            onSuccess = { getSettingsLayout().showPage(4) },
            onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) }
        )
    }

    /**
     * Wraps the raw code and posts it to errorEvent, the same LiveData that ErrorEventHandler
     * observes.
     */
    override fun onPlaybackError(code: Int) {
        getViewModel().errorEvent.value = Event(PreviewError.PlaybackError(CamyPreviewPlaybackError(code)))
    }

    /**
     * A preset without an index is ignored. The shutter icon changes only after the selection
     * succeeds.
     */
    override fun onPresetSelected(data: PresetData) {
        val index = data.index ?: return
        getViewModel().selectPreset(
            index,
            onSuccess = { updateShutterIcon(data) },
            onComplete = { getPresetLayout().setBlockLayoutUpdate(false) }
        )
    }

    /**
     * Nothing is deleted until the user confirms. The callback is chosen by preset type, and other
     * types do nothing on confirm.
     */
    override fun onPresetDelete(data: PresetData) {
        val index = data.index ?: return
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_delete_preset),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                if (data is Response.Preset.Video) {
                    getViewModel().deleteVideoPreset(index, VideoPresetDeleteCallback(this))
                } else if (data is Response.Preset.Photo) {
                    getViewModel().deletePhotoPreset(index, PhotoPresetDeleteCallback(this))
                }
            }
        )
    }

    /**
     * Same flow as delete, but the reset callbacks also receive the preset data itself.
     */
    override fun onPresetReset(data: PresetData) {
        val index = data.index ?: return
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_reset_preset),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                if (data is Response.Preset.Video) {
                    getViewModel().resetVideoPreset(index, VideoPresetResetCallback(this, data))
                } else if (data is Response.Preset.Photo) {
                    getViewModel().resetPhotoPreset(index, PhotoPresetResetCallback(this, data))
                }
            }
        )
    }

    /**
     * The extra tells the streaming screen that it was opened from the preview.
     */
    override fun onLiveStreamClick() {
        val intent = Intent(this, LiveStreamSelectActivity::class.java)
        intent.putExtra("streaming_select_is_from_preview", true)
        startActivity(intent)
    }

    /**
     * An item without an index is ignored. The item mode picks the video or photo loader, and only
     * a non-null loaded preset reaches the preset layout.
     */
    override fun onPresetItemClick(item: PreviewPresetListItem) {
        val index = item.index ?: return
        val onLoaded: (PresetData?) -> Unit = { data ->
            if (data != null) getPresetLayout().updatePreset(data)
        }
        when (item.mode) {
            CaptureMode.VideoMode -> getViewModel().loadVideoPreset(index) { video: Response.VideoSetting -> onLoaded(video.preset) }
            CaptureMode.PhotoMode -> getViewModel().loadPhotoPreset(index) { photo: Response.PhotoSetting -> onLoaded(photo.preset) }
        }
    }

    override fun onTextChanged(text: String) {
        getViewModel().setText(text)
    }

    override fun onGimbalMove(gimbalMove: MoveDirection) {
        getViewModel().sendGimbalCommand(gimbalMove)
    }

    override fun onFaceIdChanged(enabled: Boolean) {
        getStatusLayout().setMultiTrackingOn(enabled)
    }

    override fun onSettingItemSelected(item: Response.Setting.Item) {
        getViewModel().setSettingItem(item, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * The matching list is reloaded after the save call's callback fires. PresetData of any other
     * type is not saved.
     */
    override fun onPresetSave(data: PresetData) {
        if (data is Response.Preset.Video) {
            getViewModel().saveVideoPreset(data) { reloadPresetList(data) }
        } else if (data is Response.Preset.Photo) {
            getViewModel().savePhotoPreset(data) { reloadPresetList(data) }
        }
    }

    /**
     * The settings layout is blocked only after the user confirms, just before the reset request
     * goes out.
     */
    override fun onGimbalResetClick() {
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_reset_gimbal),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                getSettingsLayout().setBlockLayoutUpdate(true)
                getViewModel().resetGimbal(onComplete = GimbalResetCallback(this))
            }
        )
    }

    /**
     * While streaming, the expand button is hidden and the dim view and label are shown; false
     * reverses all three.
     */
    override fun onLiveStreamingChanged(enabled: Boolean) {
        getViewModel().isLiveStreaming = enabled
        binding.ivExpand.isVisible = !enabled
        binding.viewPreviewLiveStreamingDim.isVisible = enabled
        binding.tvLiveStreaming.isVisible = enabled
    }

    override fun onMotionClosed(needsLayoutUpdate: Boolean) {
        exitMotionMode(needsLayoutUpdate)
    }

    override fun onRecordingToggled(enabled: Boolean) {
        getViewModel().setRecording(enabled)
    }

    override fun onZoomChanged(zoom: Float) {
        getViewModel().setZoom(zoom)
    }

    /**
     * The index is inserted into the over-limit message with String.format.
     */
    override fun onPresetIndexChanged(index: Int) {
        getOverlayLayout().showPopup(
            message = String.format(getString(R.string.common_popup_preset_over_limit), index)
        )
    }

    override fun onGimbalChanged(gimbal: ItemValue) {
        getViewModel().sendGimbalCommand(gimbal, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    override fun onStatusClick() {
        getViewModel().requestStatus()
    }

    /**
     * A tap becomes a tracking command with zero width, height and id. Example: a single tap at
     * (120, 80) sends Tracking(Single, 120, 0, 80, 0, 0).
     */
    override fun onPlayerTouch(single: Boolean, x: Int, y: Int) {
        val type = if (single) TouchType.Single else TouchType.Double
        val command = TouchCommand.Tracking(type, x, 0, y, 0, 0)
        getViewModel().sendTouch(command)
    }

    override fun onLabelChanged(label: String) {
        getViewModel().setLabel(label)
    }

    override fun onPhotoTimerChanged(seconds: Int) {
        getViewModel().setPhotoTimer(seconds, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * FaceIdRegistration registers the face and returns. Tracking and FaceId boxes become touch
     * commands whose arguments interleave position and size (x, width, y, height, id). Other
     * detection types send nothing.
     */
    override fun onTrackingBoxSelected(data: Response.TouchArea) {
        val detectionType = data.detectionType
        if (detectionType == DetectionType.FaceIdRegistration) {
            getViewModel().registerFaceId(data.faceId, FaceIdRegisteredCallback(this), FaceIdLimitDialogAction(this))
            return
        }

        val command = when (detectionType) {
            DetectionType.Tracking -> TouchCommand.Tracking(
                TouchType.Single,
                data.x,
                data.width,
                data.y,
                data.height,
                data.trackingId
            )
            DetectionType.FaceId -> TouchCommand.FaceId(
                TouchType.Single,
                data.x,
                data.width,
                data.y,
                data.height,
                data.faceId
            )
            else -> null
        }
        if (command != null) {
            getViewModel().sendTouch(command)
        }
    }

    /**
     * runOnUiThread runs the task at once on the main thread and posts it from any other thread,
     * so the histogram view is only touched on the main thread.
     */
    override fun onHistogramCaptured(bitmap: Bitmap) {
        runOnUiThread(HistogramUpdateTask(this, bitmap, 3))
    }

    override fun onToggleSettingChanged(enabled: Boolean) {
        getViewModel().setToggleSetting(enabled, onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    // 기기 방향에 맞춰 버튼과 각 레이아웃을 회전
    class RotationListener(
        context: Context,
        val binding: ActivityPreviewBinding
    ) : OrientationEventListener(context) {
        /**
         * The last applied angle, starting at 0. Comparing against it stops the same angle from
         * being re-animated on every sensor event.
         */
        var cachedRotation = 0f
        private val controllerLayout by lazy { binding.previewControllerLayout }
        private val statusLayout by lazy { binding.previewStatusLayout }
        private val motionLayout by lazy { binding.previewMotionLayout }
        private val settingsLayout by lazy { binding.previewSettingsLayout }
        private val presetLayout by lazy { binding.previewPresetLayout }
        private val overlayLayout by lazy { binding.previewOverlayLayout }
        /**
         * Built eagerly in the constructor from binding; note it holds clBottomMenuMode, not
         * ivBottomMenuMode.
         */
        private val buttons: List<View> = listOf(
            binding.ivTopMenuCommonSettings, binding.ivTopMenuGimbalSettings, binding.ivTopMenuTrackingSettings,
            binding.ivTopMenuMotion, binding.ivTopMenuHome, binding.tvZoomRatio, binding.ivBottomMenuGallery,
            binding.ivBottomMenuFocus, binding.clBottomMenuShutter, binding.ivBottomMenuSelfie, binding.clBottomMenuMode
        )

        /**
         * Unknown or out-of-range readings are dropped.
         */
        override fun onOrientationChanged(deg: Int) {
            if (deg == OrientationEventListener.ORIENTATION_UNKNOWN || deg !in 0 until 360) return
            // Near 0 (below 35 or above 325) with a non-zero cache, the angle resets to 0.
            // Otherwise the bands map 56–124 to -90, 236–304 to 90 and 146–214 to 0, each only
            // when it differs from the cache. Example: cache 0 and deg 270 gives 90; a later 280
            // returns, 130 falls in a gap and returns, and 10 gives 0.
            val newDeg = (if (deg in 35..325 || cachedRotation == 0f) {
                when {
                    deg in 146 until 215 && cachedRotation != 0f -> 0f
                    deg in 56 until 125 && cachedRotation != -90f -> -90f
                    deg in 236 until 305 && cachedRotation != 90f -> 90f
                    else -> null
                }
            } else {
                0f
            }) ?: return

            // Buttons animate to the new angle over 150 ms, and each layout receives the same
            // angle through setRotationAngle.
            buttons.forEach { it.animate().rotation(newDeg).setDuration(150L).start() }

            controllerLayout.setRotationAngle(newDeg)
            statusLayout.setRotationAngle(newDeg)
            motionLayout.setRotationAngle(newDeg)
            settingsLayout.setRotationAngle(newDeg)
            presetLayout.setRotationAngle(newDeg)
            overlayLayout.setRotationAngle(newDeg)

            // Stored only after the rotation has been applied, so the next reading compares
            // against the angle now on screen.
            cachedRotation = newDeg
        }
    }
}
