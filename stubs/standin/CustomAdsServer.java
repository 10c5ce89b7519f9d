// Stand-in for the custom ads server (an ad service): see README.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on loopback that serves custom ads: GET /ads?PackageName=KEY answers with the
 * AppInfoAd JSON registered for KEY, Base64-encoded when the server was made for token URLs, and
 * 404 for an unknown KEY.
 */
public class CustomAdsServer implements AutoCloseable {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final HttpServer server;
    private final boolean token;
    private final Map<String, String> ads = new ConcurrentHashMap<>();

    public CustomAdsServer(boolean token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ads", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String key = query != null && query.startsWith("PackageName=")
                    ? URLDecoder.decode(query.substring("PackageName=".length()), "UTF-8") : "";
            String json = ads.get(key);
            byte[] body = json == null ? new byte[0]
                    : (this.token ? Base64.getEncoder().encodeToString(json.getBytes(UTF_8)) : json).getBytes(UTF_8);
            exchange.sendResponseHeaders(json == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Serves appInfoAdJson to requests for key. */
    public CustomAdsServer serve(String key, String appInfoAdJson) {
        ads.put(key, appInfoAdJson);
        return this;
    }

    /** The URL to put in the config's mobileAppsUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ads";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
