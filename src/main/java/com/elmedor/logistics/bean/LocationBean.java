/*
 * Holds a longitude and a latitude as strings, read through getters only; callers parse them into
 * numbers.
 */
package com.elmedor.logistics.bean;

/**
 * 围栏的一个坐标点
 */
public class LocationBean {

    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
