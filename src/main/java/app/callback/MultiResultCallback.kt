/*
 * Activity-result callback shared by two screens; the type code picks the branch. Type 9 takes the
 * main screen's answer to the storage permission request: with every permission granted it asks
 * once for the optional (location) permissions, whose answer MultiCallback(10) records before the
 * storage request runs again, and then goes on to the terms gate; a refusal offers the app's
 * system settings page, and its Cancel goes on to the terms gate as the return from that page does. Type 11 sends the language chosen in the language screen to the camera,
 * unless the screen returned Unknown (unchanged).
 */
package app.callback

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.dialog.AppDialogs
import app.ui.AppConstants
import app.ui.PermissionSettingsAction
import app.ui.SettingDeviceCallback
import app.util.PreferenceHelper

import com.pritabex.camy.MainActivity
import com.pritabex.camy.R
import com.pritabex.camy.SettingActivity
import com.pritabex.camy.api.Language
import com.pritabex.camy.api.Response

class MultiResultCallback(val target: Any, val type: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            9 -> {
                val q = target as MainActivity
                @Suppress("UNCHECKED_CAST")
                val granted = (result as Map<String, Boolean>).values.all { it }
                if (!granted) {
                    val message = q.getString(R.string.common_message_permission_required_failure)
                    AppDialogs.showMessageDialog(q, message, PermissionSettingsAction(q), null) { q.checkClauseAndProceed() }
                } else if (!PreferenceHelper.getBoolean(q, "optional_permissions_asked", false)) {
                    q.multiPermissionLauncher.launch(AppConstants.LOCATION_PERMISSIONS, null)
                } else {
                    q.checkClauseAndProceed()
                }
            }

            else -> {
                val q = target as SettingActivity
                val activityResult = result as ActivityResult?
                if (activityResult != null && activityResult.resultCode == Activity.RESULT_OK) {
                    val info = q.settings?.info ?: return
                    val language = activityResult.data?.getSerializableExtra("setting_language") as Language?
                    // Unknown is what the language screen returns when nothing changed.
                    if (language == null || language == Language.Unknown) return
                    info._language = language
                    @Suppress("UNCHECKED_CAST")
                    q.settingsViewModel.updateSetting(info, SettingDeviceCallback(q) as (Response.Settings) -> Unit)
                }
            }
        }
    }
}
