/*
 * Supplies the device identifier that HttpTool.buildRequestParams stamps on every request as
 * appDeviceNumber.
 */
package com.app.quick.http;

import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.app.quick.base.MyApplication;

public class SystemUtil {

    /**
     * 获取手机的IMEI唯一标识,如果有问题则获取时间戳来代替
     *
     */
    public static String getIMEI() {
        String result;
        try {
            // A SecurityException, thrown when the phone-state permission is missing, lands in the
            // catch below.
            TelephonyManager tm = (TelephonyManager) MyApplication.getInst().getSystemService(android.content.Context.TELEPHONY_SERVICE);
            result = tm.getDeviceId();
            Log.d("appDeviceNumber", result);
        } catch (Exception e) {
            result = System.currentTimeMillis() + "";
            return result;
        }
        if (TextUtils.isEmpty(result)) {
            // An empty id gets the millisecond time appended, so the field is not sent empty.
            result += System.currentTimeMillis();
        }
        Log.d("appDeviceNumber", result);
        return result;
    }
}
