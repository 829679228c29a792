/*
 * Holds one unsent supply bill as read-only String fields. It implements Serializable so the whole
 * bean can travel as an Intent extra and be read back on the next screen. For that to work, every
 * field type must stay serializable.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

/**
 * 待发货源单（货物单），随 Intent 传给完善物流信息和详情界面
 */
public class UnsendBean implements Serializable {

    private String id;
    private String goodsBillCode;
    private String sourceCode;
    private String customerName;
    private String putGoodsPlace;
    private String linkman;
    private String linkmanMobile;
    private String targetPlace;
    private String linkmanTp;
    private String linkmanMobileTp;
    private String orderTotalWeight;
    private String totalQuantity;
    private String totalWeight;
    private String totalPrice;
    private String freight;
    /**
     * status is the raw value and statusName the text shown for it. Both are kept exactly as
     * received.
     */
    private String status;
    private String statusName;
    private String createTime;
    private String remark;

    /**
     * Every getter returns the stored value unchanged, which is null for any field the reply left
     * out. No field can be changed after the bean is built.
     */
    public String getId() {
        return id;
    }

    public String getGoodsBillCode() {
        return goodsBillCode;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPutGoodsPlace() {
        return putGoodsPlace;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public String getTargetPlace() {
        return targetPlace;
    }

    public String getLinkmanTp() {
        return linkmanTp;
    }

    public String getLinkmanMobileTp() {
        return linkmanMobileTp;
    }

    public String getOrderTotalWeight() {
        return orderTotalWeight;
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

    public String getFreight() {
        return freight;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }
}
