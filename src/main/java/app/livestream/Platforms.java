/*
 * The streaming platforms' web addresses, the one place they are pointed elsewhere. Every https
 * address of YouTube/Google, Twitch and Facebook that the live-streaming code calls goes through
 * url(); it is returned unchanged unless the system property camy.platforms names a stand-in on this
 * machine (e.g. http://127.0.0.1:8090/), which then gets it as <camy.platforms><host>/<path>.
 */
package app.livestream;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Platforms {

    public static String url(String address) {
        String base = System.getProperty("camy.platforms");
        return base == null || base.isEmpty() ? address : base + address.substring("https://".length());
    }

    /**
     * Sends the Facebook SDK's Graph "me" request. At a stand-in it goes to url()'s address of
     * graph.facebook.com over a connection opened here: the SDK's own connection streams even a GET
     * (chunked), which only Android's HTTP client accepts.
     */
    public static void executeMeRequest(AccessToken token, GraphRequest.GraphJSONObjectCallback callback) throws IOException {
        execute(GraphRequest.newMeRequest(token, callback), "me", "access_token=" + token.getToken(), "GET");
    }

    /**
     * Sends the Graph request for a new live video of the user (POST <user id>/live_videos, to go
     * live as soon as the camera streams). At a stand-in it goes to url()'s address as in
     * executeMeRequest, its parameters in the query.
     */
    public static void executeLiveVideoRequest(AccessToken token, String userId, GraphRequest.Callback callback) throws IOException {
        Bundle parameters = new Bundle();
        parameters.putString("status", "LIVE_NOW");
        execute(GraphRequest.newPostRequestWithBundle(token, userId + "/live_videos", parameters, callback),
                userId + "/live_videos", "status=LIVE_NOW&access_token=" + token.getToken(), "POST");
    }

    /** Runs a Graph request through the SDK, or at a stand-in over a connection to url()'s address of its path. */
    private static void execute(GraphRequest request, String path, String query, String method) throws IOException {
        String address = url("https://graph.facebook.com/" + path);
        if (address.startsWith("https://graph.facebook.com/")) {
            request.executeAsync();
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address + "?" + query).openConnection();
        connection.setRequestMethod(method);
        GraphRequest.executeConnectionAsync(connection, new GraphRequestBatch(request));
    }

    private Platforms() {}
}
