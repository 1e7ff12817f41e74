/*
 * Reacts to a settings response by showing the Wi-Fi change dialog on the settings screen, tagged
 * "app_wifi_change".
 */
package app.ui;

import app.dialog.AppDialogs;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingWifiChangeCallback extends Lambda implements Function1 {
    public final SettingActivity activity;

    public SettingWifiChangeCallback(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Response.Settings it = (Response.Settings)o;
        // The null check is the only use of the response, so any non-null settings object leads to
        // the same dialog.
        Intrinsics.checkNotNullParameter(it, "it");

        AppDialogs.showWifiChangeDialog(activity, "app_wifi_change", true);
        return Unit.INSTANCE;
    }
}
