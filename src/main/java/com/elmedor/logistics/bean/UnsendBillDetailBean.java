/*
 * Adds goodsTotalQuantity and goodsTotalWeight, both read-only Strings, to the inherited
 * cargo-detail fields.
 */
package com.elmedor.logistics.bean;

/**
 * 待发货源单的货物明细：货物明细字段加总件数和总重量
 */
public class UnsendBillDetailBean extends CargoDetailsBean {

    private String goodsTotalQuantity;
    private String goodsTotalWeight;

    public String getGoodsTotalQuantity() {
        return goodsTotalQuantity;
    }

    public String getGoodsTotalWeight() {
        return goodsTotalWeight;
    }
}
