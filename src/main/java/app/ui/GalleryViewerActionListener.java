/*
 * Click handler for two viewer buttons, chosen by action. Action 0 toggles the info panel. Any
 * other value asks for confirmation before deleting the current file. The toggle stores its state
 * in the clicked view's selected flag, so the flag and the panel's visibility change together.
 */
package app.ui;

import android.view.View;

import app.dialog.AppDialogs;

import com.pritabex.camy.GalleryViewerActivity;
import com.pritabex.camy.R;

import app.preset.GalleryFile;

public final class GalleryViewerActionListener implements View.OnClickListener {

    public final GalleryViewerActivity activity;
    public final int action;

    public GalleryViewerActionListener(GalleryViewerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                // selected is the new state. When showing, showInfo runs before the panel becomes
                // visible; when hiding, the panel is hidden before hideInfo runs.
                boolean selected = !it.isSelected();
                if (selected) {
                    activity.showInfo(true);
                    activity.binding.infoPanel.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.infoPanel.setVisibility(View.GONE);
                    activity.hideInfo();
                }
                it.setSelected(selected);
                return;
            }
            default: {
                GalleryFile file = activity.getCurrentFile();
                // When there is no current file, nothing happens. Otherwise DeleteFileAction is
                // bound to the file found at click time, so a later change of the current file
                // does not change what gets deleted.
                if (file != null) {
                    String message = activity.getString(R.string.common_popup_confirm_file_delete);
                    AppDialogs.showConfirm(activity, message, new DeleteFileAction(activity, file));
                }
                return;
            }
        }
    }
}
