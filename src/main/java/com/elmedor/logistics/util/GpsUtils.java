/*
 * Converts coordinates between WGS84 and GCJ02 and measures the distance between two points.
 * toGCJ02Point adds an offset from calDev. calDev evaluates two polynomial-plus-sine series,
 * centred on longitude 105 and latitude 35, and scales them to degrees using the Krasovsky
 * ellipsoid; points outside a latitude/longitude box get a zero offset. toWGS84Point reverses this
 * approximately by computing the offset a second time at its first estimate. Every member is
 * static, so the class is used without instances.
 */
package com.elmedor.logistics.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * wgs84坐标系转国测局gcj02坐标系的工具类
 *
 */
// CHECKSTYLE IGNORE FOR NEXT 1 LINE
public abstract class GpsUtils {

  private static final double PI = 3.14159265358979324;

  /**
   * 克拉索夫斯基椭球参数长半轴a
   */
  private static final double SEMI_MAJOR_AXIS = 6378245.0;

  /**
   * 克拉索夫斯基椭球参数第一偏心率平方
   */
  private static final double ECCENTRICITY_SQUARED = 0.00669342162296594323;

  /**
   * 计算距离用的地球半径
   */
  private static final double POSITION = 6378137;


  /**
   * Haversine formula on a 6378137 m sphere, giving metres. Latitudes are converted to radians in
   * place, and the longitude difference is converted inside the formula.
   */
  public static double distance(double lat1, double lng1, double lat2, double lng2) {
    lat1 = lat1 * PI / 180.0D;
    lat2 = lat2 * PI / 180.0D;
    return POSITION * (2.0D * Math.asin(Math.sqrt(Math.pow(Math.sin((lat1 - lat2) / 2.0D), 2.0D) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng1 - lng2) * PI / 180.0D / 2.0D), 2.0D))));
  }

  /**
   * 将wgs84坐标转gcj02坐标系
   *
   * @param wgsLat wgs84坐标纬度
   * @param wgsLng wgs84坐标经度
   * @return 国测局GCJ02的坐标{GJClat,GJClng}
   */
  public static double[] toGCJ02Point(double wgsLat, double wgsLng) {
    double[] dev = calDev(wgsLat, wgsLng);
    double gcjLat = wgsLat + dev[0];
    double gcjLng = wgsLng + dev[1];
    return new double[]{gcjLat, gcjLng};
  }

  /**
   * Same conversion as above, then each coordinate is truncated toward zero to num decimal places.
   * For example, 39.123456 with num 4 becomes 39.1234.
   */
  public static double[] toGCJ02Point(double wgsLat, double wgsLng,int num) {
    double[] dev = calDev(wgsLat, wgsLng);
    double gcjLat = wgsLat + dev[0];
    double gcjLng = wgsLng + dev[1];
    gcjLat = new BigDecimal(gcjLat).setScale(num,RoundingMode.DOWN).doubleValue();
    gcjLng = new BigDecimal(gcjLng).setScale(num,RoundingMode.DOWN).doubleValue();
    return new double[]{gcjLat, gcjLng};
  }

  /**
   * 将GCJ02坐标系转WGS84坐标
   *
   * @param gcjLat GCJ02系的纬度
   * @param gcjLng GCJ02系的经度
   * @return WGS84坐标位置{wgsLat,wgsLng}
   */
  public static double[] toWGS84Point(double gcjLat, double gcjLng) {
    double[] dev = calDev(gcjLat, gcjLng);//此处调用和上面一样的计算dev的方法，是为了计算绝对坐标和偏移坐标之间的差值
    // The offset is evaluated again at the first WGS84 estimate, which lies closer to the true
    // point, so subtracting it comes nearer an exact inverse. The result is still approximate.
    dev = calDev(gcjLat - dev[0], gcjLng - dev[1]);
    double wgsLat = gcjLat - dev[0];
    double wgsLng = gcjLng - dev[1];
    return new double[]{wgsLat, wgsLng};
  }

  /**
   * 计算gcj02偏移值
   *
   * @param lat 纬度
   * @param lon 经度
   */
  private static double[] calDev(double lat, double lon) {
    if (isOutOfChina(lat, lon)) {
      return new double[]{0.0D, 0.0D};
    } else {
      // Series inputs are offsets from 105 E and 35 N.
      double dLat = calLat(lon - 105.0D, lat - 35.0D);
      double dLon = calLon(lon - 105.0D, lat - 35.0D);
      double radLat = lat / 180.0D * PI;
      double s = Math.sin(radLat);
      double m = 1.0D - ECCENTRICITY_SQUARED * s * s;
      double sqrtM = Math.sqrt(m);
      // The series values are in metres and are turned into degrees. Latitude is divided by the
      // meridian radius a(1−e²)/m^1.5, where 6335552.717 equals 6378245·(1−e²). Longitude is
      // divided by the prime-vertical radius a/√m times cos(lat).
      return new double[]{dLat * 180.0D / (6335552.717000426D / (m * sqrtM) * PI), dLon * 180.0D / (6378245.0D / sqrtM * Math.cos(radLat) * PI)};
    }
  }

  /**
   * Empirical latitude shift series with x = lon − 105 and y = lat − 35.
   */
  private static double calLat(double x, double y) {
    double ret =
        -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
    ret += (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) * 2.0D / 3.0D;
    ret += (20.0D * Math.sin(y * PI) + 40.0D * Math.sin(y / 3.0D * PI)) * 2.0D / 3.0D;
    ret += (160.0D * Math.sin(y / 12.0D * PI) + 320.0D * Math.sin(y * PI / 30.0D)) * 2.0D / 3.0D;
    return ret;
  }

  /**
   * Empirical longitude shift series, using the same x and y as calLat.
   */
  private static double calLon(double x, double y) {
    double ret =
        300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
    ret += (20.0D * Math.sin(6.0D * x * PI) + 20.0D * Math.sin(2.0D * x * PI)) * 2.0D / 3.0D;
    ret += (20.0D * Math.sin(x * PI) + 40.0D * Math.sin(x / 3.0D * PI)) * 2.0D / 3.0D;
    ret += (150.0D * Math.sin(x / 12.0D * PI) + 300.0D * Math.sin(x / 30.0D * PI)) * 2.0D / 3.0D;
    return ret;
  }

  /**
   * 判断是否在国内，不在国内则不做偏移
   *
   * @param lat 纬度
   * @param lon 经度
   */
  private static boolean isOutOfChina(double lat, double lon) {
    // A rectangle test rather than a border test. Any point inside the box is shifted, while lat 0
    // returns true because 0 < 0.8293.
    return lon < 72.004D || lon > 137.8347D || (lat < 0.8293D || lat > 55.8271D);
  }
}
