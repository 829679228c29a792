/*
 * Follows a location fix from the faked position through the app's shared fields, the "lonlat"
 * preferences, the "location" broadcast and the server's "traces" table. It also covers the fence
 * check and the zero point sent when no fix arrives. Tests set the position, log in through
 * HomeTestBase, then poll with waitUntil, advancing the location client with nextScan. listen only
 * collects broadcasts sent after it registers, so it is called before login.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.HistoryPointEntity;
import com.elmedor.logistics.service.ServiceLocationSubmit;
import com.elmedor.logistics.util.PreforenceUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LocationTest extends HomeTestBase {

    @Test
    public void eachFixIsSharedBroadcastAndSentByTheTimer() {
        // The position is set before login so that the first fix already carries it; a speed of 10
        // is reported below as "36.0".
        position(35.40, 119.53, 10f);
        List<Intent> fixes = listen("location");
        // The row count is taken before login, so the wait further down only passes once a new
        // point has reached the server.
        int traces = server.table("traces").size();
        login("person");
        assertTrue(waitUntil(() -> !fixes.isEmpty()));

        assertEquals("119.53", MyApplication.lon);
        // 35.40 comes back as "35.4", so latitudes are compared as that shortest string.
        assertEquals("35.4", MyApplication.lat);
        assertEquals("36.0", MyApplication.speed);
        assertEquals(ADDRESS, MyApplication.addressString);
        assertEquals("119.53", PreforenceUtils.getStringData("lonlat", "lon"));
        assertEquals("35.4", PreforenceUtils.getStringData("lonlat", "lat"));
        HistoryPointEntity point = (HistoryPointEntity) fixes.get(0).getSerializableExtra("location");
        assertEquals(ADDRESS, point.getAddress());
        assertEquals("119.53", point.getLon());

        assertTrue(waitUntil(() -> server.table("traces").size() > traces));
        // The first row of the table is the point this test expects the timer to have sent.
        JsonObject sent = server.table("traces").get(0);
        assertEquals("U009", sent.get("userCode").getAsString());
        assertEquals("119.53", sent.get("lon").getAsString());
        assertEquals("35.4", sent.get("lat").getAsString());
        assertEquals("36.0", sent.get("speed").getAsString());
        assertEquals(ADDRESS, sent.get("address").getAsString());
    }

    @Test
    public void aPointThatCannotBeSentDoesNotBecomeTheLastPosition() {
        // Every MediaPlayer source reports a duration of 3,600,000 ms with no preparation delay,
        // so players created during the test can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        position(35.40, 119.53, 10f);
        int traces = server.table("traces").size();
        login("person");
        // Waits for both the first upload and lastLat being set to 35.4, so the later check on
        // lastLat starts from a known value.
        assertTrue(waitUntil(() -> server.table("traces").size() > traces && "35.4".equals(MyApplication.lastLat)));

        // With no active network the device looks offline, so the next point cannot be sent.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        position(35.50, 119.53, 10f);
        // Scans are advanced until lat becomes 35.5, which shows that fixes still update the
        // shared fields while offline.
        assertTrue(waitUntil(() -> {
            nextScan();
            return "35.5".equals(MyApplication.lat);
        }));
        // binding the main screen again restarts the service's timer, which sends the point a second later
        mainScreen.recreate();
        assertTrue(waitUntil(() -> ShadowLog.getLogsForTag(ServiceLocationSubmit.TAG).stream().anyMatch(l -> l.msg.contains("lat='35.5'"))));
        // lastLat stays at 35.4 and exactly one row was added, so the point logged with lat='35.5'
        // was neither stored nor made the last position.
        assertEquals("35.4", MyApplication.lastLat);
        assertEquals(traces + 1, server.table("traces").size());
    }

    @Test
    public void aFixInsideTheServersFenceIsSeenInside() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        position(35.40, 119.53, 0);
        login("driver2");
        // Polls with a scan per try until the last message under tag "00000" ends in true for the
        // fix inside the fences.
        assertTrue("inside the fences", waitUntil(() -> {
            nextScan();
            return "&&&&&&&&&true".equals(lastLog("00000"));
        }));
        // The new position lies outside the fences, and one scan is enough to log false.
        position(35.10, 119.35, 0);
        nextScan();
        assertEquals("outside the fences", "&&&&&&&&&false", lastLog("00000"));
    }

    @Test
    public void noFixSendsAZeroPoint() {
        List<Intent> fixes = listen("location");
        int traces = server.table("traces").size();
        login("person");
        assertTrue(waitUntil(() -> server.table("traces").size() > traces));
        JsonObject sent = server.table("traces").get(0);
        assertEquals("9", sent.get("type").getAsString());
        assertEquals("0.000000", sent.get("lon").getAsString());
        assertEquals("", sent.get("address").getAsString());
        assertEquals("0.000000", MyApplication.lon);
        assertTrue(fixes.isEmpty());
    }

    /**
     * The receiver is registered on the application and never unregistered, so the returned list
     * keeps growing for the rest of the test.
     */
    private static List<Intent> listen(String action) {
        List<Intent> got = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter(action));
        return got;
    }

    /** Lets the location client's scan span (10 s) pass. */
    private static void nextScan() {
        // idleFor runs every main-looper task due within 10 s of simulated time, which is what
        // lets the location client deliver its next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Returns null when the tag has no entries, so the equals calls on literals in the tests
        // return false instead of throwing.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
