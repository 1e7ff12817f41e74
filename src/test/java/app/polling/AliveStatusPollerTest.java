package app.polling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pritabex.camy.CamyApplication;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The alive poller's rules, against alive.json replies served locally. */
public class AliveStatusPollerTest {

    private final MockWebServer server = new MockWebServer();
    private final LinkedBlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
    private AliveStatusPoller poller;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("camy.address", server.url("/").toString());
        poller = new AliveStatusPoller(
                success -> { codes.add(success.code); return Unit.INSTANCE; },
                code -> { codes.add(code); return Unit.INSTANCE; },
                null);
    }

    @After
    public void tearDown() throws Exception {
        poller.stop();
        CamyApplication.isInBackground = false;
        System.clearProperty("camy.address");
        server.shutdown();
    }

    private static MockResponse alive(int code) {
        return new MockResponse().setBody("{\"code\":" + code + "}");
    }

    @Test
    public void codeZeroKeepsPollingAndAnotherCodeIsReported() throws Exception {
        server.enqueue(alive(0));
        server.enqueue(alive(0));
        server.enqueue(alive(5));
        poller.createPollingJob();
        assertEquals(Integer.valueOf(0), codes.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(0), codes.poll(5, TimeUnit.SECONDS));
        assertEquals(Integer.valueOf(5), codes.poll(5, TimeUnit.SECONDS));
        assertEquals("camy.cgi/alive.json", server.takeRequest().getPath().substring(1));
    }

    @Test
    public void pausedInTheBackgroundUnlessDownloading() throws Exception {
        CamyApplication.isInBackground = true;
        server.enqueue(alive(0));
        poller.createPollingJob();
        assertNull(codes.poll(2500, TimeUnit.MILLISECONDS));
        assertEquals(0, server.getRequestCount());

        poller.setDownloading(true);
        assertEquals(Integer.valueOf(0), codes.poll(5, TimeUnit.SECONDS));
    }
}
