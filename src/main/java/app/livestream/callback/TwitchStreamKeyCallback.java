/*
 * Handles the reply that carries a stream key list and closes the activity with a result code.
 * Every outcome first calls onDestroyView on the activity's progress dialog. A 200 reply is then
 * parsed and its first key is copied into the activity's redirectUri. If that field is then
 * non-empty, six activity fields are saved to preferences and the result is -1, Android's
 * RESULT_OK. A missing body, another status, an empty key or a transport failure ends with result
 * 993, and every path finishes the activity.
 */
package app.livestream.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity;

import app.dialog.ProgressDialogFragment;
import app.livestream.StreamKey;
import app.livestream.StreamKeyList;
import app.util.PreferenceHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.IOException;
import java.util.List;


public final class TwitchStreamKeyCallback implements Callback {
    public final TwitchStreamKeyActivity activity;

    public TwitchStreamKeyCallback(TwitchStreamKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // This runs before the body is checked, so the dialog is handled on every exit below,
        // including null-body and non-200 replies.
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) this.activity.viewModelLazy.getValue();
        progressDialog.dismiss();
        int status_code = response.code();
        TwitchStreamKeyActivity.logMessage(this.activity, "getStreamKey2 " + status_code);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            System.out.println(response.message());
            this.activity.setResult(993);
            this.activity.finish();
            return;
        }
        String jsonString = responseBody.string();
        // The body is read into one string, which feeds both this per-line log and the parser
        // below.
        Iterable lines = StringsKt.lines(jsonString);
        TwitchStreamKeyActivity receiver = this.activity;
        for (Object line : lines) {
            String it = (String) line;
            TwitchStreamKeyActivity.logMessage(receiver, "getStreamKey3 " + it);
        }
        if (status_code == 200) {
            boolean boolVal2;
            StreamKeyList streamKeyList = null;
            Gson gsonHelper = new Gson();
            List<StreamKey> data;
            StreamKey firstKey;
            try {
                // A syntax error is only printed: streamKeyList stays null and no key is copied.
                streamKeyList = gsonHelper.fromJson(jsonString, StreamKeyList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            TwitchStreamKeyActivity.logMessage(this.activity, "getStreamKey4 " + streamKeyList);
            // Only the first entry of data counts. With two keys, the first key's value is stored.
            // An absent or empty list, or a null value, leaves redirectUri as it was.
            if (!(streamKeyList == null || (data = streamKeyList.getData()) == null || (firstKey = CollectionsKt.firstOrNull(data)) == null)) {
                String streamKeyValue = firstKey.getStreamKey();
                if (streamKeyValue != null) {
                    this.activity.redirectUri = streamKeyValue;
                }
            }
            String message = "getStreamKey5 " + this.activity.redirectUri;
            String str = message;
            Intrinsics.checkNotNullParameter(str, "message");
            // Success is judged on the field after the update, so a value held from before this
            // reply still leads to the save branch.
            if (this.activity.redirectUri.length() > 0) {
                boolVal2 = true;
            } else {
                boolVal2 = false;
            }
            if (boolVal2) {
                // Persist the stream settings
                TwitchStreamKeyActivity streamActivity = this.activity;
                // twitch_user_id and twitch_user_name take broadcasterId and clientSecret, which
                // TwitchValidateCallback fills from the parsed user id and account id.
                PreferenceHelper.putString(streamActivity, "twitch_access_token", streamActivity.accessToken);
                PreferenceHelper.putString(streamActivity, "twitch_refresh_token", streamActivity.refreshToken);
                PreferenceHelper.putString(streamActivity, "twitch_stream_key", streamActivity.redirectUri);
                PreferenceHelper.putString(streamActivity, "twitch_stream_url", streamActivity.streamUrl);
                PreferenceHelper.putString(streamActivity, "twitch_user_id", streamActivity.broadcasterId);
                PreferenceHelper.putString(streamActivity, "twitch_user_name", streamActivity.clientSecret);
                this.activity.setResult(-1);
            } else {
                this.activity.setResult(993);
            }
            this.activity.finish();
            // Zero for both animations turns off the close transition, and only this 200 path does
            // so.
            this.activity.overridePendingTransition(0, 0);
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
        ProgressDialogFragment progressDialog = (ProgressDialogFragment) this.activity.viewModelLazy.getValue();
        progressDialog.dismiss();
        // A transport failure is not logged; it only handles the dialog and ends with 993.
        this.activity.setResult(993);
        this.activity.finish();
    }
}
