/*
 * Runs at most one app-wide 60-second countdown, ticking every second, on a given TextView or
 * Button.
 */
package com.app.quick.driver.utils;

public class TimeUtil {
    public static TimeCount timeCount;

    /**
     * 开始倒计时
     *
     * @param btn_count 传入TextView 或者 Button
     */
    public static void startTimeCount(Object btn_count) {
        // cancel does not call onFinish, so it is called by hand to restore the previous view's
        // text and enabled state.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
            timeCount = null;
        }
        timeCount = new TimeCount(60000, 1000, btn_count);
        timeCount.start();
    }

    /**
     * 取消倒计时
     */
    public static void finishTimeCount() {
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.onFinish();
            timeCount = null;
        }
    }
}
