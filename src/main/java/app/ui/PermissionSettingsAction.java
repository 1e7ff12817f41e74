/*
 * Opens the system app-details settings screen for this app's own package. It launches the screen
 * through MainActivity's permissionSettingsLauncher so the user can change permissions there, and
 * returns lb.h_2.a after launching.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.pritabex.camy.MainActivity;

public final class PermissionSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    public PermissionSettingsAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        ActivityResultLauncher<Intent> launcher = activity.settingsLauncher;
        // If the launcher field was never set, g1.b_2.B is called and a NullPointerException is
        // thrown, so no intent is launched.
        if (launcher == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("permissionSettingsLauncher");
            throw null;
        }
        launcher.launch(intent, null);
        return kotlin.Unit.INSTANCE;
    }
}
