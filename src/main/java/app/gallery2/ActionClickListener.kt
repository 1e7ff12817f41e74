/*
 * Handles a click by kind. When kind is 0, owner and payload are a preset list adapter and one of
 * its items, and the item goes to the adapter's item click listener. Any other kind takes owner as
 * an option dialog fragment and payload as a Context, then shows the fragment's spinner and runs
 * its option action.
 */
package app.gallery2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.dialog.OptionDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * (The preset list's edit tap, which R8 had merged in here as kind 0, is handled by
 * PresetListAdapter itself.)
 * kind decides how owner and payload are cast, so a pairing that does not match throws
 * ClassCastException on click.
 */
class ActionClickListener(
    val owner: Any,
    val payload: Any,
    val kind: Int,
    ) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                val fragment = owner as OptionDialogFragment
                val ctx = payload as Context
                // Swap the icon for the progress spinner while the action runs
                (fragment.binding.buttons.icon as ImageView).visibility = View.GONE
                (fragment.binding.buttons.spinner as ProgressBar).visibility = View.VISIBLE
                // The action runs in a main-dispatcher coroutine, so onClick returns at once while
                // the spinner stays visible.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.launchOptionAction(ctx, fragment)
                }
            }
        }
    }
}
