package com.elmedor.logistics.bean;

/**
 * 采购调度单，与 DispatchBean 同样的字段
 */
public class PurchaseDispatchBean extends DispatchBean {
}
