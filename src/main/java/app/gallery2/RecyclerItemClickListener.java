/*
 * Turns touches on a RecyclerView into item click and long-click callbacks. The constructor wires
 * a GestureDetector to a GestureListener that holds this object as its owner, so both paths read
 * the same listener field. Taps are caught in onInterceptTouchEvent, which finds the child under
 * the touch and consumes the event once the detector reports it handled. Long presses arrive
 * through GestureListener.onLongPress, which does its own child lookup.
 */
package app.gallery2;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
public final class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Read at each callback rather than captured, so it may be replaced or set to null after
     * construction; while it is null, events are dropped.
     */
    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureListener(recyclerView, this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector reports true for the up event of a tap because onSingleTapUp below returns
        // true; down, scroll and fling events report false here, so RecyclerView goes on handling
        // them itself.
        if (childView != null && gestureDetector.onTouchEvent(motionEvent)) {
            gestureDetector.onTouchEvent(motionEvent);
            if (listener != null) {
                listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public static final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public final RecyclerView recyclerView;
        public final RecyclerItemClickListener owner;

        public GestureListener(RecyclerView recyclerView, RecyclerItemClickListener owner) {
            this.recyclerView = recyclerView;
            this.owner = owner;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");

            // Looks the child up again from the long-press event's own coordinates; a press over
            // empty space reports nothing.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && owner.listener != null) {
                owner.listener.onItemLongClick(childView, recyclerView.getChildAdapterPosition(childView));
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            return true;
        }
    }
}
