/*
 * Handles the integer status of a panorama download. It always clears the view model's downloading
 * flag. On status 0 it copies the file into the downloads store under the cache key and panorama
 * id and records the write result in a shared BooleanBox. On every status it then clears the
 * panorama_cache directory and posts a UI-thread runnable that receives the box, the activity and
 * the key, so that step can see the result. Any throwable leaves unwrapped through sneakyThrow.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import java.io.File;
import java.io.FileInputStream;

import base.VoidResult;
import function.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import app.remotefiles.DownloadsHelper;
import runtime.BooleanBox;
import runtime.LambdaBase;
import streams.StreamUtils;

public final class PanoramaCacheAction extends LambdaBase implements UnaryFunction {

    public final GalleryViewerActivity activity;
    public final File file;
    public final String cacheKey;
    public final long panoramaId;
    /**
     * Shared with the UI-thread runnable. It keeps whatever value it already held unless status 0
     * produces a write result.
     */
    public final BooleanBox result;

    public PanoramaCacheAction(GalleryViewerActivity galleryViewerActivity, File file, String key, long panoramaId, BooleanBox ref) {
        super(1);
        activity = galleryViewerActivity;
        this.file = file;
        cacheKey = key;
        this.panoramaId = panoramaId;
        result = ref;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            int i = ((Number) obj).intValue();
            GalleryViewerActivity activity = this.activity;
            String str = " result : ";
            Intrinsics.logValue(str, i);
            int zero = GalleryViewerActivity.ZERO;
            activity.getClass();
            activity.getViewModel().panoramaDownloading.setValue(false);
            if (i == 0) {
                FileInputStream fileInputStream = new FileInputStream(this.file);
                String key = this.cacheKey;
                long panoramaId = this.panoramaId;
                BooleanBox ref = this.result;
                try {
                    // For a file stream, available() gives the remaining byte count, which becomes
                    // the length handed to writeDownloadFile.
                    long length = fileInputStream.available();
                    boolean written = DownloadsHelper.INSTANCE.writeDownloadFile(activity, key, panoramaId, fileInputStream, length, false);
                    fileInputStream.close();
                    ref.value = written;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        StreamUtils.closeFinally(fileInputStream, th);
                    }
                }
                StreamUtils.closeFinally(fileInputStream, null);
            }
            // Runs after the copy whatever the status was, so the cache directory is cleared on
            // failure as well as on success.
            activity.clearCacheDir("panorama_cache");
            GalleryViewerActivity galleryViewerActivity = this.activity;
            BooleanBox ref = this.result;
            String key = this.cacheKey;
            galleryViewerActivity.runOnUiThread(new androidx.emoji2.text.e_2(ref, galleryViewerActivity, key, 1));
            return VoidResult.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
