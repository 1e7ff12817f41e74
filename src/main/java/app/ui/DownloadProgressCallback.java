/*
 * Progress callback for gallery downloads that writes the percentage and, for multi-file
 * downloads, an index/total counter into the activity's storage helper.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DownloadProgressCallback extends Lambda implements Function3 {
    public final GalleryActivity activity;

    public DownloadProgressCallback(GalleryActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke(((Number) p1).intValue(), ((Number) p2).intValue(), ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int progress, int index, int total) {
        int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
        this.activity.getProgressDialog().setPercentText(progress + "%");
        this.activity.getProgressDialog().setProgress(progress);
        // A single-file download leaves the counter blank; progress 40 at index 2 of total 5 shows
        // "40%" and " 2/5", with the leading space separating the two.
        this.activity.getProgressDialog().setCountText(total > 1 ? " " + index + "/" + total : "");
    }
}
