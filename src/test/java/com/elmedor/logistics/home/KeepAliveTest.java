/*
 * Checks that logging in reaches the watchdog service and that the watchdog starts the
 * location-upload service only while that service is not listed as running. The watchdog is driven
 * through a Robolectric ServiceController built from the intent the app itself started. Started
 * intents are read through the helper started, which consumes the shadow application's queue of
 * started services, so each call only sees services started after the previous match.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.elmedor.logistics.service.ServiceLocationSubmit;
import com.elmedor.logistics.service.ServiceProtect;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

public class KeepAliveTest extends HomeTestBase {

    @Test
    public void mainScreenReachesTheWatchdogWhichRestartsLocation() throws InterruptedException {
        login("driver2");
        assertTrue("connProtect got the binder and ran startMyService",
                ShadowLog.getLogsForTag(ServiceProtect.TAG).stream().anyMatch(l -> "onStartCommand--Two".equals(l.msg)));

        // The controller is built from the intent the app sent. startCommand(0, 1) is the first
        // start, after which the watchdog must start ServiceLocationSubmit.
        ServiceController<ServiceProtect> protect = Robolectric.buildService(ServiceProtect.class, started(ServiceProtect.class)).create().startCommand(0, 1);
        assertTrue(waitUntil(() -> started(ServiceLocationSubmit.class) != null));

        // Listing ServiceLocationSubmit as a running service in the shadow ActivityManager makes
        // the second start see it alive, so it must start nothing new.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), ServiceLocationSubmit.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        protect.startCommand(0, 2);
        // The fixed pause gives an asynchronous start time to happen; without it the null check
        // below would pass before the watchdog had acted.
        Thread.sleep(500);
        assertNull(started(ServiceLocationSubmit.class));
        protect.destroy();
    }

    /** The next service of this kind the app started (others before it are passed over). */
    private static Intent started(Class<?> service) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each call to getNextStartedService removes the intent it returns. A search therefore
        // consumes every earlier intent along with the match, and returns null once the queue is
        // empty.
        for (Intent i; (i = app.getNextStartedService()) != null; )
            if (service.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }
}
