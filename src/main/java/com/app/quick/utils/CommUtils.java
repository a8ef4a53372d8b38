/*
 * Static, stateless helpers for Android code: a Wi-Fi connection check, fixed-pattern date and
 * two-decimal money formatting, a distance label, and string reads and writes on a caller-supplied
 * SharedPreferences.
 */
package com.app.quick.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * 判断wifi是否已连接
     *
     * @param context
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 时间格式化
     *
     * @param date
     */
    public static String formatDate(Date date) {


        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return sdf.format(date);


    }


    public static String showDistance(double distance) {
        // Anything up to and including 0.1, zero and negatives too, shows the fixed within-100m
        // text; 0.25 goes to NumberFormatTool with km appended.
        if (distance <= 0.1) {

            return "100m以内";
        } else
            return NumberFormatTool.numberFormat(distance) + "km";
    }


    public static String getStringSp(SharedPreferences sp, String key) {

        // A missing key yields an empty string, so an absent key and one stored as empty look
        // alike.
        return sp.getString(key, "");

    }


    public static void writeSp(SharedPreferences sp, String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // commit writes synchronously; its success flag is not returned.
        editor.commit();
    }

    /**
     * 金额格式化
     *
     * @param money
     */
    public static String formatMoney(double money) {
        // #0.00 keeps at least one integer digit and exactly two decimals, rounding half-even: 3.5
        // gives 3.50, 0.125 gives 0.12.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.

        return decimalFormat.format(money);//format 返回的是字符串
    }


}
