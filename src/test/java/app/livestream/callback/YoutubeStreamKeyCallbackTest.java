package app.livestream.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity;

import app.util.PreferenceHelper;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The last YouTube step: the live-stream list reply gives the stream key and URL that are saved. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeStreamKeyCallbackTest {

    private final MockWebServer server = new MockWebServer();
    private final YoutubeStreamKeyActivity activity = Robolectric.buildActivity(YoutubeStreamKeyActivity.class).create().get();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void reply(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        Call call = new OkHttpClient().newCall(new Request.Builder().url(server.url("/youtube/v3/liveStreams")).build());
        new YoutubeStreamKeyCallback(activity).onResponse(call, call.execute());
    }

    @Test
    public void firstStreamsIngestionInfoIsSavedAndTheScreenReturnsOk() throws Exception {
        activity.streamKey = "access";
        reply("{\"kind\":\"youtube#liveStreamListResponse\",\"items\":["
                + "{\"id\":\"s1\",\"cdn\":{\"ingestionInfo\":{\"streamName\":\"key-1\",\"ingestionAddress\":\"rtmp://a.example/live2\"}}},"
                + "{\"id\":\"s2\",\"cdn\":{\"ingestionInfo\":{\"streamName\":\"key-2\",\"ingestionAddress\":\"rtmp://b.example/live2\"}}}]}");
        assertEquals("key-1", PreferenceHelper.getSharedPreference(activity, "youtube_stream_key", null));
        assertEquals("rtmp://a.example/live2", PreferenceHelper.getSharedPreference(activity, "youtube_stream_url", null));
        assertEquals("access", PreferenceHelper.getSharedPreference(activity, "youtube_access_token", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyWithoutStreamsSavesNothingAndReturns993() throws Exception {
        reply("{\"kind\":\"youtube#liveStreamListResponse\",\"items\":[]}");
        assertEquals(null, PreferenceHelper.getSharedPreference(activity, "youtube_stream_key", null));
        assertEquals(993, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
