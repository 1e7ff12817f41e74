/*
 * Click handler for two preview overlay actions chosen by mode. Mode 0 closes the settings and
 * preset panels. Any other mode opens the gallery, unless motion mode is active or the SD card
 * state calls for a warning instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pritabex.camy.GalleryActivity;
import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.R;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.StorageState;
import com.pritabex.camy.widget.PreviewOverlayLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * 프리뷰 중 설정 닫기, 갤러리 호출 등 하위 화면으로 이동하는 진입점입니다.
 */
public final class PreviewOverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewOverlayClickListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PreviewActivity previewActivity = activity;
                int i = PreviewActivity.noopSlot;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                previewActivity.closeSettingsLayout();
                previewActivity.closePresetLayout();
                break;
            default:
                PreviewActivity previewActivity2 = activity;
                int i2 = PreviewActivity.noopSlot;
                Intrinsics.checkNotNullParameter(previewActivity2, "this$0");
                // While motion mode is active, the click only leaves motion mode, and the gallery
                // is not opened.
                if (previewActivity2.getMotionLayout().motionMode) {
                    previewActivity2.exitMotionMode(false);
                } else {
                    // SD 카드 상태에 문제가 있으면 갤러리 대신 안내 팝업을 띄웁니다.
                    Response.Status2 status = previewActivity2.getStatusLayout().getStatus();
                    StorageState sdState = status == null ? null : status.getSdState();
                    // A missing status or SD state gives -1. The switch map turns the state's
                    // ordinal into 1 or 2 for the two warning cases and into other values for
                    // everything else.
                    int i3 = sdState == StorageState.Ejected ? 1 : sdState == StorageState.Error ? 2 : -1;
                    // 1 selects the ejected-card message, 2 selects the card-error message, and
                    // any other value leaves string null. For example, a null status gives -1, no
                    // message, and the gallery opens.
                    String string = i3 != 1 ? i3 != 2 ? null : previewActivity2.getString(R.string.common_popup_sdcard_error) : previewActivity2.getString(R.string.common_popup_sdcard_ejected);
                    if (string != null) {
                        PreviewOverlayLayout.showDialog$default(previewActivity2.getOverlayLayout(), null, string, false, null, null, 0, null, null, null, null, null, 2045);
                    } else {
                        Intent intent = new Intent(previewActivity2, GalleryActivity.class);
                        intent.putExtra("gallery_entry", 5);
                        previewActivity2.startActivity(intent);
                    }
                }
                break;
        }
    }
}
