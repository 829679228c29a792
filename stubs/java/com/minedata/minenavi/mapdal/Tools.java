// Stand-in for the MineData navigation SDK's Tools: the map's integer point of a LatLng, in 1/100000 degree
// (x from longitude, y from latitude).
package com.minedata.minenavi.mapdal;

import android.graphics.Point;

public class Tools {
    public static Point latLngToPoint(LatLng latLng) {
        return new Point((int) Math.round(latLng.longitude * 100000), (int) Math.round(latLng.latitude * 100000));
    }
}
