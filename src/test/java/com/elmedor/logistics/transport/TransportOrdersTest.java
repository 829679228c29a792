/*
 * Covers the transport-order tab for three roles: a social driver filtering and voiding orders, a
 * receiver who sees dispatch orders in the same tab, and a carrier opening a detail and paging.
 * Filters are set in the right-side drawer and applied with confirm, after which each test waits
 * for the list to reload. The paging test seeds extra orders and compares the codes shown, in
 * order, with the server's own list for that carrier sorted newest first.
 */
package com.elmedor.logistics.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.transport.activity.DispatchDeteilActivity;
import com.elmedor.logistics.transport.activity.TransportDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class TransportOrdersTest extends TransportTestBase {

    @Test
    public void driverFiltersHisTransportOrdersByStatus() {
        MainActivity main = signIn("driver1");
        tab(main, "运输单");
        ListView list = transportList(main);
        View row = rowWith(list, "TO005");
        // The social driver's rows carry the label 社会司机姓名：. The label and the name are joined so
        // both are checked at once.
        assertEquals("社会司机姓名：|李四", ((TextView) row.findViewById(R.id.tvTextName)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tvDriverName)).getText());
        assertNotNull(rowWith(list, "TO006"));

        click(main, R.id.onclickLayoutRight);
        click(main, R.id.tvStatus);
        // After filtering by 已作废, TO005 must drop out, TO006 must stay, and every remaining row's
        // state must read 已作废.
        choose("已作废");
        assertEquals("已作废", text(main, R.id.tvStatus));
        click(main, R.id.confirmButton);

        assertTrue(waitUntil(() -> indexOf(list, "TO005") < 0 && indexOf(list, "TO006") >= 0));
        for (int i = 0; i < count(list); i++)
            assertEquals("已作废", ((TextView) rows(list).getView(i, null, list).findViewById(R.id.state)).getText().toString());
    }

    @Test
    public void receiverSeesDispatchOrdersInTheTransportTabAndOpensOne() {
        MainActivity main = signIn("receiver");
        tab(main, "运输单");
        ListView list = transportList(main);
        View row = rowWith(list, "DD002");
        assertNotNull(row);
        assertEquals("赵六", ((TextView) row.findViewById(R.id.tvdrivername)).getText().toString());

        click(main, R.id.onclickLayoutRight);
        // For the receiver, the drawer's address field is labelled 车牌号 and filters by plate
        // number, so after filtering DD001 must be gone and DD002 must still be shown.
        assertEquals("车牌号", text(main, R.id.tvPutAddress));
        ((TextView) main.findViewById(R.id.etPutAddress)).setText("鲁L23456");
        click(main, R.id.confirmButton);
        assertTrue(waitUntil(() -> indexOf(list, "DD001") < 0 && indexOf(list, "DD002") >= 0));

        tapRow(list, "DD002");
        // Tapping a dispatch row starts the detail screen. The row's bean is passed as a
        // serializable extra under "bean".
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DispatchDeteilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DD002", ((DispatchInfoBean) detail.getSerializableExtra("bean")).getDispatchOrderCode());
    }

    @Test
    public void carrierOpensTransportOrderDetailWithItsGoodsLines() {
        MainActivity main = signIn("carrier");
        tab(main, "运输单");
        tapRow(transportList(main), "TO001");
        TransportDetailActivity detail = launch(TransportDetailActivity.class, shadowOf(main).getNextStartedActivity());

        assertEquals("TO001", text(detail, R.id.tv_contract_number));
        assertEquals("GO009", text(detail, R.id.tvGoodsNo));
        ListView lines = detail.findViewById(R.id.lv_list);
        // TO001's detail must list exactly two goods lines, one of them 高速线材.
        assertTrue(waitUntil(() -> count(lines) == 2));
        assertNotNull(rowWith(lines, "高速线材"));
    }

    @Test
    public void socialDriverVoidsATransportOrder() {
        MainActivity main = signIn("driver1");
        tab(main, "运输单");
        ListView list = transportList(main);
        // Voiding asks for confirmation first. The test idles so the dialog is up before its text
        // is read.
        rowWith(list, "TO009").findViewById(R.id.tv_to_void).performClick();
        idle();
        assertEquals("确认作废吗？", dialogText());
        confirmDialog();

        // Voiding must set the order's server status to "9", and the row must then show 已作废.
        assertTrue(waitUntil(() -> "9".equals(field("transOrders", "transOrderCode", "TO009", "status"))));
        assertTrue(waitUntil(() -> find(rowWith(list, "TO009"), "已作废") != null));
    }

    @Test
    public void carrierLoadsTheSecondPageOfTransportOrders() {
        // Seeds eight copies of TO001, with codes TO101 to TO108 and create times on days 1 to 8
        // of one month, so the carrier has more orders than fit on the first page.
        for (int i = 1; i <= 8; i++)
            seedCopy("transOrders", "transOrderCode", "TO001", "transOrderCode", "TO10" + i, "createTime", "2024-05-0" + i + " 09:00:00");
        MainActivity main = signIn("carrier");
        tab(main, "运输单");
        ListView list = transportList(main);
        assertTrue(waitUntil(() -> count(list) == 10));

        // The load-more control is looked for in the row at the adapter's last position.
        find(row(list, list.getAdapter().getCount() - 1), "查看更多").performClick();
        // Loading more must bring the list to 12 rows.
        assertTrue(waitUntil(() -> count(list) == 12));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count(list); i++)
            shown.add(((TextView) rows(list).getView(i, null, list).findViewById(R.id.tvtransportcode)).getText().toString());
        // Builds the expected order: every transport order with C01 among its comma-separated
        // parties, sorted by createTime from newest to oldest. The times share one fixed-width
        // format, so comparing them as strings sorts them by time.
        List<String> mine = server.table("transOrders").stream()
                .filter(o -> Arrays.asList(o.get("parties").getAsString().split(",")).contains("C01"))
                .sorted(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed())
                .map(o -> o.get("transOrderCode").getAsString()).collect(Collectors.toList());
        // No code may appear twice across the two pages, and the whole sequence must match the
        // server's order.
        assertEquals(12, new HashSet<>(shown).size());
        assertEquals(mine, shown);
    }
}
