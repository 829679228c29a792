/*
 * Returns the great-circle distance in metres between two points from the map library, using the
 * spherical law of cosines on a 6371 km sphere.
 */
package com.elmedor.logistics.util;

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {

    /**
     * 基于余弦定理求两经纬度距离
     * @param startLatLng 起点经纬度
     * @param endLatLng 终点经纬度
     * @return 返回距离 单位m
     */
    public static double getDistance(LatLng startLatLng, LatLng endLatLng) {
        double s = 0;
        double PI = 3.141592653589793;
        // Converts degrees to radians, since Math.sin and Math.cos take radians.
        double lat1 = (PI / 180) * startLatLng.latitude;
        double lat2 = (PI / 180) * endLatLng.latitude;

        double lon1 = (PI / 180) * startLatLng.longitude;
        double lon2 = (PI / 180) * endLatLng.longitude;

        //地球半径
        double R = 6371;

        //两点间距离 km，如果想要米的话，结果*1000就可以了
        s = Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1)))) * R;

        // s is in km. The acos argument is clamped to [-1, 1] so that rounding cannot give NaN;
        // for example, two equal points give 0. Multiplying by 1000 returns metres.
        return s*1000;

    }
}
