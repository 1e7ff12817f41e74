/*
 * Adapts a target object to listener interfaces in the same way as MultiCallback, casting the
 * target in each method. The type code chooses the branch in invoke, onSnap and onActivityResult.
 * The branches handle preset snapping, results from the gallery viewer and settings screens, and
 * Google sign-in results turned into task results. onAvailable wires an analytics bridge into a
 * Crashlytics holder, under a lock on that holder.
 */
package app.callback

import android.app.Activity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.facebook.GraphRequest
import com.google.android.exoplayer2.drm.b_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.w_2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.CamyApiDefine
import com.pritabex.camy.api.CrashlyticsLogger
import com.pritabex.camy.livestreaming.YoutubeLoginActivity
import com.pritabex.camy.widget.PreviewPresetLayout
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.gravitysnaphelper.GravitySnap

import app.preview.listeners.VideoRenderer

import java.util.concurrent.TimeUnit

import app.ui.SettingDeviceCallback

import app.preset.GalleryFile
import app.gallery2.PresetItem

import app.sync.Callbacks
import app.callback2.AnalyticsHolderProvider
import app.mediautil.ChangeListener
import app.mediautil.ResultListener
import app.component.DeferredComponent
import app.component.DeferredHandle
import app.tasks.TaskListener
import app.tasks.TaskResult
import app.tasks.TaskCompleter
import app.tasks.TaskResults
import app.signin.SignInResult
import app.apierrors.StatusErrors
import app.analytics.AnalyticsBridge
import app.crash.AnalyticsHolder
import app.crash.AnalyticsListener
import app.crash.events.AnalyticsDispatcher
import app.crash.events.AnalyticsSubscriber
import app.crash.events.AnalyticsTimeout

