/*
 * Stand-in for the Wi-Fi gimbal camera device, so the app's camera code can run against this
 * machine. It is NOT the camera's real firmware: it keeps the camera's state in memory and answers
 * the app's HTTP calls from that state.
 *
 * - POST /camy.cgi/<name>.json with a JSON object body -> JSON object with "code" (0 = success).
 *   Names: alive, device, system, gimbal, motion_timelapse, video, photo, command. The shutter
 *   is the command item "shot" (no value): it starts/stops recording in video mode, takes a photo
 *   in photo mode, and writes the new file into DCIM/100MEDIA. The Wi-Fi reset is the command
 *   item "wifi_reset" (no value): it empties the wifi section's information. A registered face
 *   is FL0/H<n>.JPG with its box in FL0/H<n>.pos ("left top right bottom").
 * - GET /DCIM/<path> and GET /FL0/<path>: a folder gives a JSON array of entries
 *   {name, type ("directory"|"file"), size, path (the entry's path inside the listed folder),
 *   timestamp (epoch millis)}; a file gives its bytes. Both are served from the SD folder given.
 * - No RTSP stream.
 *
 * Run: java stubs/camera/CameraStub.java <port> <sdcard-folder>   (binds 127.0.0.1)
 * In tests: CameraStub s = CameraStub.start(0, sdDir); s.port(); s.get("device"); s.stop();
 *   plus s.setDevice(key, value) to change a status field and s.lastValue(item) for sent values.
 * JDK only: com.sun.net.httpserver plus the small JSON reader/writer at the end of this file.
 */
package camera;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

public final class CameraStub {
    // Reply codes; 4..8 are the ones the app explains to its user.
    static final int OK = 0, FAIL = 1, TRACKING_UNAVAILABLE = 5, SHOT_FAILURE = 6,
            FACE_ID_OVER_LIMIT = 7, DELETE_FAILURE = 8;
    static final int CUSTOM_PRESET_LIMIT = 5, FACE_SLOTS = 5, MOTION_POINTS = 4, MOTION_MIN_TIME = 60;
    static final String MEDIA_DIR = "DCIM/100MEDIA";

