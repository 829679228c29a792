// Stand-in for the MineData navigation SDK's route guidance, for home.activity.NaviActivity. No route is planned,
// drawn or spoken and nothing is connected: it keeps the destination (a Tools.latLngToPoint point) and its name
// while guidance runs, so the screen can show them.
package com.minedata.minenavi.navi;

import android.graphics.Point;

public class Navigation {
    private static final Navigation INSTANCE = new Navigation();
    private Point destination;
    private String destinationName;

    public static Navigation getInstance() {
        return INSTANCE;
    }

    public void start(Point destination, String destinationName) {
        this.destination = destination;
        this.destinationName = destinationName;
    }

    public void stop() {
        destination = null;
        destinationName = null;
    }

    public Point getDestination() {
        return destination;
    }

    public String getDestinationName() {
        return destinationName;
    }
}
