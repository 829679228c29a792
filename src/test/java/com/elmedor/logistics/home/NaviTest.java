/*
 * Drives the navigation screen. A driver opens it from the home grid and searches a destination on
 * a second NaviActivity; the pick comes back as an activity result and becomes the navigation
 * engine's destination. The static field asked carries the search intent from search to the test,
 * so search must run before its result is handed back with receiveResult.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.home.activity.NaviActivity;
import com.minedata.minenavi.navi.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NaviTest extends HomeTestBase {
    /**
     * Overwritten by every search call, so it always holds the latest search intent.
     */
    private static Intent asked;

    @Test
    public void driverSearchesADestinationAndNavigatesToIt() {
        NaviActivity navi = openNavi(login("driver1"));
        assertEquals("车辆导航", text(navi, R.id.actionbarText));
        RecyclerView found = search(navi, "日照");
        assertEquals(2, found.getAdapter().getItemCount());
        NaviActivity search = (NaviActivity) found.getContext();
        // Only children of the laid-out list are visited; every row whose tvName matches is
        // clicked.
        for (int i = 0; i < found.getChildCount(); i++)
            if ("日照钢厂成品库".equals(((TextView) found.getChildAt(i).findViewById(R.id.tvName)).getText().toString()))
                found.getChildAt(i).findViewById(R.id.llAll).performClick();
        // The search screen's result code and intent are handed to the first screen by hand,
        // against the intent that opened the search.
        shadowOf(navi).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();

        assertEquals("日照钢厂成品库", text(navi, R.id.addressTextView));
        assertEquals("日照钢厂成品库", Navigation.getInstance().getDestinationName());
        // The destination point holds the coordinates as integers, for example longitude 119.53 ×
        // 100000 = 11953000 and latitude 35.40 × 100000 = 3540000.
        assertEquals(new Point(11953000, 3540000), Navigation.getInstance().getDestination());
    }

    @Test
    public void searchNeedsAWordAndSaysWhenNothingMatches() {
        NaviActivity navi = openNavi(login("driver2"));
        // With an empty word, search does not wait and the adapter stays null, because only a
        // toast is shown.
        RecyclerView found = search(navi, "");
        assertEquals("请输入目的地", latestToast());
        assertNull(found.getAdapter());
        found = search(navi, "上海");
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(navi.getString(R.string.nodatestring), latestToast());
    }

    @Test
    public void navigationOpensOnlyWhileSignedIn() {
        login("driver2");
        // A second main screen is built while signed in. The first one is destroyed, and the loop
        // below drains earlier starts so that the final null check only sees what the tap starts.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        mainScreen.destroy();
        while (shadowOf(again).getNextStartedActivity() != null) ;
        tapTile(again, "车辆导航");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    private static NaviActivity openNavi(MainActivity main) {
        tapTile(main, "车辆导航");
        return launch(NaviActivity.class, nextStarted(main, NaviActivity.class));
    }

    /** Taps the destination, types the word on the search screen it opens and taps 搜索; returns the result list. */
    private static RecyclerView search(NaviActivity navi, String word) {
        click(navi, R.id.addressTextView);
        asked = nextStarted(navi, NaviActivity.class);
        NaviActivity search = launch(NaviActivity.class, asked);
        ((TextView) search.findViewById(R.id.etSearch)).setText(word);
        click(search, R.id.btnSearch);
        RecyclerView found = search.findViewById(R.id.rvAddress);
        // An empty word sends no request, so waiting for an adapter would only time out.
        if (!word.isEmpty()) waitUntil(() -> found.getAdapter() != null);
        // laidOut is needed so that getChildAt returns the result rows.
        return laidOut(found);
    }
}
