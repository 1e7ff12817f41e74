/*
 * Result of the AI edit screen started from the gallery: when the made video was saved (996) or
 * the screen reports a deletion (999), the gallery leaves edit mode and reloads its phone files.
 * Written from its caller (GalleryActivity).
 */
package handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pritabex.camy.GalleryActivity;

public final class SelectResultCallback implements ActivityResultCallback<ActivityResult> {
    public final GalleryActivity activity;
    public final int kind;

    public SelectResultCallback(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == 996 || result.getResultCode() == 999) {
            activity.setEditMode(false);
            activity.getViewModel().requestUpdateLocalData();
        }
    }
}
