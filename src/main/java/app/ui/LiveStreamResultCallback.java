/*
 * Runs when the camera took the live_streaming setting: the Wi-Fi name and password (and, for a
 * custom RTMP stream, its address) are saved for the next visit, and the settings screen closes
 * with RESULT_OK.
 */
package app.ui;

import android.app.Activity;

import com.pritabex.camy.LiveStreamSettingsActivity;
import com.pritabex.camy.api.Response;

import app.util.PreferenceHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import streaming.StreamType;

public final class LiveStreamResultCallback extends Lambda<Unit> implements Function1<Response.Settings, Unit> {
    public final LiveStreamSettingsActivity activity;

    public LiveStreamResultCallback(LiveStreamSettingsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Response.Settings settings) {
        PreferenceHelper.putString(activity, "streaming_ssid", activity.getSsid());
        PreferenceHelper.putString(activity, "streaming_pw", activity.getWifiPassword());
        if (activity.getStreamType() == StreamType.RTMP) {
            PreferenceHelper.putString(activity, "rtmp_url", activity.getRtmpUrl());
        }
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return Unit.INSTANCE;
    }
}
