/*
 * Click handler shared by two preview controls and chosen by mode. Mode 0 selects the clicked view
 * and switches the capture mode. Any other mode flips the gimbal between GimbalDirection.Front and
 * GimbalDirection.Selfie based on the current camera status.
 */
package app.ui;

import android.view.View;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.GimbalDirection;
import com.pritabex.camy.api.Response;

import kotlin.jvm.internal.Intrinsics;

/**
 * 프리뷰 화면 내 하단 컨트롤 버튼들에 대한 클릭 리스너입니다.
 */
public final class PreviewButtonClickListener2 implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewButtonClickListener2(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PreviewActivity selectActivity = activity;
                int i = PreviewActivity.noopSlot;
                Intrinsics.checkNotNullParameter(selectActivity, "this$0");
                // The settings layout closes on every click. The view is set selected and capture
                // mode 3 is requested only if it was not already selected, and nothing here ever
                // clears the selection.
                boolean selected = !view.isSelected();
                selectActivity.closeSettingsLayout();
                if (selected) {
                    view.setSelected(true);
                    selectActivity.switchCaptureMode(3);
                }
                break;
            default:
                PreviewActivity previewActivity = activity;
                int i2 = PreviewActivity.noopSlot;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                Response.Status2 status = previewActivity.getStatusLayout().getStatus();
                // With no status yet the click does nothing; otherwise isSelfie true sends Front
                // and false sends Selfie.
                if (status != null) {
                    previewActivity.getViewModel().sendDirection(status.isSelfie ? GimbalDirection.Front : GimbalDirection.Selfie);
                }
                break;
        }
    }
}
