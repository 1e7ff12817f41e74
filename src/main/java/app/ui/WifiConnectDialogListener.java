/*
 * Reacts to a button press in a dialog. The dialog is always dismissed first. For the dialog
 * tagged app_wifi_connect, button 1 only dismisses again and button 2 opens the system Wi-Fi
 * settings.
 */
package app.ui;

import android.content.Intent;
import android.os.Build;

import com.pritabex.camy.MainActivity;

import app.dialog.BaseDialog;
import app.dialog.ProgressListener;
import kotlin.jvm.internal.Intrinsics;
public final class WifiConnectDialogListener implements ProgressListener {
    public final MainActivity activity;

    public WifiConnectDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onUpdate(BaseDialog baseDialog, int button, boolean checked, int value) {
        Intrinsics.checkNotNullParameter(baseDialog, "dialog");
        baseDialog.dismiss();
        String str = baseDialog.getTag();
        // The hashCode test is a quick pre-check before equals; only the exact tag
        // app_wifi_connect passes. A null tag skips everything after the dismiss.
        if (str != null && str.hashCode() == -1411049698 && str.equals("app_wifi_connect")) {
            if (button == 1) {
                baseDialog.dismiss();
            } else if (button == 2) {
                MainActivity activity = this.activity;
                int noArg = MainActivity.NO_ARG;
                activity.getClass();
                // From API 29 (Android 10) the Wi-Fi settings panel is used. Older versions open
                // the full Wi-Fi settings screen with FLAG_ACTIVITY_NEW_TASK.
                if (Build.VERSION.SDK_INT >= 29) {
                    activity.startActivity(new Intent("android.settings.panel.action.WIFI"));
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.WIFI_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
