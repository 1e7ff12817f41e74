/*
 * Clicks of the preview's common-settings (kind 0), motion (kind 1) and shutter (kind 2) buttons.
 * The two menu buttons work like the gimbal menu button (PreviewRecenterClickListener(0)): the
 * settings layout closes, and an unselected button becomes selected and opens its menu.
 */
package app.ui

import android.view.View
import com.pritabex.camy.PreviewActivity

class PreviewTopMenuClickListener(private val activity: PreviewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> {
                val selected = !view.isSelected
                activity.closeSettingsLayout()
                if (selected) {
                    view.isSelected = true
                    activity.switchCaptureMode(if (kind == 0) 1 else 4)
                }
            }
            // The shutter (onRecordingToggled is the motion panel's repeat button).
            else -> activity.getViewModel().toggleShot()
        }
    }
}
