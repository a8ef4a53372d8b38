/*
 * Holds the fields of one order record, which OrderDetailResponseObject carries in its record
 * field. Place, goods, contact, price and date values are text, status is an int, and four doubles
 * hold orilat, orilon, deslat and deslon. Each field has a plain getter and setter with no
 * validation or conversion, so text passes through exactly as supplied. It declares no
 * serialVersionUID, so Java derives the id from the class shape, and adding, removing or retyping
 * a field changes that id.
 */
package com.app.quick.joggle.driver.response;

import java.io.Serializable;

public class OrderDetailResponseParam implements Serializable{


    private String orderimg;
    private String desDetail;
    private String desDetailName;
    private String orgDetail;
    private String orgDetailName;
    /**
     * deliveryNum and tradingNum are kept as text, so a value such as "007" keeps its leading
     * zeros.
     */
    private String deliveryNum;
    private String rate;
    private String carLongType;
    private String shipperId;
    /**
     * loadingDate, createdate and driverDate are raw text with no parsing, so no date format is
     * checked when they are set.
     */
    private String loadingDate;
    /**
     * phone and phoneNum are separate fields with separate accessors, and setting one leaves the
     * other unchanged.
     */
    private String phone;
    private String phoneNum;
    private String tradingNum;
    /**
     * status is the only int among the status-like fields and reads 0 when never set.
     * driverStatus, shipperStatus, isComment and payType are Strings here and read null when
     * unset.
     */
    private int status;
    /**
     * weight, freight, deposit, distance and rate are text, so arithmetic needs parsing first.
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null.
     */
    private String weight;
    private String createdate;
    private String freight;
    private String name;
    private String destination;
    private String info;
    private String userImgurl;
    private String driverDate;
    private String deposit;
    private String goodsorderId;
    private String origin;
    private String goodsName;
    private String goodsId;
    private String way;
    /**
     * payType is a String here but an int in OrderListResponseParam, so copying it across needs
     * conversion, e.g. String.valueOf(2) gives "2".
     */
    private String payType;
    private String distance;
    private String goodsImgurl;
    /**
     * isComment is text here but an int in the list row class, so a value moved between them has
     * to be converted.
     */
    private String isComment;
    /**
     * These four doubles default to 0.0 when unset, so a reading of 0.0 cannot be told apart from
     * a missing value. SupplyGoodsModel uses the same four names.
     */
    private double orilat;
    private double orilon;
    private double deslat;
    private double deslon;
    /**
     * driverStatus and shipperStatus are text here and ints in OrderListResponseParam.
     * Integer.parseInt converts "3" to 3 but throws NumberFormatException on null or non-numeric
     * text.
     */
    private String driverStatus;
    private String shipperStatus;


    /**
     * These accessors come first but behave like the rest: the setter stores any string, including
     * null or empty, without checks.
     */
    public String getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(String shipperStatus) {
        this.shipperStatus = shipperStatus;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public double getOrilat() {
        return orilat;
    }

    public void setOrilat(double orilat) {
        this.orilat = orilat;
    }

    public double getOrilon() {
        return orilon;
    }

    public void setOrilon(double orilon) {
        this.orilon = orilon;
    }

    public double getDeslat() {
        return deslat;
    }

    public void setDeslat(double deslat) {
        this.deslat = deslat;
    }

    public double getDeslon() {
        return deslon;
    }

    public void setDeslon(double deslon) {
        this.deslon = deslon;
    }

    public String getOrderimg() {
        return orderimg;
    }

    public void setOrderimg(String orderimg) {
        this.orderimg = orderimg;
    }

    public String getDesDetail() {
        return desDetail;
    }

    public void setDesDetail(String desDetail) {
        this.desDetail = desDetail;
    }

    public String getDesDetailName() {
        return desDetailName;
    }

    public void setDesDetailName(String desDetailName) {
        this.desDetailName = desDetailName;
    }

    public String getOrgDetail() {
        return orgDetail;
    }

    public void setOrgDetail(String orgDetail) {
        this.orgDetail = orgDetail;
    }

    public String getOrgDetailName() {
        return orgDetailName;
    }

    public void setOrgDetailName(String orgDetailName) {
        this.orgDetailName = orgDetailName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(String driverDate) {
        this.driverDate = driverDate;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }



    public String getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(String tradingNum) {
        this.tradingNum = tradingNum;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(String deliveryNum) {
        this.deliveryNum = deliveryNum;
    }


    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public void setGoodsImgurl(String goodsImgurl) {
        this.goodsImgurl = goodsImgurl;
    }



    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getGoodsorderId() {
        return goodsorderId;
    }

    public void setGoodsorderId(String goodsorderId) {
        this.goodsorderId = goodsorderId;
    }


    /**
     * Returns the stored int unchanged, which is 0 if setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }






}
