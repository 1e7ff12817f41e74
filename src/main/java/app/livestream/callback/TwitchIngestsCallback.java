/*
 * Handles the reply that lists Twitch's ingest servers. On a 200 reply the default server's
 * address (its url_template without the "{stream_key}" part; the first server when none is marked
 * default; empty when there is none) becomes the activity's streamUrl, and the stream key is fetched next. A missing body,
 * another status or a transport failure finishes the activity with result 993.
 */
package app.livestream.callback;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity;

import java.io.IOException;
import java.util.List;

import app.livestream.IngestionInfo;
import app.livestream.IngestionList;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TwitchIngestsCallback implements Callback {
    public final TwitchStreamKeyActivity activity;

    public TwitchIngestsCallback(TwitchStreamKeyActivity activity) {
        this.activity = activity;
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
        IngestionList ingestionList = null;
        try {
            ingestionList = new Gson().fromJson(responseBody.string(), IngestionList.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        List<IngestionInfo> ingests = ingestionList == null ? null : ingestionList.getIngests();
        IngestionInfo ingest = null;
        if (ingests != null) {
            for (IngestionInfo info : ingests) {
                if (ingest == null || Boolean.TRUE.equals(info.isDefault())) {
                    ingest = info;
                }
                if (Boolean.TRUE.equals(info.isDefault())) {
                    break;
                }
            }
        }
        // streamUrl still holds the authorization code here; without a server it becomes empty, and
        // the settings screen then uses its bundled Twitch address.
        String template = ingest == null ? null : ingest.getUrlTemplate();
        activity.streamUrl = template == null ? "" : StringsKt.substringBefore(template, "{stream_key}", template);
        TwitchStreamKeyActivity.fetchStreamKey(activity);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.setResult(993);
        activity.finish();
    }
}
