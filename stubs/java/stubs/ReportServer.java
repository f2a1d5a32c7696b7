// Stand-in for the reporting server (the backend is not rebuilt): an HTTP server on 127.0.0.1 that answers each
// POST /<report>/<period> with the JSON kept under "/<report>/<period> <salonId> [title] [staffId]", else 404.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final JsonObject reports;
    private final HttpServer server;

    public ReportServer(String reportsFile) throws IOException {
        reports = JsonParser.parseReader(Files.newBufferedReader(Paths.get(reportsFile))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody())).getAsJsonObject();
        String key = exchange.getRequestURI().getPath();
        for (String field : new String[]{"salonId", "title", "staffId"}) {
            key += request.has(field) ? " " + request.get(field).getAsString() : "";
        }
        requests.add(key);
        byte[] body = reports.has(key) ? reports.get(key).toString().getBytes() : new byte[0];
        exchange.sendResponseHeaders(reports.has(key) ? 200 : 404, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
