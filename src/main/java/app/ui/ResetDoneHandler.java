/*
 * Shows the system-reset-done notice when a command response arrives. The response is only
 * null-checked; a null response throws `NullPointerException`.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;
import com.pritabex.camy.api.Response;

import app.dialog.AppDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Helper for SettingActivity to show dialog when reset done
public final class ResetDoneHandler extends Lambda implements Function1 {
    public final SettingActivity activity;

    public ResetDoneHandler(SettingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        Response.Command response = (Response.Command) p1;
        Intrinsics.checkNotNullParameter(response, "it");
        // Passes the message key `"app_system_reset_done"` and `true` to the notice dialog.
        AppDialogs.showNotice(activity, "app_system_reset_done", true);
        return Unit.INSTANCE;
    }
}
