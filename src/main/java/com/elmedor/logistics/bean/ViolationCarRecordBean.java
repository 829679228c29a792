/*
 * Holds one violation record for display: the car and its plate color, who reported it and when,
 * the reason and images, and the check result. Every field is a read-only String.
 */
package com.elmedor.logistics.bean;

/**
 * 违规车辆记录；buttons 和 errorImg 是逗号分隔的字符串
 */
public class ViolationCarRecordBean {

    private String id;
    private String carNo;
    private String carNoColorName;
    private String createUser;
    private String errorMsg;
    private String errorTime;
    /**
     * Kept as one raw String; splitting it into separate entries is left to the caller.
     */
    private String errorImg;
    private String checkUser;
    private String checkTime;
    private String checkStatusName;
    /**
     * Also a single raw String that the caller must split into separate actions.
     */
    private String buttons;

    public String getId() {
        return id;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarNoColorName() {
        return carNoColorName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public String getErrorImg() {
        return errorImg;
    }

    public String getCheckUser() {
        return checkUser;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckStatusName() {
        return checkStatusName;
    }

    public String getButtons() {
        return buttons;
    }
}
