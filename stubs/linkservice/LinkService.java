/*
 * Stand-in for the link service that the SDK posts to (a server outside this project): a plain HTTP
 * server on loopback. It answers an init post with the install data it was started with, and every
 * other post with what it received, and keeps each post for its caller to read. Point the SDK at it
 * with the system property app.core.Remote.SERVICE_URL set to url().
 */
package linkservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkService {
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final String installData;
    private final HttpServer server;

    public LinkService(String installData) throws IOException {
        this.installData = installData;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::answer);
        this.server.start();
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONObject post = new JSONObject(body);
            this.received.add(post);
            byte[] reply = (post.has("init") ? this.installData : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(400, -1);
        }
        exchange.close();
    }
}
