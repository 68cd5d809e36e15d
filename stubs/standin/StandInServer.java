package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the servers the app calls (remote config and upgrade): a small HTTP server on
 * 127.0.0.1 serving the data files beside this one in stubs/standin. GET /config answers
 * config.json with "{base}" made this server's address; GET /&lt;name&gt; answers the file of that
 * name (with its Content-Length), or 404. Under /mineto it is also the Mineto ad server (see
 * mineto()). It keeps the requests it got, for the tests.
 */
public class StandInServer {
    static final File DATA = new File("stubs/standin");
    public static final List<HttpExchange> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static final AtomicInteger minetoAds = new AtomicInteger();

    /** Starts serving on the port (the one the app's URL resources name); does nothing if running. */
    public static synchronized void start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", StandInServer::serve);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void serve(HttpExchange exchange) throws IOException {
        requests.add(exchange);
        String name = exchange.getRequestURI().getPath().substring(1);
        if (name.startsWith("mineto/") && mineto(exchange, name.substring("mineto".length()))) {
            return;
        }
        File file = new File(DATA, name.equals("config") ? "config.json" : name);
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        if (body != null && name.equals("config")) {
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /**
     * The Mineto ad server (R.string.mineto_server is /mineto here), from the files in
     * stubs/standin/mineto: GET /sdk/init answers init.json; GET /ad?placement_id=P answers
     * {"code":0,"ad":A} with P's ad A in ads.json, its ad_id made unique by a count, or
     * {"code":204,"msg":"no fill"}; a path that redirects.json names answers 302 to the Location
     * it gives; a POST to /track/... (a tracker) answers 204. Returns false for any other path,
     * which is a file of stubs/standin/mineto (the images, privacy.html).
     */
    static boolean mineto(HttpExchange exchange, String path) throws IOException {
        JsonObject redirects = JsonParser.parseString(minetoFile("redirects.json")).getAsJsonObject();
        String body = null;
        if (exchange.getRequestMethod().equals("POST") && path.startsWith("/track/")) {
            exchange.sendResponseHeaders(204, -1);
        } else if (redirects.has(path)) {
            exchange.getResponseHeaders().set("Location", redirects.get(path).getAsString());
            exchange.sendResponseHeaders(302, -1);
        } else if (path.equals("/sdk/init")) {
            body = minetoFile("init.json");
        } else if (path.equals("/ad")) {
            JsonObject ad = JsonParser.parseString(minetoFile("ads.json")).getAsJsonObject().getAsJsonObject(query(exchange, "placement_id"));
            JsonObject answer = new JsonObject();
            if (ad == null) {
                answer.addProperty("code", 204);
                answer.addProperty("msg", "no fill");
            } else {
                answer.addProperty("code", 0);
                ad.addProperty("ad_id", ad.get("ad_id").getAsString() + "-" + minetoAds.incrementAndGet());
                answer.add("ad", ad);
            }
            body = answer.toString();
        } else {
            return false;
        }
        if (body == null) {
            exchange.close();
            return true;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    static String minetoFile(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, "mineto/" + name).toPath()), StandardCharsets.UTF_8);
    }

    static String query(HttpExchange exchange, String name) throws IOException {
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }
}
