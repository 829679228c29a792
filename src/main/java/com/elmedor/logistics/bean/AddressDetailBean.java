/*
 * Serializable record of a place and its contact person, with an address and province, city and
 * area codes, all held as strings. It can therefore travel in a Bundle or Intent extra as one
 * object.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class AddressDetailBean implements Serializable {
    private String placeName;
    private String linkman;
    private String linkmanMobile;
    /**
     * linkmanCode and linkmanType can be set but have no getter in this class.
     */
    private String linkmanCode;
    private String linkmanType;
    /**
     * linkmanTypeName is the reverse case: it has a getter but no setter.
     */
    private String linkmanTypeName;
    private String address;
    /**
     * The three region codes are set independently; nothing here checks that the city lies in the
     * province or the area in the city.
     */
    private String provCode;
    private String cityCode;
    private String areaCode;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public void setLinkmanCode(String linkmanCode) {
        this.linkmanCode = linkmanCode;
    }

    public void setLinkmanType(String linkmanType) {
        this.linkmanType = linkmanType;
    }

    public String getLinkmanTypeName() {
        return linkmanTypeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
