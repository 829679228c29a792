/*
 * Holds one line of detail data as String fields plus one boolean, each with a getter and setter
 * that only read or replace the field. Quantities and weights are stored as text, and none is
 * computed from another, so callers must keep related values consistent. The class does not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.elmedor.logistics.bean;

public class TransportDetailBean {

    private String actualQuantity;
    private String actualTime;
    private String actualWeight;
    private String goodsBillCode;
    private String goodsBillDetailCode;
    private String goodsDesc;
    private String goodsLength;
    private String goodsMaterial;
    private String goodsName;
    private String goodsProducer;
    private String goodsSpec;
    private String goodsWeight;
    private String id;
    private String leftQuantity;
    private String leftWeight;
    private String parentTypeName;
    private String quantity;
    private String totalQuantity;
    private String totalWeight;
    private String transOrderCode;
    private String transOrderDetailCode;
    private String typeName;
    private String weight;
    /**
     * ischeck is the only primitive field, so it starts as false rather than null. Its accessors
     * follow the boolean bean pattern isIscheck and setIscheck, so bean tools expose a property
     * named ischeck.
     */
    private boolean ischeck;
    private String supplyWeight;
    private String remark;
    private String packWeight;
    private String supplyTareWeight;
    private String operaType;
    private String sourceDetailId;
    /**
     * isCompare is a String rather than a boolean, so tests on it are text comparisons, and it may
     * be null when unset.
     */
    private String isCompare;
    private String carrierCode;
    private String carrierName;
    /**
     * leftWeightCg is held apart from leftWeight. No accessor keeps the two in step, so changing
     * one leaves the other as it was.
     */
    private String leftWeightCg;
    public String getLeftWeightCg() {
        return leftWeightCg;
    }

    public void setLeftWeightCg(String leftWeightCg) {
        this.leftWeightCg = leftWeightCg;
    }


    public String getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(String sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    /**
     * This field is declared among the accessors. Java does not depend on member order, so moving
     * it up with the other fields changes nothing.
     */
    private String sourceCode;
    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * operaType is stored exactly as given; this class defines no allowed values for it.
     */
    public String getOperaType() {
        return operaType;
    }

    public void setOperaType(String operaType) {
        this.operaType = operaType;
    }

    public String getIsCompare() {
        return isCompare;
    }

    public void setIsCompare(String isCompare) {
        this.isCompare = isCompare;
    }

    /**
     * carrierName is not looked up from carrierCode, so both must be set to keep them matched.
     */
    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * supplyWeight, packWeight and supplyTareWeight are stored separately, and no net or gross
     * value is derived from them. With a supplyWeight of "10" and a supplyTareWeight of "1",
     * nothing here yields "9".
     */
    public String getSupplyWeight() {
        return supplyWeight;
    }

    public void setSupplyWeight(String supplyWeight) {
        this.supplyWeight = supplyWeight;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public void setPackWeight(String packWeight) {
        this.packWeight = packWeight;
    }

    public String getSupplyTareWeight() {
        return supplyTareWeight;
    }

    public void setSupplyTareWeight(String supplyTareWeight) {
        this.supplyTareWeight = supplyTareWeight;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    /**
     * The flag can be toggled any number of times and has no link to any quantity or weight field.
     */
    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(String actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public void setActualWeight(String actualWeight) {
        this.actualWeight = actualWeight;
    }

    public String getGoodsBillCode() {
        return goodsBillCode;
    }

    public void setGoodsBillCode(String goodsBillCode) {
        this.goodsBillCode = goodsBillCode;
    }

    public String getGoodsBillDetailCode() {
        return goodsBillDetailCode;
    }

    public void setGoodsBillDetailCode(String goodsBillDetailCode) {
        this.goodsBillDetailCode = goodsBillDetailCode;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsLength() {
        return goodsLength;
    }

    public void setGoodsLength(String goodsLength) {
        this.goodsLength = goodsLength;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public void setGoodsMaterial(String goodsMaterial) {
        this.goodsMaterial = goodsMaterial;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsProducer() {
        return goodsProducer;
    }

    public void setGoodsProducer(String goodsProducer) {
        this.goodsProducer = goodsProducer;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * leftQuantity and leftWeight are stored, not computed. With a totalQuantity of "5" and an
     * actualQuantity of "2", getLeftQuantity returns whatever was last set, not "3".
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

    /**
     * parentTypeName and typeName are separate strings, and no hierarchy between them is enforced.
     */
    public String getParentTypeName() {
        return parentTypeName;
    }

    public void setParentTypeName(String parentTypeName) {
        this.parentTypeName = parentTypeName;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    /**
     * transOrderDetailCode and transOrderCode, like goodsBillDetailCode and goodsBillCode, are
     * kept as independent strings. Nothing checks that a detail code belongs to its parent code.
     */
    public String getTransOrderDetailCode() {
        return transOrderDetailCode;
    }

    public void setTransOrderDetailCode(String transOrderDetailCode) {
        this.transOrderDetailCode = transOrderDetailCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * weight, goodsWeight, actualWeight and totalWeight are distinct fields. Reading one never
     * falls back to another when it is null.
     */
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
