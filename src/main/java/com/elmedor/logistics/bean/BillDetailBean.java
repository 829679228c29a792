/*
 * Holds the display fields of one freight bill: source code, customer, delivery and measure type
 * names, total weight, unit price and freight. All seven fields are Strings that start null and
 * pass through the accessors unchanged, so any money or weight arithmetic needs the caller to
 * parse them first.
 */
package com.elmedor.logistics.bean;

/**
 * 运费单详情
 * */
public class BillDetailBean  {
    /**源编号*/
   private String sourceCode;

    /**
     * 客户名称
     * */

    private String  customerName;

    /**
     * 配送方式名称
     * */

    private String  deliveryTypeName;

    /**
     * 总重量
     * */

    private String  totalWeight;

    /**
     * 运费
     * */

    private String  freight;

    /**
     * 单价
     * */

    private String  price;

    /**
     * 计量方式名称
     * */

    private String  measureTypeName;


    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public void setDeliveryTypeName(String deliveryTypeName) {
        this.deliveryTypeName = deliveryTypeName;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    /**
     * Freight is stored separately from price and totalWeight; nothing here recomputes it or
     * checks it against their product.
     */
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Price is text, so a null or blank value must be handled before parsing.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMeasureTypeName() {
        return measureTypeName;
    }

    public void setMeasureTypeName(String measureTypeName) {
        this.measureTypeName = measureTypeName;
    }
}
