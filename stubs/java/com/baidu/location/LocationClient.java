// Stand-in for the Baidu location SDK's LocationClient. No positioning engine is rebuilt: while started it follows
// the platform's android.location.LocationManager (the GPS provider when the options open GPS, and the network
// provider) and hands the newest fix of an enabled provider to every registered listener, first at once and then
// every scan span. Addresses come from android.location.Geocoder when the options ask for them. A failure (no
// permission, no fix) reaches the listeners as a TypeCriteriaException location plus a diagnostic message.
package com.baidu.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * start clears the held fix, subscribes to each chosen provider at intervals of at least 1000 ms,
 * and seeds the fix from each provider's last known location. take keeps a newer fix, or any fix
 * once the held one's provider is turned off. scan runs on the main looper, reports the fix or a
 * failure, and then reposts itself while the client is started. stop and restart both call halt,
 * which drops the schedule and the subscription, so a restart reads the options afresh.
 */
public class LocationClient {
    private static final int DIAGNOSTIC_NO_PERMISSION = 4;
    private static final int DIAGNOSTIC_NO_FIX = 9;
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener updates = this::take;
    private final Runnable scanTask = this::scan;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private Location fix;
    private int foregroundId;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    // Read at each start; the scan span also at each scan.
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        fix = null;
        if (permitted()) {
            for (String provider : providers()) {
                manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
                take(manager.getLastKnownLocation(provider));
            }
        }
        handler.post(scanTask);
    }

    public void stop() {
        halt();
        if (foregroundId != 0) {
            context.getSystemService(NotificationManager.class).cancel(foregroundId);
            foregroundId = 0;
        }
    }

    public void restart() {
        halt();
        start();
    }

    // Shows the notification of a foreground location service until stop().
    public void enableLocInForeground(int id, Notification notification) {
        foregroundId = id;
        // This stub only posts the notification and moves no service into the foreground, unlike
        // the SDK, which runs its location service in the foreground.
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    private void halt() {
        started = false;
        handler.removeCallbacks(scanTask);
        manager.removeUpdates(updates);
    }

    private boolean permitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>();
        List<String> present = manager.getAllProviders();
        if (option.openGps && present.contains(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (present.contains(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void take(Location location) {
        if (location != null && (fix == null || location.getTime() >= fix.getTime()
                || !manager.isProviderEnabled(fix.getProvider()))) {
            fix = location;
        }
    }

    private void scan() {
        Location current = fix;
        if (!permitted()) {
            fail(DIAGNOSTIC_NO_PERMISSION, "no location permission");
        } else if (current == null || !manager.isProviderEnabled(current.getProvider())) {
            fail(DIAGNOSTIC_NO_FIX, "no fix from an enabled location provider");
        } else {
            String addrStr = null;
            String describe = null;
            if (option.needAddress && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(current.getLatitude(), current.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        addrStr = found.get(0).getAddressLine(0);
                        if (option.needLocationDescribe && found.get(0).getFeatureName() != null) {
                            describe = "在" + found.get(0).getFeatureName() + "附近";
                        }
                    }
                } catch (IOException ignored) {
                    // No geocoder answer: the fix goes on without an address.
                }
            }
            BDLocation location = new BDLocation(current, addrStr, describe);
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        }
        if (started && option.scanSpan >= 1000) {
            handler.postDelayed(scanTask, option.scanSpan);
        }
    }

    private void fail(int diagnosticType, String message) {
        BDLocation location = new BDLocation(message);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
            listener.onLocDiagnosticMessage(location.getLocType(), diagnosticType, message);
        }
    }
}
