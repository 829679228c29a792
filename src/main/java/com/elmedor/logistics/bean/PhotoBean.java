/*
 * Describes one photo for display and upload, and every field has a setter so a photo can be built
 * locally. AddViolationRecordActivity does this for a camera shot: it sets type "2", the file
 * path, a name and the File.
 */
package com.elmedor.logistics.bean;

import java.io.File;

/**
 * 照片：type "1" 为服务器上的照片（filePath 是服务器路径），"2" 为本机新拍的照片
 */
public class PhotoBean {

    private String type;
    private String filePath;
    private String photoName;
    /**
     * Longitude and latitude are kept as text and are not parsed to numbers.
     */
    private String lon;
    private String lat;
    private String address;
    private String time;
    /**
     * 只在本机上传时使用，不在服务器的 JSON 中
     */
    private transient File file;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPhotoName() {
        return photoName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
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
     * Returns null for any photo whose File was never passed to setFile, such as one that came
     * from the server.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
