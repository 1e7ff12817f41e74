/*
 * Callback that reloads the settings screen whenever a settings response arrives. The response is
 * checked for null and otherwise ignored, and refreshSettings is called with null and 1.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingRefreshActionB extends Lambda implements Function1 {

    public final SettingActivity activity;

    public SettingRefreshActionB(SettingActivity settingActivity) {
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
