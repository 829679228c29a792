/*
 * Holds one name string in a package-private field, null until setName assigns it.
 */
package com.elmedor.logistics.bean;

/**
 * 添加发货单货物明细返回的类
 * */
public class AddOrderCargoDetailBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
