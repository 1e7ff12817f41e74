/*
 * Callback that takes a Boolean and calls onPermissionGranted on the gallery viewer only when the
 * value is true; false does nothing, and Unit is returned in either case.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 결과가 true일 때 갤러리 상세 화면의 후속 처리를 수행하는 콜백입니다.
 */
public final class GalleryViewerPermissionListener extends Lambda implements Function1 {
    public final GalleryViewerActivity activity;

    public GalleryViewerPermissionListener(GalleryViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException instead of counting as false.
        if ((Boolean) obj) {
            GalleryViewerActivity galleryViewerActivity = activity;
            int i = GalleryViewerActivity.NO_ARG;
            galleryViewerActivity.onPermissionGranted();
        }
        return Unit.INSTANCE;
    }
}
