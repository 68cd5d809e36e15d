package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the servers the app calls (remote config and upgrade): a small HTTP server on
 * 127.0.0.1 serving the data files beside this one in stubs/standin. GET /config answers
 * config.json with "{base}" made this server's address; GET /&lt;name&gt; answers the file of that
 * name (with its Content-Length), or 404. It keeps the requests it got, for the tests.
 */
public class StandInServer {
    static final File DATA = new File("stubs/standin");
    public static final List<HttpExchange> requests = new CopyOnWriteArrayList<>();
    private static HttpServer server;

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
}
