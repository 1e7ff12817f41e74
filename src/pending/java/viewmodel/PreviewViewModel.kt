/*
 * Drives a camera preview screen: it fetches device status, settings, media lists and motion data
 * through lazily created API clients and exposes results to the UI as LiveData and StateFlow
 * values. Construction starts a status request whose result goes through event(), which checks for
 * blocking camera states before publishing device info and starting status polling. Every fetch
 * shares the isFetching flag and sends errors to failureLD, while gimbal, zoom and touch commands
 * are handed to launched jobs that get this view model as vm. Timers that repeat polling are kept
 * per PollTarget and must be cancelled here, because viewModelScope does not own them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.api.ApiResult
import com.pritabex.camy.api.CameraApi
import com.pritabex.camy.api.CameraController
import com.pritabex.camy.api.CameraSettings
import com.pritabex.camy.api.CamyApiError
import com.pritabex.camy.api.CamyFileRequest
import com.pritabex.camy.api.GimbalDirection
import com.pritabex.camy.api.RequestParamSource
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.SettingCategory
import com.pritabex.camy.api.StorageState
import com.pritabex.camy.api.TemperatureState
import com.pritabex.camy.api.TouchRegion
import java.util.Timer
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.preset.AudioInput
import app.preset.PreviewError

class PreviewViewModel:ViewModel(){

    /**
     * Each client is built on first access, so a view model that never uses transferService or
     * statusPoller never creates them.
     */
    private val primaryApi by lazy{CameraApi()}
    /**
     * Built with the single false argument, unlike primaryApi, which all fetch methods in this
     * class use.
     */
    val secondaryApi by lazy{CameraApi(false)}
    private val transferService by lazy{CamyFileRequest()}
    private val statusPoller by lazy{CameraController()}

    /**
     * Holds at most one Timer per target: startContinuousPolling stops any existing timer for the
     * target before storing a new one.
     */
    private val pollingTimers = HashMap<PollTarget, Timer>()

    var settingsLoaded=false
    var gimbalLoaded=false
    var motionLoaded=false
    var presetListsLoaded=false

    val isFetching = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)

    var lastSettingsFlag: Boolean? = null
    var lastStatusFlag: Boolean? = null

    val devInfoLD = MutableLiveData<Response.Status?>()
    val settingsLD = MutableLiveData<Response.Settings?>()
    val gimbalLD = MutableLiveData<Response.Gimbal?>()
    val motionLD = MutableLiveData<Response.Motion?>()
    val presetListLD = MutableLiveData<List<CameraSettings>>()
    private val unusedLD = MutableLiveData<Any>()

    val operationResultLD = MutableLiveData<Result<Boolean>>()
    val overheatLD = MutableLiveData<Result<AudioInput>>()
    val failureLD = MutableLiveData<Result<PreviewError>>()

    /**
     * Constructing the view model already sends a device request; initial = true lets a failure
     * here be marked as the first load in PreviewError.ApiError.
     */
    init {
        fetchStatus(initial = true) { status ->
            event(status)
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
    private fun event(status: Response.Status) {
        val isBlocked = checkBlocking(status)
        if (isBlocked) return

        if (status.isUnsupported) {
            failureLD.k(Result(PreviewError.UnsupportedError))
            return
        }

        devInfoLD.k(status)
        operationResultLD.k(Result(true))
        statusPoller.enterFullScreen()
        runPoll(PollTarget.Status)
    }

    // Posts the reason and returns true when the camera state blocks the preview.
    fun checkBlocking(status: Response.Status): Boolean {
        var continueNormal = true
        // A when block runs only its first matching branch, so one reason is reported per call, in
        // this priority: USB mode, album loading, gimbal calibration, overheat. For example, a
        // status that is both in USB mode and overheated yields only UsbModeError and returns
        // true.
        when {
            status.sdStatus == StorageState.UsbMode -> {
                failureLD.k(Result(PreviewError.UsbModeError))
                continueNormal = false
            }

            status.cameraStatus == SettingCategory.AlbumLoading -> {
                failureLD.k(Result(PreviewError.AlbumLoadingError))
                continueNormal = false
            }

            status.cameraStatus == SettingCategory.GimbalCalibration -> {
                failureLD.k(Result(PreviewError.CalibrationError))
                continueNormal = false
            }

            // Overheating is reported on overheatLD rather than failureLD, so observers of
            // failureLD do not see this case.
            status.overheatState == TemperatureState.Overheat -> {
                overheatLD.k(Result(AudioInput.InternalMicrophone))
                continueNormal = false
            }
        }
        // continueNormal stays true only when no branch matched, so the result is true exactly
        // when a reason was reported.
        return !continueNormal
    }

    fun startContinuousPolling(target: PollTarget, interval: Long) {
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

    fun retrievePhotos(callback: ((Response.PhotoPresetList?) -> Unit)?): Job {
        return viewModelScope.launch {
            isFetching.value = true
            // isFetching is set back to false in the callback before the result is examined, so it
            // resets for every outcome, including unmatched ApiResult kinds. It is shared by all
            // fetch methods, so it reads false as soon as any one of several overlapping requests
            // finishes.
            primaryApi.getAllPhotos { response ->
                isFetching.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        // Server failures are wrapped with their code in CamyApiError, while
                        // thrown exceptions become ConnectionError. Callers' callbacks are invoked
                        // only on success.
                        failureLD.k(Result(PreviewError.ApiError(CamyApiError(response.code))))
                    }

                    is ApiResult.ThrowableResult -> {
                        failureLD.k(Result(PreviewError.ConnectionError(response.throwable)))
                    }

                    else -> {}
                }
            }
        }
    }

    fun retrieveVideos(callback: ((Response.VideoPresetList?) -> Unit)?): Job {
        return viewModelScope.launch {
            isFetching.value = true
            primaryApi.getAllVideos { response ->
                isFetching.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        failureLD.k(Result(PreviewError.ApiError(CamyApiError(response.code))))
                    }

                    is ApiResult.ThrowableResult -> {
                        failureLD.k(Result(PreviewError.ConnectionError(response.throwable)))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchMotionData(callback: ((Response.Motion?) -> Unit)?): Job {
        return viewModelScope.launch {
            isFetching.value = true
            primaryApi.getTimelapse { response ->
                isFetching.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        failureLD.k(Result(PreviewError.ApiError(CamyApiError(response.code))))
                    }

                    is ApiResult.ThrowableResult -> {
                        failureLD.k(Result(PreviewError.ConnectionError(response.throwable)))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchStatus(initial: Boolean, callback: ((Response.Status) -> Unit)?): Job {
        return viewModelScope.launch {
            isFetching.value = true
            primaryApi.getDevice { response ->
                isFetching.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        // Unlike the other fetches, this passes the initial flag so the error can
                        // tell the startup request from later ones.
                        failureLD.k(Result(PreviewError.ApiError(CamyApiError(response.code), initial)))
                    }

                    is ApiResult.ThrowableResult -> {
                        failureLD.k(Result(PreviewError.ConnectionError(response.throwable)))
                    }

                    else -> {}
                }
            }
        }
    }

    fun fetchSettings(callback: ((Response.Settings?) -> Unit)?): Job {
        return viewModelScope.launch {
            isFetching.value = true
            primaryApi.getSystem { response ->
                isFetching.value = false
                when (response) {
                    is ApiResult.Success -> {
                        callback?.invoke(response.body)
                    }

                    is ApiResult.Failure -> {
                        failureLD.k(Result(PreviewError.ApiError(CamyApiError(response.code))))
                    }

                    is ApiResult.ThrowableResult -> {
                        failureLD.k(Result(PreviewError.ConnectionError(response.throwable)))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Three setGimbal overloads differ only by parameter type; since this one and the TouchRegion
     * one both take a nullable type, a bare null argument is ambiguous and must be typed.
     */
    fun setGimbal(param: RequestParamSource?, callback: ((Any?) -> Unit)? = null, onFinish: (() -> Unit)? = null): Job {
        return viewModelScope.launch {
            SetGimbalJob(
                param = param,
                vm = this@PreviewViewModel,
                callback = callback,
                onFinish = onFinish
            )
        }
    }

    fun setGimbal(direction: GimbalDirection, callback: ((Any?) -> Unit)? = null): Job {
        return viewModelScope.launch {
            SetGimbalDirectionJob(
                vm = this@PreviewViewModel, direction = direction, callback = callback
            )
        }
    }

    fun setZoom(level: Float, callback: ((Any?) -> Unit)? = null): Job {
        return viewModelScope.launch {
            SetZoomSuspend(
                zoom = level, vm = this@PreviewViewModel, callback = callback
            )
        }
    }


    fun setGimbal(mode: TouchRegion?, callback: ((Any?) -> Unit)? = null): Job {
        return viewModelScope.launch {
            SetTrackingTouchSuspend(vm = this@PreviewViewModel, mode = mode, callback = callback)
        }
    }

    /**
     * Runs the task at once on the calling thread without a Timer and without an entry in
     * pollingTimers. The default interval of 500 ms is passed to the task.
     */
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
        /**
         * Matches a name ending in a dot and mp4 or mov, case-insensitive after the dot:
         * "clip.MOV" matches, but "clip.mp4.tmp" does not because of the end anchor.
         */
        private val MEDIA_FILE_EXTENSION_PATTERN =
            Pattern.compile("\\.(?i)(mp4|mov)$")
        const val ZERO = 0
    }
}
