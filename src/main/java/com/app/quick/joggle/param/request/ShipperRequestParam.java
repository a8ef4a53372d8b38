/*
 * Collects ten strings in one serializable object: three image fields, personal details, company
 * details and a captcha. Every setter just assigns, so the class imposes no required fields and no
 * format on any value.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;

public class ShipperRequestParam implements Serializable {

    /**
     * imgurl, idCardImg and businessImg are strings, not files or bytes; this class holds only
     * whatever text the caller passes.
     */
    private String imgurl;
    private String idCardImg;
    private String name;
    /**
     * idcardNum is text, so leading zeros and letters survive unchanged; no length or checksum
     * test is done here.
     */
    private String idcardNum;
    private String phone;
    private String companyName;
    /**
     * companyAddr and companyAddrDetail are two separate fields; neither is built from the other,
     * so each must be set on its own.
     */
    private String companyAddr;
    private String companyAddrDetail;
    private String businessImg;
    /**
     * captcha sits in the same object as the other fields, and this class does not check it.
     */
    private String captcha;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIdCardImg() {
        return idCardImg;
    }

    public void setIdCardImg(String idCardImg) {
        this.idCardImg = idCardImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public void setIdcardNum(String idcardNum) {
        this.idcardNum = idcardNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public void setCompanyAddr(String companyAddr) {
        this.companyAddr = companyAddr;
    }

    public String getCompanyAddrDetail() {
        return companyAddrDetail;
    }

    public void setCompanyAddrDetail(String companyAddrDetail) {
        this.companyAddrDetail = companyAddrDetail;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

}
