// Stand-in for the Baidu map SDK's SpatialRelationUtil: whether a point lies in a polygon (even-odd ray casting over
// latitude/longitude; a point on an edge counts as inside; fewer than three corners contain nothing).
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {
    public static boolean isPolygonContainsPoint(List<LatLng> polygon, LatLng point) {
        if (polygon == null || point == null || polygon.size() < 3) {
            return false;
        }
        double x = point.longitude;
        double y = point.latitude;
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            double xi = polygon.get(i).longitude, yi = polygon.get(i).latitude;
            double xj = polygon.get(j).longitude, yj = polygon.get(j).latitude;
            double cross = (x - xi) * (yj - yi) - (y - yi) * (xj - xi);
            if (cross == 0 && Math.min(xi, xj) <= x && x <= Math.max(xi, xj)
                    && Math.min(yi, yj) <= y && y <= Math.max(yi, yj)) {
                return true;
            }
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
