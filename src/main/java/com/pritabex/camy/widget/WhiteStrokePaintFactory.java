/*
 * Builds a new white Paint on each invoke, with stroke width DimensionUtil.dpToPx(context, 2).
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.DimensionUtil;
import kotlin.jvm.internal.Lambda;

public final class WhiteStrokePaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;

   @Override
   public Object invoke() {
      Paint paint = new Paint();
      paint.setStrokeWidth((float)DimensionUtil.dpToPx(this.context, 2));
      paint.setColor(Color.WHITE);
      return paint;
   }

   public WhiteStrokePaintFactory(Context context) {
      // Captures the context, which every later invoke uses to size the stroke.
      super(0);
      this.context = context;
   }
}
