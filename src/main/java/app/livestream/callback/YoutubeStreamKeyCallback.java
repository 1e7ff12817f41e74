/*
 * Handles the reply that lists live streams. A 200 body is parsed, and most of the parsed tree is
 * logged field by field. The first item's CDN ingestion info supplies a stream name, stored in the
 * activity's thumbnailUrl, and an ingestion address, stored in privacyStatus. When thumbnailUrl is
 * then non-empty, six activity fields are saved to preferences and the result is -1; otherwise it
 * is 993. Every path finishes the activity, and only the 200 path turns off the close animation.
 */
package app.livestream.callback;

import app.livestream.IngestionInfo;
import app.livestream.LiveStream;
import app.livestream.PageInfo;
import app.livestream.StreamItem;
import app.livestream.Cdn;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity;

import app.util.PreferenceHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class YoutubeStreamKeyCallback implements Callback {
    public final YoutubeStreamKeyActivity activity;

    public YoutubeStreamKeyCallback(YoutubeStreamKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        int status_code = response.code();
        YoutubeStreamKeyActivity.showMessage(this.activity, "getStreamKey2 " + status_code);
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            System.out.println(response.message());
            this.activity.setResult(993);
            this.activity.finish();
            return;
        }
        // The response body is converted to text once; that string is logged per line and then
        // parsed.
        String jsonString = responseBody.string();
        Iterable lines = StringsKt.lines(jsonString);
        YoutubeStreamKeyActivity receiver = this.activity;
        for (Object line : lines) {
            String it = (String) line;
            YoutubeStreamKeyActivity.showMessage(receiver, "getStreamKey3 " + it);
        }
        if (status_code == 200) {
            boolean boolVal2;
            LiveStream liveStream = null;
            Gson gsonHelper = new Gson();
            try {
                // A malformed body only prints a stack trace. liveStream stays null, and the
                // null-safe chains below make every logged value the text "null".
                liveStream = gsonHelper.fromJson(jsonString, LiveStream.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            YoutubeStreamKeyActivity.showMessage(this.activity, "getStreamKey4 " + liveStream);
            List<StreamItem> items;
            PageInfo pageInfo;
            Cdn cdn;
            IngestionInfo ingestionInfo;
            // Only the first element of items is used. A list of three streams yields the first
            // one. An empty or absent list gives null, which makes stream_name and
            // ingestion_address null below.
            StreamItem streamItem = (liveStream == null || (items = liveStream.getItems()) == null) ? null : CollectionsKt.firstOrNull(items);
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName(): " + liveStream);
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName(): " + (liveStream == null ? null : liveStream.getEtag()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName(): " + (liveStream == null ? null : liveStream.getKind()));
            YoutubeStreamKeyActivity youtubeStreamKeyActivity = this.activity;
            String str = "streamName(): ";
            // Each diagnostic line re-walks the object chain with its own null checks, so no
            // missing level can throw. String concatenation prints a null result as "null".
            YoutubeStreamKeyActivity.showMessage(youtubeStreamKeyActivity, str + ((liveStream == null || (pageInfo = liveStream.getPageInfo()) == null) ? null : pageInfo.getTotalResults()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName(): " + ((liveStream == null || (pageInfo = liveStream.getPageInfo()) == null) ? null : pageInfo.getResultsPerPage()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_item(): " + (streamItem == null ? null : streamItem.getKind()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_item(): " + (streamItem == null ? null : streamItem.getEtag()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_item(): " + (streamItem == null ? null : streamItem.getId()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null) ? null : cdn.getIngestionType()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getStreamName()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getIngestionAddress()));
            // The backup and RTMPS addresses, resolution and frame rate are only logged and never
            // stored on the activity.
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getBackupIngestionAddress()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getRtmpsIngestionAddress()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getRtmpsBackupIngestionAddress()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_item(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null) ? null : cdn.getResolution()));
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_item(): " + ((streamItem == null || (cdn = streamItem.getCdn()) == null) ? null : cdn.getFrameRate()));
            // Logs items.size(), or null when items is absent, so an empty list shows 0.
            YoutubeStreamKeyActivity.showMessage(this.activity, "streamName_cdn(): " + ((liveStream == null || (items = liveStream.getItems()) == null) ? null : Integer.valueOf(items.size())));
            String stream_name = (streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getStreamName();
            if (stream_name != null) {
                // A null stream name leaves thumbnailUrl unchanged rather than clearing it.
                this.activity.thumbnailUrl = stream_name;
            }
            // The primary ingestion address goes into privacyStatus, which is saved as
            // youtube_stream_url. A null address keeps the earlier value.
            String ingestion_address = (streamItem == null || (cdn = streamItem.getCdn()) == null || (ingestionInfo = cdn.getIngestionInfo()) == null) ? null : ingestionInfo.getIngestionAddress();
            if (ingestion_address != null) {
                this.activity.privacyStatus = ingestion_address;
            }
            String streamKeyMessage = "getStreamKey5 " + this.activity.thumbnailUrl;
            String message = streamKeyMessage;
            Intrinsics.checkNotNullParameter(message, "message");
            // The save branch depends on thumbnailUrl after the update, so a value kept from
            // before this reply still counts as success.
            if (this.activity.thumbnailUrl.length() > 0) {
                boolVal2 = true;
            } else {
                boolVal2 = false;
            }
            if (boolVal2) {
                // Persist the stream settings
                YoutubeStreamKeyActivity streamActivity = this.activity;
                // The six keys come from activity fields. streamKey and channelId were set by
                // YoutubeAccessTokenCallback from the access and refresh tokens, the user id and
                // name by StreamKeyCallback into streamTitle and streamDescription.
                PreferenceHelper.putString(streamActivity, "youtube_access_token", streamActivity.streamKey);
                PreferenceHelper.putString(streamActivity, "youtube_refresh_token", streamActivity.channelId);
                PreferenceHelper.putString(streamActivity, "youtube_stream_key", streamActivity.thumbnailUrl);
                PreferenceHelper.putString(streamActivity, "youtube_stream_url", streamActivity.privacyStatus);
                PreferenceHelper.putString(streamActivity, "youtube_user_id", streamActivity.streamTitle);
                PreferenceHelper.putString(streamActivity, "youtube_user_name", streamActivity.streamDescription);
                // On Android, -1 is Activity.RESULT_OK. Both it and 993 go to whoever started the
                // activity for a result.
                this.activity.setResult(-1);
            } else {
                this.activity.setResult(993);
            }
            this.activity.finish();
            // Zero for both animation resources turns off the exit transition. The null-body and
            // non-200 exits finish without this call.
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
        this.activity.setResult(993);
        this.activity.finish();
    }
}
