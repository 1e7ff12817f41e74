/*
 * Runs one poll of a device for a single target on a Timer thread and keeps polling alive by
 * scheduling the next poll only after the current response arrives. Every run first stops polling
 * for its target. It then either reschedules unchanged while the view model reports a loaded state
 * or polling is paused app-wide, or it asks the secondary API or a polling action for fresh data.
 * Each response is written to the matching LiveData on PreviewViewModel before the next poll is
 * scheduled, so the period is a gap between responses, not a fixed rate.
 */
package app.viewmodel

import com.pritabex.camy.CamyApplication
import com.pritabex.camy.api.ApiResult
import com.pritabex.camy.api.AutoMode
import com.pritabex.camy.api.Response
import com.pritabex.camy.api.TrackingMode
import app.preset.AudioInput
import app.viewmodel.PreviewViewModel.PollTarget
import app.preset.PreviewError
import java.util.Timer
import java.util.TimerTask

@Suppress("UNCHECKED_CAST")
class StatusPollTask(
    private val owner: PreviewViewModel,
    private val type: PollTarget,
    private val period: Long
) : TimerTask() {
    override fun run() {
        owner.stopPolling(type)

        // Any of these flags skips the request for this run but still reschedules, so polling
        // resumes by itself once they clear.
        when {
            owner.presetsLoaded ||
                CamyApplication.isPollingPaused ||
                owner.motionLoaded ||
                owner.settingsLoaded -> {
                owner.schedulePolling(type, period)
            }
            else -> when (type) {
                PollTarget.Status -> {
                    owner.secondaryApi.getDevice(
                        StatusCallback(
                            { status ->
                                if (!owner.checkBlocking(status)) {
                                    owner.refreshingState.value =
                                        status._gimbalMode == AutoMode.Safety
                                    // A mic change is reported only when both the previous and the
                                    // new flag are non-null and differ; the first status just
                                    // records the value.
                                    owner.lastStatusFlag?.let { last ->
                                        status.isExternalMicrophone?.let {
                                            if (it != last) {
                                                owner.overheatLiveData.value = Event(
                                                    AudioInput.ExternalMicrophone(it)
                                                )
                                            }
                                        }
                                    }
                                    owner.lastStatusFlag = status.isExternalMicrophone
                                    // For example, isTrackingOn null or false with tracking Off
                                    // and face ID enabled gives true, while isTrackingOn true
                                    // always gives false.
                                    owner.loadingFlag =
                                        status.isTrackingAvailable != true &&
                                            (
                                                status.tracking != TrackingMode.Off ||
                                                    status.isFaceIdEnabled
                                                )
                                    owner.lastSettingsFlag?.let { last ->
                                        status.isTrackingAvailable?.let {
                                            // Fires only on a switch to tracking off while
                                            // loadingFlag is set, for example last true and now
                                            // false.
                                            if (it != last && !it && owner.loadingFlag) {
                                                owner.errorLiveData.value = Event(
                                                    PreviewError.TrackingUnavailableError.INSTANCE
                                                )
                                            }
                                        }
                                    }
                                    owner.lastSettingsFlag = status.isTrackingAvailable
                                    owner.statusLiveData.value = status
                                    // Status reschedules by replacing its own entry in
                                    // pollingTimers with a fresh Timer rather than through
                                    // schedulePolling.
                                    owner.stopPolling(PollTarget.Status)
                                    owner.pollingTimers[PollTarget.Status] = Timer().apply {
                                        schedule(
                                            StatusPollTask(owner, PollTarget.Status, period),
                                            period
                                        )
                                    }
                                }
                            },
                            owner
                        ) as (ApiResult<Response.Status2>) -> Unit
                    )
                }
                PollTarget.Settings -> {
                    owner.secondaryApi.getSystem(
                        ResponseCallback {
                            owner.settingsLiveData.value = it
                            owner.schedulePolling(type, period)
                        } as (ApiResult<Response.Settings>) -> Unit
                    )
                }
                PollTarget.Gimbal -> {
                    // The polling actions run in viewModelScope, so they are cancelled with the
                    // view model, and their callbacks publish and reschedule the same way.
                    owner.getGimbalPolling {
                        owner.gimbalLiveData.value = it
                        owner.schedulePolling(type, period)
                    }
                }
                PollTarget.Motion -> {
                    owner.getMotionPolling {
                        owner.motionLiveData.value = it
                        owner.schedulePolling(type, period)
                    }
                }
                PollTarget.VideoPresetList -> {
                    owner.getAllVideoPresetPolling {
                        // A null preset list is published as empty. Video and photo results
                        // share presetListLiveData, so the last one written wins.
                        val presets = it.presets ?: emptyList()
                        owner.presetListLiveData.value = presets
                        owner.schedulePolling(type, period)
                    }
                }
                PollTarget.PhotoPresetList -> {
                    owner.getAllPhotoPresetPolling {
                        val presets = it.presets ?: emptyList()
                        owner.presetListLiveData.value = presets
                        owner.schedulePolling(type, period)
                    }
                }
            }
        }
    }
}
