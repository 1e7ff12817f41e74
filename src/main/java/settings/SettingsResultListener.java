/*
 * Result of the system app-details page opened from the main screen (PermissionSettingsAction):
 * kind 4 goes on to the clause check on return, whatever was changed there (asking again could
 * loop where the system refuses the permission outright).
 */
package settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pritabex.camy.MainActivity;

public final class SettingsResultListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;
    public final int kind;

    public SettingsResultListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        activity.checkClauseAndProceed();
    }
}
