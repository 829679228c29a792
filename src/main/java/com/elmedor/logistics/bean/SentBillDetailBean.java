package com.elmedor.logistics.bean;

/**
 * 已发货货单的货物明细，与 CargoDetailsBean 同样的字段
 */
public class SentBillDetailBean extends CargoDetailsBean {
}
