/*
 * Adds one string field, status, readable only through getStatus, to everything inherited from
 * AdmissionDriverBean.
 */
package com.elmedor.logistics.bean;

/**
 * 收纳司机列表行：司机信息同 AdmissionDriverBean，另有账号状态 status（"1" 冻结）
 */
public class DriverAdmissionListBean extends AdmissionDriverBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
