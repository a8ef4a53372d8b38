/*
 * Holds one order record as twenty-four strings plus a nested PayAliResponseParam, all in one
 * serializable object. Every getter returns exactly what its setter stored, with no conversion,
 * defaults or cross-field checks, so any field never set reads as null. Numeric-looking values
 * such as freight and weight, and dates such as createdate and loadingDate, all stay text here.
 */
package com.app.quick.joggle.param.response;

import com.app.quick.joggle.shipper.response.PayAliResponseParam;

import java.io.Serializable;

public class HZGoodsorderResponseParam implements Serializable {

    private String recordId;
    private String orderId;
    /**
     * orderStatus is a string, not an enum or number, so any value can be stored, and checks
     * against it must compare text.
     */
    private String orderStatus;
    private String often;
    private String createdate;
    private String imgurl;
    private String origin;
    private String destination;
    private String orgDetailName;
    /**
     * orgDetailName and orgDetail are separate strings, as are desDetailName and desDetail;
     * setting one of a pair leaves the other unchanged.
     */
    private String orgDetail;
    private String desDetailName;
    private String desDetail;
    /**
     * freight is a string here, while GetDeliverResponseObject keeps freight as a double; moving a
     * value between them needs explicit formatting or parsing, for example 120.5 becomes the text
     * 120.5.
     */
    private String freight;
    private String info;
    /**
     * str is a plain string with no enforced format; GetDeliverResponseObject has a str field too,
     * but nothing in this class copies one into the other.
     */
    private String str;
    /**
     * orderimg, carImg and imgurl are three separate image strings; none falls back to another
     * when empty or null.
     */
    private String orderimg;
    private String carImg;
    /**
     * driverId and driverPhone are independent strings; setting one never fills the other.
     */
    private String driverId;
    private String driverPhone;
    private String carLongType;
    /**
     * weight is text, so units or decimals pass through unchanged and no numeric checks are made.
     */
    private String weight;
    private String goodsName;
    /**
     * loadingDate is a string like createdate; no date parsing happens in this class, so whatever
     * format the caller supplies is kept.
     */
    private String loadingDate;
    private String way;
    /**
     * param is the only field that is not a string; it nests a PayAliResponseParam, which holds a
     * single paramStr, and stays null unless setParam is called.
     */
    private PayAliResponseParam param;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOften() {
        return often;
    }

    public void setOften(String often) {
        this.often = often;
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

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public PayAliResponseParam getParam() {
        return param;
    }

    public void setParam(PayAliResponseParam param) {
        this.param = param;
    }

}
