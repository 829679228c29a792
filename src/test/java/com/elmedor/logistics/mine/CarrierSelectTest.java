/*
 * Checks that a carrier can hand a dispatch to another carrier: from a seeded transport order the
 * dispatch screen starts SelectCarrierActivity for a result, a name search narrows the carriers to
 * C02, and picking it returns the code and makes the dispatch screen show C02's stored name. The
 * result is handed back to the dispatch screen with receiveResult, using the captured request
 * intent.
 */
package com.elmedor.logistics.mine;

import static com.elmedor.logistics.mine.SalesTransportTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.SelectCarrierActivity;
import com.elmedor.logistics.transport.activity.DispatchActivity;

import org.junit.Test;

public class CarrierSelectTest extends AppTestBase {

    @Test
    public void carrierPicksAnotherCarrierForADispatch() {
        // Seeds order TC901 for party C01 with source code TDC901, the bill number the loop below
        // looks for.
        seedCopy("transOrders", "transOrderCode", "TO002", "parties", "C01", "transOrderCode", "TC901", "sourceCode", "TDC901",
                "status", "1", "createTime", "2024-03-31 00:00:00");
        MainActivity main = login("carrier");
        tapTile(main, "运输单");
        ListView orders = main.findViewById(R.id.xl_list);
        waitUntil(() -> rowCount(orders) > 0);
        View order = null;
        // If no row shows TDC901, order stays null and the click below fails the test.
        for (int i = 1; i <= rowCount(orders) && order == null; i++)
            if ("TDC901".equals(textOf(row(orders, i), R.id.tvBillNo))) order = row(orders, i);
        order.findViewById(R.id.tv_diaodu).performClick();
        DispatchActivity dispatch = launch(DispatchActivity.class, nextStarted(main));

        click(dispatch, R.id.linear_carrierName);
        Intent pick = shadowOf(dispatch).getNextStartedActivityForResult().intent;
        SelectCarrierActivity select = launch(SelectCarrierActivity.class, pick);
        ListView carriers = select.findViewById(R.id.xl_list);
        assertTrue(waitUntil(() -> rowCount(carriers) > 1));
        // Loads a further page before searching; the search must replace rather than append the
        // rows for exactly one to remain.
        select.onLoadMore();
        ((EditText) select.findViewById(R.id.mjhyEdit)).setText("鸿达");
        click(select, R.id.tvSearch);
        assertTrue(waitUntil(() -> rowCount(carriers) == 1));
        assertEquals("C02", textOf(row(carriers, 1), R.id.tvCarrierCode));

        carriers.performItemClick(row(carriers, 1), 1, 1);
        assertTrue(select.isFinishing());
        assertEquals(1, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("C02", result.getStringExtra("carriersCodeSelect"));
        shadowOf(dispatch).receiveResult(pick, 1, result);
        assertEquals(field("corps", "corpCode", "C02", "corpName"), text(dispatch, R.id.tv_carrier_name));
    }
}