    private final Path sd;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private final Map<String, Object> device = new LinkedHashMap<>();
    private final Map<String, Object> lastValues = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();
    private final List<String> commands = new ArrayList<>(); // command items answered, in order
    private final Map<String, Long> takesTime = new HashMap<>(); // command item -> ms before it is done
    private Map<String, Object> settings, gimbal, motion;
    private List<Map<String, Object>> videoPresets, photoPresets;
    private final List<String> motionPoints = new ArrayList<>();
    private long recordStart; // when the running recording began (is_busy true)

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/camera/CameraStub.java <port> <sdcard-folder>");
            System.exit(2);
        }
        CameraStub stub = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("camera stand-in on http://127.0.0.1:" + stub.port() + "/ , SD folder " + args[1]);
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = any free port) serving files from sdDir. */
    public static CameraStub start(int port, Path sdDir) throws IOException {
        return new CameraStub(port, sdDir);
    }

    private CameraStub(int port, Path sdDir) throws IOException {
        sd = sdDir.toAbsolutePath();
        Files.createDirectories(sd.resolve(MEDIA_DIR));
        Files.createDirectories(sd.resolve("FL0"));
        resetDevice();
        resetSettings();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/camy.cgi/", this::handleApi);
        server.createContext("/DCIM", this::handleFile);
        server.createContext("/FL0", this::handleFile);
        server.createContext("/", ex -> sendText(ex, 404, "not found"));
        server.setExecutor(pool);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The SD card folder the files are served from. */
    public Path sd() {
        return sd;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** A copy of what a "get" (get_all for video/photo) on camy.cgi/<name>.json replies now. */
    public synchronized Map<String, Object> get(String name) {
        Map<String, Object> req = obj("type", name.equals("video") || name.equals("photo") ? "get_all" : "get");
        try {
            return asMap(Json.parse(Json.write(api(name, req))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Changes one device-status field, e.g. sd_state, battery_level, overheat or face_obj_list. */
    public synchronized void setDevice(String key, Object value) {
        device.put(key, value);
    }

    /** The last value the app sent for a command item (e.g. "tracking_box_touch") or gimbal "move". */
    public synchronized Object lastValue(String name) {
        return lastValues.get(name);
    }

    /** The command items answered so far, in the order the camera carried them out. */
    public synchronized List<String> commands() {
        return new ArrayList<>(commands);
    }

    /** From now on the command item takes this long before it is carried out (e.g. "mode"). */
    public synchronized void takesTime(String item, long millis) {
        takesTime.put(item, millis);
    }

    /** Whether the app has sent this command item (some, e.g. face_multi_button_off, carry no value). */
    public synchronized boolean sent(String item) {
        return lastValues.containsKey(item);
    }

    /** How many POSTs camy.cgi/<name>.json has answered so far (e.g. "alive"). */
    public synchronized int calls(String name) {
        return calls.getOrDefault(name, 0);
    }

    // ---- state and defaults ----

    private void resetDevice() {
        device.clear();
        device.putAll(obj("is_busy", false, "mode", "video", "record_time", 0, "sd_state", "inserted",
                "record_remaining_time", 7200, "capture_remaining_space", 999, "is_charged", false,
                "battery_level", 100, "is_ht_connected", false, "dzoom_ratio", 1.0, "state", "preview",
                "is_tracking_on", true, "is_ext_mic", false, "is_selfie", false, "video_preset_num", 1,
                "photo_preset_num", 1, "last_filename", "", "photo_timer", 0, "photo_timer_countdown", 0,
                "panorama_status", "", "overheat", "normal", "is_fullscreen", false, "tracking", "off",
                "face_id", false, "face_obj_list", new ArrayList<>()));
    }

    /** Settings, gimbal settings, motion time-lapse and presets as after a factory reset. */
    private void resetSettings() {
        settings = obj(
                "quick", obj("brightness", 5, "grid", false, "buzzer", true),
                "wifi", obj("wifi", true, "information", ""),
                "head_tracker", obj("head_tracker", false),
                "etc", obj("auto_poweroff", "5min", "lcd_sleep", "1min", "led", true,
                        "time", System.currentTimeMillis() / 1000),
                "shoot", obj("quick_shot", false, "upside_down", false, "int_mic_opt", "default",
                        "ext_mic_vol", "50%", "output", "ntsc"),
                "info", obj("language", "eng", "fw_information", "1.0.0", "app_ver", "1.0.0",
                        "device_id", "STUB0001", "model", "snapg"),
                "live_streaming", obj("live_streaming", false, "ssid", "", "pw", "", "url", "", "key", "",
                        "resolution", "", "platform", ""));
        resetGimbal();
        resetMotion();
        videoPresets = new ArrayList<>();
        photoPresets = new ArrayList<>();
        for (int num = 1; defaultPreset("video", num) != null; num++) videoPresets.add(defaultPreset("video", num));
        for (int num = 1; defaultPreset("photo", num) != null; num++) photoPresets.add(defaultPreset("photo", num));
        device.put("video_preset_num", 1);
        device.put("photo_preset_num", 1);
    }

    private void resetGimbal() {
        gimbal = obj("speed", "normal", "sensitivity", "intermediate", "welcome", true, "basic", "follow",
                "trigger", "lock");
    }

    private void resetMotion() {
        motion = obj("mtime", MOTION_MIN_TIME, "mrepeat", false);
        motionPoints.clear();
    }

    /** The built-in preset with this number, or null; built-in presets have no custom_num. */
    private static Map<String, Object> defaultPreset(String kind, int num) {
        Map<String, Object> wb = obj("options", "auto", "manual", 5200);
        if (kind.equals("video")) {
            String[] modes = {"normal", "hyperlapse", "timelapse", "slowmotion"};
            if (num < 1 || num > modes.length) return null;
            String mode = modes[num - 1];
            return obj("num", num, "mode", mode, "resolution", "1080", "fps", mode.equals("slowmotion") ? 120 : 30,
                    "fov", "wide", "file_format", mode.equals("timelapse") ? "video" : "mp4",
                    "hyperlapse_opts", mode.equals("hyperlapse") ? "speed_5x" : "none",
                    "timelapse_opts", mode.equals("timelapse") ? "interval_1s" : "none", "wb", wb,
                    "exposure", obj("is_auto", true, "iso", "100", "shutter", "1/120", "ev", "0"));
        }
        String[] modes = {"normal", "panorama"};
        if (num < 1 || num > modes.length) return null;
        return obj("num", num, "mode", modes[num - 1], "ratio", "16:9", "file_format", "jpeg",
                "panorama", num == 2 ? "180" : "none", "wb", wb,
                "exposure", obj("is_auto", true, "iso", "100", "shutter", "1/125", "ev", "0"));
    }

    private boolean busy() {
        return Boolean.TRUE.equals(device.get("is_busy"));
    }

    /** Device status: the device fields plus what follows from the other state. */
    private Map<String, Object> status() {
        Map<String, Object> s = new LinkedHashMap<>(device);
        s.put("record_time", busy() ? (int) ((System.currentTimeMillis() - recordStart) / 1000) : 0);
        s.put("gimbal_mode", gimbal.get("basic"));
        s.put("video_presets", videoPresets);
        s.put("photo_presets", photoPresets);
        s.put("shoot_output", asMap(settings.get("shoot")).get("output"));
        s.put("grid", asMap(settings.get("quick")).get("grid"));
        return s;
    }

    // ---- JSON endpoints ----

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring("/camy.cgi/".length());
            String reply = null;
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean call = ex.getRequestMethod().equals("POST") && name.endsWith(".json");
            if (call && Json.parse(text) instanceof Map<?, ?> body) {
                Long wait;
                synchronized (this) {
                    wait = name.equals("command.json") ? takesTime.get(String.valueOf(body.get("item"))) : null;
                }
                if (wait != null) Thread.sleep(wait);
                synchronized (this) {
                    Map<String, Object> r = api(name.substring(0, name.length() - 5), asMap(body));
                    calls.merge(name.substring(0, name.length() - 5), 1, Integer::sum);
                    reply = r == null ? null : Json.write(r);
                }
            }
            if (reply == null) sendText(ex, 404, "unknown call " + ex.getRequestMethod() + " " + path);
            else send(ex, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException | InterruptedException e) {
            sendText(ex, 500, String.valueOf(e));
        }
    }

    /** Answers one call; null for an unknown endpoint. */
    private Map<String, Object> api(String name, Map<String, Object> req) throws IOException {
        String type = String.valueOf(req.get("type"));
        return switch (name) {
            case "alive" -> reply(type.equals("get") ? OK : FAIL, null);
            case "device" -> reply(type.equals("get") ? OK : FAIL, status());
            case "system" -> getOrSet(type, req, settings);
            case "gimbal" -> getOrSet(type, req, gimbal);
            case "motion_timelapse" -> motion(type, req);
            case "video", "photo" -> presets(name, type, req);
            case "command" -> type.equals("set") ? command(String.valueOf(req.get("item")), req.get("value"))
                    : reply(FAIL, null);
            default -> null;
        };
    }

    /**
     * system.json and gimbal.json: get, or set where each key of the request names an entry to
     * change (a settings section is merged with the object sent). The gimbal "move" is only
     * recorded.
     */
    private Map<String, Object> getOrSet(String type, Map<String, Object> req, Map<String, Object> target) {
        if (!type.equals("get") && !type.equals("set")) return reply(FAIL, null);
        for (Map.Entry<String, Object> e : req.entrySet()) {
            String key = e.getKey();
            if (type.equals("get") || key.equals("type")) continue;
            if (target == gimbal && key.equals("move")) lastValues.put(key, e.getValue());
            else if (!target.containsKey(key)) return reply(FAIL, null);
            else if (target == settings) asMap(settings.get(key)).putAll(asMap(e.getValue()));
            else target.put(key, e.getValue());
        }
        return reply(OK, target);
    }

    private Map<String, Object> motion(String type, Map<String, Object> req) throws IOException {
        int code = OK;
        switch (type) {
            case "get" -> { }
            case "enter" -> device.put("state", "motion");
            case "exit" -> {
                if (busy()) stopRecording();
                device.put("state", "preview");
            }
            case "reset" -> resetMotion();
            case "set" -> {
                if (req.containsKey("mtime")) motion.put("mtime", asInt(req.get("mtime")));
                if (req.containsKey("mrepeat")) motion.put("mrepeat", req.get("mrepeat"));
                if (req.get("mpoint") instanceof String point) {
                    if (motionPoints.contains(point) || motionPoints.size() >= MOTION_POINTS) code = FAIL;
                    else motionPoints.add(point);
                }
                if (req.containsKey("mclear") && !motionPoints.remove(String.valueOf(req.get("mclear")))) code = FAIL;
                if ("start".equals(req.get("mrecord"))) {
                    if (busy() || motionPoints.size() < 2 || !"motion".equals(device.get("state"))) code = FAIL;
                    else startRecording();
                } else if ("stop".equals(req.get("mrecord"))) {
                    if (busy()) stopRecording();
                    else code = FAIL;
                }
            }
            default -> code = FAIL;
        }
        Map<String, Object> m = new LinkedHashMap<>(motion);
        // "enter" answers with the shortest time taken (the app's minimum), "get" with the time held.
        if (type.equals("enter")) m.put("mtime", MOTION_MIN_TIME);
        // Played back at 30 frames per second from one frame per second of mtime.
        m.put("mvideo_length", asInt(motion.get("mtime")) / 30);
        m.put("mpoint_count", motionPoints.size());
        m.put("mpoint_pos", busy() ? "a" : motionPoints.isEmpty() ? "" : motionPoints.get(motionPoints.size() - 1));
        return reply(code, m);
    }

    /**
     * video.json / photo.json. Built-in presets have num 1..n and no custom_num; custom presets get
     * the next free num and a custom_num 1..CUSTOM_PRESET_LIMIT. "preset" in the reply is the
     * preset asked for, set or reset, else the current one.
     */
    private Map<String, Object> presets(String kind, String type, Map<String, Object> req) {
        List<Map<String, Object>> list = kind.equals("video") ? videoPresets : photoPresets;
        String currentKey = kind + "_preset_num";
        Map<String, Object> chosen = find(list, device.get(currentKey));
        Map<String, Object> target = find(list, req.get("num"));
        switch (type) {
            case "get_all" -> { }
            case "get" -> chosen = target;
            case "set" -> {
                chosen = new LinkedHashMap<>(asMap(req.get("preset")));
                target = find(list, chosen.get("num"));
                if (target != null) {
                    // Replaces the preset in place, keeping its numbers.
                    chosen.put("num", target.get("num"));
                    chosen.remove("custom_num");
                    if (target.containsKey("custom_num")) chosen.put("custom_num", target.get("custom_num"));
                    list.set(list.indexOf(target), chosen);
                } else {
                    List<Object> customNums = new ArrayList<>();
                    int maxNum = 0;
                    for (Map<String, Object> p : list) {
                        if (p.containsKey("custom_num")) customNums.add(asInt(p.get("custom_num")));
                        maxNum = Math.max(maxNum, asInt(p.get("num")));
                    }
                    if (customNums.size() >= CUSTOM_PRESET_LIMIT) return reply(FAIL, null);
                    int customNum = 1;
                    while (customNums.contains(customNum)) customNum++;
                    if (chosen.get("num") == null) chosen.put("num", maxNum + 1);
                    chosen.put("custom_num", customNum);
                    list.add(chosen);
                }
            }
            case "del" -> {
                if (target == null || !target.containsKey("custom_num")) return reply(FAIL, null);
                list.remove(target);
                if (find(list, device.get(currentKey)) == null) device.put(currentKey, 1);
                chosen = find(list, device.get(currentKey));
            }
            case "reset" -> {
                chosen = target == null || target.containsKey("custom_num") ? null
                        : defaultPreset(kind, asInt(target.get("num")));
                if (chosen != null) list.set(list.indexOf(target), chosen);
            }
            default -> chosen = null;
        }
        if (chosen == null) return reply(FAIL, null);
        return reply(OK, obj("total", list.size(), "preset", chosen, "presets", list));
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, Object num) {
        for (Map<String, Object> p : list) {
            if (num instanceof Number n && p.get("num") instanceof Number pn && pn.intValue() == n.intValue()) return p;
        }
        return null;
    }

    // ---- command.json ----

    private Map<String, Object> command(String item, Object value) throws IOException {
        Map<String, Object> extra = null;
        int code = OK;
        switch (item) {
            case "mode", "face_id", "is_fullscreen" -> device.put(item, value);
            case "photo_timer" -> device.put(item, asInt(value));
            case "tracking" -> {
                boolean available = Boolean.TRUE.equals(device.get("is_tracking_on"));
                if (!"off".equals(value) && !available) code = TRACKING_UNAVAILABLE;
                else device.put(item, value);
            }
            case "preset" -> {
                String mode = String.valueOf(device.get("mode"));
                if (find(mode.equals("photo") ? photoPresets : videoPresets, value) == null) code = FAIL;
                else device.put(mode + "_preset_num", asInt(value));
            }
            case "zoom" -> device.put("dzoom_ratio", ((Number) value).doubleValue());
            case "gimbal_dir" -> device.put("is_selfie", "selfie".equals(value));
            case "gimbal_restore" -> device.put("is_selfie", false);
            case "gimbal_reset" -> resetGimbal();
            case "factory_set" -> resetSettings();
            case "wifi_reset" -> asMap(settings.get("wifi")).put("information", "");
            case "is_app_connected", "face_multi_button_off", "face_id_box_touch" -> { }
            case "tracking_box_touch" -> {
                if ("off".equals(device.get("tracking")) || !Boolean.TRUE.equals(device.get("is_tracking_on"))) {
                    code = TRACKING_UNAVAILABLE;
                }
            }
            case "face_id_registration" -> {
                int slot = 1;
                while (slot <= FACE_SLOTS && Files.exists(sd.resolve("FL0/H" + slot + ".JPG"))) slot++;
                if (slot > FACE_SLOTS) {
                    code = FACE_ID_OVER_LIMIT;
                } else {
                    writeJpeg(sd.resolve("FL0/H" + slot + ".JPG"));
                    writeText(sd.resolve("FL0/H" + slot + ".pos"), facePosition(asInt(value)));
                    extra = obj("slot", "h" + slot);
                }
            }
            case "face_id_delete" -> {
                if (!Files.exists(sd.resolve("FL0/" + value + ".JPG"))) code = DELETE_FAILURE;
                delete(sd.resolve("FL0/" + value + ".JPG"));
                delete(sd.resolve("FL0/" + value + ".pos"));
            }
            case "delete" -> {
                for (Object name : (List<?>) value) {
                    Path file = sd.resolve(String.valueOf(name).replace('\\', '/'));
                    if (!Files.exists(file)) code = DELETE_FAILURE;
                    delete(file);
                }
            }
            case "format" -> {
                delete(sd.resolve("DCIM"));
                delete(sd.resolve("FL0"));
                Files.createDirectories(sd.resolve("DCIM"));
                Files.createDirectories(sd.resolve("FL0"));
            }
            case "shot" -> code = shot();
            default -> code = FAIL;
        }
        if (code == OK) lastValues.put(item, value);
        commands.add(item);
        return reply(code, extra);
    }

    /** The shutter: toggles recording in video mode, takes a photo in photo mode. */
    private int shot() throws IOException {
        if (!"inserted".equals(device.get("sd_state"))) return SHOT_FAILURE;
        if ("photo".equals(device.get("mode"))) {
            Path file = sd.resolve(MEDIA_DIR).resolve(nextName("JPG"));
            writeJpeg(file);
            device.put("last_filename", file.getFileName().toString());
        } else if (busy()) {
            stopRecording();
        } else {
            startRecording();
        }
        return OK;
    }

    private void startRecording() {
        recordStart = System.currentTimeMillis();
        device.put("is_busy", true);
    }

    /** Ends the recording and writes its (stand-in) video file. */
    private void stopRecording() throws IOException {
        long seconds = (System.currentTimeMillis() - recordStart) / 1000;
        device.put("is_busy", false);
        Path file = sd.resolve(MEDIA_DIR).resolve(nextName("MP4"));
        writeText(file, "stand-in video, " + seconds + " s\n");
        device.put("last_filename", file.getFileName().toString());
    }

    /** CAMY<nnnn>.<ext>, one past the highest number in DCIM/100MEDIA. */
    private String nextName(String ext) throws IOException {
        int max = 0;
        Pattern p = Pattern.compile("CAMY(\\d{4})\\..*");
        Files.createDirectories(sd.resolve(MEDIA_DIR));
        try (Stream<Path> files = Files.list(sd.resolve(MEDIA_DIR))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Matcher m = p.matcher(f.getFileName().toString());
                if (m.matches()) max = Math.max(max, Integer.parseInt(m.group(1)));
            }
        }
        return String.format("CAMY%04d.%s", max + 1, ext);
    }

    /** "xmin ymin xmax ymax" (left top right bottom) of the face_obj_list box at that index, or zeros. */
    private String facePosition(int boxIndex) {
        List<?> boxes = (List<?>) device.get("face_obj_list");
        if (boxes == null || boxIndex < 0 || boxIndex >= boxes.size()) return "0 0 0 0\n";
        Map<String, Object> box = asMap(boxes.get(boxIndex));
        return box.get("xmin") + " " + box.get("ymin") + " " + box.get("xmax") + " " + box.get("ymax") + "\n";
    }

    // ---- file server ----

    private void handleFile(HttpExchange ex) throws IOException {
        // Empty parts are dropped, so "/DCIM//100MEDIA" and "/DCIM/100MEDIA/" both work.
        List<String> parts = new ArrayList<>(List.of(ex.getRequestURI().getPath().split("/")));
        parts.removeIf(String::isEmpty);
        Path target = sd.resolve(String.join("/", parts));
        if (!ex.getRequestMethod().equals("GET") || !Files.exists(target)) {
            sendText(ex, 404, "not found");
        } else if (Files.isDirectory(target)) {
            List<Object> entries = new ArrayList<>();
            try (Stream<Path> files = Files.list(target)) {
                for (Path f : (Iterable<Path>) files.sorted()::iterator) {
                    boolean dir = Files.isDirectory(f);
                    String name = f.getFileName().toString();
                    entries.add(obj("name", name, "type", dir ? "directory" : "file", "size", dir ? 0 : Files.size(f),
                            "path", name, "timestamp", Files.getLastModifiedTime(f).toMillis()));
                }
            }
            send(ex, 200, "application/json", Json.write(entries).getBytes(StandardCharsets.UTF_8));
        } else {
            String name = target.getFileName().toString().toUpperCase();
            String type = name.endsWith(".JPG") || name.endsWith(".THM") ? "image/jpeg"
                    : name.endsWith(".MP4") ? "video/mp4" : name.endsWith(".POS") ? "text/plain"
                    : "application/octet-stream";
            send(ex, 200, type, Files.readAllBytes(target));
        }
    }

    private static void sendText(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "text/plain", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- SD folder helpers ----

    /** A small grey JPEG picture. */
    private static void writeJpeg(Path file) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        Files.createDirectories(file.getParent());
        ImageIO.write(image, "jpg", file.toFile());
    }

    private static void writeText(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** Deletes a file or a whole folder, if it exists. */
    private static void delete(Path path) throws IOException {
        if (!Files.exists(path)) return;
        try (Stream<Path> all = Files.walk(path)) {
            for (Path p : (Iterable<Path>) all.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    // ---- small helpers ----

    /** A reply object: "code" first, then the fields of body (if any). */
    private static Map<String, Object> reply(int code, Map<String, Object> body) {
        Map<String, Object> r = obj("code", code);
        if (body != null) r.putAll(body);
        return r;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static int asInt(Object o) {
        return ((Number) o).intValue();
    }

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long or Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.skipSpace();
            if (p.i != text.length()) throw p.error();
            return v;
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (b.charAt(b.length() - 1) != '{') b.append(',');
                    quote(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (Object o : l) {
                    if (b.charAt(b.length() - 1) != '[') b.append(',');
                    write(b, o);
                }
                b.append(']');
            } else if (v == null || v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                quote(b, v.toString());
            }
        }

        private static void quote(StringBuilder b, String str) {
            b.append('"');
            for (char c : str.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }

        private Object value() {
            if (peek('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (peek('}')) return m;
                do {
                    String key = string();
                    expect(':');
                    m.put(key, value());
                } while (peek(','));
                expect('}');
                return m;
            }
            if (peek('[')) {
                List<Object> l = new ArrayList<>();
                if (peek(']')) return l;
                do l.add(value()); while (peek(','));
                expect(']');
                return l;
            }
            if (s.startsWith("\"", i)) return string();
            for (Object word : new Object[] {true, false, null}) {
                if (s.startsWith(String.valueOf(word), i)) {
                    i += String.valueOf(word).length();
                    return word;
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                if (i >= s.length()) throw error();
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') {
                    b.append(c);
                } else if (s.charAt(i) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 5;
                } else {
                    char e = s.charAt(i++);
                    int k = "nrtbf".indexOf(e);
                    b.append(k >= 0 ? "\n\r\t\b\f".charAt(k) : e);
                }
            }
        }

        private void skipSpace() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        /** Skips white space, then takes c if it comes next. */
        private boolean peek(char c) {
            skipSpace();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw error();
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at " + i);
        }
    }
}
