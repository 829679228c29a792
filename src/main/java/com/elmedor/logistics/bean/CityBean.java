/*
 * One city with its name and code and the AreaBean list below it. It is the middle level between
 * JsonBean and AreaBean.
 */
package com.elmedor.logistics.bean;

import java.util.List;

public class CityBean {
    private String name;
    private String code;
    private List<AreaBean> area;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the held list itself, not a copy, and null if none was set.
     */
    public List<AreaBean> getArea() {
        return area;
    }
}
