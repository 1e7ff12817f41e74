/*
 * RecyclerView that intercepts a drag only when its layout manager can scroll along the drag's
 * main direction. Other drags go to the children. A scroll listener tracks whether a scroll is in
 * progress. A new touch-down during a scroll is handed to RecyclerView as an up event.
 */
package com.pritabex.camy.widget.gravitysnaphelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OrientationAwareRecyclerView extends RecyclerView {
   /**
    * Where the current gesture went down. Move events measure their offset from this point.
    */
   public float touchDownX = 0.0F;
   public float touchDownY = 0.0F;
   public boolean scrolling = false;

   public OrientationAwareRecyclerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OrientationAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      addOnScrollListener(new OnScrollListener() {
         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any state other than 0, the idle state, counts as scrolling.
            scrolling = newState != 0;
         }
      });
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent e) {
      LayoutManager layoutManager;
      if ((layoutManager = this.getLayoutManager()) == null) {
         return super.onInterceptTouchEvent(e);
      } else {
         boolean isVerticalScroll = true;
         switch(e.getActionMasked()) {
         // Action 0 is a down: record its position.
         case 0:
            this.touchDownX = e.getX();
            this.touchDownY = e.getY();
            if (this.scrolling) {
               // While scrolling, a copy of the down with its action set to 1, an up, goes to
               // super, and super's answer on that copy is returned.
               MotionEvent cancelEvent = MotionEvent.obtain(e);
               cancelEvent.setAction(1);
               boolean intercepted = super.onInterceptTouchEvent(cancelEvent);
               cancelEvent.recycle();
               return intercepted;
            }
            break;
         case 2:
            // Only intercept moves along an axis the layout manager can scroll.
            float dX = Math.abs(e.getX() - this.touchDownX);
            // Compares total offsets from the down point. From (0,0) to (30,10), horizontal wins,
            // so a vertical-only layout manager returns false here. Equal offsets also count as
            // horizontal.
            isVerticalScroll = Math.abs(e.getY() - this.touchDownY) > dX ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
         }

         // Down and all other actions keep the flag true and go to super. Only a move along an
         // axis the layout manager can't scroll is refused outright.
         return !isVerticalScroll ? false : super.onInterceptTouchEvent(e);
      }
   }
}
