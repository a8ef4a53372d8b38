/*
 * Carries a CouponRequestParam payload on top of the shared BaseRequestObject fields; param stays
 * null until setParam assigns it.
 */
package com.app.quick.joggle.shipper.request;

import com.app.quick.joggle.object.BaseRequestObject;

/**
 * @描述 请求我的优惠券对象
 */
public class CouponRequestObject extends BaseRequestObject {

    private CouponRequestParam param;

    public CouponRequestParam getParam() {
        return param;
    }

    public void setParam(CouponRequestParam param) {
        this.param = param;
    }
}
