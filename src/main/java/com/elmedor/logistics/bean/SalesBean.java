package com.elmedor.logistics.bean;

/**
 * 销售运输单，与 PurchaseBean 同样的字段
 */
public class SalesBean extends PurchaseBean {
}
