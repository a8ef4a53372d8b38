/*
 * Gathers a profile record: name, image, creation date, company name and address, several
 * counters, a rate and a list of LabelMapContent entries. Every field is set and read through a
 * plain accessor with no derived values. Nothing in the class keeps the counters and the rate in
 * step.
 */
package com.app.quick.joggle.driver.response;

import com.app.quick.joggle.param.response.LabelMapContent;

import java.io.Serializable;
import java.util.List;

public class GoodsHolderResponseParam implements Serializable {

    private String name;
    private String imgurl;
    private String createdate;
    private String companyName;
    private String companyAddrDetail;
    /**
     * The int counters read 0 when never set, so a 0 may mean either none or not filled in.
     */
    private int deliveryNum;
    private int tradingNum;
    private int goodNum;
    private int middleNum;
    private int badNum;
    /**
     * rate is independent of the counters: setting goodNum, middleNum or badNum leaves it
     * unchanged, and it stays 0.0 until setRate is called.
     */
    private double rate;
    /**
     * Stored by reference, so later changes to the passed list show through getLabelMap; it is
     * null until set.
     */
    private List<LabelMapContent> labelMap;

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

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddrDetail() {
        return companyAddrDetail;
    }

    public void setCompanyAddrDetail(String companyAddrDetail) {
        this.companyAddrDetail = companyAddrDetail;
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

    public int getBadNum() {
        return badNum;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public List<LabelMapContent> getLabelMap() {
        return labelMap;
    }

    public void setLabelMap(List<LabelMapContent> labelMap) {
        this.labelMap = labelMap;
    }

}
