/*
 * Serializable key/value pair with an address name. codeKey and codeValue have getters and
 * setters, and addressName has a getter only. DriverBean extends it, so it also carries these
 * three fields.
 */
package com.elmedor.logistics.bean;

import java.io.Serializable;

public class DictListBean implements Serializable {
    private String codeKey;
    private String codeValue;
    private String addressName;

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getAddressName() {
        return addressName;
    }
}
