/*
 * Adapts one target object to many listener interfaces, casting the target to whatever type each
 * callback needs and passing the call on to it. Only onActivityResult and invoke read the type
 * code, because there several unrelated targets share one interface. Every other method assumes
 * one fixed target type, so pairing an instance with the wrong target throws ClassCastException on
 * the first call. The only state is the target and the type code, so each instance stays bound to
 * one receiver.
 */
package app.callback

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.Display

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.callback2.DataSource
import app.callback2.PendingEventStore

import com.google.android.exoplayer2.w_2
import com.pritabex.camy.EditAIActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.CamyApiDefine
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.VLCPlayerView
import com.pritabex.camy.widget.gravitysnaphelper.GravitySnap

import app.tls.ByteRequestBody
import app.tls.ContentType
import app.httputil.HttpUtil

import app.preview.listeners.VideoRenderer

import java.net.URL
import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.videolan.libvlc.MediaPlayer

import app.remotefiles.AutoPowerOffCallback
import app.sync.Callbacks
import app.extractor.Clock
import app.extractor.FrameClock
import app.mediautil.ChangeListener
import app.video.FrameReleaseHelper
import app.component.DeferredComponent
import app.component.DeferredHandle
import app.tasks.TaskListener
import app.tasks.TaskResult
import app.tasks.TaskCompleter
import app.events.DroppedEvent
import app.util.PreferenceHelper
import app.playback.PlaybackSnapshot
import app.twitch.TwitchTokenCallback
import app.crash.nativecomp.NativeComponent
import app.crash.nativecomp.NativeComponentHolder

/**
 * The target is held as a strong reference, so a registered instance keeps its activity, view or
 * helper reachable.
 */
