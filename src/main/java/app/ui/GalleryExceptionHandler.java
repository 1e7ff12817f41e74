/*
 * Shows an exception from the gallery either as a short toast or as an exception dialog, passing
 * the activity's isRestricted flag as the dialog's last argument.
 */
package app.ui;

import android.widget.Toast;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.api.CamyApiError;
import com.pritabex.camy.api.CamyException;

import java.util.Objects;

import app.dialog.AppDialogs;

public final class GalleryExceptionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalleryActivity activity;

    public GalleryExceptionHandler(GalleryActivity galleryActivity) {
        super(1);
        this.activity = galleryActivity;
    }

    @Override
    public Object invoke(Object p1) {
        CamyException exception = (CamyException) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "e");
        GalleryActivity galleryActivity = this.activity;
        int i = GalleryActivity.DEFAULT_ENTRY;
        // Throws NullPointerException if the activity is null; the field is assigned once, in the
        // constructor.
        Objects.requireNonNull(galleryActivity);
        // Non-API exceptions and API errors with any code other than 8 both go to the dialog, and
        // code 8 alone becomes a toast of its display message.
        if (!(exception instanceof CamyApiError)) {
            // isRestricted is read at the moment of the error, so its current value decides the
            // last dialog argument.
            AppDialogs.showExceptionDialog(galleryActivity, exception, galleryActivity.isRestricted);
        } else if (((CamyApiError) exception).code == 8) {
            Toast.makeText(galleryActivity, ((CamyApiError) exception).describe(galleryActivity), 0).show();
        } else {
            AppDialogs.showExceptionDialog(galleryActivity, exception, galleryActivity.isRestricted);
        }
        return kotlin.Unit.INSTANCE;
    }
}
