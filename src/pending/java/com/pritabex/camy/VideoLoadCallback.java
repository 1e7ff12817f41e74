/*
 * Ignores its argument and asks the activity's view model to load videos, passing a new
 * VideoListUpdater that will later hand the resulting presets to the preset layout.
 */
package com.pritabex.camy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoLoadCallback extends j_2 implements l_2 {
   public final PreviewActivity this$0;

   public VideoLoadCallback(PreviewActivity activity) {
      super(1);
      this.this$0 = activity;
   }

   @Override
   public Object invoke(Object it) {
      this.this$0.getViewModel().loadVideos(new VideoListUpdater(this.this$0));
      return kotlin.Unit.INSTANCE;
   }
}
