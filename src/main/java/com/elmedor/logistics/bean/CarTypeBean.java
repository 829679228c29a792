/*
 * Single string value, read through getValue and never set within this class.
 */
package com.elmedor.logistics.bean;

public class CarTypeBean {
    private String value;

    public String getValue() {
        return value;
    }
}
