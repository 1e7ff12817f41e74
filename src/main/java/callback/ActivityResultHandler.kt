/*
 * Result of the settings screen started from the preview (camySettingsLauncher). No result body
 * for it is in the tree, so the preview takes nothing from the result: its settings and status
 * come back through the view model's polling.
 */
package callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.pritabex.camy.PreviewActivity

class ActivityResultHandler(val activity: PreviewActivity, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
