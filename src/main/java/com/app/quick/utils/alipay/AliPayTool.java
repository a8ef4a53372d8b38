package com.app.quick.utils.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay payment: runs the pay task off the main thread and reports the outcome to the listener
 * on the UI thread (resultStatus "9000" is paid, anything else an error with the memo).
 */
public class AliPayTool {

    private final Activity activity;
    private OnAliPayResultListener listener;

    public AliPayTool(Activity activity) {
        this.activity = activity;
    }

    public void setOnAliPayResultListener(OnAliPayResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(() -> {
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            activity.runOnUiThread(() -> {
                if (listener == null) {
                    return;
                }
                if ("9000".equals(result.get("resultStatus"))) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayError(result.get("memo"));
                }
            });
        }).start();
    }

    public interface OnAliPayResultListener {
        void onPaySuccess();

        void onPayError(String msg);
    }
}
