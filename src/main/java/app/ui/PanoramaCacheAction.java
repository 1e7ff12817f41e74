/*
 * Handles the integer status of a panorama download. It always clears the view model's downloading
 * flag. On status 0 it copies the file into the downloads store under the cache key and panorama
 * id and records the write result in a shared BooleanBox. On every status it then clears the
 * panorama_cache directory and posts a UI-thread runnable that receives the box, the activity and
 * the key, so that step can see the result. Any throwable leaves unwrapped through sneakyThrow.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;

import app.dialog.AppDialogs;

import java.io.File;
import java.io.FileInputStream;

import android.util.Log;

import app.preset.GalleryFile;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import app.remotefiles.DownloadsHelper;

public final class PanoramaCacheAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final GalleryViewerActivity activity;
    public final File file;
    public final String cacheKey;
    public final long panoramaId;
    /**
     * Shared with the UI-thread runnable. It keeps whatever value it already held unless status 0
     * produces a write result.
     */
    public final Ref.BooleanRef result;

    public PanoramaCacheAction(GalleryViewerActivity galleryViewerActivity, File file, String key, long panoramaId, Ref.BooleanRef ref) {
        super(1);
        activity = galleryViewerActivity;
        this.file = file;
        cacheKey = key;
        this.panoramaId = panoramaId;
        result = ref;
    }

    @Override
    public Unit invoke(Integer obj) {
        try {
            int i = ((Number) obj).intValue();
            GalleryViewerActivity activity = this.activity;
            String str = " result : ";
            Log.i("PanoramaCacheAction", str + i);
            int zero = GalleryViewerActivity.ZERO;
            activity.getClass();
            activity.getViewModel().panoramaDownloading.setValue(false);
            if (i == 0) {
                FileInputStream fileInputStream = new FileInputStream(this.file);
                String key = this.cacheKey;
                long panoramaId = this.panoramaId;
                Ref.BooleanRef ref = this.result;
                try {
                    // For a file stream, available() gives the remaining byte count, which becomes
                    // the length handed to writeDownloadFile.
                    long length = fileInputStream.available();
                    boolean written = DownloadsHelper.INSTANCE.writeDownloadFile(activity, key, panoramaId, fileInputStream, length, false);
                    fileInputStream.close();
                    ref.element = written;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(fileInputStream, th);
                    }
                }
                CloseableKt.closeFinally(fileInputStream, null);
            }
            // Runs after the copy whatever the status was, so the cache directory is cleared on
            // failure as well as on success.
            activity.clearCacheDir("panorama_cache");
            GalleryViewerActivity galleryViewerActivity = this.activity;
            Ref.BooleanRef ref = this.result;
            String key = this.cacheKey;
            galleryViewerActivity.runOnUiThread(() -> showResult(ref, galleryViewerActivity, key));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * On the UI thread: a stored panorama is shown from the downloads store; a failed stitch or
     * write shows the panorama failure message.
     */
    private static void showResult(Ref.BooleanRef ref, GalleryViewerActivity activity, String key) {
        GalleryFile.VideoEntry item = ref.element ? DownloadsHelper.getDownloadItem(activity, key) : null;
        if (item != null) {
            activity.showMedia(item);
            activity.updateFileInfo(item);
        } else {
            AppDialogs.showConfirm(activity, activity.getString(R.string.common_popup_confirm_panorama_fail), "app_download_failure");
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
