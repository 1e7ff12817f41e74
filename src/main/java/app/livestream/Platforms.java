/*
 * The streaming platforms' web addresses, the one place they are pointed elsewhere. Every https
 * address of YouTube/Google, Twitch and Facebook that the live-streaming code calls goes through
 * url(); it is returned unchanged unless the system property camy.platforms names a stand-in on this
 * machine (e.g. http://127.0.0.1:8090/), which then gets it as <camy.platforms><host>/<path>.
 */
package app.livestream;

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

    private Platforms() {}
}
