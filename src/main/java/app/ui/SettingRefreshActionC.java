/*
 * Callback that refreshes the settings screen once a settings response is received. Only the
 * response's non-nullness is checked; the reload itself passes null and 1 to refreshSettings.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingRefreshActionC extends Lambda implements Function1 {

    public final SettingActivity activity;

    public SettingRefreshActionC(SettingActivity settingActivity) {
        super(1);
        activity = settingActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Response.Settings settings = (Response.Settings) obj;
        Intrinsics.checkNotNullParameter(settings, "it");
        SettingActivity.refreshSettings(activity, null, 1);
        return Unit.INSTANCE;
    }
}
