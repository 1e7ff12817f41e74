/*
 * Routes many callback interfaces through one object: the constructor's target is cast to the type
 * each kind expects, and the call is forwarded to it. Transport requests sent through apply post a
 * gzip-compressed JSON body. Connection and encoding failures, redirects and non-200 statuses come
 * back as a TransportResponse instead of an exception. Activity results are handled per kind: each
 * branch reads the result code and extras, then updates or finishes its activity. Nothing is
 * shared between calls beyond target and kind, so a kind that does not match its target fails with
 * a ClassCastException at the first cast.
 */
package app.callbacks

import android.app.Activity
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.source.j_2
import com.google.android.exoplayer2.w_2
import com.google.firebase.encoders.EncodingException
import com.pritabex.camy.ClauseAgreementActivity
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.LiveStreamSettingsActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingFaceIdActivity
import com.pritabex.camy.livestreaming.FacebookStreamKeyActivity
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.pritabex.camy.widget.gravitysnaphelper.GravitySnapHelper
import app.analytics.AnalyticsEventListener
import app.callback.ResultCallback
import app.callback2.PendingEventStore
import app.dialog.ProgressDialogFragment
import app.events.RetryPolicy
import app.listeners.ListenerNotifier
import app.logging.AnalyticsHolder
import app.playback.ConfigHolder
import app.render.VideoRenderer
import app.transport.JsonParser
import app.transport.ParsedResponse
import app.ui.AppConstants
import app.ui.FaceIdLaunchCoroutine
import app.ui.GalleryLoadingCallback
import app.util.Logger
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.launch

/**
 * Dispatches callbacks of several kinds; [kind] selects the branch taken for [target].
 */
