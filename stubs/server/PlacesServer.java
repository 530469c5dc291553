/*
 * Loads the data file once in the constructor, keeps its places list and a providers map keyed by
 * id, and starts an HttpServer whose single root context sends every request to handle. handle
 * picks an answer by the path's suffix or prefix, parses the raw query into lists of decoded
 * values, and builds the JSON maps anew on each request, so a change to availableVersionCode or
 * updateRequired shows in the next answer's envelope. Place details and the overview both go
 * through pages, which links each provider of a place to a page on this server carrying the
 * query's wind altitude and camera zoom. Logos are solid 48-pixel PNGs whose hue comes from the
 * path's hash code, and any other path gets a plain 404.
 */
package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's places server, which can't be had here. It listens on this machine's loopback address only
 * and serves the four endpoints of {@code PgApi} (places/all, places/details, places/overview, providers/all) from the
 * small data file stubs/server/places.json, plus the place pages and logos those answers link to; each provider is
 * credited with its own site (desc_url) and hands its page scripts on to its place pages. Every answer is
 * computed from the request; the envelope's available_version_code and update_required come from this server's own
 * settings (the fields below, or the command line), so a run can offer an update or require one. It asks for no
 * credential. Start: {@code java -cp target/classes:$(cat target/test.cp) server.PlacesServer [port]
 * [available_version_code] [update_required]}; the app is pointed at it with -Dpgmeteo.baseUrl=BASE (printed).
 */
public class PlacesServer {
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    public volatile int availableVersionCode = 11;
    public volatile boolean updateRequired = false;

    private final HttpServer http;
    private final List<Map<String, Object>> places;
    private final Map<Integer, Map<String, Object>> providers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PlacesServer(int port, String dataFile) throws IOException {
        Map<String, Object> data = (Map<String, Object>) JSON.fromJson(Files.readString(Paths.get(dataFile)));
        places = (List<Map<String, Object>>) data.get("places");
        for (Map<String, Object> provider : (List<Map<String, Object>>) data.get("providers")) {
            providers.put(id(provider), provider);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        PlacesServer server = new PlacesServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                System.getProperty("pgmeteo.server.data", "stubs/server/places.json"));
        if (args.length > 1) server.availableVersionCode = Integer.parseInt(args[1]);
        if (args.length > 2) server.updateRequired = Boolean.parseBoolean(args[2]);
        System.out.println("Places server listening; base URL " + server.baseUrl());
    }

    /** The base URL to give the app (its -Dpgmeteo.baseUrl setting). */
    public String baseUrl() {
        return root() + "/services/flyio/v1";
    }

    public void stop() {
        http.stop(0);
    }

    private String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        Object body;
        if (path.endsWith("/places/all")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> place : places) list.add(placeMin(place));
            body = envelope("places", list);
        } else if (path.endsWith("/places/details")) {
            List<Object> list = new ArrayList<>();
            for (String id : query.getOrDefault("p_ids[]", List.of())) {
                for (Map<String, Object> place : places) {
                    if (id(place) == Integer.parseInt(id)) list.add(place(place, query));
                }
            }
            body = envelope("places", list);
        } else if (path.endsWith("/places/overview")) {
            body = envelope("overview", Map.of("providers", overview(query)));
        } else if (path.endsWith("/providers/all")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> provider : providers.values()) {
                list.add(Map.of("url", provider.get("desc_url"), "logo_url", root() + "/logos/" + provider.get("logo")));
            }
            body = list;
        } else if (path.startsWith("/pages/")) {
            send(exchange, 200, "text/html", ("<html><body><h1>" + path.substring(7) + "</h1><p>"
                    + exchange.getRequestURI().getRawQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.startsWith("/logos/")) {
            send(exchange, 200, "image/png", logo(path.hashCode()));
            return;
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json", JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> envelope(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("success", true);
        map.put("available_version_code", availableVersionCode);
        map.put("update_required", updateRequired);
        map.put(key, value);
        return map;
    }

    private static Map<String, Object> placeMin(Map<String, Object> place) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id(place));
        for (String key : List.of("name", "country", "latitude", "longitude")) map.put(key, place.get(key));
        return map;
    }

    private Map<String, Object> place(Map<String, Object> place, Map<String, List<String>> query) {
        Map<String, Object> map = placeMin(place);
        map.put("providers", pages(place, query));
        return map;
    }

    /** One page per provider of the place; the requested wind altitude and camera zoom go to the page. */
    @SuppressWarnings("unchecked")
    private List<Object> pages(Map<String, Object> place, Map<String, List<String>> query) {
        List<Object> list = new ArrayList<>();
        for (Object providerId : (List<Object>) place.get("providers")) {
            Map<String, Object> provider = providers.get(((Number) providerId).intValue());
            String url = root() + "/pages/place/" + id(place) + "/provider/" + id(provider) + "?"
                    + "wind_alt=" + first(query, "c_req_wind_alt", "default") + "&cam_zoom=" + first(query, "c_req_cam_zoom", "default");
            Map<String, Object> page = new LinkedHashMap<>();
            // The page id is the place id times 100 plus the provider id, so place 3 with provider
            // 7 gives 307.
            page.put("id", id(place) * 100 + id(provider));
            page.put("url", url);
            page.put("desc_url", provider.get("desc_url"));
            page.put("swipe_refresh_allowed", provider.get("swipe_refresh_allowed"));
            page.put("with_overview", provider.get("with_overview"));
            page.put("before_page_load", provider.getOrDefault("before_page_load", List.of()));
            page.put("on_page_loaded", provider.getOrDefault("on_page_loaded", List.of()));
            list.add(page);
        }
        return list;
    }

    /** Pages of the two places nearest the position, or of the country's places when no position is given. */
    private List<Object> overview(Map<String, List<String>> query) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        if (query.containsKey("c_lat") && query.containsKey("c_long")) {
            double lat = Double.parseDouble(first(query, "c_lat", "0")), lon = Double.parseDouble(first(query, "c_long", "0"));
            chosen.addAll(places);
            chosen.sort(Comparator.comparingDouble(p -> Math.hypot(num(p, "latitude") - lat, num(p, "longitude") - lon)));
        } else {
            for (Map<String, Object> place : places) {
                if (String.valueOf(place.get("country")).equalsIgnoreCase(first(query, "c_ct", ""))) chosen.add(place);
            }
            if (chosen.isEmpty()) chosen.addAll(places);
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> place : chosen.subList(0, Math.min(2, chosen.size()))) list.addAll(pages(place, query));
        return list;
    }

    private static byte[] logo(int seed) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed & 0xff) / 255f, 0.6f, 0.8f)));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static String first(Map<String, List<String>> query, String key, String fallback) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    private static int id(Map<String, Object> map) {
        return ((Number) map.get("id")).intValue();
    }

    private static double num(Map<String, Object> map, String key) {
        return ((Number) map.get(key)).doubleValue();
    }
}
