/*
 * Handles the reply to the Twitch authorization-code exchange. On a 200 reply the parsed access
 * and refresh tokens go into the activity, and the token is checked with a GET to the validate
 * endpoint, whose reply TwitchValidateCallback handles. A missing body, another status or a
 * transport failure finishes the activity with result 993.
 */
package app.twitch;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity;

import java.io.IOException;

import app.livestream.OAuth2Token;
import app.livestream.callback.TwitchValidateCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TwitchTokenCallback implements Callback {
    public final TwitchStreamKeyActivity activity;

    public TwitchTokenCallback(Activity activity) {
        this.activity = (TwitchStreamKeyActivity) activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        if (responseBody == null || response.code() != 200) {
            System.out.println(response.message());
            if (responseBody != null) {
                responseBody.close();
            }
            activity.setResult(993);
            activity.finish();
            return;
        }
        OAuth2Token token = null;
        try {
            token = new Gson().fromJson(responseBody.string(), OAuth2Token.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        activity.accessToken = token == null || token.getAccessToken() == null ? "" : token.getAccessToken();
        activity.refreshToken = token == null || token.getRefreshToken() == null ? "" : token.getRefreshToken();
        Request request = new Request.Builder()
                .url(app.livestream.Platforms.url("https://id.twitch.tv/oauth2/validate"))
                .addHeader("Authorization", "OAuth " + activity.accessToken)
                .build();
        activity.httpClient.newCall(request).enqueue(new TwitchValidateCallback(activity));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.setResult(993);
        activity.finish();
    }
}
