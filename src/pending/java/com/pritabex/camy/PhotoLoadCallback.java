/*
 * Ignores its argument and asks the activity's view model to load photos, passing a new
 * PhotoListUpdater that will later hand the resulting presets to the preset layout.
 */
package com.pritabex.camy;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PhotoLoadCallback extends j_2 implements l_2 {
   public final PreviewActivity this$0;

   public PhotoLoadCallback(PreviewActivity activity) {
      super(1);
      this.this$0 = activity;
   }

   @Override
   public Object invoke(Object it) {
      this.this$0.getViewModel().loadPhotos(new PhotoListUpdater(this.this$0));
      return kotlin.Unit.INSTANCE;
   }
}
