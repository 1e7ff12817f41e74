/*
 * Shows a bitmap and draws white corner brackets around a box given in bitmap pixel coordinates.
 * setImageBitmap and onSizeChanged record the bitmap and view sizes. updateScale turns those sizes
 * into bitmap-per-view ratios, and onDraw divides the box by those ratios before drawing. The
 * mapping treats the bitmap as stretched over the whole view.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.DimensionUtil;

public final class FaceIdImageView
  extends AppCompatImageView
{
  public final Paint paint;
  public final RectF scaledBox;
  public int bitmapHeight;
  public int bitmapWidth;
  public Rect boxRect;
  /**
   * Bitmap pixels per view pixel; stays at 1 until both the bitmap size and the view size are
   * known.
   */
  public float scaleX;
  public float scaleY;
  public int viewHeight;
  public int viewWidth;
  
  public FaceIdImageView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }
  
  public FaceIdImageView(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    this.scaledBox = new RectF();
    Paint boxPaint = new Paint();
    boxPaint.setStrokeWidth(DimensionUtil.dpToPx(context, 1));
    // Square caps extend each arm by half the stroke width, so the two arms of a corner meet
    // without a notch.
    boxPaint.setStrokeCap(Paint.Cap.SQUARE);
    boxPaint.setStyle(Paint.Style.STROKE);
    // -1 sets every ARGB bit, which gives opaque white.
    boxPaint.setColor(-1);
    this.paint = boxPaint;
    this.scaleX = 1.0F;
    this.scaleY = 1.0F;
    this.boxRect = new Rect();
  }
  
  // Ratio between bitmap and view size, used to map the box into view coordinates
  public final void updateScale()
  {
    int width = this.viewWidth;
    if (width > 0)
    {
      int height = this.viewHeight;
      // If any size is zero, the previous ratios stay in place and the division by a zero view
      // size is avoided.
      if ((height > 0) && (this.bitmapWidth > 0) && (this.bitmapHeight > 0))
      {
        this.scaleX = ((float) this.bitmapWidth / width);
        this.scaleY = ((float) this.bitmapHeight / height);
        invalidate();
      }
    }
  }
  
  public final Rect getBoxRect()
  {
    return this.boxRect;
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
    RectF box = this.scaledBox;
    Rect rect = this.boxRect;
    float rectLeft = rect.left;
    float sx = this.scaleX;
    float rectTop = rect.top;
    float sy = this.scaleY;
    // Example: a 1000x800 bitmap in a 500x400 view gives ratios of 2 and 2, so a box from
    // (200,100) to (600,500) is drawn from (100,50) to (300,250).
    box.set(rectLeft / sx, rectTop / sy, rect.right / sx, rect.bottom / sy);
    // Each bracket arm is a fifth of the box side, so the 200-wide scaled box above gets 40-pixel
    // horizontal arms.
    float cornerWidth = this.scaledBox.width() / 5.0F;
    float cornerHeight = this.scaledBox.height() / 5.0F;
    
    // top-left corner
    float left = this.scaledBox.left;
    float top = this.scaledBox.top;
    if (canvas != null) {
      canvas.drawLine(left, top, left + cornerWidth, top, this.paint);
    }
    if (canvas != null) {
      canvas.drawLine(left, top, left, top + cornerHeight, this.paint);
    }
    
    // top-right corner
    float right = this.scaledBox.right;
    top = this.scaledBox.top;
    if (canvas != null) {
      canvas.drawLine(right, top, right - cornerWidth, top, this.paint);
    }
    if (canvas != null) {
      canvas.drawLine(right, top, right, top + cornerHeight, this.paint);
    }
    
    // bottom-left corner
    left = this.scaledBox.left;
    float bottom = this.scaledBox.bottom;
    if (canvas != null) {
      canvas.drawLine(left, bottom, left + cornerWidth, bottom, this.paint);
    }
    if (canvas != null) {
      canvas.drawLine(left, bottom, left, bottom - cornerHeight, this.paint);
    }
    
    // bottom-right corner
    right = this.scaledBox.right;
    bottom = this.scaledBox.bottom;
    if (canvas != null) {
      canvas.drawLine(right, bottom, right - cornerWidth, bottom, this.paint);
    }
    if (canvas != null) {
      canvas.drawLine(right, bottom, right, bottom - cornerHeight, this.paint);
    }
  }
  
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    this.viewWidth = w;
    this.viewHeight = h;
    // The new size is stored before updateScale reads it.
    updateScale();
    super.onSizeChanged(w, h, oldw, oldh);
  }
  
  public final void setBoxRect(Rect rect)
  {
    // Keeps the caller's Rect rather than a copy and does not invalidate, so the box is drawn as
    // that Rect stands at the next draw.
    this.boxRect = rect;
  }
  
  @Override
  public void setImageBitmap(Bitmap bitmap)
  {
    if (bitmap != null)
    {
      this.bitmapWidth = bitmap.getWidth();
      this.bitmapHeight = bitmap.getHeight();
      updateScale();
    }
    super.setImageBitmap(bitmap);
  }
}
