package com.elmedor.logistics.bean;

/**
 * 手动获取销售单的返回，调用方只用 BaseBean 外层的 code 和 msg
 */
public class SalesSaveObtainBean {
}
