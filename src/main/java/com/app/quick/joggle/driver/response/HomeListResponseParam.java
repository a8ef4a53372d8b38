/*
 * Describes one list entry: a goodsId, a creation date, image fields, a phone, two pairs of name
 * and detail strings (org and des), a freight amount, an info string and a field named str. Each
 * value is set and read through a plain accessor. Nothing is derived or checked, so an entry is
 * only as complete as whatever fills it.
 */
package com.app.quick.joggle.driver.response;

import java.io.Serializable;

public class HomeListResponseParam implements Serializable {

    private String goodsId;
    private String createdate;
    private String imgurl;
    private String phone;
    /**
     * orgDetailName and orgDetail, like desDetailName and desDetail, are independent fields;
     * setting one of a pair never fills the other.
     */
    private String orgDetailName;
    private String orgDetail;
    private String desDetailName;
    private String desDetail;
    /**
     * freight is a double that reads 0.0 until set.
     */
    private double freight;
    private String info;
    /**
     * str is a free string with no format enforced here.
     */
    private String str;
    private String orderimg;
    /**
     * carImg, orderimg and imgurl are separate fields; each stays null until its own setter runs.
     */
    private String carImg;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrgDetailName() {
        return orgDetailName;
    }

    public void setOrgDetailName(String orgDetailName) {
        this.orgDetailName = orgDetailName;
    }

    public String getOrgDetail() {
        return orgDetail;
    }

    public void setOrgDetail(String orgDetail) {
        this.orgDetail = orgDetail;
    }

    public String getDesDetailName() {
        return desDetailName;
    }

    public void setDesDetailName(String desDetailName) {
        this.desDetailName = desDetailName;
    }

    public String getDesDetail() {
        return desDetail;
    }

    public void setDesDetail(String desDetail) {
        this.desDetail = desDetail;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getOrderimg() {
        return orderimg;
    }

    public void setOrderimg(String orderimg) {
        this.orderimg = orderimg;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

}
