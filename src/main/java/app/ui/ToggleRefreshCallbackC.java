/*
 * Completion callback used after the upside-down toggle: whenever it receives a result, it calls
 * SettingActivity.refreshSettings for the bound activity.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

public final class ToggleRefreshCallbackC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity activity;

    public ToggleRefreshCallbackC(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Response.Settings or the cast throws, and its contents are not
        // used here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Response.Settings) p1, "it");
        SettingActivity.refreshSettings(this.activity, null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
