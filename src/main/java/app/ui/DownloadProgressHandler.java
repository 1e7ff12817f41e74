/*
 * Shows download progress as a percentage message in the activity's dialog helper. Only the first
 * of the three numbers is shown; for example, 42 becomes the message "42%".
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Handles progress updates during download
public final class DownloadProgressHandler extends Lambda implements Function3 {
    public final GalleryViewerActivity activity;

    public DownloadProgressHandler(GalleryViewerActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Only `progress` is used. The second and third values are unboxed, which still requires
        // them to be `Number` instances.
        int progress = ((Number)p1).intValue();
        int total = ((Number)p2).intValue();
        int file = ((Number)p3).intValue();
        int requestCode = GalleryViewerActivity.NO_REQUEST_CODE;
        // show progress percentage
        activity.getDialogHelper().setPercentText(progress + "%");
        activity.getDialogHelper().setProgress(progress);
        return Unit.INSTANCE;
    }
}
