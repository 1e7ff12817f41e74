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

import com.pritabex.camy.EditAIActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.RecordingLimit
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.VLCPlayerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import java.net.URL
import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.videolan.libvlc.MediaPlayer

import app.ui.SettingDeviceCallback
import app.callback2.handlePlaybackStop
import app.callback2.onPlaybackStarted
import app.callback2.setRetryCount
import com.pritabex.camy.api.Response
import app.dialog.ProgressDialogFragment
import app.util.PreferenceHelper
import app.twitch.TwitchTokenCallback

/**
 * The target is held as a strong reference, so a registered instance keeps its activity, view or
 * helper reachable.
 */
class MultiCallback(val target: Any, val type: Int) :
    ActivityResultCallback<Any?>,
    GravitySnapHelper.SnapListener,
    MediaPlayer.EventListener {
    override fun onSnap(i1: Int) {
        val q = target as PreviewSettingsLayout
        q.onSettingSnap(i1)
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
                            e1._autoPowerOff = result.data?.getSerializableExtra("setting_power_off") as RecordingLimit
                            // The changed etc section is sent through the view model, and an
                            // SettingDeviceCallback bound to this activity gets the outcome.
                            @Suppress("UNCHECKED_CAST")
                            q.settingsViewModel.updateSetting(e1, SettingDeviceCallback(q) as (Response.Settings) -> Unit)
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
                        // extra is absent. The next lines send that stored value as the code
                        // parameter.
                        q.streamUrl = result?.data?.getStringExtra("streaming_tmp_key") ?: ""
                        (q.viewModelLazy.value as ProgressDialogFragment).show(q)
                        // The client id, client secret and redirect URI all come from string
                        // resources. The grant type is authorization_code.
                        val uri = Uri.parse(app.livestream.Platforms.url("https://id.twitch.tv/oauth2/token")).buildUpon().appendQueryParameter("client_id", q.getString(R.string.twitch_client_id)).appendQueryParameter("client_secret", q.getString(R.string.twitch_client_secret)).appendQueryParameter("redirect_uri", q.getString(R.string.live_streaming_auth_redirect_url)).appendQueryParameter("grant_type", "authorization_code").appendQueryParameter("code", q.streamUrl).build().toString()
                        // The parameters, the client secret among them, go in the form body, not in
                        // the URL.
                        val url = URL(uri.substringBefore('?'))
                        // A content type without a charset is sent as utf-8
                        val jsonType = "application/x-www-form-urlencoded".toMediaType()
                        var contentType: MediaType? = null
                        var charset: Charset = Charsets.UTF_8
                        // If the parsed type declares no charset, a copy with charset=utf-8
                        // appended is parsed and the body is encoded as UTF-8. Otherwise the
                        // parsed type and its declared charset are used.
                        val resolved = jsonType.charset(null)
                        if (resolved == null) {
                            try {
                                contentType = "$jsonType; charset=utf-8".toMediaTypeOrNull()
                            } catch (e: IllegalArgumentException) {
                                // the body is then sent without a content type
                            }
                        } else {
                            contentType = jsonType
                            charset = resolved
                        }
                        val data = uri.substringAfter('?').toByteArray(charset)
                        val requestBody = data.toRequestBody(contentType, 0, data.size)
                        val builder = Request.Builder().addHeader("Cache-Control", "no-cache").addHeader("Content-Type", "application/json")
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
