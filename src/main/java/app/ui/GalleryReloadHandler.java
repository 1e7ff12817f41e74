/*
 * Reloads gallery data through the view model. It reuses the activity's current media type, tab
 * and device flag, together with the `capture` flag fixed when the handler was built.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import app.viewmodel.GalleryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Handles reload logic inside GalleryActivity lambdas
public final class GalleryReloadHandler extends Lambda implements Function1 {
    public final GalleryActivity activity;
    public final boolean capture;

    public GalleryReloadHandler(GalleryActivity activity, boolean capture) {
        super(1);
        this.activity = activity;
        this.capture = capture;
    }

    // reloads the gallery data
    @Override
    public Object invoke(Object p1) {
        // The incoming flag is unboxed but does not change what is reloaded.
        boolean loaded = ((Boolean) p1).booleanValue();
        GalleryActivity galleryActivity = activity;
        int requestCode = GalleryActivity.NO_REQUEST_CODE;
        GalleryViewModel vm = galleryActivity.getViewModel();
        // The activity fields are read when `invoke` runs, so a tab change made after construction
        // is picked up, while `capture` stays as it was given.
        vm.initData(galleryActivity.isRestricted, galleryActivity.currentTab, capture, galleryActivity.isFromDevice);
        return Unit.INSTANCE;
    }
}