class MultiCallback(val target: Any, val type: Int) :
    Callbacks.Callback,
    PendingEventStore.RowListener,
    ChangeListener.ChangeCallback,
    com.google.android.exoplayer2.m_2.e_2,
    Clock.Listener,
    FrameReleaseHelper.DisplayHelper.Listener,
    DeferredComponent.Listener,
    TaskListener,
    ActivityResultCallback<Any?>,
    GravitySnap.SnapListener,
    MediaPlayer.EventListener {
    /**
     * The incoming time value goes to frameAt unchanged, and its result is returned as is.
     */
    override fun convert(l1: Long): Long {
        val q = target as FrameClock
        return q.frameAt(l1)
    }

    override fun onSnap(i1: Int) {
        val q = target as PreviewSettingsLayout
        q.onSettingSnap(i1)
    }

    override fun execute(): Any? {
        val q = target as DataSource
        return q.fetch()
    }

    /**
     * Reads each row from the cursor's current position to its end, taking column 0 as an int
     * event id and column 1 as a timestamp string. Each row is recorded as dropped with reason
     * MESSAGE_TOO_OLD. The cursor is not closed here, so its owner must close it. The method
     * always returns null.
     */
    override fun apply(c: Any?): Any? {
        val q = target as PendingEventStore
        val cursor = c as Cursor
        // A fresh cursor starts before its first row; an empty one records nothing.
        while (cursor.moveToNext()) {
            val eventId = cursor.getInt(0)
            val ts = cursor.getString(1)
            q.recordDropped(eventId, DroppedEvent.Reason.MESSAGE_TOO_OLD, ts)
        }
        return null
    }

    override fun updateRefreshRate(display: Display?) {
        val q = target as FrameReleaseHelper
        if (display != null) {
            // Converts the refresh rate in Hz to nanoseconds per frame. At 60 Hz, 1E9 / 60 becomes
            // 16666666 after toLong truncates it.
            q.vsyncDurationNs = (1E9 / display.refreshRate).toLong()
            // Multiplying before dividing keeps integer precision: 16666666 * 80 / 100 gives
            // 13333332 ns, which is 80% of one frame.
            q.vsyncOffsetNs = q.vsyncDurationNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields get Long.MIN_VALUE + 1, so neither keeps timing from an
            // earlier display.
            q.vsyncDurationNs = -9223372036854775807L
            q.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun onActivityResult(i: Any?) {
        // Type 9 is for the AI edit screen, 10 for the main screen's permission flow and 11 for
        // the settings screen. Every other value is for the stream key screen.
        when (type) {
            9 -> {
                val q: Activity = target as EditAIActivity
                val result = i as ActivityResult?
                if (result != null) {
                    val re = result.resultCode
                    // Only codes 999 and 996 are passed back to the caller and close the activity.
                    // Any other code, or a null result, leaves the activity open.
                    if (re == 999) {
                        q.setResult(999)
                        q.finish()
                    } else if (re == 996) {
                        q.setResult(996)
                        q.finish()
                    }
                }
            }

            10 -> {
                val q = target as MainActivity
                // This branch never reads the result. The flag is stored first, whatever came
                // back, and then the required permissions are requested.
                PreferenceHelper.putBoolean(q, "optional_permissions_asked", true)
                q.requestRequiredPermissions()
            }

            11 -> {
                val q = target as SettingActivity
                val result = i as ActivityResult?
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val h = q.settings
                    if (h != null) {
                        val e1 = h.etc
                        if (e1 != null) {
                            e1.autoPowerOff = result.data?.getSerializableExtra("setting_power_off") as CamyApiDefine.AutoPowerOff
                            // The changed etc section is sent through the view model, and an
                            // AutoPowerOffCallback bound to this activity gets the outcome.
                            q.settingsViewModel.updateSetting(e1, AutoPowerOffCallback(q))
                        }
                    }
                }
            }

            else -> {
                val q = target as TwitchStreamKeyActivity
                val result = i as ActivityResult?
                when (result?.resultCode) {
                    994 -> {
                        // The returned code is stored in streamUrl, or an empty string if the
                        // extra is absent. The next lines send that stored value as the code query
                        // parameter.
                        q.streamUrl = result?.data?.getStringExtra("streaming_tmp_key") ?: ""
                        q.viewModel.showIn(q)
                        // The client id, client secret and redirect URI all come from string
                        // resources. The grant type is authorization_code.
                        val uri = Uri.parse("https://id.twitch.tv/oauth2/token").buildUpon().appendQueryParameter("client_id", q.getString(R.string.twitch_client_id)).appendQueryParameter("client_secret", q.getString(R.string.twitch_client_secret)).appendQueryParameter("redirect_uri", q.getString(R.string.live_streaming_auth_redirect_url)).appendQueryParameter("grant_type", "authorization_code").appendQueryParameter("code", q.streamUrl).build().toString()
                        val url = URL(uri)
                        // A content type without a charset is sent as utf-8
                        val jsonType = ContentType.parse("application/json")
                        var contentType: ContentType? = null
                        var charset: Charset = Charsets.UTF_8
                        // If the parsed type declares no charset, a copy with charset=utf-8
                        // appended is parsed and the body is encoded as UTF-8. Otherwise the
                        // parsed type and its declared charset are used.
                        val resolved = jsonType.charset(null)
                        if (resolved == null) {
                            try {
                                contentType = ContentType.parse("$jsonType; charset=utf-8")
                            } catch (e: IllegalArgumentException) {
                                // the body is then sent without a content type
                            }
                        } else {
                            contentType = jsonType
                            charset = resolved
                        }
                        // The body is zero bytes, so every token parameter travels in the URI
                        // query of the POST.
                        val data = "".toByteArray(charset)
                        HttpUtil.checkOffsetAndCount(data.size.toLong(), 0L, data.size.toLong())
                        val requestBody = ByteRequestBody(data, contentType, data.size, 0)
                        val builder = androidx.activity.b_2.b("Cache-Control", "no-cache", "Content-Type", "application/json")
                        builder.addHeader("Accept", "application/json")
                        builder.method("POST", requestBody)
                        builder.url(url)
                        val request = builder.build()
                        // enqueue returns at once. The response reaches TwitchTokenCallback later,
                        // bound to this activity.
                        q.httpClient.newCall(request).enqueue(TwitchTokenCallback(q))
                    }

                    Activity.RESULT_CANCELED -> {
                        // A cancelled sign-in is passed back as cancelled, and the screen closes.
                        q.setResult(Activity.RESULT_CANCELED)
                        q.finish()
                    }

                    else -> {
                        // Every code other than 994 and RESULT_CANCELED is reported to the caller
                        // as 993.
                        q.setResult(993)
                        q.finish()
                    }
                }
            }
        }
    }

    /**
     * Copies a finished task's outcome into the completer: its value on success, otherwise its
     * error. It always returns null.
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
        val q = target as NativeComponentHolder
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // that tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // The resolved component is stored in the holder's component reference, where other holder
        // code reads it.
        q.component.set(b.get() as NativeComponent)
    }

    override operator fun invoke(p: Any?) {
        // Type 2 passes the snapshot's playbackParameters to n0 on the argument. Every other type
        // hands the target surface to the renderer's onSurfaceReady.
        when (type) {
            2 -> {
                val q = target as PlaybackSnapshot
                val c = p as w_2.c_2
                c.n0(q.playbackParameters)
            }

            else -> {
                val q = target as VideoRenderer.RendererSurface
                val p2 = p as VideoRenderer
                p2.onSurfaceReady(q)
            }
        }
    }

    override fun onEvent(event: MediaPlayer.Event) {
        val q = target as VLCPlayerView
        // Events other than the three matched here are ignored.
        when (val eventType = event.type) {
            MediaPlayer.Event.Playing -> {
                // Reaching Playing resets the retry count before start is reported.
                q.setRetryCount(0)
                q.onPlaybackStarted()
            }

            MediaPlayer.Event.EncounteredError, MediaPlayer.Event.EndReached -> {
                // The playing flag is cleared at once on the calling thread. handlePlaybackStop
                // then runs on Dispatchers.Default in a new CoroutineScope that no lifecycle
                // cancels.
                q.playing = false
                CoroutineScope(Dispatchers.Default).launch {
                    q.handlePlaybackStop(eventType)
                }
            }
        }
    }
}
