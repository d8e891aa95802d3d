// Stand-in for the app's REST API server (NetworkManager's base URL), served on 127.0.0.1 for runs and tests.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's REST API: a route table (method + path pattern with {param}) over a JSON state that
 * starts from data.json beside this class. Handlers run one at a time under this object's lock.
 */
public final class ApiStandIn {

    /** One received call. Path is relative to /api/; params are the {param} segments. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final JsonElement body;
        public final Headers headers;
        /** The server's live state; handlers keep what clients post here. */
        public final JsonObject state;

        Call(String method, String path, Map<String, String> params, Map<String, String> query,
             JsonElement body, Headers headers, JsonObject state) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.state = state;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        /** A string member of a JSON object body, or null. */
        public String bodyString(String name) {
            if (!body.isJsonObject()) return null;
            JsonElement e = body.getAsJsonObject().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** What a handler answers: status, JSON body (null for none) and extra headers. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** The app's envelope (RestResponseModel): total, message, result. */
        public static Reply envelope(int status, String message, JsonElement result) {
            JsonObject o = new JsonObject();
            o.addProperty("total", 1);
            o.addProperty("message", message);
            if (result != null) o.add("result", result);
            return new Reply(status, o);
        }
    }

    @FunctionalInterface
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] segments) {
            if (!this.method.equalsIgnoreCase(method) || parts.length != segments.length) return null;
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}") && !segments[i].isEmpty()) {
                    params.put(p.substring(1, p.length() - 1), segments[i]);
                } else if (!p.equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private static final Gson GSON = new Gson();

    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final JsonObject state;
    private HttpServer server;
    private ExecutorService executor;

    public ApiStandIn() {
        this(loadData());
    }

    public ApiStandIn(JsonObject data) {
        this.state = data;
        StartRoutes.register(this);
        AuthRoutes.register(this);
        VodRoutes.register(this);
        SearchRoutes.register(this);
        PlayerRoutes.register(this);
        LiveRoutes.register(this);
        MetrixRoutes.register(this);
        PaymentRoutes.register(this);
        UserRoutes.register(this);
        GamificationRoutes.register(this);
        AodRoutes.register(this);
        SyvotraRoutes.register(this);
    }

    /** Adds a route; a later route for the same method and pattern wins. Pattern is relative to /api/. */
    public ApiStandIn route(String method, String pattern, Handler handler) {
        routes.add(0, new Route(method, pattern, handler));
        return this;
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        log("listening on " + baseUrl());
        return baseUrl();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Every call received so far, as "METHOD path" with the path relative to /api/. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** A copy of the server's state (the data file's content plus what clients posted). */
    public synchronized JsonObject state() {
        return state.deepCopy();
    }

    /** Sets the newest app version the server knows; clients below it get an update status. */
    public synchronized void setLatestVersion(String versionName, int versionCode) {
        JsonObject v = state.getAsJsonObject("version");
        v.addProperty("versionName", versionName);
        v.addProperty("versionCode", versionCode);
    }

    /** Sets whether the update for clients below the latest version is forced. */
    public synchronized void setForceUpdate(boolean force) {
        state.getAsJsonObject("version").addProperty("force", force);
    }

    /** The server's log (stdout); OTP codes are written here. */
    public void log(String line) {
        System.out.println("[api-stand-in] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath().substring("/api/".length());
        String path = decode(rawPath);
        requests.add(method + " " + path);
        Reply reply;
        try {
            reply = dispatch(method, rawPath, ex);
        } catch (JsonSyntaxException e) {
            reply = Reply.envelope(400, "malformed JSON body", null);
        } catch (Exception e) {
            reply = Reply.envelope(500, String.valueOf(e), null);
        }
        log(method + " " + path + " -> " + reply.status);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        // No kept-alive connection outlives this server: a client's pooled one would hang on the next server of the port.
        ex.getResponseHeaders().set("Connection", "close");
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            // A reply that names its own Content-Type and carries a string (e.g. a VAST XML) is sent as that text;
            // an image's string holds its bytes, one a char.
            boolean text = reply.headers.containsKey("Content-Type") && reply.body.isJsonPrimitive();
            boolean image = text && reply.headers.get("Content-Type").startsWith("image/");
            byte[] bytes = (text ? reply.body.getAsString() : GSON.toJson(reply.body)).getBytes(image ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            if (!text) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Reply dispatch(String method, String rawPath, HttpExchange ex) throws Exception {
        String[] raw = rawPath.split("/", -1);
        String[] segments = new String[raw.length];
        for (int i = 0; i < raw.length; i++) segments[i] = decode(raw[i]);
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonElement body = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
        for (Route route : routes) {
            Map<String, String> params = route.match(method, segments);
            if (params == null) continue;
            synchronized (this) {
                // A handler that answers null passes the call on to the route registered before it.
                Reply reply = route.handler.handle(new Call(method, decode(rawPath), params,
                        query(ex.getRequestURI().getRawQuery()), body, ex.getRequestHeaders(), state));
                if (reply != null) return reply;
            }
        }
        return Reply.envelope(404, "no route for " + method + " " + decode(rawPath), null);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** data.json from the class path, else from the source folder (when run from the repo root). */
    private static JsonObject loadData() {
        try (InputStream in = ApiStandIn.class.getResourceAsStream("/stubs/api/data.json")) {
            String text = in != null
                    ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Path.of("stubs/server/resources/stubs/api/data.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file not found", e);
        }
    }

    /** Keeps a JSON object under state[key], creating it on first use. */
    static JsonObject section(JsonObject state, String key) {
        if (!state.has(key)) state.add(key, new JsonObject());
        return state.getAsJsonObject(key);
    }

    static JsonArray list(JsonObject parent, String key) {
        if (!parent.has(key)) parent.add(key, new JsonArray());
        return parent.getAsJsonArray(key);
    }

    public static void main(String[] args) throws Exception {
        ApiStandIn api = new ApiStandIn();
        api.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(api::stop));
        Thread.currentThread().join();
    }
}