class ActionDispatcher(val target: Any, val kind: Int) :
    PendingEventStore.RowListener,
    ListenerNotifier.Event,
    j_2.a_2,
    AnalyticsEventListener,
    ActivityResultCallback<ActivityResult?>,
    GravitySnapHelper.OnSnapListener {

    /**
     * Forwards analytics events unchanged to the listener held by the AnalyticsHolder target,
     * whatever kind is set.
     */
    override fun logEvent(name: String?, params: Bundle?) {
        val holder = target as AnalyticsHolder
        holder.listener.logEvent(name, params)
    }

    /**
     * Kinds 2 and 3 push state from the target into the incoming listener. Every other kind, not
     * just one value, treats input as a VideoRenderer and attaches the target surface to it.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            2 -> {
                val impl = target as ConfigHolder
                val listener = input as w_2.c_2
                val config = impl.config
                // The same config object is passed to both calls, in this order.
                listener.n(config)
                listener.H(config)
            }
            3 -> {
                val impl = target as k_2
                val listener = input as w_2.c_2
                val flags = impl.C
                listener.j0(flags)
            }
            else -> {
                val sink = target as VideoRenderer.RendererSurface
                val renderer = input as VideoRenderer
                renderer.attach(sink)
            }
        }
    }

    /**
     * Kind 0 performs a blocking HTTP POST and returns a TransportResponse. Any other kind walks a
     * cursor of pending rows and returns null.
     */
    override fun apply(input: Any?): Any? {
        if (kind != 0) {
            val store = target as PendingEventStore
            val cursor = input as Cursor
            // Each row is read as id in column 0 and event name in column 1, and an empty cursor
            // records nothing. The cursor is left at its end and is not closed here.
            while (cursor.moveToNext()) {
                val rowId = cursor.getInt(0)
                val eventName = cursor.getString(1)
                store.record(rowId, RetryPolicy.LogLevel.MAX_RETRIES_REACHED, eventName)
            }
            return null
        }
        val backend = target as CctTransportBackend
        val req = input as CctTransportBackend.TransportRequest
        Logger.debug("CctTransportBackend", "Making request to: %s", req.url)
        val conn = req.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        conn.connectTimeout = 30_000
        conn.readTimeout = backend.readTimeout
        conn.doOutput = true
        // Redirects are not followed automatically, so 301, 302 and 307 reach the redirect branch
        // at the end and are reported with their Location.
        conn.instanceFollowRedirects = false
        conn.requestMethod = "POST"
        conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"))
        // These headers announce a gzip-compressed JSON body and accept a gzip reply, matching the
        // stream wrapping below and the decoding branch further down.
        conn.setRequestProperty("Content-Encoding", "gzip")
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = req.apiKey
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            conn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream.
            conn.getOutputStream().use { os ->
                GZIPOutputStream(os).use { gzipStream ->
                    val enc = backend.encoder
                    val request = req.request
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    enc.encode(request, writer)
                }
            }
        } catch (e: ConnectException) {
            // Failures to reach the host become status 500, and encoding or other I/O failures
            // become 400, all with no redirect URL and a zero wait. ConnectException and
            // UnknownHostException are caught before their IOException superclass.
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.TransportResponse(500, null, 0)
        } catch (e: UnknownHostException) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctTransportBackend.TransportResponse(500, null, 0)
        } catch (e: EncodingException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.TransportResponse(400, null, 0)
        } catch (e: IOException) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctTransportBackend.TransportResponse(400, null, 0)
        }
        // getResponseCode blocks until the server answers. Its IOExceptions are outside the try
        // and propagate to the caller.
        val status = conn.getResponseCode()
        Logger.info("CctTransportBackend", "Status Code: $status")
        Logger.info("CctTransportBackend", "Content-Type: " + conn.getHeaderField("Content-Type"))
        Logger.info("CctTransportBackend", "Content-Encoding: " + conn.getHeaderField("Content-Encoding"))
        // Any status other than the three redirect codes is handled here. For example, 404 returns
        // TransportResponse(404, null, 0) without reading the body.
        if (status != 302 && status != 301 && status != 307) {
            if (status != 200) {
                return CctTransportBackend.TransportResponse(status, null, 0)
            }
            // The body is decompressed only when the response header says gzip; otherwise the raw
            // bytes are parsed.
            val ins = conn.getInputStream()
            return ins.use { rawIn ->
                val isStream =
                    if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(rawIn)
                    } else {
                        rawIn
                    }
                isStream.use { gzipIn ->
                    val reader = BufferedReader(InputStreamReader(gzipIn))
                    val parsed = JsonParser.parse(reader) as ParsedResponse
                    // Only nextRequestMillis is taken from the parsed JSON, and it becomes the
                    // third field of the response.
                    return CctTransportBackend.TransportResponse(status, null, parsed.nextRequestMillis)
                }
            }
        }
        // For a redirect, the Location header becomes the URL. If the header is absent, URL(null)
        // throws MalformedURLException to the caller.
        val loc = conn.getHeaderField("Location")
        return CctTransportBackend.TransportResponse(status, URL(loc), 0)
    }

    override fun onSnap(position: Int) {
        // Passes the snapped position straight to the layout's hour-port handler.
        PreviewSettingsLayout.onHourPortSelected(target as PreviewSettingsLayout, position)
    }

    override fun onActivityResult(result: ActivityResult?) {
        // Kinds 7 to 11 each expect a different activity as target. All other kinds fall through
        // to the stream key branch.
        when (kind) {
            7 -> {
                val act = target as ClauseAgreementActivity
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // A missing intent or extra yields null or -1, and only a non-negative index
                    // checks an item.
                    val index = data?.getIntExtra("clause_detail_index", -1)
                    if (index != null && index >= 0) {
                        val adapter = act.clauseListAdapter
                        adapter.setItemChecked(index, true)
                    }
                }
            }
            8 -> {
                val act = target as GalleryActivity
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    // On API 30 and above the activity only leaves edit mode. Older versions
                    // reload the gallery through the view model with a loading callback.
                    if (Build.VERSION.SDK_INT >= 30) {
                        act.setEditMode(false)
                    } else {
                        val viewModel = act.viewModel
                        val callback = GalleryLoadingCallback(act)
                        viewModel.reload(callback)
                    }
                } else {
                    // Any non-OK or null result shows the file-delete permission message.
                    val str = act.getString(R.string.common_message_file_delete_permission)
                    Toast.makeText(act, str, 0).show()
                }
            }
            9 -> {
                val act = target as LiveStreamSettingsActivity
                val launcher = act.permissionAskLauncher
                // Kind 9 ignores the result and always goes on to request location permissions.
                launcher.launch(AppConstants.LOCATION_PERMISSIONS, null)
            }
            10 -> {
                val act = target as MainActivity
                if (result != null && result.resultCode == Activity.RESULT_OK) {
                    val editor = PreferenceManager.getDefaultSharedPreferences(act).edit()
                    // Storing this version in default preferences marks the clauses as agreed
                    // before the activity continues.
                    editor.putInt("clause_agreed_version", 20211124)
                    editor.apply()
                    act.onClauseAgreed()
                }
            }
            11 -> {
                val act = target as SettingFaceIdActivity
                // Only result code 990 clears the adapter's list and starts the face ID coroutine.
                // It runs in the activity's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                if (result != null && result.resultCode == 990) {
                    val adapter = act.adapter
                    val flow = adapter.d
                    flow.b(emptyList(), null)
                    act.lifecycleScope.launch(block = FaceIdLaunchCoroutine(act, null))
                }
            }
            else -> {
                val act = target as FacebookStreamKeyActivity
                val resultCode = result?.resultCode
                if (result != null && resultCode == 994) {
                    // The stream key screen hands back a temporary key before the user lookup starts
                    val data = result.data
                    var str = data?.getStringExtra("streaming_tmp_key")
                    if (str == null) {
                        // A missing key falls back to an empty string, so streamUrl is never null.
                        str = ""
                    }
                    act.streamUrl = str

                    (act.viewModelLazy.value as ProgressDialogFragment).showIn(act)

                    // With a current access token, the lookup runs with a ResultCallback of kind
                    // 9. Without one, the activity finishes with result 993.
                    val token = AccessToken.getCurrentAccessToken()
                    if (token != null) {
                        GraphRequest.n.i(token, ResultCallback(act, 9)).d()
                    } else {
                        act.setResult(993)
                        act.finish()
                    }
                } else if (resultCode != null && resultCode == 0) {
                    // A result code of 0 is passed back unchanged. Any other outcome, including a
                    // null result, finishes with 993.
                    act.setResult(resultCode)
                    act.finish()
                } else {
                    act.setResult(993)
                    act.finish()
                }
            }
        }
    }
}
