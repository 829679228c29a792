/*
 * Declares no members; it carries exactly what addOrderGoodsDataBean provides under a separate
 * type name.
 */
package com.elmedor.logistics.bean;

public class BillDetailThisBean extends addOrderGoodsDataBean {
}
