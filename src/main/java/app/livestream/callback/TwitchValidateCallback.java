/*
 * Handles the reply to a token check. On a 200 reply it copies the parsed client id, user id and
 * account id into the activity's clientId, broadcasterId and clientSecret. It then sends a GET for
 * the ingest server list and hands the same activity to TwitchIngestsCallback. The activity is
 * finished with result 993 only when the body is missing, the status is not 200 or the call fails;
 * on success it stays open for the next callback.
 */
package app.livestream.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity;

import app.livestream.TokenValidation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.IOException;
import java.net.URL;


public final class TwitchValidateCallback implements Callback {
    public final TwitchStreamKeyActivity activity;

    public TwitchValidateCallback(TwitchStreamKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int status_code = response.code();
        TwitchStreamKeyActivity.logMessage(this.activity, "getValidate2 " + status_code);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            System.out.println(response.message());
            this.activity.setResult(993);
            this.activity.finish();
            return;
        }
        // The body text is read once, logged line by line, and then parsed from that same string.
        String jsonString = responseBody.string();
        Iterable lines = StringsKt.lines(jsonString);
        TwitchStreamKeyActivity receiver = this.activity;
        for (Object line : lines) {
            String it = (String) line;
            TwitchStreamKeyActivity.logMessage(receiver, "getValidate3 " + it);
        }
        if (status_code == 200) {
            TokenValidation tokenValidation = null;
            Gson gsonHelper = new Gson();
            try {
                // If parsing throws, tokenValidation stays null and all three fields below become
                // empty strings, yet the ingest request is still sent.
                tokenValidation = gsonHelper.fromJson(jsonString, TokenValidation.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            TwitchStreamKeyActivity.logMessage(this.activity, "getValidate4 " + tokenValidation);
            // str serves as the empty default for the first two fields and is overwritten with the
            // account id only afterwards, so the order of these assignments matters.
            String str = "";
            String clientId;
            String userId;
            // Each field falls back to "" when the body or its value is absent, so the activity
            // never receives null here.
            this.activity.clientId = (tokenValidation == null || (clientId = tokenValidation.getClientId()) == null) ? str : clientId;
            this.activity.broadcasterId = (tokenValidation == null || (userId = tokenValidation.getUserId()) == null) ? str : userId;
            TokenValidation validation = tokenValidation;
            TwitchStreamKeyActivity twitchStreamKeyActivity = this.activity;
            if (validation != null) {
                String accountId = validation.getAccountId();
                if (accountId != null) {
                    str = accountId;
                }
            }
            twitchStreamKeyActivity.clientSecret = str;
            TwitchStreamKeyActivity.logMessage(this.activity, "getValidate5 " + this.activity.clientId);
            TwitchStreamKeyActivity.logMessage(this.activity, "getValidate5 " + this.activity.broadcasterId);
            TwitchStreamKeyActivity.logMessage(this.activity, "getValidate5 " + this.activity.clientSecret);
            // Request the list of ingest servers
            TwitchStreamKeyActivity ingestsActivity = this.activity;
            // The ingest request carries no headers and goes through the activity's httpClient.
            URL url = new URL(app.livestream.Platforms.url("https://ingest.twitch.tv/ingests"));
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            Request request = builder.build();
            Call ingestsCall = ingestsActivity.httpClient.newCall(request);
            ingestsCall.enqueue(new TwitchIngestsCallback(ingestsActivity));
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
        // Unlike TwitchStreamKeyCallback, this failure path calls nothing on a progress dialog.
        this.activity.setResult(993);
        this.activity.finish();
    }
}