class ResultCallback(val target: Any, val type: Int) :
    Callbacks.Callback,
    ChangeListener.ChangeCallback,
    ResultListener,
    DeferredComponent.Listener,
    TaskListener,
    ActivityResultCallback<Any?>,
    GraphRequest.d_2,
    GravitySnap.SnapListener {
    /**
     * Type 2 passes the target's B to N on the argument. Every other type hands the target surface
     * to the renderer's onSurfaceChanged.
     */
    override operator fun invoke(p: Any?) {
        when (type) {
            2 -> {
                val q = target as k_2
                val c = p as w_2.c_2
                c.N(q.B)
            }

            else -> {
                val q = target as VideoRenderer.RendererSurface
                val p2 = p as VideoRenderer
                p2.onSurfaceChanged(q)
            }
        }
    }

    /**
     * The target is the exception itself; it is delivered to e on the argument.
     */
    override fun accept(p: Any?) {
        val q = target as Exception
        val p2 = p as b_2.a_2
        p2.e(q)
    }

    override fun onSnap(i1: Int) {
        when (type) {
            11 -> {
                val q = target as PreviewPresetLayout
                val f = q.videoPresetAdapter.currentList
                // The snap position is capped at the last item. A snap to 7 over five items
                // selects index 4.
                val index = i1.coerceAtMost(f.lastIndex)
                val selection = f[index]
                val value: Int? = selection.mode
                // An item whose mode is null changes nothing, not even the adapter selection.
                if (value != null) {
                    val liveStreaming = selection is PresetItem.LiveStreaming
                    q.setSelectedLiveStreaming(liveStreaming)
                    if (selection is PresetItem.Preset) {
                        // Choosing a preset whose mode differs from the current one asks the
                        // listener to switch by id. Choosing the current preset again only clears
                        // presetChanging.
                        if (value != q.currentMode) {
                            q.listener?.onPresetSelected(selection.id)
                        } else {
                            q.presetChanging = false
                        }
                    } else if (liveStreaming) {
                        // Items that are neither presets nor live streaming leave presetChanging
                        // as it was.
                        q.presetChanging = false
                    }
                    // The adapter highlights the clamped index, so it always points at a valid
                    // item.
                    q.videoPresetAdapter.select(index)
                }
            }

            else -> {
                val q = target as PreviewSettingsLayout
                q.onOptionSnap(i1)
            }
        }
    }

    override fun execute(): Any? {
        val q = target as AnalyticsHolderProvider
        // The provider's result is returned without any change.
        return q.provide()
    }

    override fun onActivityResult(g: Any?) {
        when (type) {
            7 -> {
                val q: GalleryActivity = target as GalleryActivity
                val result = g as ActivityResult?
                when (result?.resultCode) {
                    991 -> {
                        // 991 closes the gallery only when closeOnResult is set.
                        if (q.closeOnResult) {
                            q.finish()
                        }
                    }

                    999 -> {
                        val ret = result?.data?.getSerializableExtra("gallery_viewer_deleted_file")
                        // A safe cast is used, so a missing extra or one of another type is
                        // ignored.
                        val option = ret as? GalleryFile.DownloadOptions
                        if (option != null) {
                            val adapter = q.galleryViewModel
                            adapter.localFiles.remove(option)
                            // The deleted file is removed from the local list before the refresh,
                            // so the refresh no longer shows it.
                            adapter.refresh()
                        }
                    }

                    995 -> {
                        val ret = result?.data?.getSerializableExtra("gallery_viewer_downloaded_file")
                        val option = ret as? GalleryFile.DownloadOptions
                        if (option != null) {
                            q.galleryViewModel.addFiles(listOf(option))
                            // updateList is called with false after the downloaded file is added.
                            q.updateList(false)
                        }
                    }

                    else -> Unit
                }
            }

            8 -> {
                val q: SettingActivity = target as SettingActivity
                val result = g as ActivityResult?
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val settings = q.settings
                    if (settings != null) {
                        val shoot = settings.shoot
                        if (shoot != null) {
                            shoot.micVolume = result.data?.getSerializableExtra("setting_mic_volume") as CamyApiDefine.ExternalMicrophoneVolume
                            // The shoot section is sent with a SettingDeviceCallback bound to this
                            // activity.
                            q.settingsViewModel.updateSetting(shoot, SettingDeviceCallback(q))
                        }
                    }
                }
            }

            else -> {
                val q: YoutubeLoginActivity = target as YoutubeLoginActivity
                val result = g as ActivityResult
                val data = result.data
                // With no intent data, the status is an internal error. Without an account, the
                // carried status is used, or an internal error if that is absent. With an account,
                // the result is success, and any status extra is ignored.
                val signIn = if (data == null) {
                    SignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (account == null) {
                        SignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        SignInResult(account, Status.RESULT_SUCCESS)
                    }
                }
                val signedIn = signIn.account
                q.handleSignInResult(
                    if (signIn.status.isSuccess && signedIn != null) {
                        TaskResults.success(signedIn)
                    } else {
                        TaskResults.failure(StatusErrors.toException(signIn.status))
                    }
                )
            }
        }
    }

    /**
     * Behaves the same as the completer bridge in MultiCallback: on success the value goes to
     * complete, otherwise the error goes to fail, and it returns null.
     */
    override fun then(g: TaskResult<Any?>): Any? {
        val q = target as TaskCompleter<Any?>
        if (g.succeeded()) {
            q.complete(g.value())
        } else {
            q.fail(g.error()!!)
        }
        return null
    }

    override fun onAvailable(b: DeferredHandle<*>) {
        val q = target as AnalyticsHolder
        val CRASHLYTICS_LOGGER = CrashlyticsLogger.shared
        CRASHLYTICS_LOGGER.debug("AnalyticsConnector now available.")
        val analyticsConnector = b.get() as AnalyticsBridge
        val analyticsConnectorReceiver = AnalyticsSubscriber(analyticsConnector)
        val listener = AnalyticsListener()
        // Registration is tried first under the "clx" origin. If that returns null, it is retried
        // under "crash", and a warning is logged only when the retry succeeds.
        var handler = analyticsConnector.register("clx", listener)
        if (handler == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }
            handler = analyticsConnector.register("crash", listener)
            if (handler != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
            }
        }
        if (handler != null) {
            CRASHLYTICS_LOGGER.debug("Registered Firebase Analytics listener.")
            val eventLogger = AnalyticsDispatcher()
            // The timeout wraps the subscriber with a 500 ms limit.
            val listenerTimeout = AnalyticsTimeout(analyticsConnectorReceiver, 500, TimeUnit.MILLISECONDS)
            // Draining pendingHandlers and publishing the new dispatcher happen under the holder's
            // lock. Other code that locks the holder therefore never sees handlers that were
            // queued but not registered.
            synchronized(q) {
                for (deferred in q.pendingHandlers) {
                    eventLogger.register(deferred)
                }
                // The listener and the holder share the same dispatcher and timeout instances.
                listener.dispatcher = eventLogger
                listener.timeoutLogger = listenerTimeout
                q.dispatcher = eventLogger
                q.timeoutLogger = listenerTimeout
            }
        } else {
            // If both registrations fail, the holder's dispatcher and timeout fields are left
            // unchanged.
            CRASHLYTICS_LOGGER.warn("Could not register Firebase Analytics listener; a listener is already registered.")
        }
    }
}
