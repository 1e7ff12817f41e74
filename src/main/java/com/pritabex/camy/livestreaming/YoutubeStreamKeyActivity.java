/*
 * The YouTube stream-key steps: onCreate starts the Google sign-in and sends its code to the token
 * endpoint; from there the reply callbacks of app.livestream.callback
 * fill its text fields in turn (tokens, user id and name, then the stream name and ingestion
 * address), send their follow-up requests through its HTTP clients, and finish it with a result
 * code.
 */
package com.pritabex.camy.livestreaming;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritabex.camy.R;

import app.livestream.Platforms;
import app.livestream.callback.YoutubeAccessTokenCallback;
import app.network.NetworkSwitchActivity;
import databinding.ActivityStreamKeyBinding;
import kotlin.Unit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class YoutubeStreamKeyActivity extends NetworkSwitchActivity {

    public final OkHttpClient httpClient = new OkHttpClient();
    public final OkHttpClient disposables = new OkHttpClient();

    public String streamKey = "";
    public String channelId = "";
    public String channelName = "";
    public String streamTitle = "";
    public String streamDescription = "";
    public String thumbnailUrl = "";
    public String privacyStatus = "";

    public ActivityResultLauncher<Intent> liveLoginLauncher;

    /**
     * Like the Twitch and Facebook key screens: on the phone's mobile data, YoutubeLoginActivity
     * signs in; its server auth code (result 994) is exchanged at Google's token endpoint for the
     * OAuth2 token that YoutubeAccessTokenCallback reads, which goes on to the user and stream key.
     * A cancelled sign-in is passed back as cancelled, any other failure as 993.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveLoginLauncher = registerIntentLauncher(result -> {
            String code = result.getData() == null ? null : result.getData().getStringExtra("streaming_tmp_key");
            if (result.getResultCode() != 994 || code == null) {
                setResult(result.getResultCode() == Activity.RESULT_CANCELED ? Activity.RESULT_CANCELED : 993);
                finish();
                return;
            }
            FormBody body = new FormBody.Builder().add("code", code)
                    .add("client_id", getString(R.string.youtube_client_id))
                    .add("grant_type", "authorization_code").build();
            Request request = new Request.Builder().url(Platforms.url("https://oauth2.googleapis.com/token")).post(body).build();
            httpClient.newCall(request).enqueue(new YoutubeAccessTokenCallback(this));
        });
        setContentView((ConstraintLayout) ActivityStreamKeyBinding.inflate(getLayoutInflater()).root);
        requestSwitchNetwork(2, dataEnabled -> {
            liveLoginLauncher.launch(new Intent(this, YoutubeLoginActivity.class));
            return Unit.INSTANCE;
        });
    }

    // Prints nothing, like TwitchStreamKeyActivity.logMessage.
    public static final void log(YoutubeStreamKeyActivity activity, String msg) {
    }

    // Prints nothing, like log.
    public static final void showMessage(YoutubeStreamKeyActivity activity, String msg) {
    }
}
