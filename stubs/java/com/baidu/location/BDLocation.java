// Stand-in for the Baidu location SDK's BDLocation: one fix from the platform's android.location.Location
// (GPS provider -> TypeGpsLocation, other providers -> TypeNetWorkLocation; speed in km/h; GPS accuracy status
// 1 good (<= 20 m), 2 medium (<= 100 m), 3 poor, 0 unknown or not GPS), or a failed one (TypeCriteriaException).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Holds either a fix or a failure, set once at construction by LocationClient. A failure leaves
 * the coordinates, speed and accuracy status at zero. No constructor here yields
 * TypeOffLineLocation; for example, a GPS fix with 50 m accuracy gets status 2.
 */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final String locTypeDescription;
    private double latitude;
    private double longitude;
    private float speed;
    private int gpsAccuracyStatus;
    private String addrStr;
    private String locationDescribe;

    BDLocation(String failure) {
        locType = TypeCriteriaException;
        locTypeDescription = failure;
    }

    BDLocation(Location fix, String addrStr, String locationDescribe) {
        boolean gps = LocationManager.GPS_PROVIDER.equals(fix.getProvider());
        locType = gps ? TypeGpsLocation : TypeNetWorkLocation;
        locTypeDescription = (gps ? "GPS" : "network") + " location succeeded";
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
        speed = fix.getSpeed() * 3.6f;
        if (gps && fix.hasAccuracy()) {
            gpsAccuracyStatus = fix.getAccuracy() <= 20 ? 1 : fix.getAccuracy() <= 100 ? 2 : 3;
        }
        this.addrStr = addrStr;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
