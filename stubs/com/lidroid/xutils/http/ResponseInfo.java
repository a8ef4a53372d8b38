/*
 * Replacement for the xUtils 2 HTTP client (com.lidroid.xutils) written for this app: the answer
 * handed to RequestCallBack.onSuccess; `result` is the response body as text.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
