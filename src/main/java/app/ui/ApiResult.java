/*
 * Confirm action of the gallery viewer's download dialog (ViewClickDispatcher case 2): downloads
 * the shown camera file through the viewer's view model, with the viewer's progress and result
 * handlers; the Boolean is the dialog's choice, true for the file's .mov variant.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import app.preset.GalleryFile;
import kotlin.Unit;

public final class ApiResult extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalleryViewerActivity activity;
    public final GalleryFile.DownloadOptions file;

    public ApiResult(GalleryViewerActivity activity, GalleryFile.DownloadOptions file) {
        super(1);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object invoke(Object mov) {
        activity.getViewModel().download(file, new DownloadProgressHandler(activity), new DownloadResultHandler(activity, file), (Boolean) mov);
        return Unit.INSTANCE;
    }
}
