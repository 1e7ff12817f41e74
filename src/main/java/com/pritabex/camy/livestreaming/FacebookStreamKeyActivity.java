/*
 * Screen that starts the Facebook streaming login. Once requestSwitchNetwork invokes its callback,
 * the screen launches FacebookLoginActivity through a launcher registered in onCreate and passes
 * along streaming_type. isSuccessfulResponse tests a response object for success.
 */
package com.pritabex.camy.livestreaming;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ActionDispatcher;

import databinding.ActivityStreamKeyBinding;

import app.dialog.ProgressDialogFragment;

import java.io.IOException;
import java.net.HttpURLConnection;

import com.facebook.GraphResponse;

import kotlin.LazyKt;

import kotlin.Unit;

import app.network.NetworkSwitchActivity;

public final class FacebookStreamKeyActivity extends NetworkSwitchActivity {

    public static final int requestCode = 0;
    /**
     * Lazily creates a ProgressDialogFragment on first access.
     */
    public final kotlin.Lazy viewModelLazy = LazyKt.lazy(() -> new ProgressDialogFragment());

    public String streamUrl = "";
    public String accessToken = "";
    public String clientSecret = "";
    public String channelName = "";
    public String userId = "";
    public String clientId = "";
    public String streamingType = "";

    public ActivityResultLauncher<Intent> liveLoginLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher is registered in onCreate, before it is used in the network callback,
        // because activity-result launchers must be registered before the activity starts.
        liveLoginLauncher = registerIntentLauncher(new ActionDispatcher(this, 12));
        setContentView((ConstraintLayout) ActivityStreamKeyBinding.inflate(getLayoutInflater()).root);
        Intent intentExtras = this.getIntent();
        streamingType = intentExtras != null ? intentExtras.getStringExtra("streaming_type") : "";
        // getStringExtra gives null when the extra is missing, so the value is normalised to an
        // empty string.
        if (streamingType == null) streamingType = "";
        requestSwitchNetwork(2, dataEnabled -> {
            Intent intent = new Intent(FacebookStreamKeyActivity.this, FacebookLoginActivity.class); // 페이스북 로그인 액티비티 시작
            intent.putExtra("streaming_type", streamingType);
            // Runs only once requestSwitchNetwork invokes the callback; the dataEnabled argument
            // is not read.
            liveLoginLauncher.launch(intent, null);
            return Unit.INSTANCE;
        });
    }

    public final boolean isSuccessfulResponse(GraphResponse response) throws IOException {
        // If the response was an error it's a failure
        if (response.getError() != null) {
            return false;
        }
        // If there was no error, check the HTTP response code
        HttpURLConnection connection = response.getConnection(); // The underlying HTTP connection
        // Returns true only when there is no error, a connection exists, and the status is exactly
        // 200. getResponseCode may throw an IOException, which propagates to the caller.
        return (connection != null && connection.getResponseCode() == HttpURLConnection.HTTP_OK);
    }
}
