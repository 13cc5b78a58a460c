/*
 * Stand-in for the IPTV provider's server, which cannot be had here. A small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver; JSON through Gson, which the app already ships)
 * that answers from iptv-data.json beside this file:
 *  - /player_api.php?username&password&action=...: the catalogue actions (lists filtered by
 *    category_id, get_vod_info by vod_id, get_series_info by series_id, get_short_epg by stream_id,
 *    titles and descriptions base64 as the API sends them). The account query (no action, or an
 *    action it does not know) ALWAYS answers a refused account: nothing makes it answer an active one.
 *  - the stream paths ApiUrls builds (/live, /movie, /series, /timeshift), only for ids in the data;
 *  - the images the data names (addresses written "{server}/images/..." there, sent as
 *    http://<Host>/images/...), plain solid-colour PNGs made here;
 *  - /update.php: compares the form field "version" with the data's latest_version; /apk/ the APK.
 * Everything else is 404. Run alone: java ... com.britetro.apxtv.stub.IptvServer [port]
 */
package com.britetro.apxtv.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Answers every request from one JSON document read once at start; handle routes by path to the
 * player API, the update check, generated images, the APK or a stream, and gives 404 for anything
 * else. The constructor collects the image paths and episode ids named in the data, so routing and
 * stream checks become set lookups. latest is volatile because setLatestVersion can change it
 * while the daemon handler threads read it. Unlike a provider's server, it sends no real media: a
 * stream is a few empty transport packets, and the APK body is a short line of text.
 */
public class IptvServer {
    private static final String REFUSED = "{\"user_info\":{\"auth\":0}}";
    private static final Set<String> LISTS = new HashSet<>(Arrays.asList("get_live_categories", "get_live_streams",
            "get_vod_categories", "get_vod_streams", "get_series_categories", "get_series"));
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final JsonObject data;
    private final String username, password;
    private volatile String latest;
    private final Set<String> images = new HashSet<>(), episodeIds = new HashSet<>();

