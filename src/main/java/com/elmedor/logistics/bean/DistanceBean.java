/*
 * Pairs a distance value with its unit in two public fields set by the constructor. toString
 * prints both quoted, e.g. DistanceBean{distanceValue='3.2', distanceUnit='km'}, and shows null
 * for either field when it is unset.
 */
package com.elmedor.logistics.bean;

public class DistanceBean {
    //距离值
    public String distanceValue;
    //距离单位
    public String distanceUnit;

    public DistanceBean(String distanceValue, String distanceUnit) {
        this.distanceValue = distanceValue;
        this.distanceUnit = distanceUnit;
    }

    @Override
    public String toString() {
        return "DistanceBean{" +
                "distanceValue='" + distanceValue + '\'' +
                ", distanceUnit='" + distanceUnit + '\'' +
                '}';
    }

}
