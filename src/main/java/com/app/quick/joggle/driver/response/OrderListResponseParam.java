/*
 * Holds one row of an order list, which OrderListResponseObject carries in orderList. Place,
 * goods, contact, price and date values are text, while payType, status, driverStatus,
 * shipperStatus and isComment are ints. Unlike OrderDetailResponseParam it has no coordinate
 * fields and adds linkphone, carImg and str. Its accessors only read and write fields, with no
 * checks.
 */
package com.app.quick.joggle.driver.response;

import java.io.Serializable;

public class OrderListResponseParam implements Serializable {

    /**
     * deposit, freight and weight are text, so callers parse them before arithmetic.
     * Double.parseDouble("12.5") gives 12.5, but null or non-numeric text throws.
     */
    private String deposit;
    /**
     * The five int fields read 0 when never set, so 0 cannot mark a missing value. The detail
     * class holds four of them as Strings.
     */
    private int payType;
    private int status;
    private String freight;
    private String name;
    /**
     * loadingDate, createdate and driverDate are stored as raw text, and no format is checked on
     * set.
     */
    private String loadingDate;
    private String carLongType;
    private String createdate;
    private String weight;
    private String destination;
    private String info;
    private String goodsName;
    private String way;
    private String origin;
    private String orgDetailName;
    private String desDetailName;
    private String goodsorderId;
    private int driverStatus;
    private int shipperStatus;
    private String userImgurl;
    private String driverDate;
    private String goodsId;
    /**
     * Spelled shipperid here and shipperId in the detail class. Bean-style property names follow
     * the getter, so mapping by name must use this spelling.
     */
    private String shipperid;
    private int isComment;
    private String orgDetail;
    private String desDetail;
    /**
     * linkphone is this class's only phone field; the detail class has phone and phoneNum instead.
     */
    private String linkphone;
    private String orderimg;
    private String carImg;
    private String str;





    /**
     * These accessors come first but behave like the rest: any int is stored with no range check.
     */
    public int getShipperStatus() {
        return shipperStatus;
    }

    public void setShipperStatus(int shipperStatus) {
        this.shipperStatus = shipperStatus;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getOrderimg() {
        return orderimg;
    }

    public void setOrderimg(String orderimg) {
        this.orderimg = orderimg;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    public String getOrgDetailName() {
        return orgDetailName;
    }

    public void setOrgDetailName(String orgDetailName) {
        this.orgDetailName = orgDetailName;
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

    public String getDesDetail() {
        return desDetail;
    }

    public void setDesDetail(String desDetail) {
        this.desDetail = desDetail;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShipperid() {
        return shipperid;
    }

    public void setShipperid(String shipperid) {
        this.shipperid = shipperid;
    }

    public String getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(String driverDate) {
        this.driverDate = driverDate;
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

    /**
     * Returns the stored int unchanged, which is 0 if setPayType was never called.
     */
    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }



    public String getGoodsorderId() {
        return goodsorderId;
    }

    public void setGoodsorderId(String goodsorderId) {
        this.goodsorderId = goodsorderId;
    }



    public int getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    /**
     * Held as an int here, so a value copied to OrderDetailResponseParam.setIsComment needs
     * converting, e.g. String.valueOf(1) gives "1".
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }



}
