/*
 * Server stand-in (replaces the app's remote services, which can't be had): one small loopback HTTP
 * server, started in-process by tests. It listens on the port of the app's baidu_ai_base_url
 * setting (res/values/server.xml); every endpoint computes its answer from the request.
 * To add an endpoint: write a class in this package with a static register(Context) that calls
 * StubServer.route(path, handler) for each path, and call it from start() below.
 */
package stubserver;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zaldelix.camera.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One endpoint: computes the answer from the request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server (once; later calls do nothing) for the running app (Robolectric's). */
    public static synchronized void start() {
        if (server != null) return;
        System.setProperty("java.awt.headless", "true");
        Context context = ActivityThread.currentApplication();
        BaiduAi.register(context);
        Account.register(context);
        AppBackend.register(context);
        TencentFmu.register(context);
        int port = Uri.parse(context.getString(R.string.baidu_ai_base_url)).getPort();
        // A server that an earlier Robolectric sandbox of this JVM started holds the port: stop it.
        Object earlier = System.getProperties().get(StubServer.class.getName());
        if (earlier instanceof HttpServer) {
            ((HttpServer) earlier).stop(0);
        }
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in: port " + port + " is taken", e);
        }
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        System.getProperties().put(StubServer.class.getName(), server);
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        System.getProperties().remove(StubServer.class.getName());
        server = null;
    }

    /** Serves path (from the server root, e.g. "/oauth/2.0/token") with handler. */
    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Handler handler = ROUTES.get(exchange.getRequestURI().getPath());
            response = handler == null
                    ? Response.json(404, error("no such endpoint: " + exchange.getRequestURI().getPath()))
                    : handler.handle(new Request(exchange));
        } catch (RuntimeException | IOException e) {
            response = Response.json(500, error(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** The form fields of an application/x-www-form-urlencoded body, else empty. */
        public final Map<String, String> form;
        public final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = decode(exchange.getRequestURI().getRawQuery());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(bytes);
            }
            body = bytes.toByteArray();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? decode(text()) : new HashMap<>();
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> map = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) return map;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        /** A query parameter, else a form field, else null. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object, or null when it is not one. */
        public JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(text());
                return element.isJsonObject() ? element.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public static final class Response {
        final int status;
        final String type;
        final byte[] body;

        public Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** body: a JsonElement, or an object written under its JSON names (@SerializedName). */
        public static Response json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : new Gson().toJson(body);
            return new Response(status, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Response json(Object body) {
            return json(200, body);
        }
    }
}
