/*
 * Shows the insufficient-capacity dialog on the gallery screen every time it is invoked.
 */
package app.ui;

import app.dialog.AppDialogs;

import com.pritabex.camy.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryCapacityCallback2 extends Lambda implements Function1 {
    public final GalleryActivity activity;

    public GalleryCapacityCallback2(GalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Boolean success = (Boolean)o;
        // The Boolean argument is cast but its value plays no part, so true and false both lead to
        // the same dialog.
        AppDialogs.showCapacityDialog(activity, "app_insufficient_capacity", null, false, 12);
        return Unit.INSTANCE;
    }
}
