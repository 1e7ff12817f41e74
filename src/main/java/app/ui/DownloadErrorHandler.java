/*
 * Maps a download failure to an error dialog. A connection error uses `"app_connection_error"`
 * with no message; any other failure uses `"app_api_request_error"` with the throwable's message,
 * which may itself be null.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import app.dialog.AppDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles download-related error in GalleryViewerActivity
public final class DownloadErrorHandler extends Lambda implements Function2 {
    public final GalleryViewerActivity activity;

    public DownloadErrorHandler(GalleryViewerActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Throwable t = (Throwable) first;
        boolean isConnectionError = (Boolean) second;
        Intrinsics.checkNotNullParameter(t, "t");
        // The flag also goes to `showError` as its last argument, so connection errors and API
        // errors can be shown differently.
        String code = isConnectionError ? "app_connection_error" : "app_api_request_error";
        String message = isConnectionError ? null : t.getMessage();
        AppDialogs.showError(activity, code, message, isConnectionError);
        return Unit.INSTANCE;
    }
}
