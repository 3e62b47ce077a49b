// Stand-in for the app's config server (Edit_Me.file_Link), which can't be reached from here: serves one
// folder (stubs/www: the config JSON and the images it names) on a free loopback port. In JSON files the
// token @BASE@ becomes this server's address, so the addresses in the config point back at it.
package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    private final HttpServer server;
    public final String base;

    public ConfigServer(Path root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body;
            int status = 200;
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
                if (file.toString().endsWith(".json")) {
                    body = new String(body, StandardCharsets.UTF_8).replace("@BASE@", base).getBytes(StandardCharsets.UTF_8);
                }
            } else {
                status = 404;
                body = "Not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves stubs/www of the project the build runs in. */
    public static ConfigServer start() throws IOException {
        return new ConfigServer(Paths.get("stubs", "www").toAbsolutePath());
    }

    public void stop() {
        server.stop(0);
    }
}
