/*
 * Builds a new Paint on each invoke, with square caps and stroke width
 * DimensionUtil.dpToPx(context, 2). Its colour is resolved from the tracking-line colour resource
 * through a0.a_2.b using the captured context.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Paint.Cap;

import com.pritabex.camy.R;

import app.util.DimensionUtil;
import kotlin.jvm.internal.Lambda;

public final class TrackingLinePaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      Paint paint = new Paint();
      paint.setStrokeWidth((float)DimensionUtil.dpToPx(this.context, 2));
      paint.setStrokeCap(Cap.SQUARE);
      paint.setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.cmy_color_preview_object_tracking_line));
      return paint;
   }

   public TrackingLinePaintFactory(Context context) {
      super(0);
      this.context = context;
   }
}
