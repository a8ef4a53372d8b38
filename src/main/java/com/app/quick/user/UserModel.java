/*
 * Holds one user's profile as a plain mutable bean: identity and contact strings, vehicle and
 * company details, image references, account flags, counters and a balance. Each field is reached
 * only through a getter and setter pair that copies the value straight in or out, with no checks,
 * conversion or links between fields, so setters can be called in any order. It implements
 * Serializable, so a whole instance can be written and read back with Java serialization.
 */
package com.app.quick.user;

import java.io.Serializable;

/**
 * Null and empty strings pass through every accessor unchanged, so callers decide what an absent
 * value means.
 */
public class UserModel implements Serializable {
    private String carLongType;
    private String carname;
    private String applyNo;
    private String idcard;
    private String idcardimg;
    private String weixinNo;
    private String companyName;
    private String companyAddr;
    private String businessImg;
    /**
     * Identifiers such as userId and carId are strings, so leading zeros or non-numeric forms are
     * kept exactly as set.
     */
    private String userId;
    private String carId;
    private String carimg;
    private String phone;
    private String token;


    /**
     * completNum is declared further down the class; Java lets a method use a field declared
     * anywhere in the body, and as an int it reads 0 until set.
     */
    public int getCompletNum() {
        return completNum;
    }

    public void setCompletNum(int completNum) {
        this.completNum = completNum;
    }

    private String type;
    private String drivingImg;
    private String licenseImg;
    private String invitationCode;
    /**
     * Status-like values such as checkStatus, ismember, isqd and isDis are plain String, so the
     * class imposes no fixed set of values and any test on them must compare text.
     */
    private String checkStatus;
    private String payPwd;
    /**
     * isPayPwd is independent of payPwd; setting one never changes the other, so a caller must
     * update both to keep them consistent.
     */
    private String isPayPwd;
    /**
     * money is a primitive double, so an unset instance reports 0.0 rather than null;
     * CommUtils.formatMoney renders such a value with two decimals.
     */
    private double money;
    private String ismember;
    private String endtime;
    /**
     * noticeNum, qdNum and completNum are primitive ints defaulting to 0, so a zero count and a
     * never-set count look the same.
     */
    private int noticeNum;
    private String isqd;
    private int qdNum;
    /**
     * serviceNum and commentNum are boxed Double and stay null until set; assigning
     * getServiceNum() or getCommentNum() to a primitive double while null throws
     * NullPointerException.
     */
    private Double serviceNum;
    private Double commentNum;

    private String isDis;

    public String getCarname() {
        return carname;
    }

    public void setCarname(String carname) {
        this.carname = carname;
    }

    public String getCarLongType() {
        return carLongType;
    }

    public void setCarLongType(String carLongType) {
        this.carLongType = carLongType;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public String getIsqd() {
        return isqd;
    }

    public void setIsqd(String isqd) {
        this.isqd = isqd;
    }

    public int getQdNum() {
        return qdNum;
    }

    public void setQdNum(int qdNum) {
        this.qdNum = qdNum;
    }

    private int completNum;

    public Double getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Double commentNum) {
        this.commentNum = commentNum;
    }

    public Double getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(Double serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getIsDis() {
        return isDis;
    }

    public void setIsDis(String isDis) {
        this.isDis = isDis;
    }

    /**
     * Returns the payPwd text exactly as stored; nothing here hashes or masks it, so this string
     * is also what serialization writes.
     */
    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarimg() {
        return carimg;
    }

    public void setCarimg(String carimg) {
        this.carimg = carimg;
    }

    public String getDrivingImg() {
        return drivingImg;
    }

    public void setDrivingImg(String drivingImg) {
        this.drivingImg = drivingImg;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(String isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like completNum, companyAddrDetail and imgurl, name is declared after its accessors; none of
     * these fields has an initialiser, so placement does not change behaviour.
     */
    private String name;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcardimg() {
        return idcardimg;
    }

    public void setIdcardimg(String idcardimg) {
        this.idcardimg = idcardimg;
    }

    public String getWeixinNo() {
        return weixinNo;
    }

    public void setWeixinNo(String weixinNo) {
        this.weixinNo = weixinNo;
    }

    public String getBusinessImg() {
        return businessImg;
    }

    public void setBusinessImg(String businessImg) {
        this.businessImg = businessImg;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    private String companyAddrDetail;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    private String imgurl;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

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

}
