/*
 * Login response on BaseResponseObject whose single record is a UserModel, null until setRecord is
 * called.
 */
package com.app.quick.joggle.object.response;

import com.app.quick.joggle.object.BaseResponseObject;
import com.app.quick.user.UserModel;

/**
 * 登录
 */
public class LoginResponseObject extends BaseResponseObject {
    private UserModel record;

    public UserModel getRecord() {
        return record;
    }

    public void setRecord(UserModel record) {
        this.record = record;
    }

}
