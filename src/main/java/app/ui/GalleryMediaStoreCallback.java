/*
 * Forwards a MediaStore save result to GalleryActivity.handleExportState along with the gallery
 * screen it was built for, and returns Unit. GalleryResultCallback forwards to the same method in
 * the same way.
 */
package app.ui;

import com.pritabex.camy.GalleryActivity;

import app.remotefiles.CopyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * MediaStore 저장 결과를 전달받습니다.
 */
public final class GalleryMediaStoreCallback extends Lambda implements Function1 {

    /** The activity that receives media store callbacks. */
    public final GalleryActivity activity;

    public GalleryMediaStoreCallback(GalleryActivity galleryActivity) {
        super(1);
        this.activity = galleryActivity;
    }

    @Override
    public Object invoke(Object obj) {
        CopyResult mediaStoreResult = (CopyResult) obj;
        // A null result throws here before handleExportState is reached; a value of any other type
        // has already failed at the cast.
        Intrinsics.checkNotNullParameter(mediaStoreResult, "mediaStoreResult");
        this.activity.handleExportState(mediaStoreResult);
        return Unit.INSTANCE;
    }

}
