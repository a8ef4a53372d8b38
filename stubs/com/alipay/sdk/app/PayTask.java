// Stand-in for the Alipay SDK payment task: no Alipay service or app is used, so it always answers
// unpaid (resultStatus "4000" with a memo saying so). Call it off the main thread, as the real one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> answerForTests;

    public PayTask(Activity activity) {
    }

    /**
     * Sets the answer that payV2 gives instead of the unpaid one (for example a map with
     * resultStatus "9000" for paid); null restores the unpaid answer. Only tests may call this:
     * the app and the stand-ins never do.
     */
    public static void setAnswerForTests(Map<String, String> answer) {
        answerForTests = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = answerForTests;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Payment is not available: no Alipay service in this build");
        result.put("result", "");
        return result;
    }
}
