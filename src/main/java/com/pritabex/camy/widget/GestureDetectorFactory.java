package com.pritabex.camy.widget;

import android.content.Context;
import android.view.GestureDetector;

import kotlin.jvm.internal.Lambda;

/**
 * Builds a new GestureDetector on each invoke. Its listener is a new TrackingGestureListener bound
 * to the captured OverlayView, so the detector reports into that view.
 */
public final class GestureDetectorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;
   public final PreviewPlayerView.OverlayView listener;

   @Override
   public Object invoke() {
      // Qualified inner-class creation, so each listener belongs to this OverlayView instance.
      return new GestureDetector(this.context, this.listener.new TrackingGestureListener());
   }

   public GestureDetectorFactory(Context context, PreviewPlayerView.OverlayView listener) {
      super(0);
      this.context = context;
      this.listener = listener;
   }
}
