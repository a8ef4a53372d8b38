/*
 * Wraps one WeChat SDK handle. The constructor creates the handle and registers the app id when
 * one is given. hasWeixin asks whether the WeChat app is installed. payRequest copies a WXPay
 * order's fields into a PayReq and sends it, but reports nothing about the payment's outcome.
 */
package com.app.quick.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay through the WeChat open SDK. Without the WeChat app on the device nothing can be paid.
 */
public class WXPayTool {

    private final IWXAPI api;

    public WXPayTool(Context context) {
        // With no app id the handle is created but never registered.
        this(context, null);
    }

    public WXPayTool(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
        if (appId != null) {
            api.registerApp(appId);
        }
    }

    public boolean hasWeixin(Context context) {
        return api.isWXAppInstalled();
    }

    public void payRequest(WXPay pay) {
        PayReq req = new PayReq();
        // The fields are copied one to one, except that packageStr goes into packageValue.
        req.appId = pay.appId;
        req.partnerId = pay.partnerId;
        req.prepayId = pay.prepayId;
        req.nonceStr = pay.nonceStr;
        req.timeStamp = pay.timeStamp;
        req.packageValue = pay.packageStr;
        req.sign = pay.sign;
        api.sendReq(req);
    }

    /** The pay order fields the server returns. */
    public static class WXPay {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageStr;
        private String sign;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setPackageStr(String packageStr) {
            this.packageStr = packageStr;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
