/*
 * Starts the Twitch streaming login and, through fetchStreamKey, requests the stream key from the
 * Helix streams/key endpoint. The request uses the accessToken, clientId and broadcasterId fields,
 * so these must hold values before the call. The HTTP call runs asynchronously on the activity's
 * own client, and TwitchStreamKeyCallback receives the response.
 */
package com.pritabex.camy.livestreaming;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.MultiCallback;

import databinding.ActivityStreamKeyBinding;

import app.dialog.ProgressDialogFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.net.URL;

import kotlin.LazyKt;

import kotlin.Unit;

import app.livestream.callback.TwitchStreamKeyCallback;

import app.network.NetworkSwitchActivity;

public final class TwitchStreamKeyActivity extends NetworkSwitchActivity {

    public static final int requestCode = 0;
    public final kotlin.Lazy viewModelLazy = LazyKt.lazy(() -> new ProgressDialogFragment());
    public final OkHttpClient httpClient = new OkHttpClient();

    public String streamUrl = "";
    public String accessToken = ""; // 액세스토큰
    public String refreshToken = "";
    public String channelName = "";
    public String userId = "";
    public String clientId = "";
    public String broadcasterId = "";
    public String clientSecret = "";
    public String redirectUri = "";
    public String streamKey = "";
    public String streamingType = "";

    public ActivityResultLauncher<Intent> liveLoginLauncher;

    // 로그를 출력하지 않음
    public static final void logMessage(TwitchStreamKeyActivity activity, String msg) {
    }

    /**
     * Builds a GET request with bearer and Client-Id headers and enqueues it. The method returns
     * before any response arrives.
     */
    public static final void fetchStreamKey(TwitchStreamKeyActivity activity) {
        try {
            // The Uri builder encodes broadcaster_id; an empty broadcasterId yields an empty
            // parameter.
            String requestUrl = Uri.parse(app.livestream.Platforms.url("https://api.twitch.tv/helix/streams/key"))
                    .buildUpon()
                    .appendQueryParameter("broadcaster_id", activity.broadcasterId)
                    .build()
                    .toString();
            URL url = new URL(requestUrl);
            // logMessage has an empty body, so nothing is logged.
            logMessage(activity, "getStreamKey1 " + url);
            Request.Builder builder = new Request.Builder();
            builder.addHeader("Cache-Control", "no-cache");
            builder.addHeader("Content-Type", "application/json");
            builder.addHeader("Accept", "application/json");
            String token = activity.accessToken;
            // An empty token produces the header value "Bearer " with nothing after it.
            String concat = "Bearer " + token;
            builder.addHeader("Authorization", concat);
            builder.addHeader("Client-Id", activity.clientId);
            builder.url(url);
            Request request = builder.build();
            // The call is enqueued asynchronously, and the callback receives the activity to
            // report back to.
            okhttp3.Call call = activity.httpClient.newCall(request);
            TwitchStreamKeyCallback callback = new TwitchStreamKeyCallback(activity);
            call.enqueue(callback);
        }
        catch (Throwable error) {
            // Any exception, including MalformedURLException, is rethrown unchecked.
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveLoginLauncher = registerIntentLauncher(new MultiCallback(this, 12));
        setContentView((ConstraintLayout) ActivityStreamKeyBinding.inflate(getLayoutInflater()).root);
        Intent intentExtras = this.getIntent();
        streamingType = intentExtras != null ? intentExtras.getStringExtra("streaming_type") : "";
        // getStringExtra gives null when the extra is missing, so the value is normalised to an
        // empty string.
        if (streamingType == null) streamingType = "";
        // The login activity starts only when requestSwitchNetwork invokes this callback.
        requestSwitchNetwork(2, dataEnabled -> {
            Intent intent = new Intent(TwitchStreamKeyActivity.this, TwitchLoginActivity.class); // 트위치 로그인 액티비티 시작
            intent.putExtra("streaming_type", streamingType);
            liveLoginLauncher.launch(intent, null);
            return Unit.INSTANCE;
        });
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
