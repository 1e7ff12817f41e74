/*
 * Shared, stateless factory that returns a new, empty Rect on every call.
 */
package com.pritabex.camy.widget;

import android.graphics.Rect;

import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda implements kotlin.jvm.functions.Function0 {
   public static final RectFactory INSTANCE = new RectFactory();

   @Override
   public Object invoke() {
      return new Rect();
   }

   public RectFactory() {
      super(0);
   }
}
