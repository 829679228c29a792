/*
 * Driver profile of fourteen string fields, read through getters only: id, type name,
 * qualification and ID card numbers, the ID card photo and licence fields, an address and version.
 * It also holds province, city and area codes, each stored next to its own name.
 */
package com.elmedor.logistics.bean;

public class InfoDriverBean {
    private String id;
    private String driverTypeName;
    private String qualificationNo;
    private String idCard;
    private String idCardPhoto;
    private String drivingLicense;
    /**
     * Each region code is stored next to its name, and nothing here checks that the two match.
     */
    private String provCode;
    private String provName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private String address;
    /**
     * version is stored as given; this class neither compares nor changes it.
     */
    private String version;

    public String getId() {
        return id;
    }

    public String getDriverTypeName() {
        return driverTypeName;
    }

    public String getQualificationNo() {
        return qualificationNo;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardPhoto() {
        return idCardPhoto;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getProvCode() {
        return provCode;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public String getVersion() {
        return version;
    }
}
