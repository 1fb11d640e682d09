/*
 * Stand-in for the IPTV panel the app logs into (not part of the app): one small HTTP server on the
 * loopback address, answering from its data file (system property panel.data, default
 * stubs/data/panel.json, read on every request) and the request:
 * - POST (any other path): the "V6" panel protocol. The body is a form json=<percent-encoded bytes
 *   XORed with the Remote Config xorKey> or raw JSON; the answer is the JSON XORed with that key.
 * - GET /player_api.php: the Xtream player_api (categories, lists, VOD and series info, EPG).
 * - GET /live|movie|series/<user>/<pass>/<id>.<ext>: a minute-long WAV tone made at start (404 for
 *   an unknown account or id).
 * - GET /timeshift/<user>/<pass>/<minutes>/<yyyy-MM-dd:HH-mm>/<id>.<ext>: the tone, for a channel
 *   with an archive ("archive": 1 in its data). Each stream request is printed and kept in streamRequests.
 * - GET /icons/<name>.png: a small PNG coloured from the name.
 * - GET /dns-query?name=&type=A: DNS-over-HTTPS JSON, the server's own address for names in the data.
 * - GET /update.apk: the update the Remote Config descriptor points at: the app's own package as the
 *   build makes it (aapt's target/resources.ap_: manifest and resources, unsigned; system property
 *   update.apk), so no binary is kept; 404 before a build.
 * Port: system property panel.port (0 = any free port). On start it sets panel.address to
 * host:port, which the Remote Config stand-in puts in place of ${panel}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class PanelServer {
    private static final String CREDENTIALS_CODE = "00000000";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String host;
    private final byte[] media = wav();
    /** Device MAC → activation code of its last successful login (for RESTORE). */
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    /** Paths of the stream requests seen (live, movie, series, timeshift), oldest first. */
    public final List<String> streamRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    private PanelServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        host = loopback.getHostAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        System.setProperty("panel.address", address());
    }

    /** Starts the server on the port of the system property panel.port (0 = any free port). */
    public static PanelServer start() throws IOException {
        return new PanelServer(Integer.getInteger("panel.port", 0));
    }

    public static void main(String[] args) throws IOException {
        PanelServer server = start();
        System.out.println("Panel stand-in on http://" + server.address() + "  (V6: POST /panel, player_api: /player_api.php)");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** host:port of this server. */
    public String address() {
        return host + ":" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject data = read(System.getProperty("panel.data", "stubs/data/panel.json"));
            if (path.matches("/(live|movie|series|timeshift)/.*")) {
                streamRequests.add(path);
                System.out.println("stand-in: GET " + path);
            }
            if ("POST".equals(ex.getRequestMethod())) {
                v6(ex, data);
            } else if (path.equals("/player_api.php")) {
                playerApi(ex, data, q);
            } else if (path.matches("/(live|movie|series)/[^/]+/[^/]+/\\d+\\.\\w+")) {
                String[] p = path.split("/");
                boolean ok = account(data, a -> s(a, "username").equals(p[2]) && s(a, "password").equals(p[3])) != null
                        && streamExists(data, p[1], Long.parseLong(p[4].substring(0, p[4].indexOf('.'))));
                send(ex, ok ? 200 : 404, "audio/wav", ok ? media : new byte[0]);
            } else if (path.matches("/timeshift/[^/]+/[^/]+/\\d+/[^/]+/\\d+\\.\\w+")) {
                String[] p = path.split("/");
                JsonObject c = byId(list(data, "channels"), p[6].substring(0, p[6].indexOf('.')));
                boolean ok = account(data, a -> s(a, "username").equals(p[2]) && s(a, "password").equals(p[3])) != null
                        && c != null && s(c, "archive").equals("1") && Integer.parseInt(p[4]) > 0;
                send(ex, ok ? 200 : 404, "audio/wav", ok ? media : new byte[0]);
            } else if (path.startsWith("/icons/")) {
                send(ex, 200, "image/png", icon(path));
            } else if (path.equals("/dns-query")) {
                dns(ex, data, q);
            } else if (path.equals("/update.apk") && Files.exists(Paths.get(System.getProperty("update.apk", "target/resources.ap_")))) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(Paths.get(System.getProperty("update.apk", "target/resources.ap_"))));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- V6 panel protocol ----

    private void v6(HttpExchange ex, JsonObject data) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] key = xorKey();
        String form = new String(body, StandardCharsets.ISO_8859_1);
        String json = new String(body, StandardCharsets.UTF_8);
        for (String part : form.split("&")) {
            if (part.startsWith("json=")) {
                json = new String(xor(percentDecode(part.substring(5)), key), StandardCharsets.UTF_8);
            }
        }
        JsonObject req = JsonParser.parseString(json).getAsJsonObject();
        JsonElement answer = v6Answer(data, req);
        send(ex, 200, "application/octet-stream", xor(GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), key));
    }

    private JsonElement v6Answer(JsonObject data, JsonObject req) {
        String mode = s(req, "mode").toUpperCase(Locale.ROOT);
        String code = s(req, "code");
        String mac = s(req, "mac");
        if (mode.equals("ACTIVE") || mode.equals("RESTORE")) {
            JsonObject acc;
            String failure;
            if (mode.equals("RESTORE")) {
                String known = devices.get(mac);
                acc = known == null ? null : account(data, a -> s(a, "code").equals(known));
                failure = "No activation found for this device";
            } else if (code.equals(CREDENTIALS_CODE)) {
                acc = account(data, a -> s(a, "username").equals(s(req, "user")) && s(a, "password").equals(s(req, "pass")));
                failure = "Invalid username or password";
            } else {
                acc = account(data, a -> s(a, "code").equals(code));
                failure = "Invalid activation code";
            }
            if (acc == null) return error(failure);
            if (expired(acc)) return error("Subscription expired on " + s(acc, "expire"));
            devices.put(mac, s(acc, "code"));
            JsonObject server = new JsonObject();
            server.addProperty("host", host);
            server.addProperty("port", String.valueOf(port()));
            server.addProperty("username", s(acc, "username"));
            server.addProperty("password", s(acc, "password"));
            JsonObject out = new JsonObject();
            out.addProperty("status", "active");
            out.addProperty("message", "Activated until " + s(acc, "expire"));
            out.addProperty("token", s(acc, "token"));
            out.addProperty("expire", s(acc, "expire"));
            out.add("osd", data.get("osd"));
            out.add("server", server);
            return out;
        }
        JsonObject acc = account(data, a -> !s(req, "token").isEmpty() && s(a, "token").equals(s(req, "token"))
                || s(a, "username").equals(s(req, "user")) && s(a, "password").equals(s(req, "pass")));
        if (acc == null || expired(acc)) return error("Invalid or expired session");
        String catId = s(req, "catid");
        Predicate<JsonObject> inCat = o -> catId.isEmpty() || catId.equals("all") || catId.equals(s(o, "categoryId"));
        String search = s(req, "search").replaceFirst("^base64:", "");
        String text = new String(Base64.getDecoder().decode(search), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
        Predicate<JsonObject> matches = o -> s(o, "title").toLowerCase(Locale.ROOT).contains(text);
        switch (mode) {
            case "CHANNELS": {
                JsonArray out = new JsonArray();
                int num = 0;
                for (JsonObject c : list(data, "channels")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(c, "id"));
                    o.addProperty("num", ++num);
                    o.addProperty("name", s(c, "name"));
                    o.addProperty("categoryId", s(c, "categoryId"));
                    o.addProperty("icon", base() + "/icons/live" + s(c, "id") + ".png");
                    o.addProperty("streamUrl", streamUrl(acc, "live", s(c, "id"), "ts"));
                    o.addProperty("tv_archive", s(c, "archive").equals("1") ? 1 : 0);
                    out.add(o);
                }
                return out;
            }
            case "PACKAGES": {
                JsonArray packages = new JsonArray();
                for (JsonObject c : list(data, "liveCategories")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(c, "id"));
                    o.addProperty("name", s(c, "name"));
                    packages.add(o);
                }
                JsonObject out = new JsonObject();
                out.add("packages", packages);
                return out;
            }
            case "MOVIES_CAT": return v6Categories(list(data, "vodCategories"));
            case "SERIES_CAT": return v6Categories(list(data, "seriesCategories"));
            case "MOVIES_LIST": return v6Titles(data, "movies", acc, inCat, false);
            case "SERIES_LIST": return v6Titles(data, "series", acc, inCat, false);
            case "MOVIES_LATEST": return v6Titles(data, "movies", acc, o -> true, true);
            case "SERIES_LATEST": return v6Titles(data, "series", acc, o -> true, true);
            case "SEARCH_MOVIES": return v6Titles(data, "movies", acc, matches, false);
            case "SEARCH_SERIES": return v6Titles(data, "series", acc, matches, false);
            default: return error("Unknown mode " + mode);
        }
    }

    private static JsonArray v6Categories(List<JsonObject> categories) {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(c, "id"));
            o.addProperty("name", s(c, "name"));
            o.addProperty("viewOrder", ++order);
            o.add("subCats", new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Movies or series in the V6 shape; latest = the 30 newest by added. */
    private JsonArray v6Titles(JsonObject data, String kind, JsonObject acc, Predicate<JsonObject> filter, boolean latest) {
        List<JsonObject> items = new ArrayList<>(list(data, kind));
        items.removeIf(filter.negate());
        if (latest) {
            items.sort((a, b) -> s(b, "added").compareTo(s(a, "added")));
            items = items.subList(0, Math.min(30, items.size()));
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : items) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(m, "id"));
            o.addProperty("title", s(m, "title"));
            o.addProperty("categoryId", s(m, "categoryId"));
            o.addProperty("icon", icon(kind, m));
            o.addProperty("rating", s(m, "rating"));
            o.addProperty("added", s(m, "added"));
            if (kind.equals("movies")) {
                o.addProperty("viewOrder", out.size() + 1);
                o.addProperty("streamUrl", streamUrl(acc, "movie", s(m, "id"), s(m, "ext")));
                o.addProperty("containerExtension", s(m, "ext"));
            } else {
                for (String f : new String[]{"genre", "plot", "cast", "director"}) o.addProperty(f, s(m, f));
                o.addProperty("releaseDate", s(m, "year"));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "error");
        out.addProperty("message", message);
        return out;
    }

    // ---- player_api.php ----

    private void playerApi(HttpExchange ex, JsonObject data, Map<String, String> q) throws IOException {
        String user = q.getOrDefault("username", "");
        String pass = q.getOrDefault("password", "");
        JsonObject acc = account(data, a -> s(a, "username").equals(user) && s(a, "password").equals(pass));
        boolean ok = acc != null && !expired(acc);
        String action = q.getOrDefault("action", "");
        if (!ok && !action.isEmpty()) {
            send(ex, 401, "text/plain", new byte[0]);
            return;
        }
        String catId = q.getOrDefault("category_id", "");
        Predicate<JsonObject> inCat = o -> catId.isEmpty() || catId.equals(s(o, "categoryId"));
        JsonElement out;
        switch (action) {
            case "": {
                JsonObject info = new JsonObject();
                info.addProperty("auth", ok ? 1 : 0);
                if (ok) {
                    info.addProperty("username", user);
                    info.addProperty("status", "Active");
                    info.addProperty("exp_date", s(acc, "expire"));
                }
                JsonObject o = new JsonObject();
                o.add("user_info", info);
                out = o;
                break;
            }
            case "get_live_categories": out = xtreamCategories(list(data, "liveCategories")); break;
            case "get_vod_categories": out = xtreamCategories(list(data, "vodCategories")); break;
            case "get_series_categories": out = xtreamCategories(list(data, "seriesCategories")); break;
            case "get_live_streams": {
                JsonArray arr = new JsonArray();
                for (JsonObject c : list(data, "channels")) {
                    if (!inCat.test(c)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("num", arr.size() + 1);
                    o.addProperty("name", s(c, "name"));
                    o.addProperty("stream_id", c.get("id").getAsLong());
                    o.addProperty("stream_icon", base() + "/icons/live" + s(c, "id") + ".png");
                    o.addProperty("category_id", s(c, "categoryId"));
                    o.addProperty("tv_archive", s(c, "archive").equals("1") ? 1 : 0);
                    arr.add(o);
                }
                out = arr;
                break;
            }
            case "get_vod_streams": {
                JsonArray arr = new JsonArray();
                for (JsonObject m : list(data, "movies")) {
                    if (!inCat.test(m)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("stream_id", m.get("id").getAsLong());
                    o.addProperty("name", s(m, "title"));
                    o.addProperty("category_id", s(m, "categoryId"));
                    o.addProperty("stream_icon", icon("movies", m));
                    o.addProperty("rating", s(m, "rating"));
                    o.addProperty("added", s(m, "added"));
                    o.addProperty("container_extension", s(m, "ext"));
                    arr.add(o);
                }
                out = arr;
                break;
            }
            case "get_series": {
                JsonArray arr = new JsonArray();
                for (JsonObject m : list(data, "series")) {
                    if (!inCat.test(m)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("series_id", m.get("id").getAsLong());
                    o.addProperty("name", s(m, "title"));
                    o.addProperty("cover", icon("series", m));
                    o.addProperty("category_id", s(m, "categoryId"));
                    for (String f : new String[]{"genre", "plot", "cast", "rating", "director"}) o.addProperty(f, s(m, f));
                    o.addProperty("releaseDate", s(m, "year"));
                    arr.add(o);
                }
                out = arr;
                break;
            }
            case "get_vod_info": {
                JsonObject m = byId(list(data, "movies"), q.get("vod_id"));
                JsonObject o = new JsonObject();
                if (m != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("movie_image", icon("movies", m));
                    JsonArray backdrops = new JsonArray();
                    backdrops.add(base() + "/icons/backdrop" + s(m, "id") + ".png");
                    info.add("backdrop_path", backdrops);
                    for (String f : new String[]{"rating", "genre", "plot", "cast", "director"}) info.addProperty(f, s(m, f));
                    info.addProperty("releasedate", s(m, "year") + "-01-01");
                    int minutes = m.get("minutes").getAsInt();
                    info.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d:00", minutes / 60, minutes % 60));
                    info.addProperty("duration_secs", minutes * 60);
                    JsonObject movie = new JsonObject();
                    movie.addProperty("stream_id", m.get("id").getAsLong());
                    movie.addProperty("name", s(m, "title"));
                    movie.addProperty("container_extension", s(m, "ext"));
                    o.add("info", info);
                    o.add("movie_data", movie);
                }
                out = o;
                break;
            }
            case "get_series_info": {
                JsonObject m = byId(list(data, "series"), q.get("series_id"));
                JsonObject o = new JsonObject();
                if (m != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("name", s(m, "title"));
                    info.addProperty("cover", icon("series", m));
                    for (String f : new String[]{"genre", "plot", "cast", "rating", "director"}) info.addProperty(f, s(m, f));
                    info.addProperty("releaseDate", s(m, "year"));
                    JsonObject seasons = new JsonObject();
                    JsonArray list = m.getAsJsonArray("seasons");
                    for (int season = 1; season <= list.size(); season++) {
                        JsonArray eps = new JsonArray();
                        JsonArray titles = list.get(season - 1).getAsJsonArray();
                        for (int n = 1; n <= titles.size(); n++) {
                            JsonObject e = new JsonObject();
                            e.addProperty("id", String.valueOf(episodeId(m, season, n)));
                            e.addProperty("episode_num", n);
                            e.addProperty("title", titles.get(n - 1).getAsString());
                            e.addProperty("container_extension", s(m, "ext"));
                            JsonObject ei = new JsonObject();
                            ei.addProperty("duration", s(m, "minutes") + " min");
                            ei.addProperty("movie_image", icon("series", m));
                            e.add("info", ei);
                            eps.add(e);
                        }
                        seasons.add(String.valueOf(season), eps);
                    }
                    o.add("info", info);
                    o.add("episodes", seasons);
                }
                out = o;
                break;
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                JsonObject c = byId(list(data, "channels"), q.get("stream_id"));
                boolean shortEpg = action.equals("get_short_epg");
                int limit = shortEpg ? Integer.parseInt(q.getOrDefault("limit", "4")) : Integer.MAX_VALUE;
                JsonArray listings = new JsonArray();
                if (c != null) {
                    long now = System.currentTimeMillis() / 1000;
                    JsonArray programmes = c.getAsJsonArray("epg");
                    // The channel's programmes run one after another, round and round, from the
                    // start of yesterday (UTC, the archive's day) to the end of tomorrow, so the last
                    // programme of a day has a next one.
                    long start = now - now % 86400 - 86400;
                    for (int i = 0; start < now - now % 86400 + 2 * 86400 && listings.size() < limit; i++) {
                        JsonArray p = programmes.get(i % programmes.size()).getAsJsonArray();
                        long stop = start + p.get(1).getAsLong() * 60;
                        if (!shortEpg || stop > now) {
                            JsonObject e = new JsonObject();
                            e.addProperty("id", s(c, "id") + "-" + start);
                            e.addProperty("title", Base64.getEncoder().encodeToString(p.get(0).getAsString().getBytes(StandardCharsets.UTF_8)));
                            e.addProperty("start_timestamp", String.valueOf(start));
                            e.addProperty("stop_timestamp", String.valueOf(stop));
                            listings.add(e);
                        }
                        start = stop;
                    }
                }
                JsonObject o = new JsonObject();
                o.add("epg_listings", listings);
                out = o;
                break;
            }
            default:
                send(ex, 400, "text/plain", ("unknown action " + action).getBytes(StandardCharsets.UTF_8));
                return;
        }
        send(ex, 200, "application/json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonArray xtreamCategories(List<JsonObject> categories) {
        JsonArray out = new JsonArray();
        for (JsonObject c : categories) {
            JsonObject o = new JsonObject();
            o.addProperty("category_id", s(c, "id"));
            o.addProperty("category_name", s(c, "name"));
            o.addProperty("parent_id", 0);
            out.add(o);
        }
        return out;
    }

    // ---- DNS over HTTPS (JSON) ----

    private void dns(HttpExchange ex, JsonObject data, Map<String, String> q) throws IOException {
        String name = q.getOrDefault("name", "").toLowerCase(Locale.ROOT).replaceAll("\\.$", "");
        String type = q.getOrDefault("type", "A");
        boolean known = false;
        for (JsonElement n : data.getAsJsonArray("dnsNames")) known |= n.getAsString().equalsIgnoreCase(name);
        JsonObject out = new JsonObject();
        out.addProperty("Status", known ? 0 : 3);
        if (known && (type.equalsIgnoreCase("A") || type.equals("1"))) {
            JsonObject a = new JsonObject();
            a.addProperty("name", name);
            a.addProperty("type", 1);
            a.addProperty("TTL", 300);
            a.addProperty("data", host);
            JsonArray answer = new JsonArray();
            answer.add(a);
            out.add("Answer", answer);
        }
        send(ex, 200, "application/dns-json", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    // ---- data and helpers ----

    private static JsonObject read(String path) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** The V6 XOR key: xorKey of the Remote Config data (system property remoteconfig.file). */
    private static byte[] xorKey() throws IOException {
        JsonObject rc = read(System.getProperty("remoteconfig.file", "stubs/data/remote-config.json"));
        return s(rc, "xorKey").trim().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] xor(byte[] in, byte[] key) {
        byte[] out = in.clone();
        for (int i = 0; key.length > 0 && i < out.length; i++) out[i] ^= key[i % key.length];
        return out;
    }

    /** Percent-decoding to raw bytes (the XORed bytes are not text). */
    private static byte[] percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%') {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.write(c == '+' ? ' ' : c);
            }
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) out.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> list(JsonObject data, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject o : items) if (s(o, "id").equals(id)) return o;
        return null;
    }

    private static JsonObject account(JsonObject data, Predicate<JsonObject> test) {
        for (JsonObject a : list(data, "accounts")) if (test.test(a)) return a;
        return null;
    }

    /** The licence check: an account past its expire date (yyyy-MM-dd) may not log in. */
    private static boolean expired(JsonObject acc) {
        return LocalDate.parse(s(acc, "expire")).isBefore(LocalDate.now());
    }

    private static long episodeId(JsonObject series, int season, int n) {
        return series.get("id").getAsLong() * 100 + season * 10 + n;
    }

    private static boolean streamExists(JsonObject data, String kind, long id) {
        if (kind.equals("live")) return byId(list(data, "channels"), String.valueOf(id)) != null;
        if (kind.equals("movie")) return byId(list(data, "movies"), String.valueOf(id)) != null;
        for (JsonObject m : list(data, "series")) {
            JsonArray seasons = m.getAsJsonArray("seasons");
            for (int season = 1; season <= seasons.size(); season++) {
                for (int n = 1; n <= seasons.get(season - 1).getAsJsonArray().size(); n++) {
                    if (episodeId(m, season, n) == id) return true;
                }
            }
        }
        return false;
    }

    private String base() {
        return "http://" + address();
    }

    private String icon(String kind, JsonObject item) {
        return base() + "/icons/" + kind + s(item, "id") + ".png";
    }

    private String streamUrl(JsonObject acc, String kind, String id, String ext) {
        return base() + "/" + kind + "/" + s(acc, "username") + "/" + s(acc, "password") + "/" + id + "." + ext;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 32x32 PNG in one colour taken from the path. */
    private static byte[] icon(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xFFFFFF;
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A minute of a 440 Hz tone, 8 kHz 16-bit mono PCM in a WAV container: long enough to resume in. */
    private static byte[] wav() {
        int rate = 8000;
        int samples = rate * 60;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }
}
