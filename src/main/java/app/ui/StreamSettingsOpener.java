/*
 * Starts the sign-out flow for the current stream service. It asks the settings activity to switch
 * network with mode 2 and passes a `StreamLogoutHandler` to run afterwards.
 */
package app.ui;

import com.pritabex.camy.LiveStreamSettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Requests a network switch, then signs out of the current stream service
public final class StreamSettingsOpener extends Lambda implements Function0 {
    public final LiveStreamSettingsActivity activity;

    public StreamSettingsOpener(LiveStreamSettingsActivity activity) {
        super(0);
        this.activity = activity;
    }

    // request switch network then perform stream-specific actions
    @Override
    public Object invoke() {
        StreamLogoutHandler logoutHandler = new StreamLogoutHandler(activity);
        int requestCode = LiveStreamSettingsActivity.NO_REQUEST_CODE;
        // The sign-out, preference cleanup and finish all happen in `logoutHandler`, only when
        // `requestSwitchNetwork` invokes it.
        activity.requestSwitchNetwork(2, logoutHandler);
        return Unit.INSTANCE;
    }
}
