/*
 * Read-only holder for the destination, its linkman and mobile, and the cargo bill's total
 * quantity, weight and price. The totals stay Strings, so any arithmetic needs parsing by the
 * caller.
 */
package com.elmedor.logistics.bean;

/**
 * 完善物流信息时服务器给出的货物单信息
 */
public class PerfectInformationBean {

    private String targetPlace;
    private String linkmanTp;
    private String linkmanMobileTp;
    private String totalQuantity;
    private String totalWeight;
    private String totalPrice;

    public String getTargetPlace() {
        return targetPlace;
    }

    public String getLinkmanTp() {
        return linkmanTp;
    }

    public String getLinkmanMobileTp() {
        return linkmanMobileTp;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
