/*
 * Handles the results of two activity launches from the main activity, chosen by type. Type 0
 * marks the permission page as passed and then requests permissions. Any other type starts
 * ActivityResultCoroutine in the view model scope, but only on RESULT_OK.
 */
package app.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.MainActivity
import app.util.PreferenceHelper
import app.viewmodel.ActivityResultCoroutine
import kotlinx.coroutines.launch

class MainActivityResultListener(
    private val activity: MainActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(result: ActivityResult?) {
        when (type) {
            0 -> {
                // The result is not checked in this branch, so a cancelled or null result still
                // counts as passed.
                PreferenceHelper.putBoolean(activity, "permission_page_passed", true)
                activity.requestRequiredPermissions()
            }

            else -> {
                // A null result is not equal to RESULT_OK, so it is handled like a cancellation.
                val resultOk = result?.resultCode == Activity.RESULT_OK
                if (resultOk) {
                    val viewModel = activity.getCamyViewModel()
                    // The coroutine runs in viewModelScope, not in any scope owned by this
                    // callback.
                    viewModel.viewModelScope.launch { ActivityResultCoroutine(viewModel).run() }
                }
            }
        }
    }
}
