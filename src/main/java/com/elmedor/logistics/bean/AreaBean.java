/*
 * Immutable name/code pair: both values are fixed by the constructor and have no setters. It is
 * the innermost level under CityBean.
 */
package com.elmedor.logistics.bean;

public class AreaBean {
    private String name;
    private String code;

    public AreaBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
