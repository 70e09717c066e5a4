// Stand-in for the promo host promo-host.example, which can't be had here: a small static file
// server that serves this folder's files on 127.0.0.1:80. Run from the project root:
//   java stubs/promo-host/PromoHost.java
// The JVM that runs the app maps promo-host.example to 127.0.0.1 with -Djdk.net.hosts.file=stubs/promo-host/hosts.

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class PromoHost {

    public static void main(String[] args) throws Exception {
        Path root = Path.of("stubs/promo-host");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
            if (Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("promo host stand-in serving " + root + " on http://127.0.0.1:80/");
    }
}
