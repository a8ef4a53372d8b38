/*
 * Replacement for the xUtils 2 HTTP client (com.lidroid.xutils) written for this app: only what
 * http/HttpTool uses. send() runs the request with java.net.HttpURLConnection on a background
 * thread, reads the answer as UTF-8 text and calls the callback on that same background thread.
 */
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final int TIMEOUT_MS = 15000;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "HttpUtils");
        thread.setDaemon(true);
        return thread;
    });

    public HttpUtils() {
    }

    /**
     * send returns nothing here, so a request cannot be cancelled. xUtils returns an HttpHandler
     * for that.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // The callback runs on this pool thread. xUtils delivers onSuccess and onFailure on the
        // main thread, so a caller here that updates views from them must post to the UI thread
        // itself.
        EXECUTOR.execute(() -> {
            String text;
            try {
                text = execute(method, url, params);
            } catch (HttpException e) {
                callBack.onFailure(e, e.getMessage());
                return;
            } catch (IOException | RuntimeException e) {
                callBack.onFailure(new HttpException(e), String.valueOf(e.getMessage()));
                return;
            }
            @SuppressWarnings("unchecked")
            ResponseInfo<T> info = (ResponseInfo<T>) new ResponseInfo<String>(text);
            callBack.onSuccess(info);
        });
    }

    private static String execute(HttpRequest.HttpMethod method, String url, RequestParams params)
            throws IOException, HttpException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(method.name());
            HttpEntity entity = null;
            if (params != null) {
                for (Header header : params.getHeaders()) {
                    conn.addRequestProperty(header.getName(), header.getValue());
                }
                entity = params.getEntity();
            }
            if (entity != null) {
                if (conn.getRequestProperty("Content-Type") == null && entity.getContentType() != null) {
                    conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                }
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                try {
                    entity.writeTo(out);
                } finally {
                    out.close();
                }
            }
            int code = conn.getResponseCode();
            boolean ok = code >= 200 && code < 300;
            String text = readText(ok ? conn.getInputStream() : conn.getErrorStream());
            if (!ok) {
                throw new HttpException(code + " " + conn.getResponseMessage() + (text.isEmpty() ? "" : ": " + text));
            }
            return text;
        } finally {
            conn.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), "UTF-8");
        } finally {
            in.close();
        }
    }
}
