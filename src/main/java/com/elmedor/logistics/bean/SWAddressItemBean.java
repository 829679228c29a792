/*
 * One place from the POI search: a name and address as text, plus lat and lon as doubles, which
 * default to 0.0 when never set.
 */
package com.elmedor.logistics.bean;

/**
 * 地图地址列表中的一个地点
 */
public class SWAddressItemBean {

    private String name;
    private String address;
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
