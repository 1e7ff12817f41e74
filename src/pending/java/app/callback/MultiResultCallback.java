/*
 * Activity-result callback shared by screens; kind picks the receiver. Kind 9: the main screen's
 * required (storage) permission request. All granted: the optional permissions are asked once
 * (their result, MultiCallback(10), stores optional_permissions_asked and asks again), then the
 * clause check runs. Any refused: the system app-details page opens (PermissionSettingsAction),
 * and on return the clause check runs.
 */
package app.callback;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.ui.AppConstants;
import app.ui.PermissionSettingsAction;
import app.util.PreferenceHelper;

import com.pritabex.camy.MainActivity;

// Raw type: it is registered both for permission maps and for ActivityResults.
@SuppressWarnings({"rawtypes", "unchecked"})
public final class MultiResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public MultiResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 9) {
            MainActivity activity = (MainActivity) target;
            Map<?, ?> grants = (Map<?, ?>) result;
            if (grants != null && grants.containsValue(Boolean.FALSE)) {
                new PermissionSettingsAction(activity).invoke();
            } else if (!PreferenceHelper.getBoolean(activity, "optional_permissions_asked", false)) {
                activity.multiPermissionLauncher.launch(AppConstants.LOCATION_PERMISSIONS);
            } else {
                activity.checkClauseAndProceed();
            }
        }
    }
}
