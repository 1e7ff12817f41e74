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
import app.network.NetworkSwitchActivity
import callback.ActivityResultHandler
import com.pritabex.camy.api.CamyPreviewPlaybackError
import com.pritabex.camy.api.CameraController
import com.pritabex.camy.api.CameraSettings
import com.pritabex.camy.api.DetectionType
import com.pritabex.camy.api.RequestParamSource
import com.pritabex.camy.api.MoveDirection
import com.pritabex.camy.api.RecordMode
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.TouchRegion
import com.pritabex.camy.api.TouchType
import com.pritabex.camy.api.TrackingMode
import com.pritabex.camy.api.VideoPreset
import com.pritabex.camy.widget.PreviewControllerLayout
import com.pritabex.camy.widget.PreviewMotionLayout
import com.pritabex.camy.widget.PreviewOverlayLayout
import com.pritabex.camy.widget.PreviewPresetLayout
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.PreviewStatusLayout
import databinding.PreviewBinding
import app.dialog.ProgressDialogFragment
import app.preset.CaptureMode
import app.preset.AudioInput
import app.preset.PreviewError
import app.preset.PreviewSetting
import app.callback2.ListenerAdapter
import app.gallery2.PreviewPresetListItem
import task.HistogramUpdateTask
import app.ui.EnterMotionCallback
import app.ui.GalleryObserver
import app.ui.GimbalConnectHandler
import app.ui.FaceIdLimitDialogAction
import app.ui.FaceIdRegisteredCallback
import app.ui.PreviewErrorDialogHandler
import app.ui.PreviewFirmwareCheckCallback
import app.ui.PreviewLayoutUpdater
import app.ui.PreviewMicStateHandler
import app.ui.PreviewObserver
import app.ui.PreviewSettingsCallback
import app.ui.PreviewStateObserver
import app.ui.PreviewStatusHandler
import app.ui.PreviewButtonClickListener
import app.ui.PreviewButtonClickListener2
import app.ui.PreviewClickListener
import app.ui.PreviewOverlayClickListener
import app.ui.PreviewRecenterClickListener
import app.ui.PreviewStopHandler
import app.ui.PreviewTopMenuClickListener
import app.ui.ScreenDataObserver
import app.ui.ScreenObserver
import util.repeatOnStarted
import app.ui.PreviewFlowLoader
import app.viewmodel.Event
import app.viewmodel.EventObserver
import app.viewmodel.PreviewViewModel

/**
 * One activity implements all five layout listener interfaces, so every callback override below
 * receives its event directly, with no adapter objects in between.
 */
