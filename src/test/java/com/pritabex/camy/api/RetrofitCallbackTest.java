package com.pritabex.camy.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** RetrofitCallback's rules, through CamyApiClient as the app calls it, against replies served locally. */
public class RetrofitCallbackTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("camy.address", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("camy.address");
        server.shutdown();
    }

    private ApiResult<Response.Status2> deviceReply(MockResponse reply) throws Exception {
        server.enqueue(reply);
        CompletableFuture<ApiResult<Response.Status2>> got = new CompletableFuture<>();
        new CamyApiClient().getDevice(result -> {
            got.complete(result);
            return kotlin.Unit.INSTANCE;
        });
        return got.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void codeZeroIsSuccessAndTheRequestPostsTypeGet() throws Exception {
        ApiResult<Response.Status2> result = deviceReply(new MockResponse().setBody("{\"code\":0,\"mode\":\"photo\"}"));
        assertTrue(result instanceof ApiResult.Success);
        assertEquals(0, ((ApiResult.Success<Response.Status2>) result).body.code);
        okhttp3.mockwebserver.RecordedRequest request = server.takeRequest();
        assertEquals("/camy.cgi/device.json", request.getPath());
        assertEquals("{\"type\":\"get\"}", request.getBody().readUtf8());
    }

    @Test
    public void nonZeroCodeIsFailureWithThatCode() throws Exception {
        ApiResult<Response.Status2> result = deviceReply(new MockResponse().setBody("{\"code\":3}"));
        assertEquals(3, ((ApiResult.Failure<Response.Status2>) result).code);
    }

    @Test
    public void replyWithoutBodyIsFailureMinusOne() throws Exception {
        ApiResult<Response.Status2> result = deviceReply(new MockResponse().setResponseCode(204));
        assertEquals(-1, ((ApiResult.Failure<Response.Status2>) result).code);
    }

    @Test
    public void httpErrorIsFailureWithStatusAndErrorText() throws Exception {
        ApiResult<Response.Status2> result = deviceReply(new MockResponse().setResponseCode(500).setBody("camera busy"));
        ApiResult.Failure<Response.Status2> failure = (ApiResult.Failure<Response.Status2>) result;
        assertEquals(500, failure.code);
        assertEquals("camera busy", failure.message);
    }
}
