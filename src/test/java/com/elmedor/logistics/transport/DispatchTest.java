/*
 * Runs complete dispatch flows and checks the test server's records afterwards: a carrier
 * dispatching a driver and car on an order, a social driver dispatching himself, a carrier
 * revoking a dispatch, and a dispatch detail. The flows that save or revoke read the order's
 * remaining weight with weight() before and after, so the change is checked as a difference. Each
 * child screen is launched from the intent its parent started. Where the parent waits for a
 * result, the child's result is passed back to the parent by hand.
 */
package com.elmedor.logistics.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.SelectCarrierActivity;
import com.elmedor.logistics.transport.activity.CarActivity;
import com.elmedor.logistics.transport.activity.DispatchActivity;
import com.elmedor.logistics.transport.activity.DispatchDeteilActivity;
import com.elmedor.logistics.transport.activity.DispatchInfoActivity;
import com.elmedor.logistics.transport.activity.DriverActivity;
import com.elmedor.logistics.transport.activity.SocialDispatchActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DispatchTest extends TransportTestBase {

    @Test
    public void carrierDispatchesADriverAndCarOnAPurchaseOrder() {
        MainActivity main = signIn("carrier");
        tab(main, "运输单");
        ListView orders = transportList(main);
        rowWith(orders, "TO003").findViewById(R.id.tv_diaodu).performClick();
        // Reads the remaining weight before saving, so the later check can be a difference.
        double left = weight("TO003");
        DispatchActivity dispatch = launch(DispatchActivity.class, nextStarted(main));
        ListView lines = dispatch.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> count(lines) == 1));

        click(dispatch, R.id.tvdriver);
        DriverActivity drivers = launch(DriverActivity.class, nextStarted(dispatch));
        tapRow(drivers.findViewById(R.id.lvlist), "王五");
        // Picking a driver leads straight to the car list. The driver and car then appear on the
        // dispatch screen.
        CarActivity cars = launch(CarActivity.class, nextStarted(drivers));
        tapRow(cars.findViewById(R.id.lvlist), "鲁L12345");
        assertEquals("王五", text(dispatch, R.id.tvdriver));
        assertEquals("鲁L12345", text(dispatch, R.id.tvcar));
        click(dispatch, R.id.tv_name_of_vessel);
        choose("远洋二号");
        click(dispatch, R.id.tv_port);
        choose("青岛港");
        click(dispatch, R.id.linear_carrierName);
        // The carrier picker answers with a result, so its result code and intent are handed back
        // to the dispatch screen by hand.
        Intent pick = nextStarted(dispatch);
        SelectCarrierActivity carriers = launch(SelectCarrierActivity.class, pick);
        tapRow(carriers.findViewById(R.id.xl_list), "鸿达运输有限公司");
        shadowOf(dispatch).receiveResult(pick, shadowOf(carriers).getResultCode(), shadowOf(carriers).getResultIntent());
        assertEquals("鸿达运输有限公司", text(dispatch, R.id.tv_carrier_name));

        View line = rows(lines).getView(0, null, lines);
        line.findViewById(R.id.llAll).performClick();
        ((TextView) line.findViewById(R.id.etGrossWeight)).setText("140");
        ((TextView) line.findViewById(R.id.tareWeight)).setText("20");
        click(dispatch, R.id.onclickLayoutRight);
        // Saving raises a dialog that mentions a daily limit of 100. Confirming it still saves the
        // 120 dispatch.
        assertTrue(dialogText().contains("日调度限额100吨"));
        confirmDialog();

        assertTrue(waitUntil(dispatch::isFinishing));
        // The remaining weight must drop by exactly 120. The 1e-9 tolerance covers floating-point
        // rounding.
        assertEquals(left - 120, weight("TO003"), 1e-9);
        // After the list refreshes, the order row must show the server's leftWeight followed by 吨.
        String shown = field("transOrders", "transOrderCode", "TO003", "leftWeight") + "吨";
        assertTrue(waitUntil(() -> shown.equals(((TextView) rowWith(orders, "TO003").findViewById(R.id.tv_residueweight)).getText().toString())));
        JsonObject d = server.table("dispatches").get(0);
        assertEquals("TO003", d.get("transOrderCode").getAsString());
        // Driver, car, ship, port, carrier and net weight are compared as one joined string, so a
        // mismatch shows every field at once.
        assertEquals("U007|CAR001|SH02|PT02|鸿达运输有限公司|120", String.join("|", d.get("userCode").getAsString(),
                d.get("carCode").getAsString(), d.get("shipCode").getAsString(), d.get("portCode").getAsString(),
                d.get("carrierName").getAsString(), d.get("totalWeight").getAsString()));

        // The new dispatch must also be listed on the order's dispatch-info screen.
        rowWith(orders, "TO003").findViewById(R.id.tv_ddinfo).performClick();
        DispatchInfoActivity info = launch(DispatchInfoActivity.class, nextStarted(main));
        assertNotNull(rowWith(info.findViewById(R.id.xl_list), d.get("dispatchOrderCode").getAsString()));
    }

    @Test
    public void socialDriverDispatchesHimselfWithHisOwnCar() {
        MainActivity main = signIn("driver1");
        tab(main, "运输单");
        rowWith(transportList(main), "TO005").findViewById(R.id.tv_diaodu).performClick();
        double left = weight("TO005");
        SocialDispatchActivity dispatch = launch(SocialDispatchActivity.class, nextStarted(main));
        ListView lines = dispatch.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> count(lines) == 1));

        click(dispatch, R.id.tvcar);
        CarActivity cars = launch(CarActivity.class, nextStarted(dispatch));
        // Checks that another of the driver's cars is listed, then picks the one to use.
        assertNotNull(rowWith(cars.findViewById(R.id.lvlist), "苏E56789"));
        tapRow(cars.findViewById(R.id.lvlist), "鲁L34567");
        assertEquals("鲁L34567", text(dispatch, R.id.tvcar));
        AutoCompleteTextView carriers = dispatch.findViewById(R.id.tv_carriers);
        // The carrier is found by search: typing part of a name and pressing search fills the
        // dropdown, which must hold exactly one match.
        carriers.setText("鸿达");
        click(dispatch, R.id.button_search);
        assertTrue(waitUntil(() -> carriers.getAdapter() != null && carriers.getAdapter().getCount() == 1));
        // Showing the dropdown and idling lets the popup build. Selecting row 0 and completing
        // then writes the full name into the field.
        carriers.showDropDown();
        idle();
        carriers.setListSelection(0);
        carriers.performCompletion();
        assertEquals("鸿达运输有限公司", carriers.getText().toString());

        View line = rows(lines).getView(0, null, lines);
        line.findViewById(R.id.llAll).performClick();
        ((TextView) line.findViewById(R.id.etdispatchweight)).setText("5");
        ((TextView) line.findViewById(R.id.etdispatchcount)).setText("2");
        click(dispatch, R.id.onclickLayoutRight);

        assertTrue(waitUntil(dispatch::isFinishing));
        assertEquals(left - 5, weight("TO005"), 1e-9);
        JsonObject d = server.table("dispatches").get(0);
        assertEquals("TO005|U006|CAR003|5|2|鸿达运输有限公司", String.join("|", d.get("transOrderCode").getAsString(), d.get("userCode").getAsString(),
                d.get("carCode").getAsString(), d.get("totalWeight").getAsString(), d.get("totalQuantity").getAsString(),
                d.get("carrierName").getAsString()));
    }

    @Test
    public void carrierRevokesADispatchFromTheDispatchLines() {
        MainActivity main = signIn("carrier");
        tapTile(main, "调度明细");
        DispatchInfoActivity info = launch(DispatchInfoActivity.class, nextStarted(main));
        ListView list = info.findViewById(R.id.xl_list);
        // Filters by status 生效 and waits for a loaded list with no row labelled 待卸货 or 待到货, so the
        // first row can be revoked.
        click(info, R.id.onclickLayoutRight);
        click(info, R.id.tvStatus);
        choose("生效");
        click(info, R.id.confirmButton);
        assertTrue(waitUntil(() -> count(list) > 0 && indexOf(list, "待卸货") < 0 && indexOf(list, "待到货") < 0));

        View row = rows(list).getView(0, null, list);
        String code = ((TextView) row.findViewById(R.id.tvdispatchcode)).getText().toString();
        JsonObject d = record("dispatches", "dispatchOrderCode", code);
        String order = d.get("transOrderCode").getAsString();
        // Reads the order's remaining weight and the dispatched weight before revoking. The revoke
        // must add the dispatched weight back and set the dispatch's status to "0".
        double left = weight(order), dispatched = d.get("totalWeight").getAsDouble();
        row.findViewById(R.id.tvrevoke).performClick();
        idle();
        // The revoke asks for confirmation first. The test idles so the dialog is up before its
        // text is read.
        assertEquals("确认撤销吗？", dialogText());
        confirmDialog();

        assertTrue(waitUntil(info::isFinishing));
        assertEquals("撤销成功", latestToast());
        assertEquals("0", d.get("status").getAsString());
        assertEquals(left + dispatched, weight(order), 1e-9);
    }

    @Test
    public void carrierOpensADispatchDetailWithItsGoodsLines() {
        MainActivity main = signIn("carrier");
        tapTile(main, "调度明细");
        DispatchInfoActivity info = launch(DispatchInfoActivity.class, nextStarted(main));
        // The detail for DD004 must show its number and driver, plus a goods line with its bill
        // number.
        tapRow(info.findViewById(R.id.xl_list), "DD004");
        DispatchDeteilActivity detail = launch(DispatchDeteilActivity.class, nextStarted(info));

        assertEquals("DD004", ((TextView) detail.findViewById(R.id.tvdispatchnumber)).getText().toString());
        assertEquals("赵六", ((TextView) detail.findViewById(R.id.tvdrivername)).getText().toString());
        ListView lines = detail.findViewById(R.id.lv_list);
        View line = rowWith(lines, "铁矿石");
        assertNotNull(line);
        assertEquals("CG001", ((TextView) line.findViewById(R.id.bill_no)).getText().toString());
    }
}
