/*
 * Holds five String properties behind plain getters and setters, with no checks or conversion.
 * Unlike PurchaseBean, it has no Gson key annotations and is not Serializable, so any Gson mapping
 * would use the Java field names directly.
 */
package com.elmedor.logistics.bean;

public class PurchaseCargoDetailsBean {

    private String billSourceCode;
    private String supplyCompany;//供货方
    private String goodsName;//物资名称
    private String ordersNumber;//采购数量
    private String goodsTotalWeight;//合计运输量

    public String getBillSourceCode() {
        return billSourceCode;
    }

    public void setBillSourceCode(String billSourceCode) {
        this.billSourceCode = billSourceCode;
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

    public String getOrdersNumber() {
        return ordersNumber;
    }

    public void setOrdersNumber(String ordersNumber) {
        this.ordersNumber = ordersNumber;
    }

    /**
     * The value stays text and is null until it is set, so parse it with a null check before any
     * arithmetic.
     */
    public String getGoodsTotalWeight() { return goodsTotalWeight; }

    public void setGoodsTotalWeight(String goodsTotalWeight) { this.goodsTotalWeight = goodsTotalWeight; }
}
