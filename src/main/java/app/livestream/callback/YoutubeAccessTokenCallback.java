/*
 * Handles the OAuth token reply. On a 200 reply, the parsed access token, refresh token and token
 * type are copied into the activity's streamKey, channelId and channelName. A bearer-authorized
 * GET to the Google userinfo endpoint is then queued, with StreamKeyCallback handling its reply. A
 * missing body, a non-200 status or a transport failure finishes the activity with result 993. On
 * success the activity stays open for the next reply.
 */
package app.livestream.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity;

import app.livestream.OAuth2Token;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.IOException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubeAccessTokenCallback implements Callback {
    public final YoutubeStreamKeyActivity activity;

    public YoutubeAccessTokenCallback(YoutubeStreamKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int status_code = response.code();
        YoutubeStreamKeyActivity.showMessage(this.activity, "getAccessToken2 " + status_code);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            System.out.println(response.message());
            this.activity.setResult(993);
            this.activity.finish();
            return;
        }
        // The body becomes one string that both the line-by-line log and the parser use.
        String jsonString = responseBody.string();
        Iterable lines = StringsKt.lines(jsonString);
        YoutubeStreamKeyActivity receiver = this.activity;
        for (Object line : lines) {
            String it = (String) line;
            YoutubeStreamKeyActivity.showMessage(receiver, "getAccessToken3 " + it);
        }
        if (status_code == 200) {
            OAuth2Token oAuthToken = null;
            Gson gsonHelper = new Gson();
            try {
                // A JsonSyntaxException is only printed, leaving oAuthToken null. Every field
                // below then becomes "" and the follow-up request still goes out.
                oAuthToken = gsonHelper.fromJson(jsonString, OAuth2Token.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            YoutubeStreamKeyActivity.showMessage(this.activity, "getAccessToken4 " + oAuthToken);
            OAuth2Token token = oAuthToken;
            YoutubeStreamKeyActivity youtubeStreamKeyActivity = this.activity;
            // str is the shared empty default. It is replaced by the token type only after
            // streamKey and channelId are assigned; moving that block up would make the token type
            // their fallback.
            String str = "";
            String accessToken;
            youtubeStreamKeyActivity.streamKey = (token == null || (accessToken = token.getAccessToken()) == null) ? str : accessToken;
            String refreshToken;
            String refreshTokenValue = token == null || (refreshToken = token.getRefreshToken()) == null ? str : refreshToken;
            // YoutubeStreamKeyCallback later saves streamKey as youtube_access_token and channelId
            // as youtube_refresh_token. channelName is not among the keys saved there.
            youtubeStreamKeyActivity.channelId = refreshTokenValue;
            OAuth2Token oAuth2Token = token;
            YoutubeStreamKeyActivity youtubeStreamKeyActivity2 = this.activity;
            if (oAuth2Token != null) {
                String tokenType = oAuth2Token.getTokenType();
                if (tokenType != null) {
                    str = tokenType;
                }
            }
            youtubeStreamKeyActivity2.channelName = str;
            YoutubeStreamKeyActivity.showMessage(this.activity, "getAccessToken5 " + this.activity.streamKey);
            YoutubeStreamKeyActivity.showMessage(this.activity, "getAccessToken5 " + this.activity.channelId);
            YoutubeStreamKeyActivity.showMessage(this.activity, "getAccessToken5 " + this.activity.channelName);
            YoutubeStreamKeyActivity ingestionActivity = this.activity;
            URL url = new URL(app.livestream.Platforms.url("https://www.googleapis.com/oauth2/v1/userinfo"));
            Request.Builder builder = new Request.Builder();
            Request.Builder requestBuilder = builder;
            requestBuilder.addHeader("Cache-Control", "no-cache");
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("Accept", "application/json");
            // The header reads streamKey, which was set just above. A missing access token
            // therefore yields the bare value "Bearer ", and the request is still made.
            requestBuilder.addHeader("Authorization", "Bearer " + ingestionActivity.streamKey);
            requestBuilder.url(url);
            Request request = builder.build();
            String validateMessage = "getValidate1 " + url;
            String message = validateMessage;
            Intrinsics.checkNotNullParameter(message, "message");
            ingestionActivity.disposables.newCall(request).enqueue(new StreamKeyCallback(ingestionActivity));
            return;
        }
        System.out.println(response.message());
        this.activity.setResult(993);
        this.activity.finish();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Transport failures skip logging and end the screen with result 993.
        this.activity.setResult(993);
        this.activity.finish();
    }
}
