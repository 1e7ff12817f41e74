/*
 * Handles the Wi-Fi reset dialog on the Wi-Fi settings screen. Any result closes the dialog.
 * Status 2 with the "app_wifi_reset" tag ends the activity with result code 997 for the screen
 * that started it.
 */
package app.ui;

import app.dialog.BaseDialog;
import app.dialog.ProgressListener;

import com.pritabex.camy.SettingWifiActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WifiResetDialogListener implements ProgressListener {
    public final SettingWifiActivity activity;

    public WifiResetDialogListener(SettingWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(BaseDialog dialog, int status, boolean selected, final int cnt) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        dialog.dismiss();

        String tag = dialog.getTag();
        if (tag == null) {
            return;
        }

        switch (tag) {
        case "app_wifi_reset":
            if (status == 1) {
                dialog.dismiss();
            } else if (status == 2) {
                dialog.dismiss();

                // The result is set before finish, so it is what the starting screen receives.
                // Other tags and statuses leave the activity open.
                activity.setResult(997);
                activity.finish();
            }
            break;
        default:
            break;
        }
    }
}
