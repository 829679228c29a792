/*
 * Holds app-wide settings as public static fields: service endpoint strings, two preset
 * coordinates, a default search city and its code, online and debug switches, and a center point
 * that stays null until a caller assigns it.
 */
package com.elmedor.logistics.util;

import com.minedata.minenavi.mapdal.LatLng;

public class Config {
    /**
     * These endpoints are non-final, so they can be reassigned at runtime; only DATA_STORE_URL is
     * fixed.
     */
    public static String SearchUrl = "http://onlinesearch.trafficeye.com.cn:16001/search2020/";
    public static String RouteingUrl = "http://navicore.mapbar.com/nc/v1/routing";
    public static String ExpandViewUrl = "https://navicore.mapbar.com/nc/v1/jv/roadnet";
    public static String InverseUrl = "http://minedata.cn/lbsservice/service/coder/reverseGeocodingEx";
    public static final String DATA_STORE_URL = "https://navizero.navinfo.com/nc/v1/datastore/006000000/";

    public static LatLng TIANANMEN = new LatLng(40.008388,116.360097);
    public static LatLng NIAOCHAO = new LatLng(39.993,116.39524);
    public static String SEARCH_CITY = "北京";
    public static String SEARCH_CITY_CODE = "110000";
    public static boolean online = true;
    public static boolean DEBUG = false;
    public static LatLng center;
    
    /**
     * Returns the first label when b is true and the second when b is false.
     */
    public static String getOnlineText(boolean b) {
        if (b) {
            return "在线";
        } else {
            return "离线";
        }
    }
    
 }
