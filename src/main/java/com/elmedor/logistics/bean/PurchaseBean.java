/*
 * Holds one purchase record as a flat set of String properties. Gson fills them from JSON by key
 * and writes them back under the same keys, and each is read or changed through a plain getter and
 * setter with no checks or conversion. Fields are scattered among the accessors in no fixed order,
 * and neither Gson nor Java serialization depends on that order. Every value stays text, including
 * those named as weights, quantities, prices, times and statuses, so callers parse or compare
 * values themselves and get null for any key missing from the JSON.
 */
package com.elmedor.logistics.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so a whole instance can pass through Java object serialization, since
 * every field is a String. No serialVersionUID is declared, so the runtime derives one from the
 * class shape: adding, removing or retyping a field stops older serialized instances from reading
 * back. No constructor is declared, so the implicit no-arg one leaves every field null until a
 * setter or Gson assigns it.
 */
public class PurchaseBean implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("userCode")
    private String userCode;
    @SerializedName("companyCname")
    private String companyCname;
    @SerializedName("goodsBillCode")
    private String goodsBillCode;
    @SerializedName("carNo")
    private String carNo;
    @SerializedName("beginTime")
    private String beginTime;
    @SerializedName("endTime")
    private String endTime;
    /**
     * Plain text with no enum or range check, so any string the JSON carries is kept as is; it is
     * stored apart from statusName, and setting one leaves the other untouched.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("corpName")
    private String corpName;
    @SerializedName("deliveryCode")
    private String deliveryCode;
    @SerializedName("arriveCode")
    private String arriveCode;
    /**
     * Gson's String adapter accepts a JSON number here and keeps its text, so 12.5 arrives as
     * "12.5". Double.parseDouble on this value throws NumberFormatException for non-numeric text
     * and NullPointerException for null, so guard both before doing arithmetic.
     */
    @SerializedName("leftWeight")
    private String leftWeight;
    @SerializedName("notes")
    private String notes;
    @SerializedName("totalQuantity")
    private String totalQuantity;
    @SerializedName("leftQuantity")
    private String leftQuantity;
    @SerializedName("sourceCode")
    private String sourceCode;
    @SerializedName("sourceStatus")
    private String sourceStatus;
    /**
     * Stored as whatever text the JSON supplies; the class does not parse it or compare it with
     * beginTime or endTime.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("appType")
    private String appType;
    @SerializedName("transOrderCode")
    private String transOrderCode;

    /**
     * Returns a field declared a few lines below; Java lets a method use a field declared later in
     * the class, so moving declarations does not affect accessors.
     */
    public String getArrivePlanCode() {
        return arrivePlanCode;
    }

    /**
     * Gson writes fields directly by reflection and does not call setters, so logic added to a
     * setter runs only for code that calls it, not when JSON is parsed.
     */
    public void setArrivePlanCode(String arrivePlanCode) {
        this.arrivePlanCode = arrivePlanCode;
    }

    @SerializedName("arrivePlanCode")
    private String arrivePlanCode;
    @SerializedName("senderCorp")
    private String senderCorp;
    @SerializedName("corpType")
    private String corpType;
    /**
     * Stored apart from grabTotalPrice; the class never derives one from the other, so setting
     * grabPrice leaves grabTotalPrice unchanged.
     */
    @SerializedName("grabPrice")
    private String grabPrice;

    public String getGoodsBillCode() {
        return goodsBillCode;
    }

    public void setGoodsBillCode(String goodsBillCode) {
        this.goodsBillCode = goodsBillCode;
    }
    /**
     * Reads goodsOrderType, whose annotated field sits much lower in the class; when renaming,
     * keep getter, setter, field and annotation in step.
     */
    public String getGoodsOrderType() {
        return goodsOrderType;
    }

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    @SerializedName("goodsName")
    private String goodsName;

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    @SerializedName("goodsSpec")
    private String goodsSpec;

    /**
     * Plain text like the other weight fields; no unit is attached, and the class never checks it
     * against orderTotalWeight, actualWeight or leftWeight.
     */
    @SerializedName("totalWeight")
    private String totalWeight;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("supplyCompany")
    private String supplyCompany;//作为供货方
    @SerializedName("collectCompany")
    private String collectCompany;//作为客户公司
    @SerializedName("targetPlace")
    private String targetPlace;
    @SerializedName("linkman")
    private String linkman;
    @SerializedName("dispatchType")
    private String dispatchType;
    /**
     * Never computed from grabPrice and a weight or quantity here, so both come only from JSON or
     * explicit setter calls, and they can disagree.
     */
    @SerializedName("grabTotalPrice")
    private String grabTotalPrice;

    public String getDispatchSurplusWeight() {
        return dispatchSurplusWeight;
    }

    public void setDispatchSurplusWeight(String dispatchSurplusWeight) {
        this.dispatchSurplusWeight = dispatchSurplusWeight;
    }

    /**
     * Kept separately from actualSurplusWeight and leftWeight; changing one surplus value through
     * its setter does not adjust the others.
     */
    @SerializedName("dispatchSurplusWeight")
    private String dispatchSurplusWeight;

    public String getActualSurplusWeight() {
        return actualSurplusWeight;
    }

    public void setActualSurplusWeight(String actualSurplusWeight) {
        this.actualSurplusWeight = actualSurplusWeight;
    }

    @SerializedName("actualSurplusWeight")
    private String actualSurplusWeight;

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    /**
     * Separate from linkmanMobileTp and linkmanTp; each keeps only the text for its own JSON key.
     */
    @SerializedName("linkmanMobile")
    private String linkmanMobile;


    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getOrderTotalWeight() {
        return orderTotalWeight;
    }

    public void setOrderTotalWeight(String orderTotalWeight) {
        this.orderTotalWeight = orderTotalWeight;
    }

    public String getUsedWeight() {
        return usedWeight;
    }

    public void setUsedWeight(String usedWeight) {
        this.usedWeight = usedWeight;
    }

    /**
     * The class does not keep orderTotalWeight, usedWeight and leftOrderTotalWeight consistent.
     * With orderTotalWeight "30" and usedWeight "12", leftOrderTotalWeight stays whatever was last
     * set rather than "18", so a caller that changes usedWeight must also set the left value if
     * anything relies on it.
     */
    @SerializedName("orderTotalWeight")
    private String orderTotalWeight;
    @SerializedName("usedWeight")
    private String usedWeight;

    public String getLeftOrderTotalWeight() {
        return leftOrderTotalWeight;
    }

    public void setLeftOrderTotalWeight(String leftOrderTotalWeight) {
        this.leftOrderTotalWeight = leftOrderTotalWeight;
    }

    /**
     * Has the same meaning wherever it is read, because no code here recomputes it; its value
     * depends only on the JSON or the last setter call.
     */
    @SerializedName("leftOrderTotalWeight")
    private String leftOrderTotalWeight;

    public String getGoodsOrderCode() {
        return goodsOrderCode;
    }

    public void setGoodsOrderCode(String goodsOrderCode) {
        this.goodsOrderCode = goodsOrderCode;
    }

    @SerializedName("goodsOrderCode")
    private String goodsOrderCode;

    public String getPsnName() {
        return psnName;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    @SerializedName("psnName")
    private String psnName;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @SerializedName("typeName")
    private String typeName;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Text rather than a number, so sorting by distance compares strings unless the caller parses
     * first; for example "9" sorts after "10" as text.
     */
    @SerializedName("distance")
    private String distance;


    public String getInspectCode() {
        return inspectCode;
    }

    public void setInspectCode(String inspectCode) {
        this.inspectCode = inspectCode;
    }

    @SerializedName("inspectCode")
    private String inspectCode;

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    @SerializedName("warehouseName")
    private String warehouseName;

    public String getGrabTotalPrice() {
        return grabTotalPrice;
    }

    public void setGrabTotalPrice(String grabTotalPrice) {
        this.grabTotalPrice = grabTotalPrice;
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

    /**
     * scoreTime, scoreUser and score are three independent fields; setting a score does not fill
     * in its time or user.
     */
    @SerializedName("scoreTime")
    private String scoreTime;

    @SerializedName("scoreUser")
    private String scoreUser;

    public String getIsRob() {
        return isRob;
    }

    public void setIsRob(String isRob) {
        this.isRob = isRob;
    }

    /**
     * Held as text, so any check compares strings, and Gson reads a JSON boolean true here as
     * "true". Calling equals on the returned value throws NullPointerException when the key was
     * absent, so use the literal as the receiver.
     */
    @SerializedName("isRob")
    private String isRob;
    @SerializedName("linkmanTp")
    private String linkmanTp;

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    @SerializedName("invalidReason")
    private String invalidReason;
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * With Gson's default settings, null fields are left out when this object is serialized, so a
     * key such as version appears in the output only after it has been set.
     */
    @SerializedName("version")
    private String version;
    public String getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    /**
     * Separate from oriCorpCode and corpName; the class does not look up a name from a code.
     */
    @SerializedName("corpCode")
    private String corpCode;
    public String getLinkmanTp() {
        return linkmanTp;
    }

    public void setLinkmanTp(String linkmanTp) {
        this.linkmanTp = linkmanTp;
    }

    public String getLinkmanMobileTp() {
        return linkmanMobileTp;
    }

    public void setLinkmanMobileTp(String linkmanMobileTp) {
        this.linkmanMobileTp = linkmanMobileTp;
    }

    @SerializedName("linkmanMobileTp")
    private String linkmanMobileTp;

    /**
     * Stored apart from totalFare; no code here adds or compares the two amounts.
     */
    @SerializedName("actualFare")
    private String actualFare;//实际运费

    @SerializedName("putGoodsPlace")
    private String putGoodsPlace;

    public String getArriveLeftWeight() {
        return arriveLeftWeight;
    }

    public void setArriveLeftWeight(String arriveLeftWeight) {
        this.arriveLeftWeight = arriveLeftWeight;
    }

    /**
     * Not linked to arriveActualWeight or arriveCode; each of these three fields holds only its
     * own key's text.
     */
    @SerializedName("arriveLeftWeight")
    private String arriveLeftWeight;

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    @SerializedName("goodsMaterial")
    private String goodsMaterial;

    public String getItemPriceType() {
        return itemPriceType;
    }

    public void setItemPriceType(String itemPriceType) {
        this.itemPriceType = itemPriceType;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * itemPriceType and itemPrice are independent strings, and the class does not apply the type
     * to the price.
     */
    @SerializedName("itemPriceType")
    private String itemPriceType;
    @SerializedName("itemPrice")
    private String itemPrice;
    @SerializedName("measureStatus")
    private String measureStatus;

    /**
     * itemSplit and itemSplitName are set separately; updating one does not update the other.
     */
    @SerializedName("itemSplit")
    private String itemSplit;//项目拼拆节点
    @SerializedName("itemSplitName")
    private String itemSplitName;//项目拼拆节点

    public String getNcSupplyName() {
        return ncSupplyName;
    }

    public void setNcSupplyName(String ncSupplyName) {
        this.ncSupplyName = ncSupplyName;
    }

    @SerializedName("ncSupplyName")
    private String ncSupplyName;

    public String getMeasureStatus() {
        return measureStatus;
    }

    public void setMeasureStatus(String measureStatus) {
        this.measureStatus = measureStatus;
    }

    public String getItemSplit() {
        return itemSplit;
    }

    public void setItemSplit(String itemSplit) {
        this.itemSplit = itemSplit;
    }

    public String getItemSplitName() {
        return itemSplitName;
    }

    public void setItemSplitName(String itemSplitName) {
        this.itemSplitName = itemSplitName;
    }

    public String getActualFare() {
        return actualFare;
    }

    public void setActualFare(String actualFare) {
        this.actualFare = actualFare;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Stored as received text; nothing in the class ties it to actualFare or totalFare.
     */
    @SerializedName("auditStatus")
    private String auditStatus;//运费审核状态

    public String getPutGoodsPlace() {
        return putGoodsPlace;
    }

    public void setPutGoodsPlace(String putGoodsPlace) {
        this.putGoodsPlace = putGoodsPlace;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public void setTargetPlace(String targetPlace) {
        this.targetPlace = targetPlace;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Its getter and setter sit near the top of the class; Gson maps the key only through this
     * annotation, wherever the field is declared.
     */
    @SerializedName("goodsOrderType")
    private String goodsOrderType;

    public String getOriCorpCode() {
        return oriCorpCode;
    }

    public void setOriCorpCode(String oriCorpCode) {
        this.oriCorpCode = oriCorpCode;
    }


    @SerializedName("oriCorpCode")
    private String oriCorpCode;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getSenderCorp() {
        return senderCorp;
    }

    public void setSenderCorp(String senderCorp) {
        this.senderCorp = senderCorp;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public String getGrabPrice() {
        return grabPrice;
    }

    public void setGrabPrice(String grabPrice) {
        this.grabPrice = grabPrice;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    @SerializedName("createUser")
    private String createUser;

    /**
     * The annotation's trailing comment belongs to this field; the key is still the literal
     * string.
     */
    @SerializedName("totalFare")//总运费
    private String totalFare;

    @SerializedName("actualQuantity")
    private String actualQuantity;
    /**
     * actualQuantity and actualWeight are stored independently and are never checked against
     * totalQuantity or totalWeight.
     */
    @SerializedName("actualWeight")
    private String actualWeight;

    @SerializedName("billType")
    private String billType;//单据类型
    public String getArriveActualWeight() {
        return arriveActualWeight;
    }

    public void setArriveActualWeight(String arriveActualWeight) {
        this.arriveActualWeight = arriveActualWeight;
    }

    /**
     * Separate from actualWeight, so a record can carry two different actual weights at once.
     */
    @SerializedName("arriveActualWeight")
    private String arriveActualWeight;

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    /**
     * Only the stored text; no lookup or mapping to another value happens in this class.
     */
    @SerializedName("carKindCode")
    private String carKindCode;//车辆型号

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

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Returns the raw id text, which may be null; nothing here uses it for equals or hashCode,
     * which stay as inherited from Object.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCompanyCname() {
        return companyCname;
    }

    public void setCompanyCname(String companyCname) {
        this.companyCname = companyCname;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public String getLeftWeight() {
        return leftWeight;
    }

    public void setLeftWeight(String leftWeight) {
        this.leftWeight = leftWeight;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getLeftQuantity() {
        return leftQuantity;
    }

    public void setLeftQuantity(String leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(String sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransOrderCode() {
        return transOrderCode;
    }

    public void setTransOrderCode(String transOrderCode) {
        this.transOrderCode = transOrderCode;
    }
    /**
     * Distinct from status; both come from JSON independently, and neither setter changes the
     * other field.
     */
    @SerializedName("statusName")
    private  String statusName;
    @SerializedName("purchaseType")
    private String purchaseType;
    /**
     * Yet another code field alongside transOrderCode, deliveryCode, arriveCode and
     * goodsOrderCode, with no link between them inside the class.
     */
    @SerializedName("dispatchOrderCode")
    private String dispatchOrderCode;

    public String getDispatchOrderCode() {
        return dispatchOrderCode;
    }

    public void setDispatchOrderCode(String dispatchOrderCode) {
        this.dispatchOrderCode = dispatchOrderCode;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @SerializedName("score")
    private String score;
    /**
     * Independent of corpType and grabCorpName; each of these fields keeps only its own key's
     * text.
     */
    @SerializedName("grabCorpType")
    private String grabCorpType;

    public String getGrabCorpType() {
        return grabCorpType;
    }

    public void setGrabCorpType(String grabCorpType) {
        this.grabCorpType = grabCorpType;
    }

    public String getGrabCorpName() {
        return grabCorpName;
    }

    public void setGrabCorpName(String grabCorpName) {
        this.grabCorpName = grabCorpName;
    }

    @SerializedName("grabCorpName")
    private String grabCorpName;
}
