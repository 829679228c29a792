/*
 * Five string fields: company name and type name, item price, a bid name and creation time. They
 * are read through getters only.
 */
package com.elmedor.logistics.bean;

public class HistorySupplyBean {
    private String corpName;
    private String corpTypeName;
    /**
     * The price is a string, so callers must parse it before comparing or summing prices.
     */
    private String itemPrice;
    private String isGetBidName;
    private String createTime;

    public String getCorpName() {
        return corpName;
    }

    public String getCorpTypeName() {
        return corpTypeName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getIsGetBidName() {
        return isGetBidName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
