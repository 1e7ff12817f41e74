/*
 * Handles two preview buttons, chosen by type. Type 0 leaves motion mode if it is active, and
 * otherwise asks the view model to switch the camera mode to match captureMode. Other types close
 * the settings panel if it is open, and otherwise finish the activity after a pause.
 */
package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.pritabex.camy.PreviewActivity
import com.pritabex.camy.api.CameraMode
import app.viewmodel.SetModeTask
import kotlinx.coroutines.launch

class PreviewClickListener(
    private val activity: PreviewActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (activity.getMotionLayout().motionMode) {
                    activity.exitMotionMode(false)
                } else {
                    val viewModel = activity.getViewModel()
                    // Ordinal 0 maps to Photo and 1 to Video. Any other ordinal throws
                    // NoWhenBranchMatchedException out of onClick.
                    val mode = when (activity.captureMode.ordinal) {
                        0 -> CameraMode.Photo
                        1 -> CameraMode.Video
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.setMode(mode)
                }
            }

            else -> {
                if (activity.getSettingsLayout().isOpened()) {
                    activity.closeSettingsLayout()
                } else {
                    // Finish is posted to run 800 ms later without blocking the thread that
                    // delivers the click.
                    activity.window.decorView.postDelayed({ activity.finish() }, 800)
                }
            }
        }
    }
}
