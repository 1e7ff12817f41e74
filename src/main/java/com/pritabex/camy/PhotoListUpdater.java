/*
 * Casts its argument to Response.PhotoPresets and pushes that object's presets list into the
 * activity's preset layout; PhotoLoadCallback builds one and passes it to the view model's
 * loadPhotos.
 */
package com.pritabex.camy;

import com.pritabex.camy.api.Response;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PhotoListUpdater extends Lambda<kotlin.Unit> implements Function1<Response.PhotoPresets, kotlin.Unit> {
   public final PreviewActivity this$0;

   public PhotoListUpdater(PreviewActivity activity) {
      super(1);
      this.this$0 = activity;
   }

   @Override
   public kotlin.Unit invoke(Response.PhotoPresets result) {
      Response.PhotoPresets photo = (Response.PhotoPresets) result;
      List presets = photo.presets;
      // A null list is swapped for mb.m_2.e, so setPresets is never given null.
      if (presets == null) {
         presets = kotlin.collections.CollectionsKt.emptyList();
      }

      this.this$0.getPresetLayout().updatePresetList(presets);
      return kotlin.Unit.INSTANCE;
   }
}
