/*
 * Checks the engineer's goods and transport lists against the server's engGoods and engTrans
 * tables. Each test logs in as the engineer, switches tabs, finds the tab's fragment and waits for
 * its list adapter. The rows' order codes are compared, sorted, with the table rows the list
 * should hold: open goods, and transport orders whose parties include E01. Grabbing an order goes
 * through the row button and a confirm dialog, and the server counters are checked afterwards. The
 * last test reloads both lists twice to check that no row repeats.
 */
package com.elmedor.logistics.gccys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.gccys.fragment.GccysNewGoodsFragment;
import com.elmedor.logistics.gccys.fragment.GccysTransFragment;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.newsupply.SupplyTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class GccysTest extends SupplyTestBase {

    /** The list of the tab's fragment, once its first answer is shown. */
    private static RecyclerView list(MainActivity main, int tab, Class<? extends Fragment> type) {
        tab(main, tab);
        // findFirst().get() throws if no fragment of the type is attached yet.
        Fragment f = main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        RecyclerView list = f.getView().findViewById(R.id.recyclerview);
        // The adapter is set only when the first answer is shown, so a non-null adapter marks the
        // load.
        assertTrue(waitUntil(() -> list.getAdapter() != null));
        return list;
    }

    /**
     * Both sides are sorted, so the rows' display order does not matter.
     */
    private static List<String> sorted(List<String> codes) {
        return codes.stream().sorted().collect(Collectors.toList());
    }

    /**
     * A goods order is open when its status is "1".
     */
    private static List<String> openGoods() {
        return sorted(server.table("engGoods").stream().filter(o -> "1".equals(f(o, "status"))).map(o -> f(o, "goodsOrderCode")).collect(Collectors.toList()));
    }

    /**
     * Wrapping parties in commas matches E01 only as a whole entry: "E01,E02" becomes ",E01,E02,"
     * and matches, but "E011" becomes ",E011," and does not.
     */
    private static List<String> ownTrans() {
        return sorted(server.table("engTrans").stream().filter(o -> ("," + f(o, "parties") + ",").contains(",E01,"))
                .map(o -> f(o, "transOrderCode")).collect(Collectors.toList()));
    }

    /** 抢单 on the order's row, then 确定 in 是否确认抢单？; waits for the list to show the grab. */
    private static void grab(RecyclerView goods, String code) {
        // The first button of the row's rcvButton list is the grab button.
        View button = rows((RecyclerView) row(rows(goods), R.id.tv_goodsOrderCode, code).findViewById(R.id.rcvButton)).get(0);
        assertEquals("抢单", text(button, R.id.button_text));
        Dialog ask = dialogAfter(button::performClick);
        assertEquals("是否确认抢单？", text(ask.getWindow().getDecorView(), R.id.text1));
        confirm(ask);
        // A grab is done once the row's button list is hidden.
        assertTrue(waitUntil(() -> row(rows(goods), R.id.tv_goodsOrderCode, code).findViewById(R.id.rcvButton).getVisibility() == View.GONE));
    }

    @Test
    public void engineerGrabsASteelPlantOrder() {
        MainActivity main = login("engineer");
        RecyclerView goods = list(main, 1, GccysNewGoodsFragment.class);
        assertEquals(openGoods(), sorted(column(rows(goods), R.id.tv_goodsOrderCode)));
        // EG003 shows no button, so it cannot be grabbed.
        assertEquals(View.GONE, row(rows(goods), R.id.tv_goodsOrderCode, "EG003").findViewById(R.id.rcvButton).getVisibility());
        JsonObject order = record("engGoods", "goodsOrderCode", "EG002");
        String before = f(order, "grabNum");
        grab(goods, "EG002");

        // grabNum must parse as an integer; for example "4" before the grab must read "5"
        // afterwards.
        assertEquals(String.valueOf(Integer.parseInt(before) + 1), f(order, "grabNum"));
        assertEquals(f(order, "grabNum"), text(row(rows(goods), R.id.tv_goodsOrderCode, "EG002"), R.id.tv_grabNum));
        // The transport row made by the grab lists only E01 as its party.
        assertEquals("E01", f(record("engTrans", "goodsOrderCode", "EG002"), "parties"));
        assertEquals("抢单成功", latestToast());
    }

    @Test
    public void grabbedOrderAppearsAmongTheTransportOrders() {
        MainActivity main = login("engineer");
        grab(list(main, 1, GccysNewGoodsFragment.class), "EG001");
        RecyclerView trans = list(main, 2, GccysTransFragment.class);
        assertEquals(ownTrans(), sorted(column(rows(trans), R.id.tv_transCode)));
        assertTrue(column(rows(trans), R.id.tv_newgoodsCode).contains("EG001"));
    }

    @Test
    public void refreshingTheSteelPlantListsDoesNotRepeatRows() {
        MainActivity main = login("engineer");
        RecyclerView goods = list(main, 1, GccysNewGoodsFragment.class);
        RecyclerView trans = list(main, 2, GccysTransFragment.class);
        // Two rounds of leaving and revisiting both tabs. Each round keeps the current adapters
        // and waits until the adapter is replaced or the row count differs from the table. The row
        // count is then asserted, so rows appended on a reload would fail the check.
        for (int i = 0; i < 2; i++) {
            RecyclerView.Adapter<?> goodsShown = goods.getAdapter(), transShown = trans.getAdapter();
            tab(main, 0);
            tab(main, 1);
            assertTrue(waitUntil(() -> goods.getAdapter() != goodsShown || rows(goods).size() != openGoods().size()));
            assertEquals(openGoods().size(), rows(goods).size());
            tab(main, 2);
            assertTrue(waitUntil(() -> trans.getAdapter() != transShown || rows(trans).size() != ownTrans().size()));
            assertEquals(ownTrans().size(), rows(trans).size());
        }
    }
}
