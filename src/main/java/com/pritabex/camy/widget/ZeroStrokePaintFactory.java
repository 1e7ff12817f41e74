/*
 * Shared, stateless factory that returns a new Paint with stroke width 0 on each call.
 */
package com.pritabex.camy.widget;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class ZeroStrokePaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final ZeroStrokePaintFactory INSTANCE = new ZeroStrokePaintFactory();

   @Override
   public Object invoke() {
      Paint paint = new Paint();
      // Width 0 draws a hairline, one pixel wide whatever the canvas scale.
      paint.setStrokeWidth(0.0F);
      return paint;
   }

   public ZeroStrokePaintFactory() {
      super(0);
   }
}
