/*
 * Tests the new-supply flows for the carrier and for a social driver. These cover the list's grab
 * and quote buttons and its filter, viewing an order and grabbing all that is left, the driver's
 * grab check and grab screen, quoting during an auction countdown, and the bid history. openOrders
 * derives from the server's goods orders the codes the list should show, and codes reads the codes
 * the list does show. Both sort their codes, so the comparisons do not depend on row order.
 */
package com.elmedor.logistics.newsupply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.newsupply.activity.HistorySupplyActivity;
import com.elmedor.logistics.newsupply.activity.NewSupplyDetailActivity;
import com.elmedor.logistics.newsupply.activity.SocialNewSupplyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class NewSupplyTest extends SupplyTestBase {

    /**
     * Keeps orders with status "1" whose isOrient is not "Y" and whose type matches the given
     * regular expression, so ".*" accepts every type.
     */
    private static List<String> openOrders(String goodsOrderType) {
        return server.table("goodsOrders").stream()
                .filter(o -> "1".equals(f(o, "status")) && !"Y".equals(f(o, "isOrient")) && f(o, "goodsOrderType").matches(goodsOrderType))
                .map(o -> f(o, "goodsOrderCode")).sorted().collect(Collectors.toList());
    }

    private static List<String> codes(ListView list) {
        // Sorted so the result can be compared with openOrders regardless of the list's order.
        return column(rows(list), R.id.tv_contract_number).stream().sorted().collect(Collectors.toList());
    }

    @Test
    public void carrierListsOpenOrdersWithGrabAndQuoteButtonsAndFiltersThem() {
        MainActivity main = login("carrier");
        ListView list = supplyList(main);
        assertEquals(openOrders(".*"), codes(list));
        View grab = row(rows(list), R.id.tv_contract_number, "GO001"), quote = row(rows(list), R.id.tv_contract_number, "GO002");
        // Grab orders show the grab label and no bid-history button; the second code shows the
        // quote label and history.
        assertEquals("抢 单", text(grab, R.id.tv_peisong).trim());
        assertEquals(View.GONE, grab.findViewById(R.id.ll_history).getVisibility());
        assertEquals(View.VISIBLE, grab.findViewById(R.id.llRob).getVisibility());
        assertEquals("报 价", text(quote, R.id.tv_peisong).trim());
        assertEquals(View.VISIBLE, quote.findViewById(R.id.ll_history).getVisibility());

        click(main, R.id.onclickLayoutRight);
        ((EditText) main.findViewById(R.id.etGoodsNo)).setText("GO00");
        ListView types = dialogAfter(() -> click(main, R.id.tvInvoiceType)).findViewById(R.id.lv_list);
        // The item is picked by the position of its label, so the test does not depend on the
        // order the types are listed in.
        types.performItemClick(null, column(rows(types), R.id.tv_item).indexOf("竞价"), 0);
        click(main, R.id.confirmButton);
        // Choosing 竞价 leaves only the open orders of type "2".
        assertTrue(waitUntil(() -> codes(list).equals(openOrders("2"))));
    }

    @Test
    public void carrierViewsAnOrderThenGrabsAllThatIsLeft() {
        // a social driver has already taken 10 t/2 of the first line
        add("goodsOrders", "goodsOrderCode", "GO001", "goodsOrderCode", "GO003", "totalWeight", "48", "totalQuantity", "16",
                "leftWeight", "38", "leftQuantity", "14", "version", "1");
        add("goodsOrderDetails", "tgodId", "GOD001", "tgodId", "GOD011", "goodsOrderCode", "GO003", "weight", "30", "quantity", "10",
                "leftWeight", "20", "leftQuantity", "8");
        add("goodsOrderDetails", "tgodId", "GOD002", "tgodId", "GOD012", "goodsOrderCode", "GO003", "weight", "18", "quantity", "6",
                "leftWeight", "18", "leftQuantity", "6");
        MainActivity main = login("carrier");
        ListView list = supplyList(main);
        // The click position counts the list's header views, so the header count is added to the
        // row's index.
        list.performItemClick(null, list.getHeaderViewsCount() + column(rows(list), R.id.tv_contract_number).indexOf("GO003"), 0);
        NewSupplyDetailActivity detail = open(main, NewSupplyDetailActivity.class);
        ListView lines = detail.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> lines.getAdapter() != null));
        assertEquals("货物明细", text(detail, R.id.actionbarText));
        // Tapping the row opens a detail screen for viewing only, with its bottom action bar
        // hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("GO003", text(detail, R.id.tv_contract_number));
        // The header shows the total weight and pieces, not what is left.
        assertEquals("48吨/16件", text(detail, R.id.tv_allweight));
        assertEquals(records("goodsOrderDetails", "goodsOrderCode", "GO003").size(), rows(lines).size());

        row(rows(list), R.id.tv_contract_number, "GO003").findViewById(R.id.tv_peisong).performClick();
        NewSupplyDetailActivity grab = open(main, NewSupplyDetailActivity.class);
        ListView grabLines = grab.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> grabLines.getAdapter() != null));
        assertEquals("抢单", text(grab, R.id.actionbarText));
        // Grabbing with no amounts entered takes everything that is left.
        confirm(dialogAfter(() -> click(grab, R.id.tv_qiangdan)));
        assertTrue(waitUntil(grab::isFinishing));

        JsonObject order = record("goodsOrders", "goodsOrderCode", "GO003"), taken = record("transOrders", "goodsOrderCode", "GO003");
        assertEquals("2", f(order, "status"));
        assertEquals(0, n(order, "leftWeight"), 1e-9);
        assertEquals("C01", f(taken, "corpCode"));
        // The new transport order holds the 38 tons that were left, and the goods order drops to 0
        // with status "2".
        assertEquals(38, n(taken, "totalWeight"), 1e-9);
        // Once fully taken, the order disappears from the open list.
        assertTrue(waitUntil(() -> !codes(list).contains("GO003")));
    }

    @Test
    public void socialDriversGrabCheckShowsTheServersWordAndOpensTheGrabScreen() {
        MainActivity main = login("driver1");
        ListView list = supplyList(main);
        Dialog check = dialogAfter(() -> row(rows(list), R.id.tv_contract_number, "GO001").findViewById(R.id.tv_peisong).performClick());
        String left = f(record("goodsOrders", "goodsOrderCode", "GO001"), "leftWeight");
        // The check dialog quotes the order's remaining weight in tons.
        assertTrue(text(check.getWindow().getDecorView(), R.id.tv_content).contains(left + "吨"));
        confirm(check);
        SocialNewSupplyDetailActivity screen = open(main, SocialNewSupplyDetailActivity.class);
        // The grab screen is opened with flag "1".
        assertEquals("1", screen.getIntent().getStringExtra("flag"));
        assertEquals("抢单", text(screen, R.id.actionbarText));
        assertEquals("GO001", text(screen, R.id.tv_contract_number));
    }

    @Test
    public void socialDriverGrabsChosenQuantitiesAndTheOrderShrinks() {
        SocialNewSupplyDetailActivity screen = socialScreen("GO001");
        JsonObject order = record("goodsOrders", "goodsOrderCode", "GO001");
        double left = n(order, "leftWeight");
        int taken = server.table("transOrders").size();
        View line = rows((ListView) screen.findViewById(R.id.lv_list)).get(0);
        ((EditText) line.findViewById(R.id.tvweightcount)).setText("12");
        ((EditText) line.findViewById(R.id.tv_jiancount)).setText("4");
        confirm(dialogAfter(() -> click(screen, R.id.tv_qiangdan)));
        assertTrue(waitUntil(screen::isFinishing));

        assertEquals(left - 12, n(order, "leftWeight"), 1e-9);
        assertEquals(taken + 1, server.table("transOrders").size());
        // The test reads the newest transport order at index 0 of the table.
        JsonObject grabbed = server.table("transOrders").get(0);
        assertEquals("GO001", f(grabbed, "goodsOrderCode"));
        assertEquals(12, n(grabbed, "totalWeight"), 1e-9);
        assertEquals(4, n(grabbed, "totalQuantity"), 1e-9);
        // The transport order carries the social driver's name as its company name.
        assertEquals("李四", f(grabbed, "corpName"));
        assertTrue(latestToast().startsWith("抢单成功"));
        // Logs in again for a fresh list, where the grab area for GO001 is hidden.
        View row = row(rows(supplyList(login("driver1"))), R.id.tv_contract_number, "GO001");
        assertEquals(View.GONE, row.findViewById(R.id.llRob).getVisibility());
    }

    @Test
    public void socialDriverQuotesWhileTheAuctionCountsDown() {
        SocialNewSupplyDetailActivity screen = socialScreen("GO002");
        JsonObject order = record("goodsOrders", "goodsOrderCode", "GO002");
        // Whole days left until the stop time, rounded down by the cast; for example, 2.7 days
        // gives 2, and the countdown should start with "2天".
        long days = (long) ((n(order, "auctionStopTimes") - System.currentTimeMillis()) / 86400000);
        assertEquals("报价", text(screen, R.id.actionbarText));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_downtime).getVisibility());
        assertTrue(text(screen, R.id.tv_time).startsWith(days + "天"));
        ((EditText) screen.findViewById(R.id.et_offer)).setText("93.5");
        click(screen, R.id.tv_offer);
        assertTrue(waitUntil(screen::isFinishing));

        // Like the grab test, this reads the newest record at index 0.
        JsonObject bid = server.table("bids").get(0);
        assertEquals("GO002", f(bid, "goodsOrderCode"));
        // The price is stored as it was typed, "93.5".
        assertEquals("93.5", f(bid, "itemPrice"));
        assertEquals("李四", f(bid, "corpName"));
    }

    @Test
    public void carriersQuoteIsListedInTheBidHistory() {
        MainActivity main = login("carrier");
        ListView list = supplyList(main);
        row(rows(list), R.id.tv_contract_number, "GO002").findViewById(R.id.tv_peisong).performClick();
        NewSupplyDetailActivity quote = open(main, NewSupplyDetailActivity.class);
        assertEquals("报价", text(quote, R.id.actionbarText));
        ((EditText) quote.findViewById(R.id.et_offer)).setText("91");
        click(quote, R.id.tv_offer);
        assertTrue(waitUntil(quote::isFinishing));

        row(rows(list), R.id.tv_contract_number, "GO002").findViewById(R.id.tv_history).performClick();
        HistorySupplyActivity history = open(main, HistorySupplyActivity.class);
        ListView bids = history.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> bids.getAdapter() != null));
        List<JsonObject> expected = records("bids", "goodsOrderCode", "GO002");
        // Each bid is compared as name plus price, sorted, so every bid the server holds for GO002
        // appears once, in any order.
        assertEquals(expected.stream().map(b -> f(b, "corpName") + f(b, "itemPrice")).sorted().collect(Collectors.toList()),
                rows(bids).stream().map(r -> text(r, R.id.tvname) + text(r, R.id.tvprice)).sorted().collect(Collectors.toList()));
        // The history also includes the carrier's own bid, listed under its company name.
        assertTrue(column(rows(bids), R.id.tvname).contains("顺通物流运输有限公司"));
    }
}
