/*
 * Adapts a target object to listener interfaces in the same way as MultiCallback, casting the
 * target in each method. The type code chooses the branch in invoke, onSnap and onActivityResult.
 * The branches handle preset snapping, results from the gallery viewer and settings screens, and
 * Google sign-in results turned into task results.
 */
package app.callback

import android.app.Activity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Tasks
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.PercentLevel
import com.pritabex.camy.livestreaming.FacebookStreamKeyActivity
import com.pritabex.camy.livestreaming.YoutubeLoginActivity
import com.pritabex.camy.widget.PreviewPresetLayout
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

import org.json.JSONObject
import app.livestream.LiveStream

import java.util.concurrent.TimeUnit

import app.ui.SettingDeviceCallback
import com.pritabex.camy.api.Response

import app.preset.GalleryFile
import app.gallery2.SettingItem
import com.pritabex.camy.PreviewActivity
import app.callback2.currentMode
import app.callback2.presetChanging
import app.callback2.select
import app.util.PreferenceHelper

class ResultCallback(val target: Any, val type: Int) :
    ActivityResultCallback<Any?>,
    GraphRequest.GraphJSONObjectCallback,
    GraphRequest.Callback,
    GravitySnapHelper.SnapListener {
    override fun onSnap(i1: Int) {
        when (type) {
            11 -> {
                val q = target as PreviewPresetLayout
                @Suppress("UNCHECKED_CAST")
                val f = q.videoPresetAdapter.currentList as List<SettingItem>
                // The snap position is capped at the last item. A snap to 7 over five items
                // selects index 4.
                val index = i1.coerceAtMost(f.lastIndex)
                val selection = f[index]
                val value: Int? = selection.key
                // An item whose mode is null changes nothing, not even the adapter selection.
                if (value != null) {
                    // Only a preset the user drags or taps to (presetChanging) is applied and
                    // marked; a snap of the picker following the camera's own preset, or one cut
                    // short by the next status, leaves the mark on the camera's preset
                    // (SelectVideoPresetTask).
                    if (!q.presetChanging) return
                    val liveStreaming = selection is SettingItem.SpacerItem
                    q.setSelectedLiveStreaming(liveStreaming)
                    if (selection is SettingItem.PresetItem) {
                        // Choosing a preset whose mode differs from the current one asks the
                        // listener to switch by id. Choosing the current preset again only clears
                        // presetChanging.
                        if (value != q.currentMode) {
                            (q.onPresetEventListener as? PreviewActivity)?.onPresetSelected(selection.data)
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

    override fun onActivityResult(g: Any?) {
        when (type) {
            7 -> {
                val q: GalleryActivity = target as GalleryActivity
                val result = g as ActivityResult?
                when (result?.resultCode) {
                    991 -> {
                        // 991 closes the gallery only when it was opened restricted (for the
                        // camera album from another screen).
                        if (q.isRestricted) {
                            q.finish()
                        }
                    }

                    999 -> {
                        val ret = result?.data?.getSerializableExtra("gallery_viewer_deleted_file")
                        // A safe cast is used, so a missing extra or one of another type is
                        // ignored.
                        val option = ret as? GalleryFile.DownloadOptions
                        if (option != null) {
                            val adapter = q.viewModel
                            adapter.localFiles.remove(option)
                            // The deleted file is removed from the local list before the
                            // sections are built again, so they no longer show it; the albums are
                            // loaded again.
                            adapter.rebuildSections()
                            adapter.requestUpdateLocalData()
                        }
                    }

                    995 -> {
                        val ret = result?.data?.getSerializableExtra("gallery_viewer_downloaded_file")
                        val option = ret as? GalleryFile.DownloadOptions
                        if (option != null) {
                            // The file is marked downloaded and the sections are built again.
                            q.viewModel.markDownloaded(listOf(option))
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
                            shoot.externalMicVolume = result.data?.getSerializableExtra("setting_mic_volume") as PercentLevel
                            // The shoot section is sent with a SettingDeviceCallback bound to this
                            // activity.
                            @Suppress("UNCHECKED_CAST")
                            q.settingsViewModel.updateSetting(shoot, SettingDeviceCallback(q) as (Response.Settings) -> Unit)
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
                    GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val account = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (account == null) {
                        GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(account, Status.RESULT_SUCCESS)
                    }
                }
                val signedIn = signIn.signInAccount
                q.handleSignInResult(
                    if (signIn.status.isSuccess && signedIn != null) {
                        Tasks.forResult(signedIn)
                    } else {
                        Tasks.forException(ApiExceptionUtil.fromStatus(signIn.status))
                    }
                )
            }
        }
    }

    /**
     * Type 9: the Facebook "me" lookup started by ActionDispatcher. Its own body is not in the tree;
     * a failed lookup finishes with 993 like the other failures of that screen, and a good one
     * takes the user's id and name and asks for the user's live video.
     */
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        val q = target as FacebookStreamKeyActivity
        if (response == null || obj == null || !q.isSuccessfulResponse(response)) {
            q.setResult(993)
            q.finish()
            return
        }
        q.userId = obj.optString("id")
        q.channelName = obj.optString("name")
        // The user's new live video comes next (onCompleted below): it gives what the camera
        // streams to.
        app.livestream.Platforms.executeLiveVideoRequest(response.request.accessToken, q.userId, this)
    }

    /**
     * Type 9 too: the reply for the new live video (app.livestream.LiveStream). Its
     * secure_stream_url is the server's address followed by the stream key; both are kept as
     * facebook_stream_url and facebook_stream_key with the access token (streamUrl holds the one
     * the login screen handed back; the logout revokes it) and the user's id and name, and the
     * screen returns RESULT_OK. A failed request finishes with 993.
     */
    override fun onCompleted(response: GraphResponse) {
        val q = target as FacebookStreamKeyActivity
        val liveStream = if (q.isSuccessfulResponse(response)) Gson().fromJson(response.rawResponse, LiveStream::class.java) else null
        val address = liveStream?.secureStreamUrl
        if (address == null) {
            q.setResult(993)
            q.finish()
            return
        }
        val key = address.substringAfterLast('/')
        PreferenceHelper.putString(q, "facebook_stream_url", address.removeSuffix(key))
        PreferenceHelper.putString(q, "facebook_stream_key", key)
        PreferenceHelper.putString(q, "facebook_access_token", q.streamUrl)
        PreferenceHelper.putString(q, "facebook_user_id", q.userId)
        PreferenceHelper.putString(q, "facebook_user_name", q.channelName)
        q.setResult(Activity.RESULT_OK)
        q.finish()
    }
}
