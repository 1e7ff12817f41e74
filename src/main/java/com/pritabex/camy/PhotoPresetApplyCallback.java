/*
 * Holds a PreviewActivity and a CameraSettings captured at construction; when invoked, it ignores
 * its argument, passes both to PreviewActivity.access$handleResultEvent and returns lb.h_2.a, so
 * the settings seen are whatever state that object holds at call time.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.CameraSettings;

import com.pritabex.camy.api.Response;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PhotoPresetApplyCallback extends Lambda<kotlin.Unit> implements Function1<Response.PhotoPresets, kotlin.Unit> {
   public final CameraSettings $settings;
   public final PreviewActivity this$0;

   public PhotoPresetApplyCallback(PreviewActivity activity, CameraSettings settings) {
      super(1);
      this.this$0 = activity;
      this.$settings = settings;
   }

   @Override
   public kotlin.Unit invoke(Response.PhotoPresets it) {
      this.this$0.handleResultEvent(this.$settings);
      return kotlin.Unit.INSTANCE;
   }
}
