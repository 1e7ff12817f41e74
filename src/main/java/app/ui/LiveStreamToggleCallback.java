/*
 * Boolean callback that starts the live stream select activity's auth launcher each time it is
 * invoked, whatever the flag's value.
 */
package app.ui;

import com.pritabex.camy.LiveStreamSelectActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LiveStreamToggleCallback extends Lambda implements Function1 {
    public final LiveStreamSelectActivity activity;

    public LiveStreamToggleCallback(LiveStreamSelectActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * value is ignored; true and false both start the launcher.
     */
    public final void invoke(boolean value) {
        this.activity.authLauncher.launch(null);
    }
}
