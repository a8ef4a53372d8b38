/*
 * Holds the detail view of one shipment record returned to a client: order and status fields,
 * cargo and pricing, origin and destination addresses with coordinates, driver identity and
 * contact, and activity counters such as views, calls, trips and trades. It is a serializable
 * value holder whose getters and setters only read and write the fields. Numeric fields come in
 * two kinds: primitive int and double, which read 0 or 0.0 when never set, and boxed Double for
 * freight, deposit and distance, which stay null until set. Dates and flags are carried as
 * preformatted strings.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;

public class DeliverDetailResponseParam implements Serializable {
    /**
     * An explicit stream identifier keeps serialized instances readable after fields are added or
     * removed, as long as this constant is left unchanged; changing it makes older serialized
     * forms fail to load.
     */
    private static final long serialVersionUID = 6289753867237475228L;
    /**
     * Creation time as a string; the class does no date parsing, so whatever format the producer
     * writes is what the client receives.
     */
    private String createdate;
    private String driverId;// 司机ID
    private String orderId;// 订单id
    /**
     * Flag held as text, so checks compare against "1" or "0" as strings.
     */
    private String isComment;// 是否评论 1 评价过了 0没有
    private String orderCreateDate;// 订单生成时间
    private String info;// 需求(type=1需求) 1普通2全挂车
    private String name;// 货物名称(type=1需求) 货物类型
    private String goodsName;// 货物名称(type=2货源) 货物类型
    /**
     * Loading date as a preformatted string, unlike the java.util.Date used by
     * DeliverRequestParam.
     */
    private String loadingDate;
    private String way;// 运输方式
    /**
     * Boxed Double, so freight and deposit are null until set; unboxing a null, as in double f =
     * getFreight(), throws NullPointerException.
     */
    private Double freight;// 运费
    private Double deposit;// 意向金
    private String payType;// 付款方式
    private String driverName;// 司机名称
    private String driverImgurl;// 司机头像
    private String origin;// 出发地
    private String orgDetail;// 出发精确地址
    private String orgDetailName;// 出发精确地址名称
    /**
     * lat and lon form a third coordinate pair, separate from the origin pair orilat/orilon and
     * the destination pair deslat/deslon; all six are primitive doubles that read 0.0 until set.
     */
    private double lat;
    private double lon;
    private double orilat;//出发点lat
    private double orilon;//出发点lon
    private String destination;// 目的地
    private String desDetail;// 到达精确地址
    private String desDetailName;// 到达精确地址名称
    private double deslat;
    private double deslon;
    private String imgurl;// 商户logo（type=1是商户） 司机头像（type=2是司机）
    private String shipperstatus;// 发货方状态
    private String driverstatus;// 司机状态
    /**
     * Counters are primitive ints: they read 0 when never set and hold at most 2147483647;
     * lookNum, deliveryNum, tradingNum and phoneNum follow this rule.
     */
    private int lookNum;// 查看数;
    private String goodsImgurl;// 货源司机头像
    private String goodsorderId;// 货源订单ID
    /**
     * Primitive double, so an unset rate reads 0.0 rather than null.
     */
    private double rate;// 达成度
    private int deliveryNum;// 出发（次）
    private int tradingNum;// 交易次数
    /**
     * As a boxed Double, distance is null until setDistance is called, while the primitive
     * coordinates default to 0.0.
     */
    private Double distance;
    private int phoneNum;// 通话次数
    private String weight;// 重量
    private String carLongType;// 车身长度
    private String driverPhone;// 司机电话
    /**
     * driverdate, orderimg and payDate are plain strings; the class applies no format, so date and
     * image values pass through exactly as set.
     */
    private String  driverdate;
    private String  orderimg;
    private String  payDate;//付款时间

    /**
     * Accessors are grouped in a different order from the field list; each getter returns its
     * field as stored and each setter overwrites it.
     */
    public String getOrderimg() {
        return orderimg;
    }

    public void setOrderimg(String orderimg) {
        this.orderimg = orderimg;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public String getDriverdate() {
        return driverdate;
    }

    public void setDriverdate(String driverdate) {
        this.driverdate = driverdate;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverImgurl() {
        return driverImgurl;
    }

    public void setDriverImgurl(String driverImgurl) {
        this.driverImgurl = driverImgurl;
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

    public String getShipperstatus() {
        return shipperstatus;
    }

    public void setShipperstatus(String shipperstatus) {
        this.shipperstatus = shipperstatus;
    }

    public String getDriverstatus() {
        return driverstatus;
    }

    public void setDriverstatus(String driverstatus) {
        this.driverstatus = driverstatus;
    }

    public int getLookNum() {
        return lookNum;
    }

    public void setLookNum(int lookNum) {
        this.lookNum = lookNum;
    }

    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public void setGoodsImgurl(String goodsImgurl) {
        this.goodsImgurl = goodsImgurl;
    }

    public String getGoodsorderId() {
        return goodsorderId;
    }

    public void setGoodsorderId(String goodsorderId) {
        this.goodsorderId = goodsorderId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public int getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(int tradingNum) {
        this.tradingNum = tradingNum;
    }

    /**
     * May return null, since the field is a boxed Double that only setDistance fills.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public int getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(int phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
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

    /**
     * Returns the boxed value, which may be null; callers that assign it to a double must check
     * for null first.
     */
    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    /**
     * Same null rule as getFreight: the deposit is a boxed Double and is null until set.
     */
    public Double getDeposit() {
        return deposit;
    }

    public void setDeposit(Double deposit) {
        this.deposit = deposit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    /**
     * Static, so it belongs to the class rather than to any record and returns the same constant
     * for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
