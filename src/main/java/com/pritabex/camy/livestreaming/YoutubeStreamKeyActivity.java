/*
 * Screen state of the YouTube stream-key steps. The reply callbacks of app.livestream.callback
 * fill its text fields in turn (tokens, user id and name, then the stream name and ingestion
 * address), send their follow-up requests through its HTTP clients, and finish it with a result
 * code.
 */
package com.pritabex.camy.livestreaming;

import app.network.NetworkSwitchActivity;

import okhttp3.OkHttpClient;

public final class YoutubeStreamKeyActivity extends NetworkSwitchActivity {

    public final OkHttpClient httpClient = new OkHttpClient();
    public final OkHttpClient disposables = new OkHttpClient();

    public String accessToken = "";
    public String streamKey = "";
    public String channelId = "";
    public String channelName = "";
    public String streamTitle = "";
    public String streamDescription = "";
    public String thumbnailUrl = "";
    public String privacyStatus = "";
    public String userId = "";
    public String userName = "";

    // Prints nothing, like TwitchStreamKeyActivity.logMessage.
    public static final void log(YoutubeStreamKeyActivity activity, String msg) {
    }

    // Prints nothing, like log.
    public static final void showMessage(YoutubeStreamKeyActivity activity, String msg) {
    }
}
