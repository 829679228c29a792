/*
 * Bean for one supply detail that the grab-order screen reads from and partly writes to. Only
 * inputQuantity and inputWeight have setters, so those two are the fields the app fills in itself.
 * customerName, showMsgText and showFlag have only getters, so the code here only reads them.
 */
package com.elmedor.logistics.bean;

/**
 * 货源明细（与 CargoDetailsBean 同一接口），另带客户名称、抢单时填写的件数和重量、抢单校验的提示
 */
public class NewSupplyDetailBean extends CargoDetailsBean {

    private String customerName;
    private String inputQuantity;
    private String inputWeight;
    private String showMsgText;
    private String showFlag;

    public String getCustomerName() {
        return customerName;
    }

    public String getInputQuantity() {
        return inputQuantity;
    }

    public void setInputQuantity(String inputQuantity) {
        this.inputQuantity = inputQuantity;
    }

    public String getInputWeight() {
        return inputWeight;
    }

    public void setInputWeight(String inputWeight) {
        this.inputWeight = inputWeight;
    }

    public String getShowMsgText() {
        return showMsgText;
    }

    public String getShowFlag() {
        return showFlag;
    }
}
