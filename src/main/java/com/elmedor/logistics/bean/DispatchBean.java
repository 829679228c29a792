/*
 * Serializable summary of a dispatch order made of fifteen string fields, exposed through getters
 * only. These cover order code, vehicle and user, total and actual data, time, status, warehouse,
 * goods, version and bill type. DispatchInfoBean extends it with the detailed fields.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class DispatchBean implements Serializable {
    private String dispatchOrderCode;
    private String carNo;
    private String userName;
    private String phone;
    /**
     * totalData and actualData are strings, so any comparison between them needs parsing first.
     */
    private String totalData;
    private String actualData;
    private String createTime;
    private String status;
    private String statusName;
    private String warehouseName;
    private String goodsName;
    private String goodsMaterial;
    private String goodsSpec;
    /**
     * version is stored as given; no code here compares or increments it.
     */
    private String version;
    private String billType;

    public String getDispatchOrderCode() {
        return dispatchOrderCode;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalData() {
        return totalData;
    }

    public String getActualData() {
        return actualData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsMaterial() {
        return goodsMaterial;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getVersion() {
        return version;
    }

    public String getBillType() {
        return billType;
    }
}
