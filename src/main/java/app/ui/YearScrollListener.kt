/*
 * Keeps the year picker's selection in step with its snapped row: when scrolling settles, the
 * snapped item becomes the only selected year, and the activity stores its title and refreshes the
 * display.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.camy.SettingTimeSetActivity

class YearScrollListener(private val activity: SettingTimeSetActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            val snapView: View? = activity.yearSnapHelper.findSnapView(layoutManager)
            // If the snap helper finds no view, position 0 is used, so the first year gets
            // selected.
            val position = snapView?.let { layoutManager.getPosition(it) } ?: 0

            activity.yearAdapter.clearSelection()
            val item = activity.yearAdapter.getItem(position)
            item.selected = true

            activity.yearAdapter.items[position] = item
            // Every row is redrawn because clearSelection may have changed any of them, not just
            // the snapped one.
            activity.yearAdapter.notifyDataSetChanged()


            activity.selectedYear = item.title
            activity.updateDisplay()
        }
    }
}
