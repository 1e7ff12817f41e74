/*
 * Click handler for the gallery viewer; the action code picks what a click does. Action 0 goes
 * back. Any other value runs the viewer's pending action, but first asks for confirmation when the
 * current file is a local file from the CamyApp album. In remote mode, or for files that are not
 * local, the action runs at once.
 */
package app.ui;

import android.view.View;

import app.dialog.AppDialogs;

import com.pritabex.camy.GalleryViewerActivity;

import app.preset.GalleryFile;

public final class GalleryViewerClickListener implements View.OnClickListener {

    public final int action;
    public final GalleryViewerActivity activity;

    public GalleryViewerClickListener(GalleryViewerActivity activity, int i) {
        action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                return;
            default: {
                boolean fromCamyApp = false;
                // fromCamyApp stays false in remote mode. It also stays false when getCurrentFile
                // returns null or a file that is not local, because instanceof rejects null.
                if (!activity.isRemoteMode()) {
                    GalleryFile file = activity.getCurrentFile();
                    GalleryFile.VideoEntry localFile;
                    if (file instanceof GalleryFile.VideoEntry) {
                        localFile = (GalleryFile.VideoEntry) file;
                    } else {
                        localFile = null;
                    }
                    if (localFile != null && localFile.getAlbumType() == GalleryFile.AlbumType.CamyApp) {
                        fromCamyApp = true;
                    }
                }
                if (fromCamyApp) {
                    // prepareConfirm runs before the choice dialog is shown, and the confirm and
                    // cancel handlers each receive the activity.
                    activity.prepareConfirm();
                    AppDialogs.showChoice(activity, new ViewerDialogConfirm(activity), new ViewerDialogCancel(activity));
                } else {
                    activity.proceedAction();
                }
                return;
            }
        }
    }
}
