/*
 * Deletes one GalleryItem2 through GalleryActivity's view model when invoked. The Boolean argument
 * is unboxed but its value is never used, so true and false both delete, and only null throws.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import app.gallery2.GalleryItem2;

public final class GalleryDeleteCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1, app.function.Function1 {
    public final GalleryActivity activity;
    public final GalleryItem2 galleryItem;

    public GalleryDeleteCallback(GalleryActivity galleryActivity, GalleryItem2 galleryItem2) {
        super(1);
        this.activity = galleryActivity;
        this.galleryItem = galleryItem2;
    }

    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        this.activity.getViewModel().deleteItem(this.galleryItem);
        return kotlin.Unit.INSTANCE;
    }
}