class PreviewActivity :
    NetworkSwitchActivity(),
    PreviewControllerLayout.OnControllerEventListener,
    PreviewStatusLayout.StatusEventListener,
    PreviewMotionLayout.MotionEventListener,
    PreviewSettingsLayout.OnSettingsChangeListener,
    PreviewPresetLayout.PresetEventListener {

    /**
     * viewModels() scopes the view model to this activity, so its flows and LiveData keep their
     * state across configuration changes.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: PreviewViewModel by viewModels()

    /**
     * Assigned in onCreate before any other use. Every lazy layout delegate below reads it, so
     * touching one of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreviewBinding

    lateinit var camySettingsLauncher: ActivityResultLauncher<Intent>

    var progressAnimator: ObjectAnimator? = null
    var shutterAnimator: ObjectAnimator? = null
    // The zoom label fade (status updates, ListenerAdapter).
    var fadeAnimator: ViewPropertyAnimator? = null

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

    private var rotationListener: RotationListener? = null

    var captureMode = CaptureMode.VideoMode
    var autoStart = true

    // 앱 복귀 브로드캐스트 수신자
    private val foregroundReceiver = object : BroadcastReceiver() {
        // Registered from onCreate to onDestroy, so it also fires while the activity is paused.
        // Other actions are ignored; a match fetches the status again as a first load (initial
        // true) and handles it like the one fetched at start.
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.pritabex.camy.action.app_return_to_foreground") {
                viewModel.fetchStatus(true) { PreviewViewModel.handleStatus(viewModel, it) }
            }
        }
    }

    /**
     * Binding is inflated and set as content before rotation, listeners and observers are set up,
     * because each of those reaches its views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        camySettingsLauncher = registerIntentLauncher(ActivityResultHandler(this, 10))

        binding = PreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setFullscreen(true, binding.root)

        // The listener builds its button list from binding in its constructor, so it can only be
        // created after inflation.
        rotationListener = RotationListener(this, binding).also { it.enable() }

        CameraController().enterFullScreen()

        getViewModel().fetchSettings(callback(PreviewFirmwareCheckCallback(this)))

        // UI 리스너 연결
        getControllerLayout().setOnControllerEventListener(this)
        getStatusLayout().statusEventListener = this
        getMotionLayout().setOnMotionEventListener(this)
        getSettingsLayout().onButtonClickListener = this
        getPresetLayout().onPresetEventListener = this

        // 초기 상태 설정
        binding.ivBottomMenuModeIndicator1.isSelected = true
        binding.ivBottomMenuModeIndicator2.isSelected = false

        // collect suspends for as long as its flow keeps emitting, so each flow needs its own
        // block; otherwise the second collect would never start.
        repeatOnStarted {
            PreviewFlowLoader(this@PreviewActivity).load()
        }

        // All observers are registered with this activity as lifecycle owner, so they stop
        // delivering once it is destroyed. The integers handed to them are passed through
        // unchanged.
        getViewModel().overheatLiveData.observe(this, EventObserver(callback<AudioInput?>(PreviewMicStateHandler(this))))
        getViewModel().errorLiveData.observe(this, EventObserver(callback<PreviewError?>(PreviewErrorDialogHandler(this))))
        getViewModel().operationResultLD.observe(this, EventObserver(callback<Boolean?>(PreviewStopHandler(this))))
        getViewModel().statusLiveData.observe(this, ListenerAdapter(this, 2))
        getViewModel().settingsLiveData.observe(this, ScreenObserver(this, 3))
        getViewModel().gimbalLiveData.observe(this, PreviewObserver(this, 2))
        getViewModel().presetListLiveData.observe(this, ScreenDataObserver(this, 2))
        getViewModel().motionLiveData.observe(this, GalleryObserver(this, 2))

        // 버튼 클릭 리스너들
        binding.ivTopMenuCommonSettings.setOnClickListener(PreviewTopMenuClickListener(this, 0))
        // One listener class serves several buttons, which are told apart by the integer passed
        // along with this activity.
        binding.ivTopMenuGimbalSettings.setOnClickListener(PreviewRecenterClickListener(this, 0))
        binding.ivTopMenuTrackingSettings.setOnClickListener(PreviewButtonClickListener2(this, 0))
        binding.ivTopMenuMotion.setOnClickListener(PreviewTopMenuClickListener(this, 1))
        binding.ivTopMenuHome.setOnClickListener(PreviewClickListener(this, 1))
        binding.tvZoomRatio.setOnClickListener(PreviewButtonClickListener(this, 1))
        binding.ivBottomMenuGallery.setOnClickListener(PreviewOverlayClickListener(this, 1))
        binding.ivBottomMenuFocus.setOnClickListener(PreviewRecenterClickListener(this, 1))
        binding.ivBottomMenuSelfie.setOnClickListener(PreviewButtonClickListener2(this, 1))
        binding.clBottomMenuShutter.setOnClickListener(PreviewTopMenuClickListener(this, 2))
        binding.ivBottomMenuMode.setOnClickListener(PreviewClickListener(this, 0))
        binding.ivExpand.setOnClickListener(PreviewButtonClickListener(this, 0))
        binding.viewPreviewMenuOutside.setOnClickListener(PreviewOverlayClickListener(this, 0))
        // The starting capture mode's indicator is lit; ListenerAdapter changes it only on a mode change.
        binding.videoModeButton.isSelected = captureMode == CaptureMode.VideoMode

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
        rotationListener?.disable()
        rotationListener = null
        CameraController().exitFullScreen()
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
        val playerView = getPlayerView()
        if (!playerView.resumeRequested) {
            val r = playerView.player
            if (r != null && r.destroyed) {
                // 해제된 플레이어는 새로 만들어 교체
                playerView.removeView(r)
                val newView = playerView.createPlayer()
                // Adding at index 0 draws the new player beneath playerView's other children,
                // where the destroyed one was.
                playerView.addView(newView, 0)
                playerView.player = newView
                newView.play2(false)
            } else {
                r?.onPreviewReady()
            }
        }
    }

    /**
     * Because the player is destroyed on every pause, onResume must rebuild it.
     */
    override fun onPause() {
        super.onPause()
        getPlayerView().player?.destroy()
    }


    /**
     * Back is consumed by the first match in this order: the overlay popup, the motion panel,
     * then, only while motion mode is off, the settings layout and then the preset layout. If
     * nothing matches, the press goes to the dispatcher.
     */
    override fun onBackPressed() {
        // A visible popup or a showing progress panel claims the press.
        val overlayLayout = getOverlayLayout()
        // 팝업이 떠 있거나 오버레이가 뒤로가기를 처리하면 여기서 끝냄
        if (overlayLayout.binding.dialog.isVisible || overlayLayout.isProgressShowing()) return
        if (getMotionLayout().motionMode) {
            exitMotionMode(true)
            return
        }
        if (!getMotionLayout().motionMode) {
            if (getSettingsLayout().isOpened()) {
                // Page 5 steps back one level inside settings; any other page closes the whole
                // settings layout.
                if (getSettingsLayout().currentPage == 5)
                    getSettingsLayout().goBack()
                else
                    closeSettingsLayout()
                return
            }
            if (binding.ivExpand.isSelected) {
                // An edit in progress is cancelled first, so a second press is needed to close the
                // preset layout.
                if (getPresetLayout().isEditorVisible())
                    getPresetLayout().handleBack()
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
    // The gimbal settings are a page of the settings panel.
    fun getGimbalView() = settingsLayoutDelegate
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
            motionMode = true
            updateMotionUi(motion)
        }
        binding.ivExpand.isVisible = false
        binding.tvZoomRatio.isVisible = false
        getPresetLayout().isVisible = false

        getStatusLayout().isVisible = true
        getControllerLayout().histogramView.isVisible = true
        getControllerLayout().setJoystickVisible(true)
        binding.viewPreviewMenuOutside.isVisible = false

    }

    /**
     * The list to reload is chosen from the runtime type of data. Both loaded callbacks share one
     * PresetListUpdater, and other PresetData types reload nothing.
     */
    fun reloadPresetList(data: CameraSettings) {
        if (data is Response.Preset.VideoPreset) {
            getViewModel().retrieveVideos(VideoListUpdater(this))
        } else if (data is Response.Preset.PhotoPreset) {
            getViewModel().retrievePhotos(PhotoListUpdater(this))
        }
    }

    /**
     * A saved preset closes the editor and reloads the list of its kind.
     */
    fun handleResultEvent(settings: CameraSettings) {
        getPresetLayout().resetEditor()
        reloadPresetList(settings)
    }

    /**
     * With needsLayoutUpdate true, status and histogram are hidden and the outside-tap view is
     * shown. With false, the whole settings layout is closed instead, and that makes status and
     * histogram visible again.
     */
    fun exitMotionMode(needsLayoutUpdate: Boolean) {
        motionLayoutDelegate.apply {
            visibility = View.GONE
            motionMode = false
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
        getPresetLayout().hideLayouts()
        binding.tvZoomRatio.isVisible = true
        getControllerLayout().setJoystickVisible(true)
        binding.viewPreviewMenuOutside.isVisible = false
        (binding.ivExpand.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 0
        binding.ivExpand.isSelected = false

        getViewModel().stopPolling(PreviewViewModel.PollTarget.VideoPresetList)
        getViewModel().stopPolling(PreviewViewModel.PollTarget.PhotoPresetList)
    }

    fun closeSettingsLayout() {
        // Motion mode is exited first. The histogram refresh reads currentPage before it is reset
        // to 0 below; swapping those steps would skip the refresh on pages 4 and 5.
        if (getMotionLayout().motionMode) exitMotionMode(false)
        if (getSettingsLayout().currentPage == 4 || getSettingsLayout().currentPage == 5) getPlayerView().player?.startHistogramIfEnabled()
        // Closing the motion pages takes the camera out of motion mode (switchCaptureMode(4) entered it).
        if (getSettingsLayout().currentPage == 4 || getSettingsLayout().currentPage == 5) getViewModel().exitMotion()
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

        getViewModel().stopPolling(PreviewViewModel.PollTarget.Settings)
        getViewModel().stopPolling(PreviewViewModel.PollTarget.Gimbal)
        getViewModel().stopPolling(PreviewViewModel.PollTarget.Motion)
    }

    /**
     * Presets and motion mode are closed first. Buttons 1 to 4 load their data (two-way video
     * list, gimbal settings, camera mode with the flag false, motion settings) and hand
     * MenuOpenAction to the loader's callback; any other value opens the menu at once.
     */
    fun switchCaptureMode(fromButton: Int) {
        if (binding.ivExpand.isSelected) closePresetLayout()
        if (getMotionLayout().motionMode) exitMotionMode(false)

        val openMenu = PreviewLayoutUpdater(this, fromButton)
        // 0은 선택되지 않은 메뉴
        if (fromButton == 0) throw NullPointerException()
        when (fromButton) {
            1 -> getViewModel().fetchSettings(callback(PreviewSettingsCallback(this, openMenu)))
            2 -> getViewModel().getGimbal(callback(GimbalConnectHandler(this, openMenu)))
            3 -> getViewModel().fetchStatus(false, callback(PreviewStatusHandler(this, openMenu)))
            4 -> getViewModel().enterMotion(callback(EnterMotionCallback(this, openMenu)))
            else -> openMenu.invoke()
        }
    }

    /**
     * Example: a Video preset of type SlowMotion gets the slow-motion shutter, and any Video type
     * other than SlowMotion or HyperLapse gets the plain video shutter. A preset that is neither
     * Video nor Photo, or a null drawable, returns and leaves the current icon in place.
     */
    fun updateShutterIcon(data: CameraSettings?) {
        val drawable = when (data) {
            is Response.Preset.VideoPreset -> when (data.mode) {
                VideoPreset.SlowMotion -> shutterSlowMotionDrawable
                VideoPreset.HyperLapse -> shutterHyperLapseDrawable
                else -> shutterVideoDrawable
            }
            is Response.Preset.PhotoPreset -> shutterPhotoDrawable
            else -> null
        } ?: return
        binding.ivBottomMenuShutter.setImageDrawable(drawable)
    }

    // ── 인터페이스 구현 (Controller, Status, Motion, Settings, Preset) ──

    override fun onTrackingStatusChanged(tracking: TrackingMode) {
        // Like most handlers below, this forwards to the view model and lifts the settings
        // layout's update block in onComplete.
        getViewModel().setTracking(tracking, onDone = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * Setting opens SettingActivity through the launcher registered in onCreate. SoundSetting
     * sends the inverse of the view's selected state: a selected view sends
     * setSoundEnabled(false).
     */
    override fun onViewSettingChanged(view: View, setting: PreviewSetting) {
        when (setting) {
            PreviewSetting.SystemSettings -> {
                val intent = Intent(this, SettingActivity::class.java)
                camySettingsLauncher.launch(intent)
            }
            PreviewSetting.ScreenRatio -> {
                val selected = view.isSelected
                getViewModel().setFullScreen(!selected, onDone = { getSettingsLayout().setBlockLayoutUpdate(false) })
            }
        }
    }

    /**
     * enterMotionMode runs only from onSuccess; the layout block is lifted through the separate
     * onComplete.
     */
    override fun onSettingsOpened() {
        getViewModel().enterMotion {
            enterMotionMode()
            getSettingsLayout().setBlockLayoutUpdate(false)
        }
    }

    /**
     * On success, page 4 of the settings layout is shown.
     */
    fun onMotionTimeChanged(time: Int) {
        getViewModel().setMotionTime(
            time,
            callback = { getSettingsLayout().showPage(4) },
            onDone = { getSettingsLayout().setBlockLayoutUpdate(false) }
        )
    }

    /**
     * Wraps the raw code and posts it to errorEvent, the same LiveData that ErrorEventHandler
     * observes.
     */
    fun onPlaybackError(code: Int) {
        getViewModel().errorLiveData.value = Event(PreviewError.ConnectionError(CamyPreviewPlaybackError(code)))
    }

    /**
     * A preset without an index is ignored. The shutter icon changes only after the selection
     * succeeds.
     */
    fun onPresetSelected(data: CameraSettings) {
        val index = data.bitrate ?: return
        getViewModel().setPreset(
            index,
            callback = { updateShutterIcon(data) },
            onDone = { getPresetLayout().blockLayoutUpdate = false }
        )
    }

    /**
     * Nothing is deleted until the user confirms. The callback is chosen by preset type, and other
     * types do nothing on confirm.
     */
    override fun onPresetDelete(data: CameraSettings) {
        // Only custom presets (with a custom number) can be deleted; a built-in one is reset.
        if (data.exposure == null) return onPresetReset(data)
        val index = data.bitrate ?: return
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_delete_preset),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                if (data is Response.Preset.VideoPreset) {
                    getViewModel().deleteVideoPreset(index, VideoLoadCallback(this))
                } else if (data is Response.Preset.PhotoPreset) {
                    getViewModel().deletePhotoPreset(index, PhotoLoadCallback(this))
                }
            }
        )
    }

    /**
     * Same flow as delete, but the reset callbacks also receive the preset data itself.
     */
    fun onPresetReset(data: CameraSettings) {
        val index = data.bitrate ?: return
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_reset_preset),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                if (data is Response.Preset.VideoPreset) {
                    getViewModel().resetVideoPresetData(index, PresetApplyCallback(this, data))
                } else if (data is Response.Preset.PhotoPreset) {
                    getViewModel().resetPhotoPresetData(index, PhotoPresetApplyCallback(this, data))
                }
            }
        )
    }

    /**
     * The extra tells the streaming screen that it was opened from the preview.
     */
    fun onLiveStreamClick() {
        val intent = Intent(this, LiveStreamSelectActivity::class.java)
        intent.putExtra("streaming_select_is_from_preview", true)
        startActivity(intent)
    }

    /**
     * An item without an index is ignored. The item mode picks the video or photo loader, and only
     * a non-null loaded preset reaches the preset layout.
     */
    override fun onPresetItemClick(item: PreviewPresetListItem) {
        val index = item.primaryKey ?: return
        val onLoaded: (CameraSettings?) -> Unit = { data ->
            if (data != null) getPresetLayout().showEditor(data)
        }
        when (item.layoutType) {
            CaptureMode.VideoMode -> getViewModel().getVideoPresetData(index) { video: Response.VideoPresets -> onLoaded(video.current) }
            CaptureMode.PhotoMode -> getViewModel().getPhotoPresetData(index) { photo: Response.PhotoPresets -> onLoaded(photo.current) }
        }
    }

    override fun onTrackingModeChanged(gimbalMove: MoveDirection) {
        getViewModel().setGimbal(gimbalMove)
    }

    override fun onFaceIdChanged(enabled: Boolean) {
        getStatusLayout().setMultiTrackingOn(enabled)
    }

    override fun onGridSettingChanged(item: Response.SettingItem.Quick) {
        getViewModel().setSettings(item, onDone = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * The matching list is reloaded after the save call's callback fires. PresetData of any other
     * type is not saved.
     */
    override fun onPresetSave(data: CameraSettings) {
        if (data is Response.Preset.VideoPreset) {
            getViewModel().setVideoPresetData(data, PresetApplyCallback(this, data))
        } else if (data is Response.Preset.PhotoPreset) {
            getViewModel().setPhotoPresetData(data, PhotoPresetApplyCallback(this, data))
        }
    }

    /**
     * The settings layout is blocked only after the user confirms, just before the reset request
     * goes out.
     */
    override fun onBackPressed2() {
        getOverlayLayout().showPopup(
            message = getString(R.string.common_popup_confirm_reset_gimbal),
            cancelText = getString(R.string.common_cancel),
            onConfirm = {
                getSettingsLayout().setBlockLayoutUpdate(true)
                getViewModel().resetGimbal(onComplete = { getSettingsLayout().setBlockLayoutUpdate(false) })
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

    fun onMotionClosed(needsLayoutUpdate: Boolean) {
        exitMotionMode(needsLayoutUpdate)
    }

    // The motion panel's exit button.
    override fun onMotionModeChanged(enabled: Boolean) {
        onMotionClosed(enabled)
    }

    // The motion panel's repeat button.
    override fun onRecordingToggled(enabled: Boolean) {
        getViewModel().setMotionRepeat(enabled) { getMotionLayout().setMotion(it) }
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

    override fun onGimbalChanged(gimbal: RequestParamSource) {
        getViewModel().setGimbal(gimbal, onFinish = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    override fun onStatusClick() {
        getViewModel().fetchStatus(false) { getStatusLayout().status = it }
    }

    // The multi-face mark of the status bar (face_multi_button_off).
    override fun onMultiTrackingOffClick() {
        getViewModel().setMultiTrackingOff()
    }

    /**
     * A tap becomes a tracking command with zero width, height and id. Example: a single tap at
     * (120, 80) sends Tracking(Single, 120, 0, 80, 0, 0).
     */
    fun onPlayerTouch(single: Boolean, x: Int, y: Int) {
        val type = if (single) TouchType.Single else TouchType.Double
        val command = TouchRegion.TrackingBox(type, x, 0, y, 0, 0)
        getViewModel().setGimbal(command)
    }

    override fun onPhotoTimerChanged(seconds: Int) {
        getViewModel().setPhotoTimer(seconds, onDone = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    /**
     * FaceIdRegistration registers the face and returns. Tracking and FaceId boxes become touch
     * commands whose arguments interleave position and size (x, width, y, height, id). Other
     * detection types send nothing.
     */
    override fun onTrackingBoxSelected(data: Response.TrackingBox) {
        val detectionType = data.faceType
        if (detectionType == DetectionType.FaceIdRegistration) {
            getViewModel().requestFaceIdRegistration(data.cachedFace, { FaceIdLimitDialogAction(this).invoke() }, callback(FaceIdRegisteredCallback(this)))
            return
        }

        val command = when (detectionType) {
            DetectionType.Tracking -> TouchRegion.TrackingBox(
                TouchType.Single,
                data.minX,
                data.maxX,
                data.minY,
                data.maxY,
                data.faceNumber
            )
            DetectionType.FaceId -> TouchRegion.FaceIdBox(
                TouchType.Single,
                data.minX,
                data.maxX,
                data.minY,
                data.maxY,
                data.cachedFace
            )
            else -> null
        }
        if (command != null) {
            getViewModel().setGimbal(command)
        }
    }

    /**
     * runOnUiThread runs the task at once on the main thread and posts it from any other thread,
     * so the histogram view is only touched on the main thread.
     */
    override fun onHistogramCaptured(bitmap: Bitmap?) {
        runOnUiThread(HistogramUpdateTask(this, bitmap, 3))
    }

    override fun onBlockUpdateChanged(enabled: Boolean) {
        getViewModel().setFaceId(enabled, onDone = { getSettingsLayout().setBlockLayoutUpdate(false) })
    }

    // The RTSP player calls this with its failure code once it has given up retrying.
    override fun onCountdownTick(count: Int) {
        onPlaybackError(count)
    }

    /**
     * The player reports a double tap here, in box units: true for a tap on a tracking box, false
     * for a tap on empty space while AI tracking is on. The first becomes a double touch at that
     * point, the second a single one.
     */
    override fun onVideoRatioChanged(isLandscape: Boolean, thumbnailWidth: Int, thumbnailHeight: Int) {
        onPlayerTouch(!isLandscape, thumbnailWidth, thumbnailHeight)
    }

    override fun onAddPoint(point: String) {
        getViewModel().setMotionPoint(point) { getMotionLayout().setMotion(it) }
    }

    override fun onDeletePoint(point: String) {
        getViewModel().setMotionClear(point) { getMotionLayout().setMotion(it) }
    }

    /**
     * Ready starts the motion record (mrecord start) and PreviewStateObserver hides the controls
     * for it; not ready stops it.
     */
    override fun onReadyToRecordChanged(ready: Boolean) {
        val mode = if (ready) RecordMode.Start else RecordMode.Stop
        getViewModel().setMotionRecord(mode, callback(PreviewStateObserver(mode, this)))
    }

    // A motion recording that ended is read back so the motion panel shows the camera's state.
    override fun onRecordingChanged(recording: Boolean) {
        getViewModel().fetchMotionData { getMotionLayout().setMotion(it) }
    }

    // A tap on the live-streaming item already chosen in a preset picker opens live streaming.
    override fun onEditorClosed() {
        onLiveStreamClick()
    }

    override fun onPresetEdit(preset: CameraSettings) {
        getPresetLayout().showEditor(preset)
    }

    override fun onPresetApplied(preset: CameraSettings) {
        onPresetSave(preset)
    }

    /**
     * A confirm popup on the overlay: the message, the cancel text on the left button (shown only
     * with a cancel text) and the confirm action on the right one.
     */
    private fun PreviewOverlayLayout.showPopup(message: String, cancelText: String? = null, onConfirm: (() -> Unit)? = null) {
        val confirm: ((Any?) -> Any?)? = onConfirm?.let { action -> { _: Any? -> action() } }
        PreviewOverlayLayout.`showDialog$default`(this, null, message, false, null, null, 0, null, confirm, null, null, null, 1909)
        binding.leftButton.text = cancelText
        binding.leftButton.isVisible = cancelText != null
    }

    /**
     * The preview callbacks are Java lambdas typed as raw Function1; this gives one the parameter
     * type its caller expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> callback(f: (Nothing) -> Any?): (T) -> Unit = f as (T) -> Unit

    companion object {
        // Values of the R8 placeholder reads in the preview callbacks.
        const val NO_ARG = 0
        const val noopSlot = 0
        const val REQUEST_CODE = 0
    }

    // 기기 방향에 맞춰 버튼과 각 레이아웃을 회전
    class RotationListener(
        context: Context,
        val binding: PreviewBinding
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
            presetLayout.rotationAngle = newDeg
            overlayLayout.setRotationAngle(newDeg)

            // Stored only after the rotation has been applied, so the next reading compares
            // against the angle now on screen.
            cachedRotation = newDeg
        }
    }
}
