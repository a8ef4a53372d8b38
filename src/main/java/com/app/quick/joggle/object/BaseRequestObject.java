/*
 * Carries the fields common to every request object in this document: token, userId, type,
 * platform, version and appDeviceNumber. Each request class extends it and adds its own param, and
 * some also add a pagination field. These shared values therefore sit on the envelope rather than
 * in each param.
 */
package com.app.quick.joggle.object;

import java.io.Serializable;

public class BaseRequestObject implements Serializable {

    private String token;
    private String userId;
    /**
     * type is a String here, unlike the int type field in CommentRequestParam.
     */
    private String type;
    private String platform;
    private String version;
    private String appDeviceNumber;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppDeviceNumber() {
        return appDeviceNumber;
    }

    public void setAppDeviceNumber(String appDeviceNumber) {
        this.appDeviceNumber = appDeviceNumber;
    }

}
