// Stand-in for the Aliyun push SDK service: the members the app calls. The stand-in answers
// locally (see PushServiceFactory); no push server is reached.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
