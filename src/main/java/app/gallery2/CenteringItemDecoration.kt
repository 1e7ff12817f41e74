/*
 * Pads the parent on both sides by half its width minus half the width of its first or last item,
 * whichever is narrower (clipToPadding off), so either end item can sit centered and the centre a
 * snap helper finds stays the parent's. The room is measured as the first item's left and the last
 * item's right offset, then moved into the parent's padding (padEnds). getItemOffsets measures a child
 * through alignChild when it has no width yet. It remembers the widths last seen for both end
 * items, and when one changes it hands a Runnable calling parent.S() to p_2.a.
 */
package app.gallery2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.OneShotPreDrawListener

class CenteringItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * -1 means no width has been seen yet, so the first pass always counts as a change.
     */
    var lastFirstWidth = -1
    var lastLastWidth = -1
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The offsets are reset first, so middle items get no extra space.
        outRect.set(0, 0, 0, 0)
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        if (position == 0) {
            if (view.width == 0) alignChild(view, parent)
            if (view.width != lastFirstWidth) OneShotPreDrawListener.add(
                view,
                Runnable { parent.invalidateItemDecorations() })
            lastFirstWidth = view.width
            // With a 1080 px parent and a 300 px item, left is 540 - 150 = 390, which puts the
            // item's center at 540.
            outRect.left = parent.width / 2 - view.width / 2
            // When layoutManager.I() is at most 1, the right inset copies the left one, so a lone
            // item is padded on both sides.
            if (layoutManager.itemCount <= 1) outRect.right =
                outRect.left
        } else if (position == layoutManager.itemCount - 1) {
            if (view.width == 0) alignChild(view, parent)
            if (view.width != lastLastWidth) OneShotPreDrawListener.add(
                view,
                Runnable { parent.invalidateItemDecorations() })
            lastLastWidth = view.width
            outRect.right = parent.width / 2 - view.width / 2
        }
        // The room goes into the parent's padding rather than the item's offsets, which a snap
        // helper counts as part of the item (it took the first item's centre for a quarter width off).
        if (outRect.left > 0) startRoom = outRect.left
        if (outRect.right > 0) endRoom = outRect.right
        outRect.set(0, 0, 0, 0)
        if (maxOf(startRoom, endRoom) != parent.paddingLeft) parent.post { padEnds(parent) }
    }

    /**
     * The room last found for the first and the last item, in px; 0 until that item is seen.
     */
    private var startRoom = 0
    private var endRoom = 0

    /**
     * Pads the parent by the larger room found on both sides. When it is padded the first time, the
     * items keep their place from the start padding, so a first item laid out at the start comes to
     * the centre.
     */
    private fun padEnds(parent: RecyclerView) {
        val room = maxOf(startRoom, endRoom)
        if (room == parent.paddingLeft) return
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        if (parent.paddingLeft == 0) layoutManager.findViewByPosition(first)?.let {
            layoutManager.scrollToPositionWithOffset(first, layoutManager.getDecoratedLeft(it))
        }
        parent.clipToPadding = false
        parent.setPadding(room, parent.paddingTop, room, parent.paddingBottom)
    }

    /**
     * Measures the child against the parent's exact width minus horizontal padding, with no bound
     * on height, and uses WRAP_CONTENT params if the child has none.
     */
    fun alignChild(child: View, parent: ViewGroup) {
        if (child.layoutParams == null) child.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val width = child.layoutParams.width
        val height = child.layoutParams.height
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            parent.width,
            View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            parent.height,
            View.MeasureSpec.UNSPECIFIED
        )
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingStart + parent.paddingEnd,
            width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            height
        )
        child.measure(childWidthSpec, childHeightSpec)
        // child.width comes from layout bounds, so measuring alone would still leave it 0.
        child.layout(0, 0, child.measuredWidth, child.measuredHeight)
    }
}
