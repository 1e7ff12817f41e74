/*
 * Stand-in for the camera maker's manual server (not reachable from here), so the app's user-manual
 * screen can run against this machine. It serves the manuals found in a folder, one sub-folder per
 * language: <folder>/<language>/<file>.
 *
 * - GET <any path ending in "/"> -> the manual list the app reads (app/preset/ManualData):
 *   {"result": 0, "count": n, "fileDownList": [{"modelNm": <file name without extension>,
 *   "language": <sub-folder>, "downPath": <this server's address of the file>}]}.
 * - GET <path>/<language>/<file> -> the file's bytes (with Content-Length); 404 when it isn't there.
 *
 * Its address reaches the app through the remote config value camy_urls.manual (stubs/remoteconfig).
 * Run: java stubs/manual/ManualServer.java <port> <folder>   (binds 127.0.0.1)
 * In tests: ManualServer s = ManualServer.start(0, folder); s.port(); s.stop();
 */
package manual;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public final class ManualServer {
    private final Path folder;
    private final HttpServer server;

    private ManualServer(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ManualServer start(int port, Path folder) throws IOException {
        return new ManualServer(port, folder);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.endsWith("/")) {
            body = list("http://" + exchange.getRequestHeaders().getFirst("Host") + path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else {
            // The last two parts of the path: <language>/<file>
            Path name = Paths.get(path).getFileName();
            Path language = Paths.get(path).getParent().getFileName();
            Path file = language == null || name == null ? null : folder.resolve(language.toString()).resolve(name.toString());
            if (file != null && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                body = new byte[0];
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String list(String base) throws IOException {
        List<String> entries = new ArrayList<>();
        try (Stream<Path> languages = Files.list(folder)) {
            for (Path language : (Iterable<Path>) languages.filter(Files::isDirectory).sorted()::iterator) {
                try (Stream<Path> files = Files.list(language)) {
                    for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                        String name = file.getFileName().toString();
                        String lang = language.getFileName().toString();
                        entries.add("{\"modelNm\": " + quote(name.replaceFirst("\\.[^.]*$", "")) + ", \"language\": "
                                + quote(lang) + ", \"downPath\": " + quote(base + lang + "/" + name) + "}");
                    }
                }
            }
        }
        return "{\"result\": 0, \"count\": " + entries.size() + ", \"fileDownList\": [" + String.join(", ", entries) + "]}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        ManualServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Manual stand-in on http://127.0.0.1:" + server.port() + "/ serving " + args[1]);
    }
}
