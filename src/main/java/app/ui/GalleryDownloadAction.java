/*
 * Answer of the gallery's download dialog for the selected camera files: starts the download with
 * the gallery's progress and result callbacks; the gallery's loading state shows the progress
 * dialog (GalleryFlowCoroutine). The Boolean is the dialog's choice, true for the .mov variant of
 * each file. Written from its caller (GalleryPanoramaClickListener).
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import java.util.List;

import app.preset.GalleryFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryDownloadAction extends Lambda implements Function1 {
    public final GalleryActivity activity;
    public final List<GalleryFile.DownloadOptions> files;

    public GalleryDownloadAction(GalleryActivity activity, List<GalleryFile.DownloadOptions> files) {
        super(1);
        this.activity = activity;
        this.files = files;
    }

    @Override
    public Object invoke(Object downloadMov) {
        activity.getViewModel().download(files, new DownloadProgressCallback(activity),
                new DownloadResultCallback(activity, files), (Boolean) downloadMov);
        return Unit.INSTANCE;
    }
}
