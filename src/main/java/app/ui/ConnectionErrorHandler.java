/*
 * Error callback for the settings screen. It prints the stack trace of the Throwable it receives,
 * then shows the "app_connection_error" alert on the activity.
 */
package app.ui;

import com.pritabex.camy.SettingActivity;

import kotlin.Unit;
import app.dialog.AppDialogs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectionErrorHandler extends Lambda implements Function1 {
    public final SettingActivity activity;

    @Override
    public Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        // The trace is printed before the alert appears, so the error is logged even if showing
        // the alert fails.
        it.printStackTrace();
        AppDialogs.showAlert$default(this.activity, "app_connection_error", null, true, 4);
        return Unit.INSTANCE;
    }

    public ConnectionErrorHandler(SettingActivity settingActivity) {
        super(1);
        this.activity = settingActivity;
    }
}
