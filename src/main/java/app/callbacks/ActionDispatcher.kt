/*
 * Routes many callback interfaces through one object: the constructor's target is cast to the type
 * each kind expects, and the call is forwarded to it. Activity results are handled per kind: each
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
import com.pritabex.camy.ClauseAgreementActivity
import com.pritabex.camy.GalleryActivity
import com.pritabex.camy.LiveStreamSettingsActivity
import com.pritabex.camy.MainActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingFaceIdActivity
import com.pritabex.camy.livestreaming.FacebookStreamKeyActivity
import com.pritabex.camy.widget.PreviewSettingsLayout
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import app.callback.ResultCallback
import app.dialog.ProgressDialogFragment
import app.ui.AppConstants
import app.ui.FaceIdListCoroutine
import app.ui.GalleryLoadingCallback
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
    ActivityResultCallback<ActivityResult?>,
    GravitySnapHelper.SnapListener {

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
                        @Suppress("UNCHECKED_CAST")
                        viewModel.deleteFiles(callback as (Boolean) -> Unit)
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
                    adapter.submitList(emptyList())
                    act.lifecycleScope.launch(block = FaceIdListCoroutine(act, null))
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

                    (act.viewModelLazy.value as ProgressDialogFragment).show(act)

                    // With a current access token, the lookup runs with a ResultCallback of kind
                    // 9. Without one, the activity finishes with result 993.
                    val token = AccessToken.getCurrentAccessToken()
                    if (token != null) {
                        app.livestream.Platforms.executeMeRequest(token, ResultCallback(act, 9))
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
