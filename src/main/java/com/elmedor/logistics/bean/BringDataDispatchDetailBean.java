/*
 * Extends DispatchDetailBean with two identifying codes, both readable through getters only.
 */
package com.elmedor.logistics.bean;

public class BringDataDispatchDetailBean extends DispatchDetailBean {
    private String dispatchOrderDetailCode;
    private String goodsBillDetailCode;

    public String getDispatchOrderDetailCode() {
        return dispatchOrderDetailCode;
    }

    public String getGoodsBillDetailCode() {
        return goodsBillDetailCode;
    }
}
