/*
 * Tests the sender's purchase transport orders. These are reached through the fourth child of the
 * sender tab bar and narrowed to one order through a text field in the right-hand filter drawer.
 * Each test seeds its orders as copies of existing records with a few fields overridden, then
 * checks list rows, the cargo detail screen or a fetch by number against the seeded values. The
 * purchaseOrders helper is also the setup for the fetch test.
 */
package com.elmedor.logistics.mine;

import static com.elmedor.logistics.mine.SalesTransportTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.ManualActivity;
import com.elmedor.logistics.mine.activity.PurchaseCargoDetailActivity;
import com.elmedor.logistics.mine.activity.PurchaseTransportationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PurchaseTransportTest extends AppTestBase {

    /** The sender's purchase transport orders from the 我的 tab's row, filtered through the drawer's text field. */
    static PurchaseTransportationActivity purchaseOrders(int field, String value) {
        // The filter is applied only after the first page has loaded, and the helper waits until
        // exactly one row remains; it asserts nothing itself.
        MainActivity main = login("sender");
        ((ViewGroup) main.findViewById(R.id.tabSender)).getChildAt(3).performClick();
        // Lets the tab click's work finish before the purchase-bill entry is clicked.
        idle();
        click(main, R.id.llPurchaseBill);
        PurchaseTransportationActivity purchase = launch(PurchaseTransportationActivity.class, nextStarted(main));
        ListView list = purchase.findViewById(R.id.PurchaseXlList);
        // Waiting for the first load keeps that load's rows from being taken for the filtered
        // result below.
        waitUntil(() -> rowCount(list) > 0);
        // Opens the filter drawer so its field can be filled in.
        click(purchase, R.id.onclickLayoutRight);
        ((EditText) purchase.findViewById(R.id.menu_right).findViewById(field)).setText(value);
        click(purchase, R.id.confirmButton);
        // If the filter never narrows the list to one row, the wait ends unmet and the caller's
        // assertions report it.
        waitUntil(() -> rowCount(list) == 1);
        return purchase;
    }

    @Test
    public void senderFindsAPurchaseOrderByNumber() {
        // Copies TO003 as TF104 for party S01 with source CG604 and status "1"; the copy is
        // returned so its inherited fields can serve as expected values.
        JsonObject order = seedCopy("transOrders", "transOrderCode", "TO003", "parties", "S01", "transOrderCode", "TF104",
                "sourceCode", "CG604", "status", "1");
        PurchaseTransportationActivity purchase = purchaseOrders(R.id.sourceCode, "CG604");
        ListView list = purchase.findViewById(R.id.PurchaseXlList);
        assertEquals(1, rowCount(list));
        View row = row(list, 1);
        assertEquals("TF104", textOf(row, R.id.transOrderCode));
        // Company names and the remaining weight come from the seeded copy's inherited fields, not
        // from literals.
        assertEquals(order.get("supplyCompany").getAsString(), textOf(row, R.id.supplyCompany));
        assertEquals(order.get("collectCompany").getAsString(), textOf(row, R.id.collectCompany));
        assertEquals(order.get("leftWeight").getAsString(), textOf(row, R.id.leftWeight));
        assertEquals("生效", textOf(row, R.id.status));
    }

    @Test
    public void purchaseCargoDetailsShowTheOrderedAmount() {
        seedCopy("transOrders", "transOrderCode", "TO003", "parties", "S01", "transOrderCode", "TF105", "status", "1");
        // The order line is a copy of TOD003 attached to TF105, with 200 total weight and 150
        // left.
        JsonObject line = seedCopy("transOrderDetails", "transOrderDetailCode", "TOD003", "transOrderCode", "TF105", "totalWeight", "200",
                "leftWeight", "150");
        PurchaseTransportationActivity purchase = purchaseOrders(R.id.transOrderCode, "TF105");
        row(purchase.findViewById(R.id.PurchaseXlList), 1).findViewById(R.id.btn_CargoDetails).performClick();
        PurchaseCargoDetailActivity cargo = launch(PurchaseCargoDetailActivity.class, nextStarted(purchase));
        ListView goods = cargo.findViewById(R.id.lv_list_cargo);
        // The two rows are the order header at index 0 and the single goods line at index 1.
        assertTrue(waitUntil(() -> rowCount(goods) == 2));

        assertEquals("TF105", textOf(row(goods, 0), R.id.transOrderCode));
        View detail = row(goods, 1);
        assertEquals("CG001", textOf(detail, R.id.billSourceCode));
        assertEquals("铁矿石", textOf(detail, R.id.goodsName));
        assertEquals(line.get("totalWeight").getAsString(), textOf(detail, R.id.ordersNumber));
        // The expected 50 equals the seeded 200 total less the 150 left.
        assertEquals("50", textOf(detail, R.id.goodsTotalWeight));
    }

    @Test
    public void purchaseFetchTakesPurchaseNumbersOnly() {
        // Any order that filters down to one row works here; the test only needs the purchase
        // screen for its fetch button.
        PurchaseTransportationActivity purchase = purchaseOrders(R.id.transOrderCode, "TO004");
        click(purchase, R.id.ManualGet);
        ManualActivity manual = launch(ManualActivity.class, nextStarted(purchase));
        EditText number = manual.findViewById(R.id.et_manual);
        // A TD number is refused on the purchase screen, while the CG number below is accepted.
        number.setText("TD001");
        click(manual, R.id.tv_manual_ok);
        assertTrue(waitUntil(() -> "未查询到该单号".equals(latestToast())));
        number.setText("CG100");
        click(manual, R.id.tv_manual_ok);
        assertTrue(waitUntil(() -> String.valueOf(latestToast()).startsWith("获取成功")));
        // The order fetched from the purchase screen is stored with billType "2".
        assertEquals("2", record("transOrders", "sourceCode", "CG100").get("billType").getAsString());
    }
}
