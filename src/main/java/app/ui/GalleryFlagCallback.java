/*
 * Boolean callback that always leaves gallery edit mode by calling setEditMode(false). It ignores
 * the value it receives, so true and false have the same effect.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryFlagCallback extends Lambda implements Function1 {

  public final GalleryActivity activity;

  public GalleryFlagCallback(GalleryActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object arg1) {
    // The argument must be a Boolean: the cast fails for any other type, and unboxing fails on
    // null.
    invoke(((Boolean) arg1).booleanValue());
    return Unit.INSTANCE;
  }

  public final void invoke(boolean showDelete) {
    GalleryActivity galleryActivity = this.activity;
    int i = GalleryActivity.DEFAULT_ENTRY;
    galleryActivity.setEditMode(false);
  }

}
