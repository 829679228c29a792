/*
 * Flat record of nine string fields for the logged-in user and their company, read through getters
 * only. The fields are login type, user code and names, check status, phone, and company code,
 * name and type.
 */
package com.elmedor.logistics.bean;

/**
 * 登录返回的用户和企业信息（LoginEntity 的 user 与 corp）
 */
public class LoginDetailBean {

    private String loginType;
    private String userCode;
    private String userName;
    private String loginName;
    /**
     * checkStatus is a raw string, so callers compare it with the expected status value
     * themselves.
     */
    private String checkStatus;
    private String phone;
    private String corpCode;
    private String corpName;
    private String corpType;

    public String getLoginType() {
        return loginType;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getCorpCode() {
        return corpCode;
    }

    public String getCorpName() {
        return corpName;
    }

    /**
     * corpType is a raw string, so callers compare it with the expected type value themselves.
     */
    public String getCorpType() {
        return corpType;
    }
}
