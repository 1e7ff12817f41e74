/*
 * Stand-in for the streaming platforms' web APIs (YouTube/Google, Twitch, Facebook Graph), so the
 * app's live-streaming sign-in, stream-key and logout calls can run against this machine. It is NOT
 * any platform's service: it keeps signed-in users, codes and tokens in memory and answers the calls
 * the app makes from that state. The app reaches it through the system property camy.platforms
 * (app.livestream.Platforms): https://<host>/<path> becomes <camy.platforms><host>/<path>.
 *
 * - Sign-in (the part a platform's own login page or SDK does): signIn(platform, name) makes a user
 *   with a fresh stream key and returns what the app is handed after login: an authorization code
 *   for "youtube" and "twitch", an access token for "facebook".
 * - POST oauth2.googleapis.com/token, POST id.twitch.tv/oauth2/token (code=... in query or form
 *   body): a known code, used once, gives {access_token, refresh_token, token_type}; else 400.
 * - GET www.googleapis.com/oauth2/v1/userinfo (Bearer): {id, name, given_name, family_name}.
 * - GET www.googleapis.com/youtube/v3/liveStreams?part=cdn&mine=true (Bearer): the user's stream
 *   {kind, pageInfo, items[{kind, id, cdn{ingestionType, resolution, frameRate, ingestionInfo{
 *   streamName, ingestionAddress, backupIngestionAddress}}}]}.
 * - GET id.twitch.tv/oauth2/validate ("OAuth <token>"): {client_id, login, user_id}.
 * - GET ingest.twitch.tv/ingests: {ingests[{_id, availability, default, name, url_template,
 *   priority}]}, one server on this machine.
 * - GET api.twitch.tv/helix/streams/key?broadcaster_id= (Bearer, only for the token's own user):
 *   {data[{stream_key}]}.
 * - POST id.twitch.tv/oauth2/revoke?client_id&token: forgets the token (200), 400 if unknown.
 * - GET graph.facebook.com/me?access_token=: {id, name}.
 * - POST graph.facebook.com/<user id>/live_videos?access_token= (only for the token's own user):
 *   a new live video {id, stream_url, secure_stream_url}, each url a server on this machine
 *   followed by the user's stream key.
 * - DELETE graph.facebook.com/<user id>/permissions?access_token=: {success:true} and forgets the
 *   token; 400 if the token is unknown or not that user's.
 * A call without a known token gets 401.
 *
 * Run: java stubs/platforms/PlatformsStub.java <port>   (binds 127.0.0.1)
 * In tests: PlatformsStub s = PlatformsStub.start(0); s.port(); s.signIn("twitch", "ann");
 *   s.streamKeyOf(name); s.isSignedIn(name); s.stop().
 * JDK only: com.sun.net.httpserver.
 */
