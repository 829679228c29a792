/*
 * Represents one row of a vehicle admission list: axle count, vehicle code, kind and length (each
 * as a code plus a display name), plate and transport plate numbers, load capacity, company and
 * status. All eleven fields are Strings with null defaults and plain accessors, so counts and
 * weights stay unparsed text. Codes and names are set separately, and nothing keeps carKindName
 * matching carKindCode or carLengthName matching carLengthCode.
 */
package com.elmedor.logistics.bean;

/**
 * 车辆准入列表
 * */
public class CarAdmissionListBean {


    /**
     轴数
     * */

    private String carAxle;
    /**
     车辆编码
     * */
    private String carCode;

    /**
     车辆类型编码
     * */
    private String carKindCode;

    /**
     车辆类型名称
     * */
    private String carKindName;

    /**
     车长编码
     * */

    private String carLengthCode;
    /**
     车长
     * */

    private String carLengthName;

    /**
     车辆车牌号
     * */

    private String carNo;
    /**
     车辆运输车牌
     * */

    private String carTransportNo;
    /**
     载重量
     * */
    private String carWeight;

    /**
     公司名称
     * */

    private String companyName;
    /**
     状态
     * */

    private String status;

    /**
     * The axle count comes back as text; parse it before comparing numerically, and allow for
     * null.
     */
    public String getCarAxle() {
        return carAxle;
    }

    public void setCarAxle(String carAxle) {
        this.carAxle = carAxle;
    }

    public String getCarCode() {
        return carCode;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public String getCarKindCode() {
        return carKindCode;
    }

    public void setCarKindCode(String carKindCode) {
        this.carKindCode = carKindCode;
    }

    public String getCarKindName() {
        return carKindName;
    }

    public void setCarKindName(String carKindName) {
        this.carKindName = carKindName;
    }

    public String getCarLengthCode() {
        return carLengthCode;
    }

    public void setCarLengthCode(String carLengthCode) {
        this.carLengthCode = carLengthCode;
    }

    public String getCarLengthName() {
        return carLengthName;
    }

    public void setCarLengthName(String carLengthName) {
        this.carLengthName = carLengthName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarTransportNo() {
        return carTransportNo;
    }

    public void setCarTransportNo(String carTransportNo) {
        this.carTransportNo = carTransportNo;
    }

    /**
     * Load capacity is text with no unit stored beside it, so the reader must already know the
     * unit.
     */
    public String getCarWeight() {
        return carWeight;
    }

    public void setCarWeight(String carWeight) {
        this.carWeight = carWeight;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Status is free text; the setter enforces no set of allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
