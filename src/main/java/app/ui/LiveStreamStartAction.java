/*
 * Starts the live-stream step by calling requestSwitchNetwork on the settings activity with the
 * value 1 and a new LiveStreamStartHandler bound to that same activity.
 */
package app.ui;

import com.pritabex.camy.LiveStreamSettingsActivity;

public final class LiveStreamStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LiveStreamSettingsActivity activity;

    public LiveStreamStartAction(LiveStreamSettingsActivity liveStreamSettingsActivity) {
        super(0);
        this.activity = liveStreamSettingsActivity;
    }

    @Override
    public Object invoke() {
        this.activity.requestSwitchNetwork(1, new LiveStreamStartHandler(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
