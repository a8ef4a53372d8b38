package com.app.quick.driver.utils;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

/**
 * Countdown that disables a TextView or Button, shows the remaining seconds, and restores it when
 * done.
 */
public class TimeCount extends CountDownTimer {
    private Object btn_count;
    private int type;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCount(long millisInFuture, long countDownInterval, Object btn_count) {
        super(millisInFuture, countDownInterval);
        // Button is a subclass of TextView, so buttons also get type 0.
        if (btn_count instanceof TextView) {
            type = 0;
        } else {
            type = 1;
        }
        this.btn_count = btn_count;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 59 999 ms shows 59秒.
        if (type == 0) {
            ((TextView) btn_count).setEnabled(false);
            ((TextView) btn_count).setText(millisUntilFinished / 1000 + "秒");
        } else {
            ((Button) btn_count).setEnabled(false);
            ((Button) btn_count).setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    public void onFinish() {
        try {
            // onFinish is also called directly by TimeUtil after cancel, so it must tolerate being
            // run early.
            if (btn_count != null) {
                if (type == 0) {
                    ((TextView) btn_count).setEnabled(true);
                    ((TextView) btn_count).setText("获取验证码");
                } else {
                    ((Button) btn_count).setEnabled(true);
                    ((Button) btn_count).setText("获取验证码");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
