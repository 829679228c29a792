/*
 * Holds a server reply's code and msg strings. Neither field has a setter.
 */
package com.elmedor.logistics.bean;

/**
 * 无数据的接口返回：只有 code 和 msg
 */
public class NormalResultBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
