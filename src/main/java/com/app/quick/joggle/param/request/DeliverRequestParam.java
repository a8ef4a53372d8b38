/*
 * Carries the fields of a shipment posting sent by a client: origin and destination at province,
 * city, detailed-address and coordinate level, plus cargo, vehicle, contact, price and
 * loading-date details. It is a plain serializable holder; each field is read and written through
 * a matching getter and setter with no checks, so the required and optional notes beside the
 * fields describe the expected request and are not enforced here.
 */
package com.app.quick.joggle.param.request;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure,
 * and any added, removed or retyped field changes it and makes earlier serialized instances
 * unreadable.
 */
public class DeliverRequestParam implements Serializable {
    /**
     * Status codes are held as text, so they are compared as strings such as "1", not as numbers.
     */
    private String type;// 发货单状态 未匹配0 已匹配1 已删除2 已取消3 非必填
    private String memberdisid;// 商户id 非必填
    private String origin;// 省份 必填
    private String destination;// 省份 必填
    private String oriCity;// 市 必填
    private String desCity;// 市 必填
    /**
     * Weight, freight and deposit are strings, so any numeric parsing and range check happens
     * wherever the values are consumed.
     */
    private String weight;// 重量
    /**
     * Coordinates are primitive doubles, so an unset longitude or latitude reads as 0.0 and cannot
     * be told apart from a real value of zero; the same holds for deslon, deslat and orilat below.
     */
    private double orilon;
    /**
     * orgDetail and desDetail hold the detailed origin and destination addresses, and the matching
     * DetailName fields hold their names; each of the four is set on its own.
     */
    private String orgDetail;
    private String desDetail;
    private String orgDetailName;
    private String desDetailName;
    private double deslon;
    private double deslat;
    private double orilat;
    private String name;// 货物种类 必填
    private String carTypeId;// 车型id 非必填
    private String recordId;//出发id，不能为空
    private String str;
    /**
     * Flag kept as text: "0" and "1" are the two values the note lists, and nothing here rejects
     * other strings.
     */
    private String often;// 0 = 一次 1 = 常用地址

    public String getOften() {
        return often;
    }

    public void setOften(String often) {
        this.often = often;
    }

    /**
     * These fields are declared after getOften; Java allows members in any order, so their
     * placement has no effect on behaviour.
     */
    private String carLongType;// 车长 必填
    private String linkName;// 联系人 必填
    private String lingPhone;// 联系电话 必填
    private String freight;// 运费 必填
    private String payType;// 付款方式 必填
    private String way;// 运输方式 必填
    private String deposit;// 意向金 非必填
    private String info;// 备注 必填
    /**
     * The response side holds loading dates as strings, but here the date is a java.util.Date.
     */
    private Date loadingDate;// 装货日期 必填

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getMemberdisid() {
        return memberdisid;
    }

    public void setMemberdisid(String memberdisid) {
        this.memberdisid = memberdisid;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLingPhone() {
        return lingPhone;
    }

    public void setLingPhone(String lingPhone) {
        this.lingPhone = lingPhone;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriCity() {
        return oriCity;
    }

    public void setOriCity(String oriCity) {
        this.oriCity = oriCity;
    }

    public String getDesCity() {
        return desCity;
    }

    public void setDesCity(String desCity) {
        this.desCity = desCity;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getOrilon() {
        return orilon;
    }

    public void setOrilon(double orilon) {
        this.orilon = orilon;
    }

    public double getOrilat() {
        return orilat;
    }

    public void setOrilat(double orilat) {
        this.orilat = orilat;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getDeslon() {
        return deslon;
    }

    public void setDeslon(double deslon) {
        this.deslon = deslon;
    }

    public double getDeslat() {
        return deslat;
    }

    public void setDeslat(double deslat) {
        this.deslat = deslat;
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

    /**
     * Returns the stored Date instance itself, not a copy, so a caller that mutates it changes
     * this object's loading date as well.
     */
    public Date getLoadingDate() {
        return loadingDate;
    }

    /**
     * Stores the given instance by reference; later changes the caller makes to that Date show
     * through getLoadingDate.
     */
    public void setLoadingDate(Date loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

}
