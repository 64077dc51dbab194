// Stand-in for the ad-config server: answers ListApiService for any package with list.json and localads.json from its folder.
package adconfig;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    private final HttpServer server;

    // Port 0 takes any free port; dir holds list.json and localads.json.
    public ConfigServer(int port, Path dir) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serve("/list", dir.resolve("list.json"));
        serve("/localads", dir.resolve("localads.json"));
    }

    private void serve(String path, Path file) {
        server.createContext(path, exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // Arguments: [port (default 5178)] [folder (default stubs/adconfig)].
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5178;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/adconfig");
        System.out.println("Ad-config server at " + new ConfigServer(port, dir).start().url());
    }
}