package platforms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PlatformsStub {

    /** A signed-in user of one platform. */
    private record User(String platform, String id, String name, String streamKey) {}

    private final HttpServer server;
    private final Map<String, User> codes = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();

    private PlatformsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static PlatformsStub start(int port) throws IOException {
        return new PlatformsStub(port);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Signs a new user in on the platform; returns the code (youtube, twitch) or token (facebook). */
    public String signIn(String platform, String name) {
        User user = new User(platform, String.valueOf(100000 + users.size()), name, "key-" + UUID.randomUUID());
        users.put(name, user);
        if (platform.equals("facebook")) {
            return issue(user);
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, user);
        return code;
    }

    public String streamKeyOf(String name) {
        return users.get(name).streamKey();
    }

    /** True while some access token of the user is still valid. */
    public boolean isSignedIn(String name) {
        return tokens.values().contains(users.get(name));
    }

    private String issue(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private String ingestAddress() {
        return "rtmp://127.0.0.1:1935/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        query.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        User caller = auth == null ? tokens.get(query.getOrDefault("access_token", ""))
                : tokens.get(auth.substring(auth.indexOf(' ') + 1));

        if (method.equals("POST") && (path.equals("/oauth2.googleapis.com/token") || path.equals("/id.twitch.tv/oauth2/token"))) {
            User user = codes.remove(query.getOrDefault("code", ""));
            if (user == null) {
                reply(exchange, 400, Map.of("error", "invalid_grant"));
                return;
            }
            reply(exchange, 200, Map.of("access_token", issue(user), "refresh_token", UUID.randomUUID().toString(), "token_type", "bearer"));
            return;
        }
        if (method.equals("POST") && path.equals("/id.twitch.tv/oauth2/revoke")) {
            reply(exchange, tokens.remove(query.getOrDefault("token", "")) == null ? 400 : 200, Map.of());
            return;
        }
        if (path.equals("/ingest.twitch.tv/ingests")) {
            Map<String, Object> ingest = new LinkedHashMap<>();
            ingest.put("_id", 1);
            ingest.put("availability", 1.0);
            ingest.put("default", true);
            ingest.put("name", "this machine");
            ingest.put("url_template", ingestAddress() + "app/{stream_key}");
            ingest.put("priority", 1);
            reply(exchange, 200, Map.of("ingests", List.of(ingest)));
            return;
        }
        if (caller == null) {
            reply(exchange, 401, Map.of("error", "invalid_token"));
            return;
        }
        switch (path) {
            case "/www.googleapis.com/oauth2/v1/userinfo" -> reply(exchange, 200, Map.of("id", caller.id(), "name", caller.name(),
                    "given_name", caller.name(), "family_name", ""));
            case "/www.googleapis.com/youtube/v3/liveStreams" -> {
                Map<String, Object> info = Map.of("streamName", caller.streamKey(), "ingestionAddress", ingestAddress() + "live2",
                        "backupIngestionAddress", ingestAddress() + "live2?backup=1");
                Map<String, Object> cdn = Map.of("ingestionType", "rtmp", "resolution", "variable", "frameRate", "variable", "ingestionInfo", info);
                List<Object> items = new ArrayList<>();
                items.add(Map.of("kind", "youtube#liveStream", "id", "stream-" + caller.id(), "cdn", cdn));
                reply(exchange, 200, Map.of("kind", "youtube#liveStreamListResponse",
                        "pageInfo", Map.of("totalResults", 1, "resultsPerPage", 5), "items", items));
            }
            case "/id.twitch.tv/oauth2/validate" -> reply(exchange, 200, Map.of("client_id", "stub-client", "login", caller.name(), "user_id", caller.id()));
            case "/api.twitch.tv/helix/streams/key" -> {
                if (caller.id().equals(query.get("broadcaster_id"))) {
                    reply(exchange, 200, Map.of("data", List.of(Map.of("stream_key", caller.streamKey()))));
                } else {
                    reply(exchange, 403, Map.of("error", "Forbidden"));
                }
            }
            case "/graph.facebook.com/me" -> reply(exchange, 200, Map.of("id", caller.id(), "name", caller.name()));
            default -> {
                if (method.equals("POST") && path.equals("/graph.facebook.com/" + caller.id() + "/live_videos")) {
                    reply(exchange, 200, Map.of("id", "live-" + caller.id(), "stream_url", ingestAddress() + "rtmp/" + caller.streamKey(),
                            "secure_stream_url", "rtmps://127.0.0.1:1936/rtmp/" + caller.streamKey()));
                } else if (method.equals("DELETE") && path.equals("/graph.facebook.com/" + caller.id() + "/permissions")) {
                    tokens.remove(query.get("access_token"));
                    reply(exchange, 200, Map.of("success", true));
                } else {
                    reply(exchange, 404, Map.of("error", "no such call"));
                }
            }
        }
    }

    private static Map<String, String> params(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int code, Object body) throws IOException {
        byte[] bytes = json(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : map.entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (value instanceof List<?> list) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : list) {
                if (sb.length() > 1) sb.append(',');
                sb.append(json(item));
            }
            return sb.append(']').toString();
        }
        if (value instanceof String s) {
            return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        return String.valueOf(value);
    }
}
