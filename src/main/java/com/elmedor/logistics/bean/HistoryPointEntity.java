/*
 * Serializable location sample with type, lon, lat, speed, address and time, plus last time and
 * device fields. Every field has a setter, some have getters, and toString prints all eleven. lon,
 * lat and speed are strings, the same form MyApplication keeps its static lon, lat and speed in.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class HistoryPointEntity implements Serializable {
    private String type;
    private String lon;
    private String lat;
    private String speed;
    private String address;
    private String time;
    private String lastTime;
    private String deviceId;
    private String versionCode;
    private String deviceModle;
    private String systemVersion;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * lastTime, versionCode, deviceModle and systemVersion have setters only; toString is the one
     * place in this class that reads them.
     */
    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setDeviceModle(String deviceModle) {
        this.deviceModle = deviceModle;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    /**
     * Prints each field in single quotes, and a null field prints as the text null, giving for
     * example type='null'.
     */
    @Override
    public String toString() {
        return "HistoryPointEntity{" +
                "type='" + type + '\'' +
                ", lon='" + lon + '\'' +
                ", lat='" + lat + '\'' +
                ", speed='" + speed + '\'' +
                ", address='" + address + '\'' +
                ", time='" + time + '\'' +
                ", lastTime='" + lastTime + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", deviceModle='" + deviceModle + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                '}';
    }
}
