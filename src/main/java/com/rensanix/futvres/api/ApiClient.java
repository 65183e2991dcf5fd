/*
 * A lazily created singleton turns each request into a task on a cached pool of daemon threads.
 * The task builds the query, fetches the body with HttpURLConnection, lets JsonUtil parse it into
 * an ApiResponse, and posts the result to the main thread. The requestCode and status passed in
 * are copied into the response so a shared listener can tell requests apart. Apart from the first
 * overload, every entry point always POSTs.
 */
package com.rensanix.futvres.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rensanix.futvres.base.AppConfig;
import com.rensanix.futvres.listener.ResponseListener;
import com.rensanix.futvres.utils.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests off the main thread and hands the parsed reply back on it. method 2 sends the
 * params as a POST form body, any other value as a GET query. When the system property
 * futvres.server is set (e.g. http://127.0.0.1:8089), it replaces each URL's scheme and host.
 */
public class ApiClient {
    private static final int POST = 2;
    private static ApiClient instance;

    /**
     * Daemon threads do not keep the process alive, and the cached pool reuses idle threads and
     * lets them die off after idling.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "api");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Listener callbacks run through this handler, so they may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public void request(Context context, Map<String, String> params, ResponseListener listener,
                        int requestCode, int method, int status) {
        // The only entry point that uses BASE_URL and honours the caller's method.
        send(AppConfig.BASE_URL, params, method, listener, requestCode, status);
    }

    public void request(Context context, Map<String, String> params, String url, ResponseListener listener,
                        int requestCode, int status) {
        send(url, params, POST, listener, requestCode, status);
    }

    public void requestUrl(Context context, ResponseListener listener, String url,
                           int requestCode, int method, int status) {
        // With no params, a GET has no query and a POST sends an empty body.
        send(url, null, method, listener, requestCode, status);
    }

    public void requestUrlWithParams(Context context, Map<String, String> params, String url,
                                     ResponseListener listener, int requestCode, int status) {
        send(url, params, POST, listener, requestCode, status);
    }

    private void send(String url, Map<String, String> params, int method, ResponseListener listener,
                      int requestCode, int status) {
        executor.execute(() -> {
            ApiResponse response = new ApiResponse();
            response.requestCode = requestCode;
            response.status = status;
            String body = null;
            try {
                body = fetch(url, params == null ? "" : encode(params), method == POST);
            } catch (Exception e) {
                // The exception's message becomes the failure message, and the body stays null.
                response.message = e.getMessage();
            }
            // JsonUtil decides what counts as a parsed reply. A null result sends the unparsed
            // response, with any exception message, to onFailure.
            ApiResponse parsed = JsonUtil.parseResponse(response, requestCode, body);
            mainHandler.post(() -> {
                if (parsed != null) {
                    listener.onSuccess(parsed);
                } else {
                    listener.onFailure(response);
                }
            });
        });
    }

    private static String fetch(String url, String query, boolean post) throws Exception {
        String server = System.getProperty("futvres.server");
        if (server != null && !server.isEmpty()) {
            url = url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
        }
        if (!post && !query.isEmpty()) {
            // Appends with "&" when the URL already carries a query.
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 10 s to connect and 15 s per read; a timeout throws and ends in onFailure.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        if (post) {
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before getInputStream, which completes the exchange and
            // reads the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(query.getBytes("UTF-8"));
            }
        }
        // getInputStream throws for HTTP error statuses, so those replies reach the catch in send
        // instead of being parsed.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value is sent as an empty string, and keys follow the map's iteration order.
            query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return query.toString();
    }
}
