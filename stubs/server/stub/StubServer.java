package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import unnamed.ApiPaths;

/**
 * Stand-in for the app's three API servers (main-host, secure-host and third-host), which can't be
 * had here. A plain JDK HTTP server on 127.0.0.1 that serves the endpoints the app calls, at the
 * app's own paths; the app reaches it when the system property goodname.api.host holds its
 * baseUrl().
 */
public final class StubServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final NameAnalysis nameAnalysis = new NameAnalysis();
    private final Orders orders = new Orders(this);

    private StubServer(HttpServer server) {
        this.server = server;
        route(ApiPaths.endpoints[5], this::imageCode);
        route(ApiPaths.endpoints[1], new Dictionary());
        route(ApiPaths.endpoints[10], orders);
        route(Orders.PAY_PAGE, orders);
        route(ApiPaths.endpoints[3], nameAnalysis::analysis);
        route(ApiPaths.endpoints[11], nameAnalysis::auth);
        Articles articles = new Articles();
        route(ApiPaths.endpoints[0], articles);
        route(ApiPaths.endpoints[4], articles);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(server);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on the purchase check answers {"auth":1} for this phone. Only a test's own call marks it. */
    public void markPaid(String phone) {
        nameAnalysis.markPaid(phone);
    }

    /** The form fields of the order with this number, or null. */
    public Map<String, String> order(String outTradeNo) {
        return orders.forms.get(outTradeNo);
    }

    void route(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    /** A fresh token in the "token" header, and the image of a four-digit code as the body. */
    private void imageCode(HttpExchange exchange) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 80, 30);
        graphics.setColor(Color.BLACK);
        graphics.drawString(code, 20, 20);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("token", UUID.randomUUID().toString().replace("-", ""));
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        send(exchange, 200, png.toByteArray());
    }

    /** The query and, for a form POST, the body's fields. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        parse(query, params);
        if ("POST".equals(exchange.getRequestMethod())) {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) > 0) {
                body.write(buffer, 0, count);
            }
            parse(new String(body.toByteArray(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
