/*
 * Carries one record as a flat set of String fields, with a getter and a setter per field that
 * only read or replace the value. Nothing is computed here: prices, weights, counts, flags and
 * times all stay as text. No setter updates any related field, so a caller that changes one value
 * must update its companions itself. The class implements Serializable and every field is a
 * String, so a whole instance can be written with Java serialization.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the runtime derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances serialized before such a
 * change then fail to deserialize with InvalidClassException.
 */
public class TranSportBean implements Serializable {
    /**
     * Java resolves members regardless of declaration order, so these accessors can sit above the
     * field block they read and write.
     */
    public String getDailyDispatchLimit() {
        return dailyDispatchLimit;
    }

    public void setDailyDispatchLimit(String dailyDispatchLimit) {
        this.dailyDispatchLimit = dailyDispatchLimit;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    /**
     * The flag is held as text, so callers compare string values. A null here means the field was
     * never set, which is distinct from any flag value.
     */
    public String getSocialDispatchFlag() {
        return socialDispatchFlag;
    }

    public void setSocialDispatchFlag(String socialDispatchFlag) {
        this.socialDispatchFlag = socialDispatchFlag;
    }

    /**
     * shipsName, shipCode, portName and portCode are four independent fields. Setting a code never
     * fills the matching name, so both must be set together to stay in step.
     */
    public String getShipsName() {
        return shipsName;
    }

    public void setShipsName(String shipsName) {
        this.shipsName = shipsName;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getPortCode() {
        return portCode;
    }

    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    /**
     * grabSumPrice, grabPrice and grabTotalPrice are stored separately, and none is derived from
     * the others. If one should equal a sum or product of the others, the caller must compute it
     * and set it.
     */
    public String getGrabSumPrice() {
        return grabSumPrice;
    }

    public void setGrabSumPrice(String grabSumPrice) {
        this.grabSumPrice = grabSumPrice;
    }

    /**
     * Because the value is a String rather than a boolean, the getter uses the get prefix, and
     * bean introspection sees a String property named isRob.
     */
    public String getIsRob() {
        return isRob;
    }

    public void setIsRob(String isRob) {
        this.isRob = isRob;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getGrabPrice() {
        return grabPrice;
    }

    public void setGrabPrice(String grabPrice) {
        this.grabPrice = grabPrice;
    }

    public String getGrabTotalPrice() {
        return grabTotalPrice;
    }

    public void setGrabTotalPrice(String grabTotalPrice) {
        this.grabTotalPrice = grabTotalPrice;
    }

    /**
     * corpTypeName is not looked up from corpType; the two are set independently. Changing
     * corpType leaves the old name in place until corpTypeName is set as well.
     */
    public String getCorpTypeName() {
        return corpTypeName;
    }

    public void setCorpTypeName(String corpTypeName) {
        this.corpTypeName = corpTypeName;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    /**
     * usedWeight, dispatchSurplusWeight, arriveActualWeight, actualSurplusWeight and
     * arriveLeftWeight are plain strings that no setter recalculates. For example, setting
     * usedWeight to "30" on a record whose dispatchSurplusWeight is "70" leaves
     * dispatchSurplusWeight at "70".
     */
    public String getUsedWeight() {
        return usedWeight;
    }

    public void setUsedWeight(String usedWeight) {
        this.usedWeight = usedWeight;
    }

    public String getDispatchSurplusWeight() {
        return dispatchSurplusWeight;
    }

    public void setDispatchSurplusWeight(String dispatchSurplusWeight) {
        this.dispatchSurplusWeight = dispatchSurplusWeight;
    }

    public String getArriveActualWeight() {
        return arriveActualWeight;
    }

    public void setArriveActualWeight(String arriveActualWeight) {
        this.arriveActualWeight = arriveActualWeight;
    }

    public String getActualSurplusWeight() {
        return actualSurplusWeight;
    }

    public void setActualSurplusWeight(String actualSurplusWeight) {
        this.actualSurplusWeight = actualSurplusWeight;
    }

    public String getArrivePlanCode() {
        return arrivePlanCode;
    }

    public void setArrivePlanCode(String arrivePlanCode) {
        this.arrivePlanCode = arrivePlanCode;
    }

    public String getCollectCompany() {
        return collectCompany;
    }

    public void setCollectCompany(String collectCompany) {
        this.collectCompany = collectCompany;
    }

    public String getSupplyCompany() {
        return supplyCompany;
    }

    public void setSupplyCompany(String supplyCompany) {
        this.supplyCompany = supplyCompany;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getArriveLeftWeight() {
        return arriveLeftWeight;
    }

    public void setArriveLeftWeight(String arriveLeftWeight) {
        this.arriveLeftWeight = arriveLeftWeight;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getItemSplit() {
        return itemSplit;
    }

    public void setItemSplit(String itemSplit) {
        this.itemSplit = itemSplit;
    }

    /**
     * Every field is a String left null until it is set, including values that hold numbers or
     * dates. Any numeric or date handling belongs to the caller and must cope with both null and
     * unparseable text.
     */
    private String actualFare;
    private String actualQuantity;
    private String actualWeight;
    /**
     * beginTime, endTime, createTime, validTime and scoreTime are unparsed text, so ordering rules
     * such as beginTime coming before endTime are not enforced here.
     */
    private String beginTime;
    private String corpCode;
    private String createTime;
    private String createUser;
    private String customerName;
    private String endTime;
    private String flag;
    private String goodsBillCode;
    private String goodsOrderCode;
    private String goodsOrderType;
    /**
     * id and version are ordinary strings, and the class does not override equals or hashCode. Two
     * instances with the same id therefore remain different objects to sets and maps.
     */
    private String id;
    private String invalidReason;
    private String itemPrice;
    private String itemPriceType;
    private String leftQuantity;
    private String leftWeight;
    private String linkman;
    private String linkmanMobile;
    private String linkmanMobileTp;
    /**
     * linkmanTp and linkmanMobileTp are separate from linkman and linkmanMobile, and no accessor
     * copies values between the two pairs.
     */
    private String linkmanTp;
    private String notes;
    private String oriCorpCode;
    private String putGoodsPlace;
    /**
     * score, scoreTime and scoreUser are set one by one. Setting score does not stamp scoreTime or
     * scoreUser.
     */
    private String score;
    private String scoreTime;
    private String scoreUser;
    private String senderCorp;
    private String sourceCode;
    /**
     * status and statusName are independent, so setStatus does not refresh statusName.
     */
    private String status;
    private String statusName;
    private String targetPlace;
    private String totalFare;
    private String totalQuantity;
    private String totalWeight;
    private String transOrderCode;
    private String version;
    private String goodsMaterial;
    private String goodsSpec;
    private String corpName;
    private String corpType;
    private String corpTypeName;
    private String grabTotalPrice;
    private String grabPrice;
    private String distance;
    private String isRob;
    private String validTime;
    private String grabSumPrice;
    private String carrierName;
    private String shipCode;
    private String portCode;
    private String portName;
    private String shipsName;
    private String socialDispatchFlag;
    /**
     * arriveCode and arrivePlanCode are separate codes held side by side. Neither is validated
     * against or derived from the other.
     */
    private String arriveCode;
    /**
     * dailyDispatchLimit is a string that is never checked against usedWeight or any other weight,
     * so enforcing the limit is left to callers.
     */
    private String dailyDispatchLimit;
    private String usedWeight;
    private String dispatchSurplusWeight;
    private String arriveActualWeight;
    private String actualSurplusWeight;
    private String arrivePlanCode;
    /**
     * collectCompany and supplyCompany, like corpName, senderCorp and customerName, are free text
     * with no link to corpCode or oriCorpCode.
     */
    private String collectCompany;
    private String supplyCompany;
    private String goodsName;
    private String arriveLeftWeight;
    private String warehouseName;
    private String billType;
    /**
     * billType and itemSplit are read back exactly as they were stored; this class attaches no
     * meaning to their values.
     */
    private String itemSplit;
    public String getActualFare() {
        return actualFare;
    }

    /**
     * Setters store null as given, so passing null clears a value and the matching getter then
     * returns null.
     */
    public void setActualFare(String actualFare) {
        this.actualFare = actualFare;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(String actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGoodsBillCode() {
        return goodsBillCode;
    }

    public void setGoodsBillCode(String goodsBillCode) {
        this.goodsBillCode = goodsBillCode;
    }

    public String getGoodsOrderCode() {
        return goodsOrderCode;
    }

    public void setGoodsOrderCode(String goodsOrderCode) {
        this.goodsOrderCode = goodsOrderCode;
    }

    public String getGoodsOrderType() {
        return goodsOrderType;
    }

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemPriceType() {
        return itemPriceType;
    }

    public void setItemPriceType(String itemPriceType) {
        this.itemPriceType = itemPriceType;
    }

    /**
     * leftQuantity and leftWeight are stored values, not totals minus actuals computed on read.
     * With a totalQuantity of "100" and an actualQuantity of "40", getLeftQuantity returns
     * whatever was last set, not "60".
     */
    public String getLeftQuantity() {
        return leftQuantity;
    }

    public void setLeftQuantity(String leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public String getLeftWeight() {
        return leftWeight;
    }

    public void setLeftWeight(String leftWeight) {
        this.leftWeight = leftWeight;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public String getLinkmanMobileTp() {
        return linkmanMobileTp;
    }

    public void setLinkmanMobileTp(String linkmanMobileTp) {
        this.linkmanMobileTp = linkmanMobileTp;
    }

    public String getLinkmanTp() {
        return linkmanTp;
    }

    public void setLinkmanTp(String linkmanTp) {
        this.linkmanTp = linkmanTp;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOriCorpCode() {
        return oriCorpCode;
    }

    public void setOriCorpCode(String oriCorpCode) {
        this.oriCorpCode = oriCorpCode;
    }

    public String getPutGoodsPlace() {
        return putGoodsPlace;
    }

    public void setPutGoodsPlace(String putGoodsPlace) {
        this.putGoodsPlace = putGoodsPlace;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public String getScoreUser() {
        return scoreUser;
    }

    public void setScoreUser(String scoreUser) {
        this.scoreUser = scoreUser;
    }

    public String getSenderCorp() {
        return senderCorp;
    }

    public void setSenderCorp(String senderCorp) {
        this.senderCorp = senderCorp;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public void setTargetPlace(String targetPlace) {
        this.targetPlace = targetPlace;
    }

    /**
     * totalFare and actualFare are kept apart, as are totalWeight and actualWeight and
     * totalQuantity and actualQuantity. None of the setters ties a total to its actual value.
     */
    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public void setTransOrderCode(String transOrderCode) {
        this.transOrderCode = transOrderCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
