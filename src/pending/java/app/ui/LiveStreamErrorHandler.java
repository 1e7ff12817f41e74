/*
 * Error callback for the live-stream settings screen. Any non-null throwable, whatever its type,
 * leads to the same error dialog tagged app_connection_error, and the throwable itself is neither
 * shown nor logged.
 */
package app.ui;

import com.pritabex.camy.LiveStreamSettingsActivity;

import base.VoidResult;
import app.dialog.AppDialogs;
import function.UnaryFunction;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

public final class LiveStreamErrorHandler extends LambdaBase implements UnaryFunction {

    public final LiveStreamSettingsActivity activity;

    public LiveStreamErrorHandler(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        super(1);
        activity = liveStreamSettingsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        AppDialogs.showErrorDialog(activity, "app_connection_error", null, false, 12);
        return VoidResult.INSTANCE;
    }
}
