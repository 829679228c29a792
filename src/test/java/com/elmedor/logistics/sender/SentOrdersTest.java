/*
 * Tests tab 2's sent goods orders: listing and drawer filters, an order's goods and carrier
 * screens, cancelling, and which row buttons show for each status. Expected rows are derived from
 * the goodsOrders, goodsOrderDetails and transOrders tables rather than fixed counts, so they
 * still hold when other tests add records. Tests that change data first make copies with fresh and
 * fixture, giving new codes, so the shared records stay as other tests expect.
 */
package com.elmedor.logistics.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.sender.activity.SentDetailActivity;
import com.elmedor.logistics.sender.activity.TranserInfoActivity;
import com.elmedor.logistics.sender.fragment.SentFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The sent goods orders (已发货源单), an order's goods and carriers, cancel an order. */
public class SentOrdersTest extends SenderTestBase {

    @Test
    public void sentOrdersAreListedAndFilteredFromTheDrawer() {
        tapTile(main, "已发货源单");
        ListView list = shown(SentFragment.class);
        JsonObject record = record("goodsOrders", "goodsOrderCode", "GO002");
        View order = row(list, R.id.goodsOrderCode, "GO002");
        assertEquals(s(record, "sourceCode"), textOf(order, R.id.sourceCode));
        assertEquals(s(record, "itemPrice"), textOf(order, R.id.itemPrice));
        // The order type is shown by name, 竞价, not by its stored code.
        assertEquals("竞价", textOf(order, R.id.goodsOrderTypeName));

        // The filter is opened from the shown page, and both pickers are set before confirmButton
        // applies them.
        tap(page, R.id.onclickLayoutRight);
        tap(page, R.id.goodsOrderType);
        pickInDialog("竞价");
        tap(page, R.id.itemPriceType);
        pickInDialog("按吨计价");
        tap(page, R.id.confirmButton);

        // Counts orders whose parties include S01, with goodsOrderType "2" and itemPriceType "1".
        long expected = server.table("goodsOrders").stream()
                .filter(o -> s(o, "parties").contains("S01") && s(o, "goodsOrderType").equals("2") && s(o, "itemPriceType").equals("1")).count();
        // The row count is capped at 10; for example, 14 matching orders give 10 rows, while 3
        // give 3.
        assertTrue(waitUntil(() -> rowCount(list) == Math.min(10, expected) && column(list, R.id.goodsOrderCode).contains("GO002")));
        // Comparing sets checks that every shown row carries the filtered names, whatever the
        // count.
        assertEquals(Set.of("竞价"), new HashSet<>(column(list, R.id.goodsOrderTypeName)));
        assertEquals(Set.of("按吨计价"), new HashSet<>(column(list, R.id.itemPriceTypeName)));
    }

    @Test
    public void aSentOrdersGoodsAndCarriersAreShown() {
        ListView list = tab(2);
        tapRow(list, R.id.goodsOrderCode, "GO009");
        ListView goods = open(main, SentDetailActivity.class).findViewById(R.id.lv_list);
        List<JsonObject> lines = server.table("goodsOrderDetails").stream()
                .filter(o -> s(o, "goodsOrderCode").equals("GO009")).collect(Collectors.toList());
        assertTrue(waitUntil(() -> goods.getAdapter() != null && rowCount(goods) == lines.size()));
        // The detail screen's goods lines must match the stored details for GO009 in the same
        // order, by name and by weight.
        assertEquals(lines.stream().map(o -> s(o, "goodsName")).collect(Collectors.toList()), column(goods, R.id.goodsName));
        assertEquals(lines.stream().map(o -> s(o, "weight")).collect(Collectors.toList()), column(goods, R.id.weight));

        // The carrier screen is opened from the row's own bt_trans_detail button, not by tapping
        // the row.
        tap(row(list, R.id.goodsOrderCode, "GO009"), R.id.bt_trans_detail);
        ListView carriers = open(main, TranserInfoActivity.class).findViewById(R.id.xl_list);
        List<JsonObject> orders = server.table("transOrders").stream()
                .filter(o -> s(o, "goodsOrderCode").equals("GO009")).collect(Collectors.toList());
        assertTrue(waitUntil(() -> carriers.getAdapter() != null && rowCount(carriers) == orders.size()));
        assertEquals(orders.stream().map(o -> s(o, "transOrderCode")).collect(Collectors.toList()), column(carriers, R.id.transOrderCode));
        View byPerson = row(carriers, R.id.transOrderCode, "TO007");
        assertEquals("张大力", textOf(byPerson, R.id.corpName));
        // The TO007 row's mobile must equal the linkmanMobile stored for corp P01.
        assertEquals(s(record("corps", "corpCode", "P01"), "linkmanMobile"), textOf(byPerson, R.id.linkmanMobile));
    }

