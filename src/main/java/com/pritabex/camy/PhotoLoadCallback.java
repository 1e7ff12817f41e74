/*
 * Ignores its argument and asks the activity's view model to load photos, passing a new
 * PhotoListUpdater that will later hand the resulting presets to the preset layout.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.Response;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PhotoLoadCallback extends Lambda<kotlin.Unit> implements Function1<Response.PhotoPresets, kotlin.Unit> {
   public final PreviewActivity this$0;

   public PhotoLoadCallback(PreviewActivity activity) {
      super(1);
      this.this$0 = activity;
   }

   @Override
   public kotlin.Unit invoke(Response.PhotoPresets it) {
      this.this$0.getViewModel().retrievePhotos(new PhotoListUpdater(this.this$0));
      return kotlin.Unit.INSTANCE;
   }
}
