/*
 * Extends BillDetailBean with five more string fields: customer code, release and extract weights,
 * creation time and source status name. All are read through getters only.
 */
package com.elmedor.logistics.bean;

public class BillBean extends BillDetailBean {
    private String customerCode;
    /**
     * Weights are strings, so callers must parse them before any arithmetic.
     */
    private String releaseWeight;
    private String extractWeight;
    private String createTime;
    private String sourceStatusName;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getReleaseWeight() {
        return releaseWeight;
    }

    public String getExtractWeight() {
        return extractWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSourceStatusName() {
        return sourceStatusName;
    }
}
