/*
 * Holds a PreviewActivity and a CameraSettings captured at construction; when invoked, it ignores
 * its argument, passes both to PreviewActivity.access$handleResultEvent and returns kotlin.Unit.INSTANCE, so
 * the settings seen are whatever state that object holds at call time.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.CameraSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PhotoPresetApplyCallback extends j_2 implements l_2 {
   public final CameraSettings $settings;
   public final PreviewActivity this$0;

   public PhotoPresetApplyCallback(PreviewActivity activity, CameraSettings settings) {
      super(1);
      this.this$0 = activity;
      this.$settings = settings;
   }

   @Override
   public Object invoke(Object it) {
      PreviewActivity.access$handleResultEvent(this.this$0, this.$settings);
      return kotlin.Unit.INSTANCE;
   }
}
