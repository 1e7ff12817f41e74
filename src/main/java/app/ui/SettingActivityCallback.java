/*
 * Takes a Response.Settings result, passes it to g1.b_2.m under the name "it", and reloads
 * SettingActivity through refreshSettings$default. Its code is the same as
 * SettingDeviceCallback's.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

public final class SettingActivityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity activity;

    public SettingActivityCallback(SettingActivity settingActivity) {
        super(1);
        activity = settingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Response.Settings) obj, "it");
        SettingActivity.refreshSettings$default(activity, null, 1);
        return kotlin.Unit.INSTANCE;
    }
}
