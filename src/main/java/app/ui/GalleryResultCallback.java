/*
 * Casts the callback argument to CopyResult, rejects null, and hands it to
 * GalleryActivity.handleExportState with the gallery it was created for, then returns Unit.
 * GalleryMediaStoreCallback does exactly the same.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import app.remotefiles.CopyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryResultCallback extends Lambda implements Function1 {

    private final GalleryActivity activity;

    public GalleryResultCallback(GalleryActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        CopyResult result = (CopyResult) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        this.activity.handleExportState(result);
        return Unit.INSTANCE;
    }
}
