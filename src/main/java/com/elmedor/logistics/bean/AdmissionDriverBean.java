/*
 * Carries the dispatch data for one driver admission: order figures such as the daily dispatch
 * limit, remaining weight and chartered tonnage, the vehicle plate, and the driver's phone, ID
 * card and user details. Every field is a String with no default, so each getter returns null
 * until its matching setter runs. Numeric and time values stay as unparsed text. The getters and
 * setters pass values through unchanged, with no validation or conversion, so any parsing or
 * checks fall to the code that reads them.
 */
package com.elmedor.logistics.bean;

/**
 * 携带着订单详情和车的基本信息
 * */
public class AdmissionDriverBean {

    /**
     每日派车上限
     * */
    private String dailyDispatchLimit;
    /**
     剩余重量
     * */
    private String leftWeight;
    /**
     供应商
     * */
    private String supplierName;

    /**
     货源名称
     * */
    private String collectCompany;

    /**
     品名
     * */
    private String goodsName;

    /**
     仓库名称
     * */
    private String warehouseName;


    /**
     合单时期
     * */
    private String mergeTime;
    /**
     货物状态
     * */
    private String statusName;


    /**
     车牌号
     * */
    private String carNo;


    /**
     电话
     * */
    private String phone;
    /**
     身份证号
     * */
    private String idCard;
    /**
     用户编号
     * */
    private String userCode;

    /**
     用户名称
     * */
    private String userName;

    /**
     电子运输合同编号
     * */
    private String transOrderCode;

    /**
     到达编号
     * */
    private String arriveCode;


    /**包车吨*/
    private String needWeight;

    /**
     * Has no doc comment, unlike its neighbours; it is stored as given, and nothing here ties it
     * to the other identifiers.
     */
    private String sourceCode;

    /**
     * 到达提货地点的时间
     * */
    private String actualTime;


    /**
     * The limit is kept as text, so the caller must parse it before comparing it with a count, and
     * must handle a null or non-numeric value there.
     */
    public String getDailyDispatchLimit() {
        return dailyDispatchLimit;
    }

    public void setDailyDispatchLimit(String dailyDispatchLimit) {
        this.dailyDispatchLimit = dailyDispatchLimit;
    }

    /**
     * Returned as text, so arithmetic against needWeight or other weights needs parsing by the
     * caller; no check here keeps it non-negative.
     */
    public String getLeftWeight() {
        return leftWeight;
    }

    public void setLeftWeight(String leftWeight) {
        this.leftWeight = leftWeight;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getCollectCompany() {
        return collectCompany;
    }

    public void setCollectCompany(String collectCompany) {
        this.collectCompany = collectCompany;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getMergeTime() {
        return mergeTime;
    }

    public void setMergeTime(String mergeTime) {
        this.mergeTime = mergeTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returned exactly as stored; no format or length check is applied when it is set.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public void setTransOrderCode(String transOrderCode) {
        this.transOrderCode = transOrderCode;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public String getNeedWeight() {
        return needWeight;
    }

    public void setNeedWeight(String needWeight) {
        this.needWeight = needWeight;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * The time is kept as a string in whatever format the setter received; nothing here parses it
     * or handles time zones.
     */
    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }
}
