// Stand-in for the Alipay SDK payment task: no Alipay service or app is used, so it always answers
// unpaid (resultStatus "4000" with a memo saying so). Call it off the main thread, as the real one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Payment is not available: no Alipay service in this build");
        result.put("result", "");
        return result;
    }
}
