/*
 * Reacts to a finished Wi-Fi reset command by showing the "app_wifi_reset_done" result dialog on
 * the settings activity.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import app.dialog.AppDialogs;

public final class WifiResetDoneAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity activity;

    public WifiResetDoneAction(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Response.Command or the cast throws, but none of its contents are
        // read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Response.Command) p1, "it");
        AppDialogs.showResultDialog(activity, "app_wifi_reset_done", true);
        return kotlin.Unit.INSTANCE;
    }
}
