/*
 * Checks the input rules on a social driver's supply detail screen. The rules cover grab amounts
 * against each line's totals, binding a reused line view, quote price format, and hiding the quote
 * bar after an auction's stop time. Where an input is refused, the tests also check the server:
 * remaining weight, transport orders and bids stay as they were.
 */
package com.elmedor.logistics.newsupply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.newsupply.activity.SocialNewSupplyDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class NewSupplyRulesTest extends SupplyTestBase {

    @Test
    public void grabNeedsAWeightWithinEachLinesTotals() {
        SocialNewSupplyDetailActivity screen = socialScreen("GO001");
        ListView lines = screen.findViewById(R.id.lv_list);
        JsonObject order = record("goodsOrders", "goodsOrderCode", "GO001");
        // The order's remaining weight and the number of transport orders are recorded first, so
        // the test can show that a refused grab changed neither.
        double left = n(order, "leftWeight");
        int taken = server.table("transOrders").size();
        // Confirming a grab with nothing entered is refused with the weight-empty toast.
        confirm(dialogAfter(() -> click(screen, R.id.tv_qiangdan)));
        assertEquals("下单重量不能为空", latestToast());

        View line = rows(lines).get(0);
        ((EditText) line.findViewById(R.id.tv_jiancount)).setText("999");
        assertEquals("抢单件数不能大于总件数", latestToast());
        ((EditText) line.findViewById(R.id.tvweightcount)).setText("999");
        // 999 tons goes over the line's weight total.
        assertEquals("抢单重量不能大于总重量", latestToast());
        // A refused amount is reset to "0" instead of staying in the field.
        assertEquals("0", text(rows(lines).get(0), R.id.tv_jiancount));
        assertEquals("0", text(rows(lines).get(0), R.id.tvweightcount));

        confirm(dialogAfter(() -> click(screen, R.id.tv_qiangdan)));
        assertTrue(waitUntil(() -> "下单重量不能为空".equals(latestToast())));
        // The refused grab keeps the screen open and leaves the order and transport orders
        // unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(left, n(order, "leftWeight"), 1e-9);
        assertEquals(taken, server.table("transOrders").size());
    }

    @Test
    public void aReusedLineViewWritesOnlyToTheLineItNowShows() {
        // Only the list is kept, because the test works through its views and adapter.
        ListView lines = socialScreen("GO001").findViewById(R.id.lv_list);
        View view = rows(lines).get(0);
        String first = text(view, R.id.tv_jiancount) + "|" + text(view, R.id.tvweightcount);
        // the list hands the first line's view over to the second line, as on a scroll
        ((HeaderViewListAdapter) lines.getAdapter()).getWrappedAdapter().getView(1, view, lines);
        ((EditText) view.findViewById(R.id.tv_jiancount)).setText("3");
        ((EditText) view.findViewById(R.id.tvweightcount)).setText("4");
        assertEquals(first, text(rows(lines).get(0), R.id.tv_jiancount) + "|" + text(rows(lines).get(0), R.id.tvweightcount));
        assertEquals("3|4", text(rows(lines).get(1), R.id.tv_jiancount) + "|" + text(rows(lines).get(1), R.id.tvweightcount));
    }

    @Test
    public void quoteNeedsAPriceWithAtMostTwoDecimals() {
        SocialNewSupplyDetailActivity screen = socialScreen("GO002");
        // The bid count is recorded so the end of the test can show no bid was sent.
        int bids = server.table("bids").size();
        EditText offer = screen.findViewById(R.id.et_offer);
        click(screen, R.id.tv_offer);
        // Quoting with no price is refused.
        assertEquals("请输入报价价格", latestToast());
        offer.setText(".5");
        // A price without a digit before the point, such as ".5", is refused and the field is
        // cleared.
        assertEquals("请输入合适的价格", latestToast());
        assertEquals("", offer.getText().toString());
        offer.setText("12.345");
        assertEquals("输入价格只能到小数点后两位", latestToast());
        // A third decimal is cut off, so 12.345 becomes 12.34 instead of being rounded.
        assertEquals("12.34", offer.getText().toString());
        // Lets any pending work run before the bid table is checked.
        idle();
        assertEquals(bids, server.table("bids").size());
    }

    @Test
    public void anAuctionPastItsStopTimeHidesTheQuoteBar() {
        // GO004 is a copy of GO002 with its auction stop time replaced, and it gets one detail
        // line copied from GOD003.
        add("goodsOrders", "goodsOrderCode", "GO002", "goodsOrderCode", "GO004", "auctionStopTimes", "1709949600000");
        add("goodsOrderDetails", "tgodId", "GOD003", "tgodId", "GOD012", "goodsOrderCode", "GO004");
        SocialNewSupplyDetailActivity screen = socialScreen("GO004");
        // Both the quote bar and the countdown are hidden for this order.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_downtime).getVisibility());
    }
}
