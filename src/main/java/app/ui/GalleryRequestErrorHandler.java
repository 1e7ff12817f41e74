/*
 * Turns a failed gallery request into an error dialog, picking the dialog key and detail text by
 * whether the failure was a connection problem.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import app.dialog.AppDialogs;

public final class GalleryRequestErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final GalleryActivity activity;

    public GalleryRequestErrorHandler(GalleryActivity galleryActivity) {
        super(2);
        this.activity = galleryActivity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Throwable throwable = (Throwable) p1;
        // Unboxing throws NullPointerException if the flag arrives as null.
        boolean isConnectionError = (Boolean) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
        // A connection error shows "app_connection_error" with no detail and true as the last
        // argument; any other error shows "app_api_request_error" with the throwable's message and
        // false.
        AppDialogs.showErrorDialog(activity, isConnectionError ? "app_connection_error" : "app_api_request_error", isConnectionError ? null : throwable.getMessage(), isConnectionError);
        return kotlin.Unit.INSTANCE;
    }
}
