/*
 * Tests the sender's sales transport orders: filtering by time, order type, customer, number and
 * status, paging, voiding, fetching by number, and the cargo detail screen. salesOrders opens the
 * list from the home grid and filters it down to one order. tapFilter drives the drawer's picker
 * fields. record and field read the server's tables and are also imported by the other test
 * classes in this package. Each test seeds copies of existing orders with overridden fields before
 * it logs in, so the first load already includes them.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.CargoDetailActivity;
import com.elmedor.logistics.mine.activity.ManualActivity;
import com.elmedor.logistics.mine.activity.SalesTransportationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class SalesTransportTest extends AppTestBase {

    /** The sender's sales transport orders from the home grid, then filtered to one order through the drawer's text field. */
    static SalesTransportationActivity salesOrders(int field, String value) {
        // Reaches the list from the home-grid tile, unlike the paging test, which goes through the
        // tab bar.
        MainActivity main = login("sender");
        tapTile(main, "销售运输单");
        SalesTransportationActivity sales = launch(SalesTransportationActivity.class, nextStarted(main));
        ListView list = sales.findViewById(R.id.salesXlList);
        // Waits for the first load so that the filtered reload is the one the final wait counts.
        waitUntil(() -> rowCount(list) > 0);
        click(sales, R.id.onclickLayoutRight);
        ((EditText) sales.findViewById(R.id.menu_right).findViewById(field)).setText(value);
        click(sales, R.id.confirmButton);
        waitUntil(() -> rowCount(list) == 1);
        return sales;
    }

    /** Taps a field of the filter drawer (the list rows use the same ids). */
    static void tapFilter(Activity activity, int id) {
        // Searches from the drawer because the list rows use the same view ids and a plain
        // activity lookup could hit a row instead.
        activity.findViewById(R.id.menu_right).findViewById(id).performClick();
        // Lets the dialog or picker opened by the click appear before the caller uses it.
        idle();
    }

    static JsonObject record(String table, String field, String value) {
        // Locks on the server while scanning, so a table being written by another thread is not
        // read halfway through.
        synchronized (server) {
            // Skips records where the field is missing or is not a primitive, returns the first
            // whose string value matches exactly, and returns null when none does.
            return server.table(table).stream().filter(o -> o.get(field) != null && o.get(field).isJsonPrimitive()
                    && value.equals(o.get(field).getAsString())).findFirst().orElse(null);
        }
    }

    static String field(String table, String field, String value, String wanted) {
        // Throws a NullPointerException when no record matches or the wanted field is absent.
        return record(table, field, value).get(wanted).getAsString();
    }

    @Test
    public void senderFiltersSalesOrdersByTimeAndWay() {
        // TF101 is type "1" created at 10:00, and TF102 is type "2" an hour later on the same day,
        // so only the type filter can separate them.
        JsonObject order = seedCopy("transOrders", "transOrderCode", "TO002", "parties", "S01", "transOrderCode", "TF101", "status", "1",
                "goodsOrderType", "1", "createTime", "2024-07-02 10:00:00");
        seedCopy("transOrders", "transOrderCode", "TO002", "parties", "S01", "transOrderCode", "TF102", "status", "1",
                "goodsOrderType", "2", "createTime", "2024-07-02 11:00:00");
        MainActivity main = login("sender");
        tapTile(main, "销售运输单");
        SalesTransportationActivity sales = launch(SalesTransportationActivity.class, nextStarted(main));
        ListView list = sales.findViewById(R.id.salesXlList);
        // Both seeded orders must be listed before filtering, so the later drop to one row is the
        // filter's doing.
        waitUntil(() -> rowCount(list) > 1);
        // Before any filter is set, the drawer's status field already shows the effective status.
        assertEquals("生效", textOf(sales.findViewById(R.id.menu_right), R.id.status));

        click(sales, R.id.onclickLayoutRight);
        tapFilter(sales, R.id.beginTime);
        // The day's whole span, 00:00:00 to 23:59:59, keeps both orders inside the time filter.
        pickTime(2024, 7, 2, 0, 0, 0);
        tapFilter(sales, R.id.endTime);
        pickTime(2024, 7, 2, 23, 59, 59);
        tapFilter(sales, R.id.goodsOrderType);
        // Choosing 抢单 leaves only the type "1" order, TF101.
        pickInDialog("抢单");
        click(sales, R.id.confirmButton);

        assertTrue(waitUntil(() -> rowCount(list) == 1));
        View row = row(list, 1);
        // The picked time appears in the drawer formatted as "yyyy-MM-dd HH:mm:ss".
        assertEquals("2024-07-02 00:00:00", textOf(sales.findViewById(R.id.menu_right), R.id.beginTime));
        assertEquals("TF101", textOf(row, R.id.transOrderCode));
        assertEquals(order.get("customerName").getAsString(), textOf(row, R.id.customerName));
        assertEquals(order.get("leftWeight").getAsString(), textOf(row, R.id.leftOrderTotalWeight));
        assertEquals("生效", textOf(row, R.id.status));
    }

    @Test
    public void salesOrdersPageByTen() {
        // Creates eleven orders, TP100 to TP110, whose creation seconds run from 10 to 20, so
        // their two-digit times sort correctly as strings.
        for (int i = 0; i < 11; i++)
            seedCopy("transOrders", "transOrderCode", "TO002", "parties", "S01", "transOrderCode", "TP" + (100 + i),
                    "customerName", "分页客户", "status", "1", "createTime", "2024-04-09 09:00:" + (10 + i));
        MainActivity main = login("sender");
        ((ViewGroup) main.findViewById(R.id.tabSender)).getChildAt(3).performClick();
        idle();
        click(main, R.id.llSaleBill);
        SalesTransportationActivity sales = launch(SalesTransportationActivity.class, nextStarted(main));
        ListView list = sales.findViewById(R.id.salesXlList);
        waitUntil(() -> rowCount(list) > 0);
        click(sales, R.id.onclickLayoutRight);
        ((EditText) sales.findViewById(R.id.menu_right).findViewById(R.id.customerName)).setText("分页客户");
        // The adapter is kept so the wait below can tell the filtered result from the list shown
        // before confirming.
        ListAdapter unfiltered = list.getAdapter();
        // Confirming sends the customer-name filter typed above.
        click(sales, R.id.confirmButton);
        // what the stand-in lists for this request: the sender's effective sales orders of the customer, newest first
        List<String> listed = server.table("transOrders").stream()
                .filter(o -> ("," + o.get("parties").getAsString() + ",").contains(",S01,") && "1".equals(o.get("billType").getAsString())
                        && "1".equals(o.get("status").getAsString()) && o.get("customerName").getAsString().contains("分页客户"))
                .sorted(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed())
                .map(o -> o.get("transOrderCode").getAsString()).collect(Collectors.toList());
        // With only the eleven seeded orders matching, the newest-first list starts with TP110
        // (second 20) and ends with TP100.
        assertEquals(11, listed.size());
        // The first page holds ten rows with the newest order on top, which leaves one order for
        // the next page.
        assertTrue(waitUntil(() -> list.getAdapter() != unfiltered && rowCount(list) == 10 && listed.get(0).equals(textOf(row(list, 1), R.id.transOrderCode))));

        // Calls the activity's load-more directly instead of scrolling, to fetch the second page.
        sales.onLoadMore();
        assertTrue(waitUntil(() -> rowCount(list) == 11));
        // Row 11 is the oldest order, TP100.
        assertEquals(listed.get(10), textOf(row(list, 11), R.id.transOrderCode));
    }

    @Test
    public void senderVoidsAnOrderAndFetchesOneByNumber() {
        seedCopy("transOrders", "transOrderCode", "TO002", "parties", "S01", "transOrderCode", "TV301", "customerName", "作废客户",
                "status", "1", "createTime", "2024-06-01 09:00:00");
        SalesTransportationActivity sales = salesOrders(R.id.customerName, "作废客户");
        ListView list = sales.findViewById(R.id.salesXlList);

        // Once voided, the order no longer matches the default effective-status filter, so its row
        // leaves the list.
        row(list, 1).findViewById(R.id.btn_invalid).performClick();
        assertTrue(waitUntil(() -> rowCount(list) == 0));
        assertEquals("已作废", latestToast());
        // Voiding sets the order's status to "9".
        assertEquals("9", field("transOrders", "transOrderCode", "TV301", "status"));

        // Switching the status filter to 已作废 brings the voided order back, this time without its
        // void button.
        tapFilter(sales, R.id.status);
        pickInDialog("已作废");
        click(sales, R.id.confirmButton);
        assertTrue(waitUntil(() -> rowCount(list) == 1));
        assertEquals("已作废", textOf(row(list, 1), R.id.status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btn_invalid).getVisibility());

        click(sales, R.id.ManualGet);
        ManualActivity manual = launch(ManualActivity.class, nextStarted(sales));
        ((EditText) manual.findViewById(R.id.et_manual)).setText("TD100");
        click(manual, R.id.tv_manual_ok);
        assertTrue(waitUntil(() -> String.valueOf(latestToast()).startsWith("获取成功")));
        JsonObject fetched = record("transOrders", "sourceCode", "TD100");
        assertEquals("1", fetched.get("billType").getAsString());
        // The success toast ends with the code of the transport order that was created.
        assertTrue(latestToast().endsWith(fetched.get("transOrderCode").getAsString()));
    }

    @Test
    public void voidAndFetchRefusals() {
        seedCopy("transOrders", "transOrderCode", "TO001", "parties", "S01", "transOrderCode", "TV302", "customerName", "未完客户",
                "status", "1");
        // DV302 is an unfinished dispatch (status "1") on TV302, and it blocks the void.
        seedCopy("dispatches", "dispatchOrderCode", "DD001", "parties", "S01", "dispatchOrderCode", "DV302", "transOrderCode", "TV302",
                "status", "1");
        SalesTransportationActivity sales = salesOrders(R.id.customerName, "未完客户");
        row(sales.findViewById(R.id.salesXlList), 1).findViewById(R.id.btn_invalid).performClick();
        assertTrue(waitUntil(() -> "该运输单有未完成的调度，不能作废".equals(latestToast())));
        // The refused void leaves the order's status at "1".
        assertEquals("1", field("transOrders", "transOrderCode", "TV302", "status"));

        click(sales, R.id.ManualGet);
        ManualActivity manual = launch(ManualActivity.class, nextStarted(sales));
        EditText number = manual.findViewById(R.id.et_manual);
        // A number made only of spaces counts as empty.
        number.setText("  ");
        click(manual, R.id.tv_manual_ok);
        // Asserted without waiting, so the empty check must run on the click itself, before any
        // request is made.
        assertEquals("单号不能为空", latestToast());
    }

    @Test
    public void cargoDetailsShowTheOrderAndItsGoods() {
        seedCopy("transOrders", "transOrderCode", "TO001", "parties", "S01", "transOrderCode", "TF103", "status", "1");
        SalesTransportationActivity sales = salesOrders(R.id.transOrderCode, "TF103");
        row(sales.findViewById(R.id.salesXlList), 1).findViewById(R.id.btn_CargoDetails).performClick();
        CargoDetailActivity cargo = launch(CargoDetailActivity.class, nextStarted(sales));
        ListView goods = cargo.findViewById(R.id.lv_list_cargo);
        // Three rows: the order header at index 0 and two goods lines after it.
        assertTrue(waitUntil(() -> rowCount(goods) == 3));

        assertEquals("TF103", textOf(row(goods, 0), R.id.transOrderCode));
        // The header's goods order code comes from the TO001 fields the copy inherited.
        assertEquals("GO009", textOf(row(goods, 0), R.id.goodsOrderCode));
        // Weight and quantity are compared with the remaining amounts in goods detail GOD010.
        JsonObject line = record("goodsOrderDetails", "tgodId", "GOD010");
        assertEquals("高速线材", textOf(row(goods, 2), R.id.goodsName));
        assertEquals(line.get("leftWeight").getAsString(), textOf(row(goods, 2), R.id.weight));
        assertEquals(line.get("leftQuantity").getAsString(), textOf(row(goods, 2), R.id.quantity));
    }
}
