/*
 * Adds the owner's name and mobile to the inherited car fields. Both are read-only.
 */
package com.elmedor.logistics.bean;

/**
 * 查看车辆列表的一行：车辆准入列表的车辆信息加车主
 */
public class SeeCarBean extends CarAdmissionListBean {

    private String carOwnerName;
    private String carOwnerMobile;

    public String getCarOwnerName() {
        return carOwnerName;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }
}
