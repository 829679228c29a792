/*
 * Extends the supply bill with read-only fields. status holds the raw value and statusName its
 * display text. orderTotalWeight is kept as a String, not a number.
 */
package com.elmedor.logistics.bean;

/**
 * 已发货源单（货单），与 NewSupplyBean 同为货单，另带状态、提单号、总重量、拆票和备注
 */
public class SentBean extends NewSupplyBean {

    private String sourceCode;
    private String orderTotalWeight;
    private String itemSplitName;
    private String status;
    private String statusName;
    private String notes;

    public String getSourceCode() {
        return sourceCode;
    }

    public String getOrderTotalWeight() {
        return orderTotalWeight;
    }

    public String getItemSplitName() {
        return itemSplitName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getNotes() {
        return notes;
    }
}
