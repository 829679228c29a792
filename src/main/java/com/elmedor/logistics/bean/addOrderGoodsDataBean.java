/*
 * Read-only goods line: inventory code, name, material, spec, and the total quantity and weight,
 * all kept as Strings.
 */
package com.elmedor.logistics.bean;

/**
 * 新增货单时按提单号取得的货物
 */
public class addOrderGoodsDataBean {

    private String inventoryCode;
    private String goodsName;
    private String goodsMaterial;
    private String goodsSpec;
    private String goodsTotalQuantity;
    private String goodsTotalWeight;

    public String getInventoryCode() {
        return inventoryCode;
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

    public String getGoodsTotalQuantity() {
        return goodsTotalQuantity;
    }

    public String getGoodsTotalWeight() {
        return goodsTotalWeight;
    }
}
