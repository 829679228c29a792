/*
 * For each role, checks the home grid's tile titles in order and that each tile opens the expected
 * screen or tab fragment. gridTitles lays the grid out so every tile exists as a child before
 * reading its title. opens taps a tile and returns the next started intent if it targets the
 * screen, so its extras can be checked. tabs returns to the home tab, taps the tile and requires a
 * visible fragment of the given class.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.elmedor.logistics.R;
import com.elmedor.logistics.gccys.fragment.GccysNewGoodsFragment;
import com.elmedor.logistics.gccys.fragment.GccysTransFragment;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.BillActivity;
import com.elmedor.logistics.mine.activity.CarAdmissionActivity;
import com.elmedor.logistics.mine.activity.CarManageActivity;
import com.elmedor.logistics.mine.activity.DriverAdmissionActivity;
import com.elmedor.logistics.mine.activity.DriverManageActivity;
import com.elmedor.logistics.mine.activity.InformationActivity;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.elmedor.logistics.mine.activity.PurchaseTransportationActivity;
import com.elmedor.logistics.mine.activity.SalesTransportationActivity;
import com.elmedor.logistics.mine.activity.VehicleModificationRecordActivity;
import com.elmedor.logistics.newsupply.fragment.NewSupplyFragment;
import com.elmedor.logistics.sender.fragment.SentFragment;
import com.elmedor.logistics.sender.fragment.UnsendFragment;
import com.elmedor.logistics.transport.activity.DispatchInfoActivity;
import com.elmedor.logistics.transport.activity.LineUpInfoActivtiy;
import com.elmedor.logistics.transport.fragment.TransportFragment;

import org.junit.Test;

import java.util.Arrays;

public class HomeGridTest extends HomeTestBase {

    @Test
    public void carrierGridShowsTheBannerAndOpensEachScreen() {
        MainActivity main = login("carrier");
        assertEquals(Arrays.asList("货源单", "运输单", "信息维护", "自营车辆管理", "自营司机管理", "收纳管理", "到货计划通知", "调度明细", "车辆修改记录"),
                gridTitles(main));
        // The banner's first child is the pager; its first image must come from R.drawable.play.
        ViewGroup pager = (ViewGroup) laidOut((ViewGroup) main.findViewById(R.id.adViewHome)).getChildAt(0);
        assertEquals(R.drawable.play, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());

        opens(main, "信息维护", InformationActivity.class);
        opens(main, "自营车辆管理", CarManageActivity.class);
        opens(main, "自营司机管理", DriverManageActivity.class);
        opens(main, "到货计划通知", NoticeOfArrivalScheduleActivity.class);
        // For the carrier, 调度明细 passes an empty bill_type.
        assertEquals("", opens(main, "调度明细", DispatchInfoActivity.class).getStringExtra("bill_type"));
        opens(main, "车辆修改记录", VehicleModificationRecordActivity.class);
        // 收纳管理 opens a choice dialog first; each choice starts its own screen, so the tile is
        // tapped once per choice.
        tapTile(main, "收纳管理");
        pickInDialog("司机收纳");
        nextStarted(main, DriverAdmissionActivity.class);
        tapTile(main, "收纳管理");
        pickInDialog("自营车辆收纳");
        nextStarted(main, CarAdmissionActivity.class);
        tabs(main, "货源单", NewSupplyFragment.class);
        tabs(main, "运输单", TransportFragment.class);
    }

    @Test
    public void eachRoleHasItsOwnGrid() {
        MainActivity sender = login("sender");
        // Senders get six tiles, with their own tabs for unsent and sent goods.
        assertEquals(Arrays.asList("待发货源单", "已发货源单", "信息维护", "销售运输单", "采购运输单", "提单管理"), gridTitles(sender));
        opens(sender, "销售运输单", SalesTransportationActivity.class);
        opens(sender, "采购运输单", PurchaseTransportationActivity.class);
        opens(sender, "提单管理", BillActivity.class);
        tabs(sender, "待发货源单", UnsendFragment.class);
        tabs(sender, "已发货源单", SentFragment.class);

        MainActivity engineer = login("engineer");
        // Engineers get only three tiles, and they lead to the engineer's own fragments.
        assertEquals(Arrays.asList("货源单", "运输单", "信息维护"), gridTitles(engineer));
        tabs(engineer, "货源单", GccysNewGoodsFragment.class);
        tabs(engineer, "运输单", GccysTransFragment.class);

        // Both drivers get the same four tiles.
        assertEquals(Arrays.asList("货源单", "排队信息", "信息维护", "车辆导航"), gridTitles(login("driver1")));
        MainActivity driver = login("driver2");
        assertEquals(Arrays.asList("货源单", "排队信息", "信息维护", "车辆导航"), gridTitles(driver));
        opens(driver, "排队信息", LineUpInfoActivtiy.class);
        tabs(driver, "货源单", TransportFragment.class);

        MainActivity receiver = login("receiver");
        // Receivers get the carrier's nine tiles, and 运输单 opens the transport fragment.
        assertEquals(Arrays.asList("货源单", "运输单", "信息维护", "自营车辆管理", "自营司机管理", "收纳管理", "到货计划通知", "调度明细", "车辆修改记录"),
                gridTitles(receiver));
        tabs(receiver, "运输单", TransportFragment.class);

        MainActivity yard = login("yard");
        // The yard role has a single tile.
        assertEquals(Arrays.asList("运输单"), gridTitles(yard));
        tabs(yard, "运输单", TransportFragment.class);
    }

    private static Intent opens(MainActivity main, String title, Class<? extends Activity> screen) {
        tapTile(main, title);
        return nextStarted(main, screen);
    }

    /** Goes to the home tab, taps the title and checks that the tab's fragment is the one shown. */
    private static void tabs(MainActivity main, String title, Class<? extends Fragment> tab) {
        // Taps the first child of every visible bottom bar as the home tab, whichever of the three
        // bars the role uses.
        for (int bar : new int[]{R.id.tab_widget, R.id.tabThreeWidget, R.id.tabSender})
            if (main.findViewById(bar).getVisibility() == View.VISIBLE) ((ViewGroup) main.findViewById(bar)).getChildAt(0).performClick();
        idle();
        tapTile(main, title);
        boolean shown = false;
        // Passes if any attached fragment of the class is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) shown |= tab.isInstance(f) && f.isVisible();
        assertTrue(title + " shows " + tab.getSimpleName(), shown);
    }
}