    private IptvServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        username = data.getAsJsonObject("credentials").get("username").getAsString();
        password = data.getAsJsonObject("credentials").get("password").getAsString();
        latest = data.get("latest_version").getAsString();
        Matcher image = Pattern.compile("\\{server\\}(/images/[\\w.-]+\\.png)").matcher(data.toString());
        while (image.find()) {
            images.add(image.group(1));
        }
        for (Map.Entry<String, JsonElement> series : data.getAsJsonObject("episodes").entrySet()) {
            for (Map.Entry<String, JsonElement> season : series.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement episode : season.getValue().getAsJsonArray()) {
                    episodeIds.add(episode.getAsJsonObject().get("id").getAsString());
                }
            }
        }
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static IptvServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(IptvServer.class.getResourceAsStream("iptv-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        IptvServer server = new IptvServer(http, data);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "iptv-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** For tests only: the latest version that the update check offers. */
    public void setLatestVersion(String version) {
        latest = version;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        IptvServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String server = "http://" + (host != null ? host : "127.0.0.1:" + port());
            String[] parts = path.substring(1).split("/");
            if (path.equals("/player_api.php")) {
                send(exchange, 200, "application/json", playerApi(params).replace("{server}", server).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/update.php")) {
                send(exchange, 200, "application/json", update(params.get("version"), server).getBytes(StandardCharsets.UTF_8));
            } else if (images.contains(path)) {
                send(exchange, 200, "image/png", png(path));
            } else if (path.equals("/apk/apxtv-" + latest + ".apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", ("apxtv " + latest).getBytes(StandardCharsets.UTF_8));
            } else if (parts.length >= 4 && username.equals(parts[1]) && password.equals(parts[2])) {
                stream(exchange, parts);
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private String playerApi(Map<String, String> params) {
        String action = params.getOrDefault("action", "");
        if (!username.equals(params.get("username")) || !password.equals(params.get("password"))) {
            return REFUSED;
        }
        if (LISTS.contains(action)) {
            // get_live_streams -> the data's "live_streams", and so on
            return filter(data.getAsJsonArray(action.substring(4)), params.get("category_id")).toString();
        }
        switch (action) {
            case "get_vod_info":
                return vodInfo(params.get("vod_id"));
            case "get_series_info":
                return seriesInfo(params.get("series_id"));
            case "get_short_epg":
                return shortEpg(params.get("stream_id"));
            default:
                // The account and server-config query: this stand-in never answers an active account.
                return REFUSED;
        }
    }

    private static JsonArray filter(JsonArray items, String categoryId) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            if (categoryId == null || categoryId.equals(item.getAsJsonObject().get("category_id").getAsString())) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonObject find(JsonArray items, String idField, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A missing film, series or channel answers as the API does: an empty list or listing. */
    private String vodInfo(String vodId) {
        JsonObject film = find(data.getAsJsonArray("vod_streams"), "stream_id", vodId);
        if (film == null) {
            return "[]";
        }
        JsonObject movieData = new JsonObject();
        for (String field : new String[]{"stream_id", "name", "added", "category_id", "container_extension"}) {
            movieData.add(field, film.get(field));
        }
        JsonObject answer = new JsonObject();
        answer.add("info", data.getAsJsonObject("vod_info").get(vodId));
        answer.add("movie_data", movieData);
        return answer.toString();
    }

    private String seriesInfo(String seriesId) {
        JsonObject series = find(data.getAsJsonArray("series"), "series_id", seriesId);
        if (series == null) {
            return "[]";
        }
        JsonObject info = series.deepCopy();
        info.remove("num");
        info.remove("series_id");
        JsonObject answer = new JsonObject();
        answer.add("seasons", new JsonArray());
        answer.add("info", info);
        answer.add("episodes", data.getAsJsonObject("episodes").get(seriesId));
        return answer.toString();
    }

    /** The channel's programmes, laid end to end from the start of the current hour. */
    private String shortEpg(String streamId) {
        JsonElement programmes = data.getAsJsonObject("epg").get(streamId);
        JsonArray listings = new JsonArray();
        // Unlike a real guide, the times are not stored. Each request lays the programmes out from
        // the current hour, so the same channel gives later times as the clock moves on. For
        // example, at 14:37, programmes of 30 and 60 minutes run 14:00 to 14:30 and 14:30 to
        // 15:30.
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; programmes != null && i < programmes.getAsJsonArray().size(); i++) {
            JsonObject programme = programmes.getAsJsonArray().get(i).getAsJsonObject();
            LocalDateTime end = start.plusMinutes(programme.get("minutes").getAsInt());
            JsonObject listing = new JsonObject();
            listing.addProperty("title", base64(programme.get("title").getAsString()));
            listing.addProperty("start", EPG_TIME.format(start));
            listing.addProperty("end", EPG_TIME.format(end));
            listing.addProperty("description", base64(programme.get("description").getAsString()));
            listing.addProperty("start_timestamp", String.valueOf(start.atZone(ZoneId.systemDefault()).toEpochSecond()));
            listing.addProperty("stop_timestamp", String.valueOf(end.atZone(ZoneId.systemDefault()).toEpochSecond()));
            listings.add(listing);
            start = end;
        }
        JsonObject answer = new JsonObject();
        answer.add("epg_listings", listings);
        return answer.toString();
    }

    private String update(String version, String server) {
        JsonObject answer = new JsonObject();
        if (version != null && compareVersions(latest, version) > 0) {
            answer.addProperty("status", "success");
            answer.addProperty("url", server + "/apk/apxtv-" + latest + ".apk");
        } else {
            answer.addProperty("status", "failure");
            answer.addProperty("message", version == null ? "No version was sent" : "You have the latest version");
        }
        return answer.toString();
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(number(x, i), number(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** parts: type, username, password, then {id}[.ext] or, for timeshift, duration, start, {id}.m3u8. */
    private void stream(HttpExchange exchange, String[] parts) throws IOException {
        String file = parts[parts.length - 1];
        int dot = file.lastIndexOf('.');
        String id = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "ts" : file.substring(dot + 1);
        JsonObject channel = find(data.getAsJsonArray("live_streams"), "stream_id", id);
        // A timeshift path needs six parts and a channel with tv_archive 1. Its duration and start
        // parts are checked for nothing but their count.
        boolean known = parts.length == 4 && (parts[0].equals("live") && channel != null
                || parts[0].equals("movie") && find(data.getAsJsonArray("vod_streams"), "stream_id", id) != null
                || parts[0].equals("series") && episodeIds.contains(id))
                || parts.length == 6 && parts[0].equals("timeshift") && ext.equals("m3u8")
                && channel != null && channel.get("tv_archive").getAsInt() == 1;
        if (!known) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else if (ext.equals("m3u8")) {
            // The duration and start of a timeshift request are ignored. Every playlist names one
            // ten-second segment, the live file of the same id, so no archived programme is ever
            // played.
            String playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n/live/"
                    + username + "/" + password + "/" + id + ".ts\n#EXT-X-ENDLIST\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", playlist.getBytes(StandardCharsets.UTF_8));
        } else {
            // Four MPEG-TS null packets (sync byte 0x47, PID 0x1FFF).
            byte[] packets = new byte[188 * 4];
            Arrays.fill(packets, (byte) 0xFF);
            for (int i = 0; i < packets.length; i += 188) {
                packets[i] = 0x47;
                packets[i + 1] = 0x1F;
                packets[i + 3] = 0x10;
            }
            send(exchange, 200, ext.equals("ts") ? "video/mp2t" : "application/octet-stream", packets);
        }
    }

    /** A plain PNG of one colour, picked from the path so that images tell apart. */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int colour = java.awt.Color.HSBtoRGB((path.hashCode() & 0xFF) / 255f, 0.5f, 0.6f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
