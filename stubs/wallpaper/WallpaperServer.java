// Stand-in for the app's wallpaper server: serves a folder (list.json, thumbs/, wallpapers/) over HTTP on the loopback address.
package wallpaper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class WallpaperServer {
    public final HttpServer server;

    public WallpaperServer(HttpServer server) {
        this.server = server;
    }

    /** Serves the files under folder on the given port (0 picks a free one); missing files answer 404. */
    public static WallpaperServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return new WallpaperServer(server);
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    /** Arguments: [port (default 18765)] [folder (default stubs/wallpaper-server)]. */
    public static void main(String[] args) throws IOException {
        WallpaperServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18765, new File(args.length > 1 ? args[1] : "stubs/wallpaper-server"));
        System.out.println("Wallpaper server on http://localhost:" + server.port());
    }
}
