/*
 * Builds a new white Paint on each invoke, with square stroke caps and stroke width
 * DimensionUtil.dpToPx(context, 1).
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;

import app.util.DimensionUtil;
import kotlin.jvm.internal.Lambda;

public final class SquareCapPaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      Paint paint = new Paint();
      paint.setStrokeWidth((float)DimensionUtil.dpToPx(this.context, 1));
      // Square caps extend each line end by half the stroke width.
      paint.setStrokeCap(Cap.SQUARE);
      paint.setColor(Color.WHITE);
      return paint;
   }

   public SquareCapPaintFactory(Context context) {
      super(0);
      this.context = context;
   }
}
