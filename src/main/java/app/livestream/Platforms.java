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
        GraphRequest request = GraphRequest.newMeRequest(token, callback);
        String address = url("https://graph.facebook.com/me");
        if (address.startsWith("https://graph.facebook.com/")) {
            request.executeAsync();
            return;
        }
        URL me = new URL(address + "?access_token=" + token.getToken());
        GraphRequest.executeConnectionAsync((HttpURLConnection) me.openConnection(), new GraphRequestBatch(request));
    }

    /**
     * Sends the Graph request for a new live video of the user (POST <user id>/live_videos, to go
     * live as soon as the camera streams). At a stand-in it goes to url()'s address as in
     * executeMeRequest, its parameters in the query.
     */
    public static void executeLiveVideoRequest(AccessToken token, String userId, GraphRequest.Callback callback) throws IOException {
        Bundle parameters = new Bundle();
        parameters.putString("status", "LIVE_NOW");
        GraphRequest request = GraphRequest.newPostRequestWithBundle(token, userId + "/live_videos", parameters, callback);
        String address = url("https://graph.facebook.com/" + userId + "/live_videos");
        if (address.startsWith("https://graph.facebook.com/")) {
            request.executeAsync();
            return;
        }
        URL liveVideos = new URL(address + "?status=LIVE_NOW&access_token=" + token.getToken());
        HttpURLConnection connection = (HttpURLConnection) liveVideos.openConnection();
        connection.setRequestMethod("POST");
        GraphRequest.executeConnectionAsync(connection, new GraphRequestBatch(request));
    }

    private Platforms() {}
}
