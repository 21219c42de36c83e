// Stand-in for the outside JSON store that GetRates downloads the VAT rates from: a PUT to
// /<namespace>/<key> stores the JSON body, a GET of it answers that document (404 when nothing is
// stored there). Run: java stubs/JsonStore.java 8765
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class JsonStore {
    public static HttpServer start(int port) throws IOException {
        Map<String, byte[]> documents = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = new byte[0];
            int status = 200;
            switch (exchange.getRequestMethod()) {
                case "PUT":
                    documents.put(path, exchange.getRequestBody().readAllBytes());
                    break;
                case "GET":
                    body = documents.getOrDefault(path, body);
                    status = documents.containsKey(path) ? 200 : 404;
                    break;
                default:
                    status = 405;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("JSON store on http://127.0.0.1:" + args[0]);
    }
}
