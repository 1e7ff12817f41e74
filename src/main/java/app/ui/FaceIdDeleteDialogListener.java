/*
 * Handles the delete prompt of the face ID edit screen (ClickRouter case 5). Any result closes the
 * dialog. Status 2 (the delete button) asks the camera to delete the entry; once the camera
 * answers, the screen ends with result code 990, on which the face ID list reloads.
 */
package app.ui;

import com.pritabex.camy.SettingFaceIdEditActivity;

import app.dialog.BaseDialog;
import app.dialog.ProgressListener;
import app.preset.FaceIdData;
import kotlin.Unit;

public final class FaceIdDeleteDialogListener implements ProgressListener {
    public final SettingFaceIdEditActivity activity;
    public final FaceIdData faceIdData;

    public FaceIdDeleteDialogListener(SettingFaceIdEditActivity activity, FaceIdData faceIdData) {
        this.activity = activity;
        this.faceIdData = faceIdData;
    }

    @Override
    public void onUpdate(BaseDialog dialog, int status, boolean selected, int cnt) {
        dialog.dismiss();
        if (status == 2) {
            activity.getViewModel().deleteFaceId(faceIdData.name, command -> {
                activity.setResult(990);
                activity.finish();
                return Unit.INSTANCE;
            });
        }
    }
}
