/*
 * Replacement for the xUtils 2 HTTP client (com.lidroid.xutils) written for this app: only the
 * request-method enum that HttpUtils.send() takes.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
