/*
 * Logs in as each account type and checks which of the three tab bars the main screen shows and
 * which fragment each tab opens. Other tests cover the carrier's supply list reloading when it is
 * shown again, the first back press asking for a second, the "index" extra choosing the first tab,
 * and the map SDK being set up for an individual carrier.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.elmedor.logistics.R;
import com.elmedor.logistics.gccys.fragment.GccysNewGoodsFragment;
import com.elmedor.logistics.gccys.fragment.GccysTransFragment;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.home.fragment.HomeFragment;
import com.elmedor.logistics.mine.fragment.MineFragment;
import com.elmedor.logistics.newsupply.fragment.NewSupplyFragment;
import com.elmedor.logistics.sender.fragment.SentFragment;
import com.elmedor.logistics.sender.fragment.UnsendFragment;
import com.elmedor.logistics.transport.fragment.TransportFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AccountBase {

    @Test
    public void carrierSwitchesTabsAndOneBackAsksForASecond() {
        MainActivity main = login("carrier");
        // A carrier gets the four-tab bar and starts on home.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_widget).getVisibility());
        assertTrue(shownFragment(main) instanceof HomeFragment);
        tapTab(main, R.id.tab_widget, 1);
        Fragment supply = shownFragment(main);
        assertTrue(supply instanceof NewSupplyFragment);
        // The list loads from the server, so its row count is read only once it is filled.
        ListView list = supply.getView().findViewById(R.id.xl_list);
        assertTrue(waitUntil(() -> rowCount(list) > 0));
        int rows = rowCount(list);
        tapTab(main, R.id.tab_widget, 2);
        assertTrue(shownFragment(main) instanceof TransportFragment);
        tapTab(main, R.id.tab_widget, 3);
        assertTrue(shownFragment(main) instanceof MineFragment);

        // Needs at least one order with status "1"; get throws otherwise. Moving it to status "2"
        // removes it from the supply list.
        JsonObject open = server.table("goodsOrders").stream().filter(o -> "1".equals(o.get("status").getAsString())).findFirst().get();
        open.addProperty("status", "2");
        tapTab(main, R.id.tab_widget, 1);
        // Going back to the tab shows the same fragment instance, which reloads its data: with 5
        // rows before, 4 are expected.
        assertSame(supply, shownFragment(main));
        assertTrue(waitUntil(() -> rowCount(list) == rows - 1));
        // A single back press only shows a toast asking for a second press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
    }

    @Test
    public void eachRoleGetsItsTabBar() {
        // Each line gives the role, the bar it should see, and the fragments at tab positions 1
        // and 2.
        tabs("sender", R.id.tabSender, UnsendFragment.class, SentFragment.class);
        tabs("engineer", R.id.tab_widget, GccysNewGoodsFragment.class, GccysTransFragment.class);
        tabs("receiver", R.id.tabThreeWidget, TransportFragment.class, MineFragment.class);
        tabs("yard", R.id.tabThreeWidget, TransportFragment.class, MineFragment.class);
        tabs("driver2", R.id.tabThreeWidget, TransportFragment.class, MineFragment.class);
    }

    /**
     * Exactly the given bar must be visible and the other two GONE. The user name is the assert
     * message, so a failure shows which role broke.
     */
    private static void tabs(String user, int bar, Class<?> second, Class<?> third) {
        MainActivity main = login(user);
        for (int id : new int[]{R.id.tab_widget, R.id.tabThreeWidget, R.id.tabSender})
            assertEquals(user, id == bar ? View.VISIBLE : View.GONE, main.findViewById(id).getVisibility());
        tapTab(main, bar, 1);
        assertTrue(user, second.isInstance(shownFragment(main)));
        tapTab(main, bar, 2);
        assertTrue(user, third.isInstance(shownFragment(main)));
    }

    @Test
    public void theIndexExtraPicksTheStartTab() {
        // The extra is a string, not an int. Copies of the login intent get it, so 3 opens the
        // mine tab and 2 the transport tab.
        Intent start = login("carrier").getIntent();
        assertTrue(shownFragment(launch(MainActivity.class, new Intent(start).putExtra("index", "3"))) instanceof MineFragment);
        assertTrue(shownFragment(launch(MainActivity.class, new Intent(start).putExtra("index", "2"))) instanceof TransportFragment);
    }

    @Test
    public void anIndividualCarrierStartsTheMapSdkOnce() {
        login("person");
        ActivityController<MainActivity> main = mainScreen;
        // The individual carrier's login shows the SDK setup toast.
        assertTrue(ShadowToast.showedToast("SDK初始化成功"));
        int toasts = ShadowToast.shownToastCount();
        // A pause and resume adds no toast, so setup does not run again when the screen returns.
        main.pause().resume();
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
