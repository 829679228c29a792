/*
 * Line of a dispatch order made of twenty string fields: source code, customer, warehouse, type
 * names, goods name, material, spec, length, weight and description, quantities and weights, and
 * material code, name, type and size range. All are read through getters only. Unlike DispatchBean
 * it is not Serializable, and BringDataDispatchDetailBean adds two codes to it.
 */
package com.elmedor.logistics.bean;

public class DispatchDetailBean {
    private String orderSourceCode;
    private String customerName;
    private String warehouseName;
    private String parentTypeName;
    private String typeName;
    private String goodsName;
    private String goodsMaterial;
    private String goodsSpec;
    private String goodsLength;
    private String goodsWeight;
    private String goodsDesc;
    /**
     * Quantity and all weight fields are strings; totalWeight, packWeight and actualWeight are
     * stored separately and are never derived from one another here.
     */
    private String quantity;
    private String weight;
    private String totalWeight;
    private String packWeight;
    private String actualWeight;
    private String materialCode;
    private String materialName;
    private String materialType;
    private String sizerange;

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getParentTypeName() {
        return parentTypeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGoodsLength() {
        return goodsLength;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getWeight() {
        return weight;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getPackWeight() {
        return packWeight;
    }

    public String getActualWeight() {
        return actualWeight;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getSizerange() {
        return sizerange;
    }
}
