/*
 * Error callback for the live-stream settings screen. Any non-null throwable, whatever its type,
 * leads to the same error dialog tagged app_connection_error, and the throwable itself is neither
 * shown nor logged.
 */
package app.ui;

import com.pritabex.camy.LiveStreamSettingsActivity;

import app.dialog.AppDialogs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LiveStreamErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final LiveStreamSettingsActivity activity;

    public LiveStreamErrorHandler(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        super(1);
        activity = liveStreamSettingsActivity;
    }

    @Override
    public Unit invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        AppDialogs.showErrorDialog(activity, "app_connection_error", null, false, 12);
        return Unit.INSTANCE;
    }
}
