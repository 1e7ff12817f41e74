/*
 * Passes a CopyResult to the static GalleryViewerActivity.handleExportResult together with the
 * viewer it was created for, and returns Unit.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import app.remotefiles.CopyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryViewerMediaStoreCallback2 extends Lambda implements Function1 {
    private final GalleryViewerActivity activity;

    public GalleryViewerMediaStoreCallback2(GalleryViewerActivity galleryViewerActivity) {
        super(1);
        this.activity = galleryViewerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails here with ClassCastException, and a null result is
        // rejected by the null check that follows.
        CopyResult result = (CopyResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        GalleryViewerActivity.handleExportResult(activity, result);
        return Unit.INSTANCE;
    }
}
