/*
 * Handles the outcome of a gallery download: two codes are compared, and if they match the file
 * counts as downloaded. On success it flags the file, sets it as the viewer's result and shows a
 * toast; otherwise it shows a failure dialog. In both cases the download cache directory is
 * cleared afterwards.
 */
package app.ui;

import android.content.Intent;
import android.widget.Toast;

import app.dialog.AppDialogs;
import app.preset.GalleryFile;

import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles download completion result in GalleryViewerActivity
public final class DownloadResultHandler extends Lambda implements Function2 {
    public final GalleryViewerActivity activity;
    public final GalleryFile.DownloadOptions downloadedFile;

    public DownloadResultHandler(GalleryViewerActivity activity, GalleryFile.DownloadOptions downloadedFile) {
        super(2);
        this.activity = activity;
        this.downloadedFile = downloadedFile;
    }

    @Override
    public Object invoke(Object first, Object second) {
        int resultCode = ((Number) first).intValue();
        int expectedCode = ((Number) second).intValue();
        // Success is equality of the two values. For example, (7, 7) succeeds and (3, 7) fails;
        // the values themselves are not otherwise read.
        boolean success = resultCode == expectedCode;
        if (success) {
            // mark downloaded file as saved and return result to caller
            downloadedFile.downloaded = true;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("gallery_viewer_downloaded_file", downloadedFile);
            // The result is only recorded here; the activity stays open and returns it whenever it
            // finishes.
            activity.setResult(995, resultIntent);

            Toast.makeText(activity, activity.getString(R.string.common_message_download_success), Toast.LENGTH_SHORT).show();
        } else {
            String title = activity.getString(R.string.common_error_message_download);
            Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.str…n_error_message_download)");
            AppDialogs.showMessage(activity, null, title, "app_download_failure", false, 18);
        }

        // clear cache directory
        int requestCode = GalleryViewerActivity.NO_REQUEST_CODE;
        // Runs on both paths, so temporary download files never outlive a single attempt.
        activity.clearCacheDir("download_cache");
        return Unit.INSTANCE;
    }
}
