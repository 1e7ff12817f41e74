/*
 * Drives a camera preview screen: it fetches device status, settings, media lists and motion data
 * through lazily created API clients and exposes results to the UI as LiveData and StateFlow
 * values. Construction starts a status request whose result goes through handleStatus(), which
 * checks for blocking camera states before publishing device info and starting status polling.
 * Every fetch shares the loadingState flag and sends errors to errorLiveData, while commands are
 * handed to launched coroutine bodies (the app/viewmodel *Task, *Action, *Job, *Suspend and
 * *Continuation classes) that get this view model. Timers that repeat polling are kept per
 * PollTarget and must be cancelled here, because viewModelScope does not own them.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.api.ApiResult
import com.pritabex.camy.api.CameraMode
import com.pritabex.camy.api.CameraSettings
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.CamyApiError
import com.pritabex.camy.api.FaceIdSetting
import com.pritabex.camy.api.GimbalDirection
import com.pritabex.camy.api.RecordMode
import com.pritabex.camy.api.RequestParamSource
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SettingCategory
import com.pritabex.camy.api.StorageState
import com.pritabex.camy.api.TemperatureState
import com.pritabex.camy.api.TouchRegion
import com.pritabex.camy.api.TrackingMode
import java.util.Timer
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.preset.AudioInput
import app.preset.PreviewError

class PreviewViewModel:ViewModel(){

    /**
     * Each client is built on first access, so a view model that never sends a command never
     * creates primaryApi.
     */
    private val primaryApi by lazy{CamyApiClient()}
    /**
     * Built with the single false argument, unlike primaryApi, which all fetch methods in this
     * class use.
     */
    val secondaryApi by lazy{CamyApiClient(false)}

    /**
     * Holds at most one Timer per target: schedulePolling stops any existing timer for the
     * target before storing a new one.
     */
    @JvmField val pollingTimers = HashMap<PollTarget, Timer>()

    @JvmField var settingsLoaded=false
    @JvmField var gimbalLoaded=false
    @JvmField var motionLoaded=false
    @JvmField var presetsLoaded=false
    // The preset picker's live-streaming item is chosen (PreviewActivity.onLiveStreamingChanged).
    @JvmField var isLiveStreaming=false

    /**
     * Set by StatusPollTask when the camera reports tracking as unavailable while tracking or face
     * ID is on; a later switch to unavailable then raises TrackingUnavailableError.
     */
    @JvmField var loadingFlag=false

    @JvmField val loadingState = MutableStateFlow(false)
    @JvmField val refreshingState = MutableStateFlow(false)

    @JvmField var lastSettingsFlag: Boolean? = null
    @JvmField var lastStatusFlag: Boolean? = null

    @JvmField val statusLiveData = MutableLiveData<Response.Status2?>()
    @JvmField val settingsLiveData = MutableLiveData<Response.Settings?>()
    @JvmField val gimbalLiveData = MutableLiveData<Response.GimbalSettings?>()
    @JvmField val motionLiveData = MutableLiveData<Response.MotionTimeLapse?>()
    @JvmField val presetListLiveData = MutableLiveData<List<CameraSettings>>()
    private val unusedLD = MutableLiveData<Any>()

    @JvmField val operationResultLD = MutableLiveData<Event<Boolean>>()
    @JvmField val overheatLiveData = MutableLiveData<Event<AudioInput>>()
    @JvmField val errorLiveData = MutableLiveData<Event<PreviewError>>()

    /**
     * Constructing the view model already sends a device request; initial = true lets a failure
     * here be marked as the first load in PreviewError.ApiError.
     */
    init {
        fetchStatus(initial = true) { status ->
            handleStatus(status)
        }
    }

    /**
     * Timers run on their own threads outside viewModelScope, so they must be cancelled here or
     * they would keep running after the screen is gone.
     */
    override fun onCleared() {
        cancelAllPolling()
    }

    /**
     * Order matters: blocking states are checked first, then the unsupported flag, and only a
     * status that passes both is published, reported as success, switched to full screen and
     * polled.
     */
    private fun handleStatus(status: Response.Status2) {
        val isBlocked = checkBlocking(status)
        if (isBlocked) return

        if (status.isUnsupportedState) {
            errorLiveData.value = Event(PreviewError.NotPreviewScreenError.INSTANCE)
            return
        }

        statusLiveData.value = status
        operationResultLD.value = Event(true)
        setFullScreen(true)
        runPoll(PollTarget.Status)
    }

    // Posts the reason and returns true when the camera state blocks the preview.
    fun checkBlocking(status: Response.Status2): Boolean {
        var continueNormal = true
        // A when block runs only its first matching branch, so one reason is reported per call, in
        // this priority: USB mode, album loading, gimbal calibration, overheat. For example, a
        // status that is both in USB mode and overheated yields only UsbModeError and returns
        // true.
        when {
            status.sdState == StorageState.UsbMode -> {
                errorLiveData.value = Event(PreviewError.UsbModeError.INSTANCE)
                continueNormal = false
            }

            status.state == SettingCategory.AlbumLoading -> {
                errorLiveData.value = Event(PreviewError.AlbumLoadingError.INSTANCE)
                continueNormal = false
            }

            status.state == SettingCategory.GimbalCalibration -> {
                errorLiveData.value = Event(PreviewError.CalibrationError.INSTANCE)
                continueNormal = false
            }

            // Overheating is reported on overheatLiveData rather than errorLiveData, so observers
            // of errorLiveData do not see this case.
            status._overheatState == TemperatureState.Overheat -> {
                overheatLiveData.value = Event(AudioInput.InternalMicrophone.INSTANCE)
                continueNormal = false
            }
        }
        // continueNormal stays true only when no branch matched, so the result is true exactly
        // when a reason was reported.
        return !continueNormal
    }

    fun schedulePolling(target: PollTarget, interval: Long) {
        stopPolling(target)
        val task = StatusPollTask(this, target, interval)
        val timer = Timer()
        // The task is scheduled with the interval as its first delay, and the timer is stored
        // under the target so stopPolling and cancelAllPolling can reach it.
        timer.schedule(task, interval)
        pollingTimers[target] = timer
    }

    /**
     * A target with no timer is a no-op: the safe calls skip it and remove finds nothing. purge
     * drops cancelled tasks from the timer's queue.
     */
    fun stopPolling(target: PollTarget) {
        pollingTimers[target]?.cancel()
        pollingTimers[target]?.purge()
        pollingTimers.remove(target)
    }

    fun retrievePhotos(callback: ((Response.PhotoPresets?) -> Unit)?): Job {
        return viewModelScope.launch {
            loadingState.value = true
            // loadingState is set back to false in the callback before the result is examined, so it
            // resets for every outcome, including unmatched ApiResult kinds. It is shared by all
            // fetch methods, so it reads false as soon as any one of several overlapping requests
            // finishes.
            primaryApi.getAllPhotos { response ->
                loadingState.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        // Server failures are wrapped with their code in CamyApiError, while
                        // thrown exceptions become ConnectionError. Callers' callbacks are invoked
                        // only on success.
                        errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), false))
                    }

                    is ApiResult.ThrowableResult -> {
                        errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    fun retrieveVideos(callback: ((Response.VideoPresets?) -> Unit)?): Job {
        return viewModelScope.launch {
            loadingState.value = true
            primaryApi.getAllVideos { response ->
                loadingState.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), false))
                    }

                    is ApiResult.ThrowableResult -> {
                        errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchMotionData(callback: ((Response.MotionTimeLapse?) -> Unit)?): Job {
        return viewModelScope.launch {
            loadingState.value = true
            primaryApi.getTimelapse { response ->
                loadingState.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), false))
                    }

                    is ApiResult.ThrowableResult -> {
                        errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchStatus(initial: Boolean, callback: ((Response.Status2) -> Unit)?): Job {
        return viewModelScope.launch {
            loadingState.value = true
            primaryApi.getDevice { response ->
                loadingState.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        // Unlike the other fetches, this passes the initial flag so the error can
                        // tell the startup request from later ones.
                        errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), initial))
                    }

                    is ApiResult.ThrowableResult -> {
                        errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchSettings(callback: ((Response.Settings?) -> Unit)?): Job {
        return viewModelScope.launch {
            loadingState.value = true
            primaryApi.getSystem { response ->
                loadingState.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), false))
                    }

                    is ApiResult.ThrowableResult -> {
                        errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Two setGimbal overloads differ only by parameter type; since both take a nullable type, a
     * bare null argument is ambiguous and must be typed.
     */
    fun setGimbal(param: RequestParamSource?, callback: ((Any?) -> Unit)? = null, onFinish: (() -> Unit)? = null): Job {
        return launchBody(SetGimbalJob(param, this, callback, onFinish, null))
    }

    @JvmOverloads
    fun sendDirection(direction: GimbalDirection, callback: ((Any?) -> Unit)? = null): Job {
        return launchBody(SetGimbalDirectionJob(this, direction, callback, null))
    }

    @JvmOverloads
    fun setZoom(level: Float, callback: ((Any?) -> Unit)? = null): Job {
        return launchBody(SetZoomSuspend(level, this, callback, null))
    }


    fun setGimbal(mode: TouchRegion?, callback: ((Any?) -> Unit)? = null): Job {
        return launchBody(SetTrackingTouchSuspend(this, mode, callback, null))
    }

    fun setMode(mode: CameraMode, callback: ((Response.Command) -> Unit)? = null): Job =
        launchBody(SetModeTask(this, mode, callback, null))

    fun setPreset(number: Int, callback: ((Response.Command) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetPresetAction(number, this, callback, onDone, null))

    fun toggleShot(callback: ((Response.Command) -> Unit)? = null): Job =
        launchBody(ToggleShotSuspend(this, callback, null))

    fun setTracking(tracking: TrackingMode, callback: ((Response.Command) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetTrackingAction(this, tracking, callback, onDone, null))

    fun requestFaceIdRegistration(boxIndex: Int, onLimit: (() -> Unit)?, onSlot: ((String) -> Unit)?): Job =
        launchBody(RequestFaceIdSuspend(this, boxIndex, onLimit, onSlot, null))

    /**
     * Face ID on or off (command item face_id). No coroutine body for it is in the tree, so the
     * command is sent here; a failure goes to errorLiveData like the fetches above.
     */
    fun setFaceId(enabled: Boolean, onDone: (() -> Unit)? = null) {
        primaryApi.setParameter(FaceIdSetting(enabled)) { response ->
            if (response is ApiResult.Failure) {
                errorLiveData.value = Event(PreviewError.ApiError(CamyApiError(response.code), false))
            } else if (response is ApiResult.ThrowableResult) {
                errorLiveData.value = Event(PreviewError.ConnectionError(response.throwable))
            }
            onDone?.invoke()
        }
    }

    fun setMultiTrackingOff(callback: ((Response.Command) -> Unit)? = null): Job =
        launchBody(SetMultiTrackingOffContinuation(this, callback, null))

    fun setPhotoTimer(seconds: Int, callback: ((Response.Command) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetPhotoTimerContinuation(this, seconds, callback, onDone, null))

    fun setFullScreen(fullScreen: Boolean, callback: ((Response.Command) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetFullScreenJob(this, fullScreen, callback, onDone, null))

    fun setSettings(settings: Response.SettingItem, callback: ((Response.Settings) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetSettingsAction(this, settings, callback, onDone, null))

    fun setGimbalRestore(callback: ((Response.Command) -> Unit)? = null): Job =
        launchBody(GimbalRestoreTask(this, callback, null))

    fun resetGimbal(callback: ((Response.Command) -> Unit)? = null, onComplete: (() -> Unit)? = null): Job =
        launchBody(GimbalResetTask(this, callback, onComplete, null))

    fun getGimbal(callback: ((Response.GimbalSettings) -> Unit)? = null): Job =
        launchBody(GetGimbalContinuation(this, callback, null))

    fun enterMotion(callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(EnterMotionAction(this, callback, null))

    fun exitMotion(callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(ExitMotionAction(this, callback, null))

    fun resetMotion(callback: ((Response.MotionTimeLapse) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(ResetMotionContinuation(this, callback, onDone, null))

    fun setMotionTime(seconds: Int, callback: ((Response.MotionTimeLapse) -> Unit)? = null, onDone: (() -> Unit)? = null): Job =
        launchBody(SetMotionTimeContinuation(this, seconds, callback, onDone, null))

    fun setMotionPoint(point: String, callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(SetMotionPointAction(this, point, callback, null))

    fun setMotionRepeat(repeat: Boolean, callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(SetMotionRepeatAction(this, repeat, callback, null))

    fun setMotionRecord(record: RecordMode, callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(SetMotionRecordAction(this, record, callback, null))

    fun setMotionClear(point: String, callback: ((Response.MotionTimeLapse) -> Unit)? = null): Job =
        launchBody(MotionClearTask(this, point, callback, null))

    fun getVideoPresetData(number: Int, callback: ((Response.VideoPresets) -> Unit)? = null): Job =
        launchBody(GetVideoPresetSuspend(this, number, callback, null))

    fun setVideoPresetData(preset: Response.Preset.VideoPreset, callback: ((Response.VideoPresets) -> Unit)? = null): Job =
        launchBody(SetVideoPresetSuspend(this, preset, callback, null))

    fun resetVideoPresetData(number: Int, callback: ((Response.VideoPresets) -> Unit)? = null): Job =
        launchBody(ResetVideoPresetContinuation(this, number, callback, null))

    fun deleteVideoPreset(number: Int, callback: ((Response.VideoPresets) -> Unit)? = null): Job =
        launchBody(DeleteVideoPresetAction(this, number, callback, null))

    fun getPhotoPresetData(number: Int, callback: ((Response.PhotoPresets) -> Unit)? = null): Job =
        launchBody(PhotoPresetDataAction(this, number, callback, null))

    fun setPhotoPresetData(preset: Response.Preset.PhotoPreset, callback: ((Response.PhotoPresets) -> Unit)? = null): Job =
        launchBody(SetPhotoPresetDataContinuation(this, preset, callback, null))

    fun resetPhotoPresetData(number: Int, callback: ((Response.PhotoPresets) -> Unit)? = null): Job =
        launchBody(ResetPhotoPresetContinuation(this, number, callback, null))

    fun deletePhotoPreset(number: Int, callback: ((Response.PhotoPresets) -> Unit)? = null): Job =
        launchBody(DeletePhotoPresetTask(this, number, callback, null))

    fun getGimbalPolling(callback: ((Response.GimbalSettings) -> Unit)?): Job =
        launchBody(GimbalPollingAction(this, callback, null))

    /**
     * Reads the motion state once for a status update that shows a motion running (the same
     * request as getMotionPolling). The preview's callbacks are raw Java Function1 lambdas.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeMotion(callback: Function1<*, *>?): Job = getMotionPolling(callback as ((Response.MotionTimeLapse) -> Unit)?)

    fun getMotionPolling(callback: ((Response.MotionTimeLapse) -> Unit)?): Job =
        launchBody(MotionPollingAction(this, callback, null))

    fun getAllVideoPresetPolling(callback: ((Response.VideoPresets) -> Unit)?): Job =
        launchBody(GetAllVideoPresetPollingContinuation(this, callback, null))

    fun getAllPhotoPresetPolling(callback: ((Response.PhotoPresets) -> Unit)?): Job =
        launchBody(GetAllPhotoPresetPollingContinuation(this, callback, null))

    /**
     * The app/viewmodel bodies are compiled coroutine lambdas (SuspendLambda), so each one is
     * started as the block of a launch in viewModelScope, as the compiler does for a lambda.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launchBody(body: Any): Job =
        viewModelScope.launch(block = body as suspend CoroutineScope.() -> Unit)

    /**
     * Runs the task at once on the calling thread without a Timer and without an entry in
     * pollingTimers. The default interval of 500 ms is passed to the task.
     */
    @JvmOverloads
    fun runPoll(target: PollTarget, intervalMs: Long = 500L) {
        val runnable = StatusPollTask(this, target, intervalMs)
        runnable.run()
    }

    fun cancelAllPolling() {
        pollingTimers.values.forEach { it.cancel(); it.purge() }
        pollingTimers.clear()
    }

    fun cancelPolling(target: PollTarget) {
        stopPolling(target)
    }

    /**
     * Keys for pollingTimers, one per kind of data that can be polled.
     */
    enum class PollTarget {
        Status, Settings, Gimbal, Motion, VideoPresetList, PhotoPresetList
    }

    companion object {
        @JvmStatic
        fun getPrimaryApi(vm: PreviewViewModel): CamyApiClient = vm.primaryApi

        @JvmStatic
        fun handleStatus(vm: PreviewViewModel, status: Response.Status2) = vm.handleStatus(status)

        /**
         * Matches a name ending in a dot and mp4 or mov, case-insensitive after the dot:
         * "clip.MOV" matches, but "clip.mp4.tmp" does not because of the end anchor.
         */
        private val MEDIA_FILE_EXTENSION_PATTERN =
            Pattern.compile("\\.(?i)(mp4|mov)$")
        const val ZERO = 0
    }
}
