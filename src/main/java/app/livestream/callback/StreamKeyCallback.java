/*
 * Handles the HTTP reply of a request whose steps are logged as getValidate, then either starts a
 * second request or closes the activity. When code is 200 and a body exists, the body is parsed
 * with Gson into YoutubeUserInfoModel. Its id and name become the activity's streamTitle and
 * streamDescription. Then a GET for the caller's live streams with CDN details is sent through the
 * activity's httpClient and accessToken, and its reply goes to LiveStreamsCallback. Every failure
 * path, including an IO error, sets result 993 and finishes the activity.
 */
package app.livestream.callback;

import android.net.Uri;

import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Request;

import java.io.IOException;
import java.net.URL;

import app.livestream.UserInfo;

public final class StreamKeyCallback implements Callback {
    /**
     * The activity this callback fills in, reads the token and client from, and closes on failure.
     */
    public final YoutubeStreamKeyActivity activity;

    public StreamKeyCallback(YoutubeStreamKeyActivity youtubeStreamKeyActivity) {
        this.activity = youtubeStreamKeyActivity;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        // An IO failure returns the same 993 result as a missing body or a non-200 code, so the
        // activity's caller sees one failure code for all three.
        this.activity.setResult(993);
        this.activity.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int code = response.code();
        YoutubeStreamKeyActivity.log(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("getValidate2 ", code));
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            // The body is read once into a string because the same text is both logged line by
            // line and parsed below.
            String responseBodyString = responseBody.string();
            for (String line : (Iterable<String>) kotlin.text.StringsKt.lines(responseBodyString)) {
                YoutubeStreamKeyActivity.log(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("getValidate3 ", line));
            }
            if (code == 200) { // 성공
                UserInfo youtubeUserInfo = null;
                Gson gson = new Gson();

                try {
                    // A JSON syntax error is only printed, so youtubeUserInfo stays null and the
                    // flow still goes on with empty strings and the second request.
                    youtubeUserInfo = gson.fromJson(responseBodyString, UserInfo.class);
                } catch (JsonSyntaxException exception) {
                    exception.printStackTrace();
                }

                YoutubeStreamKeyActivity.log(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("getValidate4 ", youtubeUserInfo));

                YoutubeStreamKeyActivity youtubeStreamKeyActivity = this.activity;
                // If parsing failed or the JSON has no id, for example {"name":"x"}, streamTitle
                // becomes "" rather than null.
                String id = "";
                if (youtubeUserInfo != null ) {
                    String jsonId = youtubeUserInfo.getId();
                    if (jsonId != null) {
                        id = jsonId;
                    }
                }
                youtubeStreamKeyActivity.streamTitle = id;

                YoutubeStreamKeyActivity youtubeStreamKeyActivity2 = this.activity;
                String description = "";
                if (youtubeUserInfo != null ) {
                    String jsonName = youtubeUserInfo.getName();
                    if (jsonName != null) {
                        description = jsonName;
                    }
                }
                youtubeStreamKeyActivity2.streamDescription = description;

                YoutubeStreamKeyActivity.log(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("getValidate5 ", this.activity.streamTitle));
                YoutubeStreamKeyActivity.log(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("getValidate5 ", this.activity.streamDescription));

                // Ask for the user's own live streams together with their CDN settings
                YoutubeStreamKeyActivity youtubeStreamKeyActivity3 = this.activity;
                String liveStreamsUrl = Uri.parse(app.livestream.Platforms.url("https://www.googleapis.com/youtube/v3/liveStreams")).buildUpon()
                        .appendQueryParameter("part", "cdn").appendQueryParameter("mine", "true").build().toString();
                URL url = new URL(liveStreamsUrl);
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.addHeader("Cache-Control", "no-cache");
                requestBuilder.addHeader("Content-Type", "application/json");
                requestBuilder.addHeader("Accept", "application/json");
                requestBuilder.addHeader("Authorization", kotlin.jvm.internal.Intrinsics.stringPlus("Bearer ", youtubeStreamKeyActivity3.streamKey));
                requestBuilder.url(url);
                Request request = requestBuilder.build();
                // On this success path nothing sets a result or finishes the activity; the next
                // step is left to LiveStreamsCallback.
                Call liveStreamsCall = youtubeStreamKeyActivity3.httpClient.newCall(request);
                YoutubeStreamKeyCallback liveStreamsCallback = new YoutubeStreamKeyCallback(youtubeStreamKeyActivity3);
                liveStreamsCall.enqueue(liveStreamsCallback);

            } else {
                // A non-200 reply with a body closes the activity without parsing; only response.r
                // is printed.
                System.out.println((Object) response.message());
                this.activity.setResult(993);
                this.activity.finish();
            }
        } else {
            // A missing body closes the activity with 993 even when code is 200.
            System.out.println((Object) response.message());
            this.activity.setResult(993);
            this.activity.finish();
        }
    }
}
