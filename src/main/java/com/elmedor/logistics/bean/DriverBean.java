/*
 * Extends DictListBean, inheriting its key, value and address name, and adds user, vehicle and
 * time strings. It also adds a title with an int image and code, description and remark fields.
 */
package com.elmedor.logistics.bean;

public class DriverBean extends DictListBean {
    private String userName;
    private String carNo;
    private String createTime;

    private String title;
    private int image;
    /**
     * This code field is separate from the inherited codeKey and is never set by code in this
     * class.
     */
    private String code;
    private String codeDesc;
    private String remark;

    /**
     * The only constructor requires a title and image, so the class has no no-argument
     * constructor; every other field starts null.
     */
    public DriverBean(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDesc() {
        return codeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserName() {
        return userName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
