// Stand-in for the reader's backend server (the HTTP API that com.zentazo.xy.api.BookApi calls).
// Not the real service: a small JDK HttpServer on 127.0.0.1 with an in-memory Store seeded from
// backend-data.json, and plain one-colour PNGs as its slide, cover and icon art. Test side only.
package com.zentazo.xy.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BackendServer {

    /** Answers one request; the returned object is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One request: query and form parameters merged (form wins). */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;

        Request(String path, Map<String, String> params, Map<String, String> headers) {
            this.path = path;
            this.params = params;
            this.headers = headers;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String token() {
            return param("token");
        }

        /** This server's own address as the client reached it, ending in '/'. */
        public String baseUrl() {
            String host = headers.get("host");
            return "http://" + (host == null ? "127.0.0.1" : host) + "/";
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    public BackendServer() throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::dispatch);
        http.createContext("/img/", this::image);
        store.imageBase = baseUrl() + "img/";
        // Route groups; each registers its paths.
        new AccountRoutes(store).register(this);
        new BookRoutes(store).register(this);
        new ReaderRoutes(store).register(this);
        new OldRoutes(store).register(this);
    }

    /** Art for slides, covers and icons: a small solid PNG whose colour comes from its name. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage art = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = art.createGraphics();
        g.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, art.getWidth(), art.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(art, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        exchange.getResponseBody().write(png.toByteArray());
        exchange.close();
    }

    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** The SMS stand-in: the last code sent to that mobile, or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    /** Registers a user directly (no code) and returns a fresh login token. */
    public String createUser(String mobile, String password) {
        synchronized (store) {
            return store.issueToken(store.createUser(mobile, password));
        }
    }

    // ---- answers ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("msg", "ok");
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        return error(0, msg);
    }

    public static Map<String, Object> notLoggedIn() {
        return error(10001, "请先登录");
    }

    // ---- plumbing ----

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request req = read(ex);
            Handler h = routes.get(req.path);
            if (h == null) {
                status = 404;
                answer = error(404, "no such path: " + req.path);
            } else {
                synchronized (store) {
                    answer = h.handle(req);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            body = buf.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        for (String k : ex.getRequestHeaders().keySet()) {
            headers.put(k.toLowerCase(), ex.getRequestHeaders().getFirst(k));
        }
        return new Request(ex.getRequestURI().getPath(), params, headers);
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
