/*
 * Serializable value holder for a driver's profile summary: vehicle id, trip and trade totals,
 * rating with good, middle and bad review counts, name, avatar, vehicle length, start date and a
 * list of label entries. Getters and setters only read and write fields.
 */
package com.app.quick.joggle.param.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization identifier is computed from the class
 * structure and changes whenever a field is added, removed or retyped.
 */
public class DriverDetailResponseParam implements Serializable {

    private String  carId;// 车辆id
    /**
     * sendCount and tradingNum are strings here while the review counts below are ints, so totals
     * must be parsed before any arithmetic.
     */
    private String  sendCount; // 发车数
    private String  tradingNum;//交易量
    private double  rate; // 好评度
    /**
     * Review counts are primitive ints and read 0 when never set.
     */
    private int goodNum; // 好评数
    private int middleNum; // 中评数
    private int badNum; // 差评数
    private String  name; //车厂名称
    private String  imgurl; // 头像
    private String  carLongType;//车长
    private String  createdate;// 开始接单时间
    private List<LabelMapContent>labelMap; //标签详情

    /**
     * Returns the stored list itself; it is null until setLabelMap is called, so iterate only
     * after a null check.
     */
    public List<LabelMapContent> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(List<LabelMapContent> labelMap) {
        this.labelMap = labelMap;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getBadNum() {
        return badNum;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getMiddleNum() {
        return middleNum;
    }

    public void setMiddleNum(int middleNum) {
        this.middleNum = middleNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public String getTradingNum() {
        return tradingNum;
    }

    public void setTradingNum(String tradingNum) {
        this.tradingNum = tradingNum;
    }
}
