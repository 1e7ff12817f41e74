/*
 * Lets the user pick where to stream: YouTube, Facebook or a custom RTMP server open
 * LiveStreamSettingsActivity with that streaming_type; the Twitch button only tells that Twitch is
 * not supported yet. When the settings screen comes back with RESULT_OK (the camera took the
 * stream setting) this screen closes too.
 */
package com.pritabex.camy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import app.network.NetworkSwitchActivity;
import app.ui.ActivityClickDispatcher;
import app.ui.ActivityClickListener;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.ui.ViewClickDispatcher;

public final class LiveStreamSelectActivity extends NetworkSwitchActivity {

    public static final int INIT_FLAG = 0;
    public static final int NO_REQUEST_CODE = 0;
    public static final int REQUEST_CODE = 0;

    public ActivityResultLauncher<Intent> liveSettingsLauncher;
    /**
     * Started by LiveStreamToggleCallback, which nothing in the app creates; so it stays
     * unregistered.
     */
    public ActivityResultLauncher<Void> authLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveSettingsLauncher = registerIntentLauncher(result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        });
        setContentView(R.layout.activity_live_stream_select);
        findViewById(R.id.iv_live_stream_select_close).setOnClickListener(new ActivityClickListener(this, 2));
        findViewById(R.id.tv_live_stream_youtube).setOnClickListener(new ActivityClickDispatcher(this, 3));
        findViewById(R.id.tv_live_stream_facebook).setOnClickListener(new ClickHandler(this, 3));
        findViewById(R.id.tv_live_stream_twitch).setOnClickListener(new ViewClickDispatcher(this, 4));
        findViewById(R.id.tv_live_stream_rtmp).setOnClickListener(new ClickDispatcher(this, 4));
    }
}
