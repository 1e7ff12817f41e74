/*
 * Routes an exception raised in the gallery viewer either to a short toast or to an exception
 * dialog, chosen by its type and its error code.
 */
package app.ui;

import android.widget.Toast;

import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.CamyException;
import com.pritabex.camy.api.CamyIllegalStateException;

import java.util.Objects;

import app.dialog.AppDialogs;

public final class GalleryViewerErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalleryViewerActivity activity;

    public GalleryViewerErrorHandler(GalleryViewerActivity galleryViewerActivity) {
        super(1);
        this.activity = galleryViewerActivity;
    }

    @Override
    public Object invoke(Object p1) {
        CamyException exception = (CamyException) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "e");
        GalleryViewerActivity galleryViewerActivity = this.activity;
        int i = GalleryViewerActivity.ZERO;
        // Throws NullPointerException if the activity is null; the field is set once, in the
        // constructor.
        Objects.requireNonNull(galleryViewerActivity);
        // Anything that is not an API error goes straight to the dialog, and the final argument is
        // true only for the illegal-state subtype.
        if (!(exception instanceof CamyApiError)) {
            AppDialogs.showExceptionDialog(galleryViewerActivity, exception, exception instanceof CamyIllegalStateException);
        } else if (((CamyApiError) exception).code == 8) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(galleryViewerActivity, ((CamyApiError) exception).describe(galleryViewerActivity), 0).show();
        } else {
            AppDialogs.showExceptionDialog(galleryViewerActivity, exception, exception instanceof CamyIllegalStateException);
        }
        return kotlin.Unit.INSTANCE;
    }
}
