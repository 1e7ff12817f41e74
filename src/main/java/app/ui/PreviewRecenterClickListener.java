/*
 * One click listener shared by two preview buttons, chosen by mode. Mode 0 closes the settings
 * panel. If the button was not already selected, it also selects the button and switches the
 * capture mode to 2. Any other mode sends a Recenter direction through the view model.
 */
package app.ui;

import android.view.View;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;
import com.pritabex.camy.api.GimbalDirection;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewRecenterClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewActivity activity;

    public PreviewRecenterClickListener(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
        case 0:
            PreviewActivity previewActivity = activity;

            int slot = PreviewActivity.noopSlot;
            Intrinsics.checkNotNullParameter(previewActivity, "this$0");
            // The selection is read before closeSettingsLayout runs, so the decision follows the
            // button's state at the moment of the tap. A selected button only closes the settings
            // panel.
            boolean selected = !view.isSelected();
            previewActivity.closeSettingsLayout();
            if (selected) {
                view.setSelected(true);
                previewActivity.switchCaptureMode(2);
            }
            break;
        default:
            PreviewActivity currentActivity = activity;
            int defaultSlot = PreviewActivity.noopSlot;
            Intrinsics.checkNotNullParameter(currentActivity, "this$0");
            PreviewViewModel viewModel = currentActivity.getViewModel();
            // Only the direction is given; the second parameter takes its default.
            viewModel.sendDirection(GimbalDirection.Recenter);
            break;
        }
    }
}
