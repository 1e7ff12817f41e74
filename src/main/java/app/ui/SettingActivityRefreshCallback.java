/*
 * Callback for a settings response that disregards the response itself and has the settings
 * activity reload its settings through its defaults helper.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingActivityRefreshCallback extends Lambda implements Function1 {
    public final SettingActivity activity;

    public SettingActivityRefreshCallback(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Response.Settings) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.Settings it) {
        // Only the null check touches the response; none of its values are used.
        Intrinsics.checkNotNullParameter(it, "it");
        // The reload is identical for every response, since nothing from it is passed along.
        SettingActivity.refreshSettingsWithDefaults(this.activity, null, 1);
    }
}
