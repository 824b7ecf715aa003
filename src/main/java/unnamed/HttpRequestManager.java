/*
 * Performs HTTP requests described by HttpBean objects, either on a fixed pool of four threads
 * with the result posted to the main thread, or directly on the calling thread. executeRequest
 * rewrites the host when an override is configured, builds the URL-encoded parameter string, sends
 * it as a query or a form body, and reads the response as UTF-8 text. An I/O failure becomes
 * status 0 with a message for the user rather than an exception. One lazily created instance
 * serves the process.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.lantavan.goodname.BabyNameApplication;
import com.lantavan.goodname.Log.PrettyLogger;
import com.lantavan.goodname.bean.HttpBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HttpBean requests on a shared pool. requset_type 0 is a GET with the params as query, 1 a form
 * POST. The isImg request keeps the token that the server sends with the image code.
 */
public class HttpRequestManager {
    private static final String[] API_HOSTS = {"http://main-host.example", "https://secure-host.example", "http://third-host.example"};
    /**
     * In milliseconds; used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15000;
    private static HttpRequestManager instance;
    /**
     * Four worker threads; requests beyond that wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Runs the request on the pool and hands the result to the callback on the main thread. */
    public void sendRequest(final HttpCallback callback, final HttpBean bean) {
        // The callback is posted to the main looper, so it may update views.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = executeRequest(bean);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(bean.type, result.status, result.body);
                    }
                });
            }
        });
    }

    /** Runs the request on the calling thread. */
    public Result executeRequest(HttpBean bean) {
        HttpURLConnection connection = null;
        try {
            String query = encode(bean.param);
            String url = resolve(bean.url);
            // Parameters go into the query only for GET. An existing '?' means they are joined
            // with '&', so /home/list/?p=1 plus a=b gives /home/list/?p=1&a=b.
            if (bean.requset_type == 0 && query.length() > 0) {
                url += (url.contains("?") ? "&" : "?") + query;
            }
            PrettyLogger.info("request " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // For POST the same encoded string is the body. Any other requset_type is sent as a
            // GET with no parameters.
            if (bean.requset_type == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request and waits for the headers. Codes of 400 and above
            // are read from the error stream, which may be null and then gives an empty body.
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] bytes = in == null ? new byte[0] : read(in);
            // Only the image-code request with status 200 stores the token header, both in memory
            // and in preferences.
            if (bean.isImg && code == 200) {
                String token = connection.getHeaderField("token");
                if (token != null) {
                    AppConfig.token = token;
                    PrefStore.getInstance(BabyNameApplication.getAppContext()).putString2("token", token);
                }
            }
            return new Result(code, new String(bytes, "UTF-8"));
        } catch (IOException e) {
            PrettyLogger.error(e, "request failed");
            return new Result(0, "网络连接失败，请检查网络");
        } finally {
            // Disconnect runs on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Points the API hosts at AppConfig.apiHost when it is set; the path is kept. */
    private static String resolve(String url) {
        if (AppConfig.apiHost != null) {
            for (String host : API_HOSTS) {
                if (url.startsWith(host)) {
                    return AppConfig.apiHost + url.substring(host.length());
                }
            }
        }
        return url;
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            // Pairs are joined with '&' in the map's iteration order, with keys and values
            // URL-encoded as UTF-8, so q mapped to "a b" gives q=a+b. A null key or value throws
            // NullPointerException out of executeRequest.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Copies 4 KB at a time and stops when read returns no bytes, then closes the stream.
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * The status and body handed to the callback; status 0 means the request did not complete.
     */
    public static class Result {
        public final int status;
        public final String body;

        Result(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
