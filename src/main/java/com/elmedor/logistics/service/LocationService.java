/*
 * Holds the location client in a static field, so every LocationService instance steers the same
 * client, and start, stop and option changes go through one lock. Constructing with renew true
 * stops and drops the current client and builds a new one; with renew false an existing client is
 * reused. Options should be set before start is called, because setLocationOption stops a running
 * client.
 */
package com.elmedor.logistics.service;

import android.app.Notification;
import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.elmedor.logistics.util.LogUtils;

/**
 * Wraps the one location client of the app. With renew the client is rebuilt (the old one
 * stopped), which is how ServiceLocationSubmit rebinds location when it has gone quiet.
 */
public class LocationService {
    private static final int FOREGROUND_NOTIFICATION_ID = 1001;
    /**
     * Static, so it outlives any one LocationService object and is shared by all of them.
     */
    private static LocationClient client;
    private static final Object lock = new Object();

    public LocationService(Context context, boolean renew) {
        synchronized (lock) {
            if (client != null && renew) {
                client.stop();
                client = null;
            }
            if (client == null) {
                // Built on the application context, so the long-lived static client holds no
                // screen's context.
                client = new LocationClient(context.getApplicationContext());
            }
        }
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * A running client is stopped before the new option is applied, and it stays stopped until
     * start is called again.
     */
    public void setLocationOption(LocationClientOption option) {
        synchronized (lock) {
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
        }
    }

    public void enableLocInForeground(Notification notification) {
        client.enableLocInForeground(FOREGROUND_NOTIFICATION_ID, notification);
    }

    public void start() {
        synchronized (lock) {
            // Starting is skipped when the client already runs, so repeated start calls have no
            // further effect.
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            client.stop();
        }
    }

    /**
     * Restarts the client in place and records the restart in the log file at logPath.
     */
    public void reStart(String logPath) {
        client.restart();
        LogUtils.writeLogToFile("location client restarted", logPath);
    }
}
