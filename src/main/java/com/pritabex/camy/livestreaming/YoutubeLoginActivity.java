/*
 * Google sign-in for YouTube streaming. The sign-in button starts Google's sign-in screen with
 * options asking for a server auth code for the bundled client id; handleSignInResult hands that
 * code back to the caller with result 994 (extra streaming_tmp_key), or finishes with 993 when
 * the sign-in failed.
 */
package com.pritabex.camy.livestreaming;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.pritabex.camy.R;

import app.callback.ResultCallback;
import app.network.NetworkSwitchActivity;
import app.ui.ClickHandler;
import app.ui.ViewClickDispatcher;

public final class YoutubeLoginActivity extends NetworkSwitchActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int INIT_FLAG = 0;

    public GoogleSignInClient signInClient;
    public ActivityResultLauncher<Intent> signInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signInLauncher = registerIntentLauncher(new ResultCallback(this, 0));
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.youtube_client_id))
                .build();
        signInClient = GoogleSignIn.getClient(this, options);
        setContentView(R.layout.activity_youtube_login);
        findViewById(R.id.iv_youtube_login_back).setOnClickListener(new ViewClickDispatcher(this, 11));
        findViewById(R.id.tv_youtube_sign_in).setOnClickListener(new ClickHandler(this, 8));
    }

    public final void handleSignInResult(Task<GoogleSignInAccount> task) {
        GoogleSignInAccount account = task.isSuccessful() ? task.getResult() : null;
        String code = account == null ? null : account.getServerAuthCode();
        if (code != null) {
            Intent intent = new Intent();
            intent.putExtra("streaming_type", "youtube");
            intent.putExtra("streaming_tmp_key", code);
            setResult(994, intent);
        } else {
            setResult(993);
        }
        finish();
    }
}
