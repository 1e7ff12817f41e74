/*
 * When the hour list stops scrolling, moves the single selection to the item the snap helper
 * settled on and redraws the whole list.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritabex.camy.SettingTimeSetActivity

/**
 * 시(hour) 목록의 스크롤 리스너.
 * 스크롤이 멈추면 스냅된 위치의 항목만 선택 상태로 바꾸고 목록을 갱신한다.
 */
class HourScrollListener(private val activity: SettingTimeSetActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // This cast runs on every scroll state change, so the list must use a LinearLayoutManager
        // or the cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val view = activity.hourSnapHelper.findSnapView(layoutManager)
            // If no view snaps, the index falls back to 0, so the first item becomes selected.
            val what = if (view != null) {
                layoutManager.getPosition(view)
            } else 0

            // 바로 전 위치의 것을 제거한다.
            activity.hourAdapter.clearSelection()

            // 스냅된 위치의 항목을 선택 상태로 바꾼다.
            val hour = activity.hourAdapter.getItem(what)
            hour.selected = true
            activity.hourAdapter.setItem(what, hour)
            activity.hourAdapter.notifyDataSetChanged()
        }
    }
}
