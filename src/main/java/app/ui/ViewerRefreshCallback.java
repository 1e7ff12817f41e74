/*
 * Zero-argument callback that calls scheduleAutoHide on the gallery viewer each time it runs and
 * returns Unit, so it can be passed wherever a Kotlin Function0 is expected.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewerRefreshCallback extends Lambda implements Function0 {

  public final GalleryViewerActivity activity;

  public ViewerRefreshCallback(GalleryViewerActivity activity) {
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
