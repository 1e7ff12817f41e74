/*
 * Zero-argument callback that calls scheduleAutoHide on the gallery viewer whenever it runs and
 * returns Unit as a Kotlin Function0 requires, behaving the same as ViewerRefreshCallback.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewerResetCallback extends Lambda implements Function0 {

  public final GalleryViewerActivity activity;

  public ViewerResetCallback(GalleryViewerActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    GalleryViewerActivity galleryViewerActivity = this.activity;
    int i = GalleryViewerActivity.ZERO;
    galleryViewerActivity.scheduleAutoHide();
    return Unit.INSTANCE;
  }

}
