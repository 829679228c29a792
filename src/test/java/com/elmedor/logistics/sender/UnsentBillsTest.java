/*
 * Drives the sender's unsent-bills tab through its screens and checks what is shown against the
 * records in the test server's goodsBills, goodsBillDetails, goodsOrders and goodsOrderDetails
 * tables. Most expected values are read from those tables rather than written into the test, so a
 * change to the data changes the expectation along with it. The publish and withdraw test first
 * copies bill GB002 under fresh codes and then acts only on those copies.
 */
package com.elmedor.logistics.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.sender.activity.UnsendDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

/** The unsent goods bills (tab 待发货), a bill's goods lines, publish and withdraw. */
public class UnsentBillsTest extends SenderTestBase {

    @Test
    public void unsentBillsAreListedAndFilteredFromTheDrawer() {
        // Tab 1 is the unsent-bills list. The shown row and the server record are matched by the
        // same bill code, so their columns can be compared field by field.
        ListView list = tab(1);
        View bill = row(list, R.id.goodsBillCode, "GB002");
        JsonObject record = record("goodsBills", "goodsBillCode", "GB002");
        assertEquals(s(record, "sourceCode"), textOf(bill, R.id.sourceCode));
        assertEquals(s(record, "orderTotalWeight"), textOf(bill, R.id.orderTotalWeight));
        // This bill's status is shown as 已完善, the same label the drawer filter picks below. There
        // it corresponds to server status "1".
        assertEquals("已完善", textOf(bill, R.id.OrderStatus));

        // Opens the filter drawer, picks a status and a start and end time on one day, then
        // applies the filter.
        tap(page, R.id.onclickLayoutRight);
        tap(page, R.id.tvStatus);
        pickInDialog("已完善");
        tap(page, R.id.tvStartTime);
        pickTime(2024, 3, 2, 0, 0, 0);
        tap(page, R.id.tvEndTime);
        pickTime(2024, 3, 2, 23, 59, 59);
        // The picked start time must appear formatted as year-month-day hour:minute:second.
        assertEquals("2024-03-02 00:00:00", textOf(page, R.id.tvStartTime));
        tap(page, R.id.confirmButton);

        // Rebuilds the expected filter result from the server table. A bill must list party S01,
        // have status "1" and have a create time on the picked day.
        List<String> expected = server.table("goodsBills").stream()
                .filter(o -> s(o, "parties").contains("S01") && s(o, "status").equals("1") && s(o, "createTime").startsWith("2024-03-02"))
                .map(o -> s(o, "goodsBillCode")).collect(Collectors.toList());
        // Pins the expected result to one bill, so the list check below cannot pass on an empty
        // result.
        assertEquals(List.of("GB002"), expected);
        // The list reloads asynchronously, so the check polls until the code column matches the
        // expected codes in the same order.
        assertTrue(waitUntil(() -> column(list, R.id.goodsBillCode).equals(expected)));
    }

    @Test
    public void aBillsGoodsLinesShowOnItsDetail() {
        tapRow(tab(1), R.id.goodsBillCode, "GB001");
        UnsendDetailActivity detail = open(main, UnsendDetailActivity.class);
        ListView lines = detail.findViewById(R.id.lv_list);
        // Collects GB001's goods lines in table order. The detail list must show them in that same
        // order.
        List<JsonObject> records = server.table("goodsBillDetails").stream()
                .filter(o -> s(o, "goodsBillCode").equals("GB001")).collect(Collectors.toList());
        // Waits until the adapter is set and the row count matches before rows are read by
        // position.
        assertTrue(waitUntil(() -> lines.getAdapter() != null && rows(lines).size() == records.size()));
        for (int i = 0; i < records.size(); i++) {
            assertEquals(s(records.get(i), "goodsName"), textOf(rows(lines).get(i), R.id.goodsName));
            assertEquals(s(records.get(i), "goodsTotalWeight"), textOf(rows(lines).get(i), R.id.goodsTotalWeight));
        }
    }

    @Test
    public void aCompletedBillIsPublishedAndAnotherWithdrawn() {
        // Makes two copies of GB002 under fresh codes. The copy to be published also gets a detail
        // line whose code is its bill code plus "D", which the new goods order detail must point
        // back to.
        String published = fresh("GB002"), withdrawn = fresh("GB002");
        fixture("goodsBills", "goodsBillCode", "GB002", published);
        fixture("goodsBillDetails", "goodsBillCode", "GB002", published, "goodsBillDetailCode", published + "D");
        fixture("goodsBills", "goodsBillCode", "GB002", withdrawn);
        ListView list = tab(1);

        // Publishing the bill must show 已发布 on its row and hide the button. On the server the bill
        // must reach status "3", and a goods order with status "1" must appear whose detail
        // references the bill's detail line.
        tap(row(list, R.id.goodsBillCode, published), R.id.bt_complete);
        confirm("确认发布吗？");
        assertTrue(waitUntil(() -> textOf(row(list, R.id.goodsBillCode, published), R.id.OrderStatus).equals("已发布")));
        assertEquals(View.GONE, row(list, R.id.goodsBillCode, published).findViewById(R.id.bt_complete).getVisibility());
        assertEquals("3", s(record("goodsBills", "goodsBillCode", published), "status"));
        JsonObject order = record("goodsOrders", "goodsBillCode", published);
        assertEquals("1", s(order, "status"));
        assertEquals(published + "D", s(record("goodsOrderDetails", "goodsOrderCode", s(order, "goodsOrderCode")), "goodsBillDetailCode"));

        // Withdrawing the other copy must set its status back to "0", show 待完善 on its row, and
        // restore the 完善物流信息 label on the button.
        tap(row(list, R.id.goodsBillCode, withdrawn), R.id.bt_cancel);
        confirm("确认撤销吗？");
        assertTrue(waitUntil(() -> textOf(row(list, R.id.goodsBillCode, withdrawn), R.id.OrderStatus).equals("待完善")));
        assertEquals("完善物流信息", textOf(row(list, R.id.goodsBillCode, withdrawn), R.id.bt_complete));
        assertEquals("0", s(record("goodsBills", "goodsBillCode", withdrawn), "status"));
    }

    @Test
    public void rowButtonsFollowTheStatusAndAnUncompletedBillIsNotWithdrawn() {
        ListView list = tab(1);
        // GB001, GB002 and GB003 cover three statuses, and the label and visibility of each row's
        // buttons are checked against them.
        View uncompleted = row(list, R.id.goodsBillCode, "GB001"), completed = row(list, R.id.goodsBillCode, "GB002"),
                published = row(list, R.id.goodsBillCode, "GB003");
        assertEquals("完善物流信息", textOf(uncompleted, R.id.bt_complete));
        assertEquals("发布", textOf(completed, R.id.bt_complete));
        assertEquals(View.VISIBLE, completed.findViewById(R.id.bt_cancel).getVisibility());
        assertEquals(View.GONE, published.findViewById(R.id.bt_complete).getVisibility());
        assertEquals(View.GONE, published.findViewById(R.id.bt_cancel).getVisibility());

        // Withdrawing a bill that is not completed is refused with a toast, and its server status
        // stays "0".
        tap(uncompleted, R.id.bt_cancel);
        assertEquals("该货物单不是已完善状态，不能撤销", latestToast());
        assertEquals("0", s(record("goodsBills", "goodsBillCode", "GB001"), "status"));
    }
}
