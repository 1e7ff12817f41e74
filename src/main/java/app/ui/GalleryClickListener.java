/*
 * Click handler for two gallery header buttons chosen by mode. Mode 0 toggles selection of all
 * items through toggleSelectAll. Any other mode runs the activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 갤러리 화면 상단의 관리 버튼(전체 선택, 뒤로 가기) 클릭을 처리합니다.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final int mode;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched; every other mode value, negatives included, falls through to the
        // back-press path.
        switch (mode) {
            case 0:
                GalleryActivity galleryActivity = activity;
                int i = GalleryActivity.DEFAULT_ENTRY;
                Intrinsics.checkNotNullParameter(galleryActivity, "this$0");
                galleryActivity.toggleSelectAll();
                break;
            default:
                GalleryActivity galleryActivity2 = activity;
                int i2 = GalleryActivity.DEFAULT_ENTRY;
                Intrinsics.checkNotNullParameter(galleryActivity2, "this$0");
                galleryActivity2.onBackPressed();
                break;
        }
    }
}
