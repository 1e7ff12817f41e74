/*
 * Passes a CopyResult to the viewer screen's export handler after a null check. Handling of the
 * result itself takes place in that handler.
 */
package app.ui;

import app.remotefiles.CopyResult;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryViewerMediaStoreCallback extends Lambda implements Function1 {
    public final GalleryViewerActivity activity;

    public GalleryViewerMediaStoreCallback(GalleryViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        CopyResult mediaStoreResult = (CopyResult)o;
        Intrinsics.checkNotNullParameter(mediaStoreResult, "mediaStoreResult");
        // handleExportResult is static and takes the activity as an argument, so this callback
        // keeps its own activity reference to pass in.
        GalleryViewerActivity.handleExportResult(activity, mediaStoreResult);
        return Unit.INSTANCE;
    }
}
