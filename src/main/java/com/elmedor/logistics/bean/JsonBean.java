/*
 * Top level of a three-level region tree: this class holds a name, a code and CityBean entries,
 * each of which holds AreaBean entries.
 */
package com.elmedor.logistics.bean;

import java.util.List;

/**
 * province.json 中的省份，带城市列表
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private String code;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    /**
     * The picker shows the name field, so a null name gives null text for that row.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
