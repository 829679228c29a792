/*
 * Tests the sender's completion screen, reached from a row's bt_complete button on tab 1. On it a
 * carrier is picked from SelectTransferActivity; split, price type, order type, price and notes
 * are set; and the bill is saved. The saving test works on a fresh copy of GB001 made by fixture,
 * so its status change leaves GB001 as the other tests find it. The other two tests open GB001
 * itself without saving it, and the last one checks that its stored status stays "0".
 */
package com.elmedor.logistics.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.sender.activity.CompleteLogInfoActivity;
import com.elmedor.logistics.sender.activity.SelectTransferActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** Complete a bill's logistics info, choose its directed carrier. */
public class CompleteLogisticsTest extends SenderTestBase {

    private CompleteLogInfoActivity completing(String bill) {
        // tab(1) waits for any rows, and row() then waits until this bill is listed, so a newly
        // made copy has time to appear.
        ListView list = tab(1);
        tap(row(list, R.id.goodsBillCode, bill), R.id.bt_complete);
        return open(main, CompleteLogInfoActivity.class);
    }

    private SelectTransferActivity carriers(CompleteLogInfoActivity screen) {
        click(screen, R.id.select);
        SelectTransferActivity carriers = open(screen, SelectTransferActivity.class);
        // The carrier list fills after the screen opens, so callers get it only once at least one
        // row is shown.
        assertTrue(waitUntil(() -> rowCount(carriers.findViewById(R.id.xl_list)) > 0));
        return carriers;
    }

    private void choose(CompleteLogInfoActivity screen, SelectTransferActivity carriers, String corpName) {
        // Tapping a carrier finishes the picker, and returnResult passes its result intent to the
        // completion screen.
        tapRow(carriers.findViewById(R.id.xl_list), R.id.corpName, corpName);
        returnResult(screen, carriers);
    }

    @Test
    public void completingLogisticsInfoMakesTheBillReadyToPublish() {
        // fresh appends -T and a counter shared by the whole run, for example GB001-T1 on its
        // first call; fixture then copies GB001 under that code as the newest record of its table.
        String bill = fresh("GB001");
        fixture("goodsBills", "goodsBillCode", "GB001", bill);
        CompleteLogInfoActivity screen = completing(bill);
        assertEquals(bill, text(screen, R.id.goodsBillCode));
        assertEquals("青岛市市北区辽宁路66号工地", text(screen, R.id.targetPlace));
        // The shown weight is compared with the stored record, not a fixed number, so the check
        // holds for whatever GB001 carries.
        assertEquals(s(record("goodsBills", "goodsBillCode", bill), "totalWeight"), text(screen, R.id.totalWeight));

        choose(screen, carriers(screen), "顺通物流运输有限公司");
        click(screen, R.id.itemSplit);
        pickInDialog("不拆票");
        click(screen, R.id.itemPriceType);
        pickInDialog("按车计价");
        click(screen, R.id.goodsOrderType);
        pickInDialog("竞价");
        type(screen, R.id.itemPrice, "88");
        type(screen, R.id.notes, "夜间装货");
        // select_ok saves the screen's choices.
        click(screen, R.id.select_ok);

        assertTrue(waitUntil(screen::isFinishing));
        assertEquals("保存成功", latestToast());
        JsonObject record = record("goodsBills", "goodsBillCode", bill);
        // The stored codes follow the choices made above; for example, 不拆票 is stored as itemSplit
        // "0", 按车计价 as itemPriceType "2" and 竞价 as goodsOrderType "2".
        assertEquals("1", s(record, "status"));
        // clientCode C01 is stored for the carrier chosen above.
        assertEquals("C01", s(record, "clientCode"));
        assertEquals("Y", s(record, "isOrient"));
        assertEquals("0", s(record, "itemSplit"));
        assertEquals("2", s(record, "itemPriceType"));
        assertEquals("2", s(record, "goodsOrderType"));
        assertEquals("88", s(record, "itemPrice"));
        assertEquals("夜间装货", s(record, "notes"));
        ListView list = shown(com.elmedor.logistics.sender.fragment.UnsendFragment.class);
        // The row's status text changes only once the list shows the saved bill, hence the wait;
        // bt_complete then reads 发布.
        assertTrue(waitUntil(() -> textOf(row(list, R.id.goodsBillCode, bill), R.id.OrderStatus).equals("已完善")));
        assertEquals("发布", textOf(row(list, R.id.goodsBillCode, bill), R.id.bt_complete));
    }

    @Test
    public void aDirectedCarrierIsSearchedAndChosen() {
        CompleteLogInfoActivity screen = completing("GB001");
        SelectTransferActivity carriers = carriers(screen);
        ListView list = carriers.findViewById(R.id.xl_list);
        // The expected names are every corp of corpType C in the table.
        List<String> names = server.table("corps").stream().filter(c -> s(c, "corpType").equals("C"))
                .map(c -> s(c, "corpName")).collect(Collectors.toList());
        assertTrue(column(list, R.id.corpName).containsAll(names));
        // Containing all the names and having exactly that many rows means that, with distinct
        // names, no other corp is listed.
        assertEquals(names.size(), rowCount(list));

        type(carriers, R.id.transfer, "鸿达");
        click(carriers, R.id.btSearch);
        // The search for 鸿达 must narrow the list to exactly one carrier; the comparison is as an
        // ordered list.
        assertTrue(waitUntil(() -> column(list, R.id.corpName).equals(List.of("鸿达运输有限公司"))));
        assertEquals("承运商", textOf(rows(list).get(0), R.id.corpTypeName));
        choose(screen, carriers, "鸿达运输有限公司");
        // The picker's result intent must carry the chosen corp's code, looked up in the corps
        // table rather than fixed.
        assertEquals(s(record("corps", "corpName", "鸿达运输有限公司"), "corpCode"), shadowOf(carriers).getResultIntent().getStringExtra("corpCode"));
        assertEquals("鸿达运输有限公司", text(screen, R.id.corpName));
        assertEquals("刘达", text(screen, R.id.corpLinkman));
        assertEquals("13800000015", text(screen, R.id.corpLinkmanMobile));
        assertEquals("承运商", text(screen, R.id.corpTypeName));
    }

    @Test
    public void completingWithoutACarrierIsRefused() {
        CompleteLogInfoActivity screen = completing("GB001");
        // Saving before any carrier is chosen is refused.
        click(screen, R.id.select_ok);
        assertEquals("请选择承运商", latestToast());

        choose(screen, carriers(screen), "顺通物流运输有限公司");
        // delete clears the chosen carrier, and corpName must then read empty.
        click(screen, R.id.delete);
        assertEquals("", text(screen, R.id.corpName));
        // Resetting toasts makes sure the second 请选择承运商 comes from this tap and not from the
        // earlier refusal.
        ShadowToast.reset();
        click(screen, R.id.onclickLayoutRight);
        assertEquals("请选择承运商", latestToast());
        assertFalse(screen.isFinishing());
        // Both refusals must leave GB001's stored status at "0".
        assertEquals("0", s(record("goodsBills", "goodsBillCode", "GB001"), "status"));
    }
}
