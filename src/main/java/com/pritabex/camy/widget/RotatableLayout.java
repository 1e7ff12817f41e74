/*
 * Hosts one child and shows it rotated by rotationAngle degrees about the layout's centre.
 * setRotationAngle stores the negated, truncated angle and requests a new measure, layout and
 * draw. onMeasure sizes the layout to the rotated child's footprint, onLayout centres the child
 * and rebuilds the rotation matrix, and dispatchDraw turns the canvas while the children draw.
 * dispatchTouchEvent sends each touch through that same matrix, so touches land on the child where
 * it appears on screen.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pritabex.camy.R;

public final class RotatableLayout extends ViewGroup {
   /**
    * Value last passed to setRotationAngle, kept as given, fraction included.
    */
   public float rotationAngle;
   /**
    * Working angle: the negated integer part of rotationAngle, so 30.6 becomes -30. Drawing,
    * measuring and the matrix all use this value.
    */
   public int angle;
   /**
    * Rotation by angle about the layout's centre, rebuilt in onLayout. Before the first layout it
    * is the identity, so touches pass through unchanged.
    */
   public final Matrix matrix = new Matrix();
   public final Rect rotatedRect = new Rect();
   public final RectF originalBounds = new RectF();
   public final RectF rotatedBounds = new RectF();
   public final float[] touchPoint = new float[2];
   public final float[] mappedPoint = new float[2];
   /**
    * Set when angle changes, so the next onLayout rebuilds matrix even when the bounds stay the
    * same.
    */
   public boolean needsRelayout = true;

   public RotatableLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RotatableLayout);
      // Attribute index 0 gives the starting rotation, defaulting to 0.
      this.setRotationAngle(array.getFloat(R.styleable.RotatableLayout_rotationAngle, 0.0F));
      array.recycle();
      // A ViewGroup skips its own drawing by default; clearing that flag keeps its draw pass
      // running.
      this.setWillNotDraw(false);
   }

   private final void setAngle(int value) {
      // Only a real change triggers relayout and redraw, so setting the same angle again does
      // nothing.
      if (value != this.angle) {
         this.angle = value;
         this.needsRelayout = true;
         this.requestLayout();
         this.invalidate();
      }

   }

   public final double getAngleRadians() {
      // Degrees to radians: -30 gives about -0.5236.
      return (double)this.angle * 6.283185307179586D / (double)360;
   }

   @Override
   public void dispatchDraw(Canvas canvas) {
      canvas.save();
      // Negating angle turns the canvas by rotationAngle, clockwise on screen. For example,
      // rotationAngle 30 gives rotate(30). save and restore keep the turn from reaching anything
      // drawn after the children.
      canvas.rotate((float)(-this.angle), (float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F);
      super.dispatchDraw(canvas);
      canvas.restore();
   }

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      // Map the touch into the rotated child's coordinates, then restore the original location.
      this.touchPoint[0] = event.getX();
      this.touchPoint[1] = event.getY();
      // matrix rotates by angle, the opposite of the canvas turn, so it carries a screen point
      // back into the child's unrotated frame.
      this.matrix.mapPoints(this.mappedPoint, this.touchPoint);
      event.setLocation(this.mappedPoint[0], this.mappedPoint[1]);
      boolean handled = super.dispatchTouchEvent(event);
      // The event belongs to the caller, so its original coordinates are put back before
      // returning.
      event.setLocation(this.touchPoint[0], this.touchPoint[1]);
      return handled;
   }

   public final View getView() {
      // Only the first child takes part. Null when empty, in which case measuring falls back to
      // the default and layout places nothing.
      return this.getChildCount() > 0 ? this.getChildAt(0) : null;
   }

   @Override
   public void onLayout(boolean changed, int l, int t, int r, int b) {
      int width = r - l;
      int height = b - t;
      // The matrix depends only on the size and angle, so it is rebuilt only when one of them may
      // have changed.
      if (this.needsRelayout || changed) {
         RectF bounds = this.originalBounds;
         bounds.set(0.0F, 0.0F, (float)width, (float)height);
         RectF rotated = this.rotatedBounds;
         this.matrix.setRotate((float)this.angle, bounds.centerX(), bounds.centerY());
         this.matrix.mapRect(rotated, bounds);
         rotated.round(this.rotatedRect);
         this.needsRelayout = false;
      }

      View child;
      int left;
      if ((child = this.getView()) != null) {
         // Centring can give negative offsets. At angle -90, a 200x100 layout puts a 100x200 child
         // at left 50, top -50. Turned about (100, 50), the child then fills the layout exactly.
         left = (width - child.getMeasuredWidth()) / 2;
         int top = (height - child.getMeasuredHeight()) / 2;
         child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      View child;
      if ((child = this.getView()) == null) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else if (Math.abs(this.angle % 180) == 90) {
         this.measureChild(child, heightMeasureSpec, widthMeasureSpec);
         this.setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec), resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
      } else if (Math.abs(this.angle % 180) == 0) {
         // Upright or upside down: the specs pass straight through.
         this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
         this.setMeasuredDimension(resolveSize(child.getMeasuredWidth(), widthMeasureSpec), resolveSize(child.getMeasuredHeight(), heightMeasureSpec));
      } else {
         // Arbitrary angle: size to the bounding box of the rotated child.
         this.measureChild(child, MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
         // Bounding box of the rotated child, measured with no size limit. A 100x50 child at 30
         // degrees gives ceil(86.6 + 25) = 112 wide and ceil(50 + 43.3) = 94 tall.
         int measuredWidth = (int)Math.ceil((double)child.getMeasuredWidth() * Math.abs(Math.cos(this.getAngleRadians())) + (double)child.getMeasuredHeight() * Math.abs(Math.sin(this.getAngleRadians())));
         int measuredHeight = (int)Math.ceil((double)child.getMeasuredWidth() * Math.abs(Math.sin(this.getAngleRadians())) + (double)child.getMeasuredHeight() * Math.abs(Math.cos(this.getAngleRadians())));
         this.setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
      }

   }

   public final float getRotationAngle() {
      return this.rotationAngle;
   }

   public final void setRotationAngle(float value) {
      // The fraction is dropped before negating, so 45.9 stores angle -45.
      this.setAngle(-((int)value));
      this.rotationAngle = value;
   }

   public RotatableLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public RotatableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

}
