/*
 * User profile of six string fields: id, login name, user name, sex and sex name, and phone. They
 * are read through getters only.
 */
package com.elmedor.logistics.bean;

public class InfoUserBean {
    private String id;
    private String loginName;
    private String userName;
    private String sex;
    private String sexName;
    private String phone;

    public String getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getUserName() {
        return userName;
    }

    public String getSex() {
        return sex;
    }

    public String getSexName() {
        return sexName;
    }

    public String getPhone() {
        return phone;
    }
}
