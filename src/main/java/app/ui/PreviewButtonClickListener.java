/*
 * One click listener shared by two preview buttons, chosen by mode. Mode 0 toggles the preset
 * panel. If the button is selected it closes the panel. Otherwise it closes the settings panel and
 * fetches video or photo presets for the current capture mode, and the fetch callback gets a
 * layout updater. Any other mode resets zoom to 1x.
 */
package app.ui;

import android.view.View;

import app.viewmodel.PreviewViewModel;

import com.pritabex.camy.PreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the preset-panel behaviour; every other value selects the zoom reset.
     */
    public final int mode;
    public final PreviewActivity activity;

    public PreviewButtonClickListener(PreviewActivity activity, int mode) {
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
            // Clicks are ignored while the preset layout is in editing mode, so an edit in
            // progress is neither closed nor reloaded.
            if (previewActivity.getPresetLayout().isEditorVisible()) {
                return;
            }

            // A selected button leads to closing the panel; an unselected one leads to loading
            // presets.
            if (view.isSelected()) {
                previewActivity.closePresetLayout();
            } else {
                // The settings panel is closed first, so it is not left open beside the preset
                // panel.
                if (previewActivity.getSettingsLayout().isOpened()) {
                    previewActivity.closeSettingsLayout();
                }

                // The updater is passed, together with the activity, to whichever fetch callback
                // is used.
                PreviewLayoutUpdater2 updateLayout = new PreviewLayoutUpdater2(previewActivity);
                // Ordinal 0 fetches video presets and ordinal 1 photo presets. Any other capture
                // mode matches neither case and does nothing.
                switch (previewActivity.getCaptureMode().ordinal()) {
                case 0:
                    previewActivity.getViewModel().retrieveVideos(new PreviewVideoCallback(previewActivity, updateLayout));
                    return;
                case 1:
                    previewActivity.getViewModel().retrievePhotos(new PreviewPhotoCallback(previewActivity, updateLayout));
                    return;
                }
            }
            return;
        default:
            PreviewActivity currentActivity = activity;
            int defaultSlot = PreviewActivity.noopSlot;

            Intrinsics.checkNotNullParameter(currentActivity, "this$0");
            PreviewViewModel viewModel = currentActivity.getViewModel();
            // Reset zoom to 1x; the listener argument takes its default value
            viewModel.setZoom(1.0F);
            return;
        }
    }
}
