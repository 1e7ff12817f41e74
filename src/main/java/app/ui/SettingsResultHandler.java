/*
 * Reacts to a settings response by asking `SettingActivity` to reload its settings. The response
 * contents are not read; a null response throws `NullPointerException` from the Kotlin parameter
 * check.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Refreshes settings in SettingActivity after a settings response
public final class SettingsResultHandler extends Lambda implements Function1 {
    public final SettingActivity activity;

    public SettingsResultHandler(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        Response.Settings response = (Response.Settings) p1;
        Intrinsics.checkNotNullParameter(response, "it");
        // Passes the activity, a null argument and the value 1 to the static `refreshSettings`.
        SettingActivity.refreshSettings(this.activity, null, 1);
        return Unit.INSTANCE;
    }
}
