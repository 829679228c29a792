/*
 * Maps one goods line item from JSON through Gson. Each of the 28 String fields carries a
 * @SerializedName equal to its own Java name, so the JSON keys stay fixed even if a field is
 * renamed. The values cover order and bill codes, the goods name, spec, material, producer, length
 * and category, and weight and quantity totals next to their assigned and grabbed amounts. Gson
 * fills the fields directly by reflection, so the setters are not on that path and no validation
 * runs during parsing. Any key missing from the JSON leaves its field null.
 */
package com.elmedor.logistics.bean;

import com.google.gson.annotations.SerializedName;

public class CargoDetailsBean {


    /**
     * This is a quantity but is kept as text. Gson reads a JSON number such as 12.5 into this
     * String as the literal "12.5", so callers parse it themselves.
     */
    @SerializedName("assignQuantity")
    private String assignQuantity;
    @SerializedName("assignWeight")
    private String assignWeight;
    /**
     * auctionStopTime and auctionStopTimes map to two separate JSON keys that differ only by the
     * trailing s. Changing either annotation value would silently leave that field null.
     */
    @SerializedName("auctionStopTime")
    private String auctionStopTime;
    @SerializedName("auctionStopTimes")
    private String auctionStopTimes;
    @SerializedName("factoryName")
    private String factoryName;
    @SerializedName("goodsBillCode")
    private String goodsBillCode;
    /**
     * The detail code pairs with goodsBillCode above, but the two are mapped independently and
     * nothing checks that they belong together.
     */
    @SerializedName("goodsBillDetailCode")
    private String goodsBillDetailCode;
    @SerializedName("goodsCategoryName")
    private String goodsCategoryName;
    @SerializedName("goodsDesc")
    private String goodsDesc;
    @SerializedName("goodsLength")
    private String goodsLength;
    @SerializedName("goodsMaterial")
    private String goodsMaterial;
    @SerializedName("goodsName")
    private String goodsName;
    @SerializedName("goodsOrderCode")
    private String goodsOrderCode;
    @SerializedName("goodsOrderDetailCode")
    private String goodsOrderDetailCode;
    @SerializedName("goodsProducer")
    private String goodsProducer;
    @SerializedName("goodsSpec")
    private String goodsSpec;
    @SerializedName("goodsTypeName")
    private String goodsTypeName;
    @SerializedName("goodsWeight")
    private String goodsWeight;
    /**
     * grabQuantity and grabWeight are filled independently of the assign pair above; no sum or cap
     * is computed here.
     */
    @SerializedName("grabQuantity")
    private String grabQuantity;
    @SerializedName("grabWeight")
    private String grabWeight;
    @SerializedName("grandAmount")
    private String grandAmount;
    /**
     * Mapped to the JSON key id as a String, so a numeric id arrives as its digit text, and
     * leading zeros in a string id are kept.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("orderSourceCode")
    private String orderSourceCode;
    @SerializedName("parentTypeName")
    private String parentTypeName;
    @SerializedName("quantity")
    private String quantity;
    /**
     * Filled from the key tgodId exactly as spelled; the annotation must match the JSON key
     * character for character, or the field stays null.
     */
    @SerializedName("tgodId")
    private String tgodId;
    @SerializedName("typeName")
    private String typeName;
    /**
     * weight, goodsWeight, assignWeight and grabWeight are four separate keys. Nothing in this
     * class relates them, so readers must pick the one their JSON fills.
     */
    @SerializedName("weight")
    private String weight;

    public String getAssignQuantity() {
        return assignQuantity;
    }

    public void setAssignQuantity(String assignQuantity) {
        this.assignQuantity = assignQuantity;
    }

    public String getAssignWeight() {
        return assignWeight;
    }

    public void setAssignWeight(String assignWeight) {
        this.assignWeight = assignWeight;
    }

    /**
     * Returns the stop time unparsed, in whatever format the JSON supplied.
     */
    public String getAuctionStopTime() {
        return auctionStopTime;
    }

    public void setAuctionStopTime(String auctionStopTime) {
        this.auctionStopTime = auctionStopTime;
    }

    public String getAuctionStopTimes() {
        return auctionStopTimes;
    }

    public void setAuctionStopTimes(String auctionStopTimes) {
        this.auctionStopTimes = auctionStopTimes;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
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

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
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

    public String getGoodsOrderCode() {
        return goodsOrderCode;
    }

    public void setGoodsOrderCode(String goodsOrderCode) {
        this.goodsOrderCode = goodsOrderCode;
    }

    public String getGoodsOrderDetailCode() {
        return goodsOrderDetailCode;
    }

    public void setGoodsOrderDetailCode(String goodsOrderDetailCode) {
        this.goodsOrderDetailCode = goodsOrderDetailCode;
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

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGrabQuantity() {
        return grabQuantity;
    }

    public void setGrabQuantity(String grabQuantity) {
        this.grabQuantity = grabQuantity;
    }

    public String getGrabWeight() {
        return grabWeight;
    }

    public void setGrabWeight(String grabWeight) {
        this.grabWeight = grabWeight;
    }

    public String getGrandAmount() {
        return grandAmount;
    }

    public void setGrandAmount(String grandAmount) {
        this.grandAmount = grandAmount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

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

    public String getTgodId() {
        return tgodId;
    }

    public void setTgodId(String tgodId) {
        this.tgodId = tgodId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
