/*
 * Ignores its argument and asks the activity's view model to load videos, passing a new
 * VideoListUpdater that will later hand the resulting presets to the preset layout.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.Response;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VideoLoadCallback extends Lambda<kotlin.Unit> implements Function1<Response.VideoPresets, kotlin.Unit> {
   public final PreviewActivity this$0;

   public VideoLoadCallback(PreviewActivity activity) {
      super(1);
      this.this$0 = activity;
   }

   @Override
   public kotlin.Unit invoke(Response.VideoPresets it) {
      this.this$0.getViewModel().retrieveVideos(new VideoListUpdater(this.this$0));
      return kotlin.Unit.INSTANCE;
   }
}
