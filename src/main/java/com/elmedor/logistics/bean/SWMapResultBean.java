/*
 * Wraps the search reply's data list. getData may return null, and NaviActivity treats that as an
 * empty list.
 */
package com.elmedor.logistics.bean;

import java.util.List;

/**
 * 地图 POI 搜索的返回
 */
public class SWMapResultBean {
    private List<SWAddressItemBean> data;

    public List<SWAddressItemBean> getData() {
        return data;
    }
}
