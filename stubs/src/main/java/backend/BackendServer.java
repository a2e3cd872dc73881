// Backend stand-in: a small HTTP server on loopback that replaces the app's own backend, which
// can't be had here. It serves the GraphQL operations of the app's Apollo client (POST /graphql)
// and the REST endpoints of its Retrofit interfaces (under /mobile_api/v3/ and /api/), plus the
// placeholder media files and uploads those answers point at. State lives in memory (Store);
// content comes from the data file backend/content.json. Start: BackendServer.main [port].
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonParser;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** One call: the exchange, its path parameters, query and body, and the user its token names. */
    static final class Request {
        final HttpExchange exchange;
        final Map<String, String> params = new LinkedHashMap<>();
        final byte[] body;
        Store.User user;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.body = exchange.getRequestBody().readAllBytes();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) readForm(query);
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                readForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void readForm(String form) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body, or an empty object when there is none. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty() || !text.startsWith("{")) return new JsonObject();
            return JsonParser.parseString(text).getAsJsonObject();
        }

        /** A path, query or form parameter. */
        String param(String name) {
            return params.get(name);
        }
    }

    interface Route {
        void handle(Request request) throws IOException;
    }

    private static final class Entry {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Route route;

        Entry(String method, String template, boolean auth, Route route) {
            this.method = method;
            this.auth = auth;
            this.route = route;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuffer regex = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(regex, "([^/]+)");
            }
            m.appendTail(regex);
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    final Store store = new Store();
    private final List<Entry> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;

    public BackendServer() {
        new AccountHandler(this).register();
        new ContentHandler(this).register();
        new ActivityHandler(this).register();
        new ProgramHandler(this).register();
        GraphQlHandler graphQl = new GraphQlHandler(this);
        route("POST", "graphql", true, graphQl::handle);
        MediaHandler media = new MediaHandler(this);
        route("GET", "media/{name}", false, media::handle);
        route("GET", "uploads/{key}", false, media::uploaded);
    }

    /** Adds a route; auth means a missing or unknown token is answered 401. */
    void route(String method, String template, boolean auth, Route route) {
        routes.add(new Entry(method, template, auth, route));
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                dispatch(exchange);
            } catch (Exception e) {
                JsonObject error = new JsonObject();
                error.addProperty("error", String.valueOf(e.getMessage()));
                send(exchange, 500, error);
            } finally {
                exchange.close();
            }
        });
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return this;
    }

    /** The REST base URL, ending in "/" as Retrofit wants it. */
    public String baseUrl() {
        return baseUrl;
    }

    public String graphQlUrl() {
        return baseUrl + "graphql";
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String method = exchange.getRequestMethod();
        if (path.isEmpty() && method.equals("POST")) {
            new AccountHandler(this).upload(new Request(exchange));
            return;
        }
        boolean pathKnown = false;
        for (Entry e : routes) {
            Matcher m = e.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!e.method.equals(method)) continue;
            Request request = new Request(exchange);
            for (int i = 0; i < e.names.size(); i++) {
                request.params.put(e.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            request.user = store.byAuthorization(request.header("Authorization"));
            if (e.auth && request.user == null) {
                send(exchange, 401, error("unauthorized"));
            } else {
                e.route.handle(request);
            }
            return;
        }
        send(exchange, pathKnown ? 405 : 404, error("no route for " + method + " /" + path));
    }

    static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    /** Sends JSON, with every "media/..." and "uploads/..." path made absolute on this server. */
    void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : absolute(body.deepCopy()).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, bytes);
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        boolean empty = status == 204 || bytes.length == 0;
        exchange.sendResponseHeaders(status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    void send(Request request, int status, JsonElement body) throws IOException {
        send(request.exchange, status, body);
    }

    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            o.entrySet().forEach(x -> x.setValue(absolute(x.getValue())));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("media/") || s.startsWith("uploads/")) return new JsonPrimitive(baseUrl + s);
            if (s.startsWith("{") && s.contains("\"media/")) return new JsonPrimitive(s.replace("\"media/", "\"" + baseUrl + "media/"));
        }
        return e;
    }

    /** Starts the stand-in on a free loopback port, or on the port given, and prints its URLs. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("REST base URL: " + server.baseUrl());
        System.out.println("GraphQL URL:   " + server.graphQlUrl());
    }
}
