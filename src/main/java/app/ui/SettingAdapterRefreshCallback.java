/*
 * Callback for a settings response that ignores the response content and asks the settings
 * activity to reload its settings through its defaults helper.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingAdapterRefreshCallback extends Lambda implements Function1 {
    public final SettingActivity activity;

    public SettingAdapterRefreshCallback(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Response.Settings) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Response.Settings it) {
        // The response is only null-checked; its fields are never read.
        Intrinsics.checkNotNullParameter(it, "it");
        // Any non-null Settings triggers the same reload, because nothing from the response is
        // passed on.
        SettingActivity.refreshSettingsWithDefaults(this.activity, null, 1);
    }
}
