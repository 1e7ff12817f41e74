package com.pritabex.camy.widget;

import android.content.Context;
import android.view.ScaleGestureDetector;

import kotlin.jvm.internal.Lambda;

/**
 * Builds a new ScaleGestureDetector on each invoke. Its listener is a new ZoomScaleListener bound
 * to the captured OverlayView, so scale gestures report into that view.
 */
public final class ScaleGestureDetectorFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Context context;
   public final PreviewPlayerView.OverlayView listener;

   @Override
   public Object invoke() {
      return new ScaleGestureDetector(this.context, this.listener.new ScaleListener());
   }

   public ScaleGestureDetectorFactory(Context context, PreviewPlayerView.OverlayView listener) {
      super(0);
      this.context = context;
      this.listener = listener;
   }
}
