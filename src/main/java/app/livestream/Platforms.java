/*
 * The streaming platforms' web addresses, the one place they are pointed elsewhere. Every https
 * address of YouTube/Google, Twitch and Facebook that the live-streaming code calls goes through
 * url(); it is returned unchanged unless the system property camy.platforms names a stand-in on this
 * machine (e.g. http://127.0.0.1:8090/), which then gets it as <camy.platforms><host>/<path>.
 */
package app.livestream;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import java.net.MalformedURLException;
import java.net.URL;

public final class Platforms {

    public static String url(String address) {
        String base = System.getProperty("camy.platforms");
        return base == null || base.isEmpty() ? address : base + address.substring("https://".length());
    }

    /** The Graph "me" request of the Facebook SDK, sent to url()'s address of graph.facebook.com. */
    public static GraphRequest meRequest(AccessToken token, GraphRequest.GraphJSONObjectCallback callback) throws MalformedURLException {
        GraphRequest request = GraphRequest.newMeRequest(token, callback);
        String address = url("https://graph.facebook.com/me");
        if (address.startsWith("https://graph.facebook.com/")) {
            return request;
        }
        GraphRequest local = new GraphRequest(token, new URL(address + "?access_token=" + token.getToken()));
        local.setCallback(request.getCallback());
        return local;
    }

    private Platforms() {}
}
