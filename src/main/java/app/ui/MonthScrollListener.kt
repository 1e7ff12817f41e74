/*
 * Mirrors the year picker for months: once scrolling stops, the row the snap helper settled on
 * becomes the single selected month, its title is stored on the activity, and the combined display
 * is updated.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.camy.SettingTimeSetActivity

class MonthScrollListener(private val activity: SettingTimeSetActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Only the idle state is handled, so the selection changes once per scroll and not on each
        // intermediate state.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val snapView: View? = activity.monthSnapHelper.findSnapView(layoutManager)
            // A missing snap view falls back to position 0, the first month row.
            val position = snapView?.let { layoutManager.getPosition(it) } ?: 0

            activity.monthAdapter.clearSelection()
            val item = activity.monthAdapter.getItem(position)
            item.selected = true

            activity.monthAdapter.items[position] = item
            activity.monthAdapter.notifyDataSetChanged()


            activity.selectedMonth = item.title
            activity.updateDisplay()
        }
    }
}
