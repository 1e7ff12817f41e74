/*
 * Completion callback for a gallery download, given how many files succeeded and how many were
 * requested. On success it records the items as downloaded, shows a short toast and leaves edit
 * mode; otherwise it shows a failure message dialog. Either way the activity's download cache is
 * cleared last.
 */
package app.ui;

import android.widget.Toast;

import app.dialog.AppDialogs;
import app.preset.GalleryFile;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadResultCallback extends Lambda implements Function2 {
    public final GalleryActivity activity;
    public final List<GalleryFile.DownloadOptions> items;

    public DownloadResultCallback(GalleryActivity activity, List<GalleryFile.DownloadOptions> items) {
        super(2);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke(((Number) p1).intValue(), ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int result, int size) {
        // Success needs a positive size with every file done: 3 of 3 succeeds, while 2 of 3, or 0
        // of 0, fail.
        boolean success = true;
        if (size <= 0 || result != size) {
            success = false;
        }
        if (success) {
            int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
            // The whole items list is recorded, which is only correct because success required
            // result to equal size.
            this.activity.getViewModel().addDownloadedFiles(this.items);
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, this.activity.getString(R.string.common_message_download_success), 0).show();
            this.activity.setEditMode(false);
        }
        else {
            GalleryActivity galleryActivity = this.activity;
            String string = galleryActivity.getString(R.string.common_error_message_download);
            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026n_error_message_download)");
            AppDialogs.showMessageDialog(galleryActivity, null, string, "app_download_failure", false, 18);
        }
        int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
        // Runs on both paths, after the outcome has been shown.
        this.activity.clearDownloadCache();
    }
}
