// Stand-in for the Aliyun push SDK entry point: registers and binds locally, no push server is
// used and no message ever arrives. The device id and the bound account are kept in the app's preferences;
// every call answers through CommonCallback.onSuccess, posted to the main thread.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context context) {
        SERVICE.init(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private SharedPreferences preferences;
        private String deviceId;

        synchronized void init(Context context) {
            preferences = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
            deviceId = preferences.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString("deviceId", deviceId).apply();
            }
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (preferences == null) {
                init(context.getApplicationContext());
            }
            answer(callback, deviceId);
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            preferences.edit().putString("account", account).apply();
            answer(callback, account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            preferences.edit().remove("account").apply();
            answer(callback, "");
        }

        private void answer(final CommonCallback callback, final String response) {
            if (callback != null) {
                mainHandler.post(() -> callback.onSuccess(response));
            }
        }
    }
}
