/*
 * Replacement for the xUtils 2 HTTP client (com.lidroid.xutils) written for this app: the result
 * callback of HttpUtils.send(); both methods are called on the background thread.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public RequestCallBack() {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
