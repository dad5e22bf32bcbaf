// Stand-in for the app's backend (api host and vpn host): a small HTTP server on loopback answering from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * POST /v1/app/mobile/conf, /v1/sdk/appPosition, /app/api/v1/c03/c0001 and /app/api/v1/c03/c0001/{id};
 * GET /icons/... serves flag.png. Answers are Entity-wrapped: {"code":0,"message":..,"result":..}.
 */
public final class Backend {
    private static final String VPN_LIST = "/app/api/v1/c03/c0001";

    private final HttpServer server;
    private final JsonObject data;
    private final Path icon;
    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private Backend(HttpServer server, JsonObject data, Path icon) {
        this.server = server;
        this.data = data;
        this.icon = icon;
    }

    /** Starts on 127.0.0.1 at this port (0 = any free port). */
    public static Backend start(int port) throws IOException {
        Path file = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
        JsonObject data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        Path icon = file.resolveSibling("flag.png");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        Backend backend = new Backend(server, data, icon);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Requests received so far at this path (query not included), whatever their answer. */
    public int requests(String path) {
        AtomicInteger count = counts.get(path);
        return count == null ? 0 : count.get();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        counts.computeIfAbsent(path, key -> new AtomicInteger()).incrementAndGet();
        try {
            exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            JsonElement info = path.startsWith(VPN_LIST + "/") ? vpnInfo(path.substring(VPN_LIST.length() + 1)) : null;
            if (method.equals("GET") && path.startsWith("/icons/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(icon));
            } else if (path.equals("/v1/app/mobile/conf")) {
                sendEntity(exchange, "ok", data.get("adConfig"));
            } else if (path.equals("/v1/sdk/appPosition")) {
                sendEntity(exchange, "ok", data.get("adPositions"));
            } else if (path.equals(VPN_LIST)) {
                sendEntity(exchange, countryCode(exchange.getRequestHeaders().getFirst("H005")), servers());
            } else if (info != null) {
                sendEntity(exchange, "ok", info);
            } else {
                send(exchange, 404, null, new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    /** The server list, icon paths turned into absolute URLs on this server. */
    private JsonArray servers() {
        JsonArray list = data.getAsJsonArray("servers").deepCopy();
        for (JsonElement element : list) {
            JsonObject server = element.getAsJsonObject();
            JsonElement icon = server.get("b04");
            if (icon != null && icon.isJsonPrimitive() && icon.getAsString().startsWith("/")) {
                server.addProperty("b04", url() + icon.getAsString());
            }
        }
        return list;
    }

    /** The VPN info whose b01 is this id, or null for an unknown id. */
    private JsonElement vpnInfo(String id) {
        for (JsonElement element : data.getAsJsonArray("vpnInfos")) {
            if (element.getAsJsonObject().get("b01").getAsInt() == Integer.parseInt(id)) return element;
        }
        return null;
    }

    /** What follows the last '-' of a language tag ("en-US" gives "US"); "" for no tag, the whole tag when it has no '-'. */
    static String countryCode(String languageTag) {
        return languageTag == null ? "" : languageTag.substring(languageTag.lastIndexOf('-') + 1);
    }

    private static void sendEntity(HttpExchange exchange, String message, JsonElement result) throws IOException {
        JsonObject entity = new JsonObject();
        entity.addProperty("code", 0);
        entity.addProperty("message", message);
        entity.add("result", result);
        send(exchange, 200, "application/json; charset=utf-8", entity.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
