/*
 * Holds a PreviewActivity and a CameraSettings captured at construction; when invoked, it ignores
 * its argument, passes both to PreviewActivity.access$handleResultEvent and returns lb.h_2.a, so
 * the settings seen are whatever state that object holds at call time.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.CameraSettings;

import app.function.l_2;

import kotlin.jvm.internal.j_2;

public final class PresetApplyCallback extends j_2 implements l_2 {
   public final CameraSettings $settings;
   public final PreviewActivity this$0;

   public PresetApplyCallback(PreviewActivity activity, CameraSettings settings) {
      super(1);
      this.this$0 = activity;
      this.$settings = settings;
   }

   @Override
   public Object invoke(Object it) {
      PreviewActivity.access$handleResultEvent(this.this$0, this.$settings);
      return lb.h_2.a;
   }
}
