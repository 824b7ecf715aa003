package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's order server and its payment gateways, which can't be had here. The order
 * endpoint (a form POST) makes an order number from the request, or takes up the one it is given,
 * and for pay_type wxpay answers the fields of a WeChat app payment, for alipay the address of an H5
 * pay page, which this stub serves too. It never reports a payment as made.
 */
final class Orders implements HttpHandler {
    static final String PAY_PAGE = "/pay/h5";
    private final StubServer server;
    /** The form of each order this server made, by order number. */
    final Map<String, Map<String, String>> forms = new ConcurrentHashMap<>();

    Orders(StubServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StubServer.params(exchange);
        if (exchange.getRequestURI().getPath().equals(PAY_PAGE)) {
            String order = params.get("out_trade_no");
            String html = "<html><body><p>订单 " + order + "</p>"
                    + "<a href=\"alipays://platformapi/startapp?out_trade_no=" + order + "\">打开支付宝付款</a></body></html>";
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            StubServer.send(exchange, 200, html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String price = params.get("price");
        if (!"POST".equals(exchange.getRequestMethod()) || price == null || price.isEmpty()) {
            StubServer.sendJson(exchange, 400, "{\"msg\":\"price missing\"}");
            return;
        }
        String order = params.get("out_trade_no");
        if (order == null || order.isEmpty()) {
            order = "GN" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                    + md5(new TreeMap<>(params).toString() + System.nanoTime()).substring(0, 6);
            forms.put(order, params);
        }
        StringBuilder json = new StringBuilder("{\"out_trade_no\":\"" + order + "\"");
        String payType = params.get("pay_type");
        if ("wxpay".equals(payType)) {
            Map<String, String> pay = new TreeMap<>();
            pay.put("partnerid", "1900000109");
            pay.put("prepayid", "wx" + md5(order + price).substring(0, 28));
            pay.put("noncestr", md5(order + System.nanoTime()).substring(0, 16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("package", "Sign=WXPay");
            pay.put("sign", md5(pay.toString()).toUpperCase());
            for (Map.Entry<String, String> entry : pay.entrySet()) {
                json.append(",\"").append(entry.getKey()).append("\":\"").append(entry.getValue()).append('"');
            }
        } else if ("alipay".equals(payType)) {
            json.append(",\"url\":\"").append(server.baseUrl()).append(PAY_PAGE).append("?out_trade_no=").append(order).append('"');
        }
        StubServer.sendJson(exchange, 200, json.append('}').toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
