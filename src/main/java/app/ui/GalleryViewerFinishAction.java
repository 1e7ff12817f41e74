/*
 * Closes the gallery viewer with a fixed result code. setResult is called before finish so that
 * this code is the one returned to the activity that started the viewer.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 상세 보기 화면 종료 시 결과 코드를 지정하고 닫습니다.
 */
public final class GalleryViewerFinishAction extends Lambda implements Function0 {

    public final GalleryViewerActivity activity;

    /**
     * @param galleryViewerActivity 갤러리 상세 화면
     */
    public GalleryViewerFinishAction(GalleryViewerActivity galleryViewerActivity) {
        super(0);
        this.activity = galleryViewerActivity;
    }

    /**
     * 결과 코드를 999로 설정하고 액티비티를 종료합니다.
     */
    @Override
    public Object invoke() {
        activity.setResult(999);
        activity.finish();
        return Unit.INSTANCE;
    }
}
