/*
 * Replacement for the xUtils 2 HTTP client (com.lidroid.xutils) written for this app: the error
 * handed to RequestCallBack.onFailure (a failed connection or a non-2xx answer).
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