    @Test
    public void aSentOrderIsCancelledAndItsBillComesBack() {
        // One GO001 copy is tied to a fresh copy of bill GB003, and eight GO002 copies are added,
        // so the sent list runs past one page.
        String bill = fresh("GB003"), order = fresh("GO001");
        fixture("goodsBills", "goodsBillCode", "GB003", bill);
        fixture("goodsOrders", "goodsOrderCode", "GO001", order, "goodsBillCode", bill);
        for (int i = 0; i < 8; i++) fixture("goodsOrders", "goodsOrderCode", "GO002", fresh("GO002"));
        ListView list = tab(2);
        // a second page is shown before the cancel; the list then reloads from the first page
        main.getSupportFragmentManager().getFragments().stream().filter(SentFragment.class::isInstance)
                .forEach(f -> ((SentFragment) f).onLoadMore());
        // 12 rows are expected once the second page has been appended to the list.
        assertTrue(waitUntil(() -> rows(list).size() == 12));
        tap(row(list, R.id.goodsOrderCode, order), R.id.bt_cancel);
        confirm("确认撤销吗？");
        assertTrue(waitUntil(() -> textOf(row(list, R.id.goodsOrderCode, order), R.id.OrderStatus).equals("已撤销")));
        // After the reload, 10 distinct codes in 10 rows show that the list holds one page with no
        // rows repeated from the earlier second page.
        assertEquals(10, new HashSet<>(column(list, R.id.goodsOrderCode)).size());
        assertEquals(10, rows(list).size());
        assertEquals("撤销成功", latestToast());
        assertEquals("3", s(record("goodsOrders", "goodsOrderCode", order), "status"));
        // The order's status becomes "3", and its bill's becomes "1", the same status
        // CompleteLogisticsTest expects after completing a bill.
        assertEquals("1", s(record("goodsBills", "goodsBillCode", bill), "status"));
    }

    @Test
    public void rowButtonsFollowTheOrderStatus() {
        // Three copies of GO001 differ only in status ("1", "2" and "3"), so any difference in
        // their buttons comes from status alone.
        String open = fresh("GO001"), taken = fresh("GO001"), cancelled = fresh("GO001");
        fixture("goodsOrders", "goodsOrderCode", "GO001", open, "status", "1");
        fixture("goodsOrders", "goodsOrderCode", "GO001", taken, "status", "2");
        fixture("goodsOrders", "goodsOrderCode", "GO001", cancelled, "status", "3");
        ListView list = tab(2);
        View row = row(list, R.id.goodsOrderCode, open);
        // Status "1" shows both buttons, "2" shows only bt_trans_detail, and "3" shows neither.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_trans_detail).getVisibility());
        row = row(list, R.id.goodsOrderCode, taken);
        assertEquals(View.GONE, row.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_trans_detail).getVisibility());
        row = row(list, R.id.goodsOrderCode, cancelled);
        assertEquals(View.GONE, row.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bt_trans_detail).getVisibility());
    }
}
