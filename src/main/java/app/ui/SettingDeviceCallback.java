/*
 * Receives a Response.Settings result and reloads SettingActivity through refreshSettings$default.
 * The response is only passed to g1.b_2.m under the name "it"; otherwise its contents are not
 * read.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

public final class SettingDeviceCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SettingActivity activity;

    public SettingDeviceCallback(SettingActivity settingActivity) {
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
