/*
 * Drives the sender's bill screen end to end: after login the 提单管理 tile opens BillActivity, the
 * filter panel narrows the list to bills measured by 过磅, and the one remaining row's detail button
 * opens BillDetailActivity with its goods list. Expected weights and names come from the seeded
 * orderBills and orderBillDetails records rather than from literals, so they follow the test data.
 */
package com.elmedor.logistics.mine;

import static com.elmedor.logistics.mine.SalesTransportTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.BillActivity;
import com.elmedor.logistics.mine.adapter.BillDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class BillManagementTest extends AppTestBase {

    @Test
    public void senderFiltersBillsByMeasureAndOpensABillsGoods() {
        MainActivity main = login("sender");
        tapTile(main, "提单管理");
        BillActivity bills = launch(BillActivity.class, nextStarted(main));
        ListView list = bills.findViewById(R.id.billXlList);
        // More than one row must load before filtering, otherwise the later drop to exactly one
        // row would prove nothing.
        waitUntil(() -> rowCount(list) > 1);

        click(bills, R.id.onclickLayoutRight);
        click(bills, R.id.etMetering);
        pickInDialog("过磅");
        click(bills, R.id.confirmButton);
        assertTrue(waitUntil(() -> rowCount(list) == 1));
        // The bill list is read from position 1 here, while the goods list below is read from
        // position 0.
        View bill = row(list, 1);
        JsonObject record = record("orderBills", "sourceCode", "TD002");
        assertEquals("TD002", textOf(bill, R.id.tv_billNo));
        assertEquals("过磅", textOf(bill, R.id.tv_metering));
        assertEquals("自提", textOf(bill, R.id.tv_send));
        assertEquals(record.get("releaseWeight").getAsString(), textOf(bill, R.id.tv_outWeight));

        bill.findViewById(R.id.btn_billDetailed).performClick();
        BillDetailActivity detail = launch(BillDetailActivity.class, nextStarted(bills));
        ListView goods = detail.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> rowCount(goods) == 1));
        JsonObject line = record("orderBillDetails", "inventoryCode", "KC003");
        assertEquals("KC003", textOf(row(goods, 0), R.id.inventoryCode));
        assertEquals(line.get("goodsName").getAsString(), textOf(row(goods, 0), R.id.goodsName));
        assertEquals(line.get("goodsTotalWeight").getAsString(), textOf(row(goods, 0), R.id.goodsTotalWeight));
    }
}
