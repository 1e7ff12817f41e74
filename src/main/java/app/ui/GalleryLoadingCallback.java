/*
 * Turns off the gallery's edit mode whenever it is invoked. The Boolean argument is unboxed, but
 * its value does not change the outcome.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryLoadingCallback extends Lambda implements Function1 {
    private final GalleryActivity activity;

    public GalleryLoadingCallback(GalleryActivity galleryActivity) {
        super(1);
        activity = galleryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        GalleryActivity galleryActivity = activity;
        int i = GalleryActivity.DEFAULT_ENTRY;
        galleryActivity.setEditMode(false);
        return Unit.INSTANCE;
    }
}
