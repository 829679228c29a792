/*
 * Drives the sender's 添加 form end to end through its child screens. Each place field opens a
 * SelectDestinationActivity, which is filled either from saved addresses or by a region pick plus
 * typed fields; its result is handed back with returnResult before the form goes on. The first
 * test builds a complete bill, checks the stored goodsBills and goodsBillDetails records, and
 * follows the new bill into the completion screen. The second test taps through the form with
 * fields left empty and checks each refusal toast in the order the form reports them. Steps must
 * run in sequence, because each child screen has to be finishing before its result is returned.
 */
package com.elmedor.logistics.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.sender.activity.AddOrderActivity;
import com.elmedor.logistics.sender.activity.CompleteLogInfoActivity;
import com.elmedor.logistics.sender.activity.SelectAddressActivity;
import com.elmedor.logistics.sender.activity.SelectDestinationActivity;
import com.elmedor.logistics.sender.activity.SelectOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/** Add a goods bill (添加) from its places, warehouse, bill of lading and one goods line. */
public class AddGoodsBillTest extends SenderTestBase {

    private AddOrderActivity adding() {
        // tab(1) stores the shown page's view in page, which is where btnAdd is looked up.
        tab(1);
        tap(page, R.id.btnAdd);
        return open(main, AddOrderActivity.class);
    }

    /** Picks the first region of the picker (province.json loads on a worker thread, so until it has, the pick is empty). */
    private static void region(SelectDestinationActivity place) {
        // The click and the pick sit inside the condition so that every retry repeats them; the
        // wait ends at the first non-empty placeName.
        assertTrue(waitUntil(() -> {
            click(place, R.id.placeName);
            pickTime();
            return !text(place, R.id.placeName).isEmpty();
        }));
    }

    private static SelectDestinationActivity place(AddOrderActivity add, int field) {
        // The clicked field decides which place the screen edits; for the loading field, the
        // screen's linkman type reads 装货地, as the first test checks.
        click(add, field);
        return open(add, SelectDestinationActivity.class);
    }

    /** Fills the place screen from the saved address of this place name (调用地址). */
    private static void fromSaved(SelectDestinationActivity place, String placeName) {
        // The saved-address list is a separate screen started for a result; tapping a row must
        // finish it, because returnResult asserts that before handing the choice back to place.
        click(place, R.id.bt_select);
        SelectAddressActivity saved = open(place, SelectAddressActivity.class);
        tapRow(saved.findViewById(R.id.xl_list), R.id.placeName, placeName);
        returnResult(place, saved);
    }

    @Test
    public void aGoodsBillIsAddedFromItsPlacesWarehouseBillOfLadingAndGoodsLine() {
        AddOrderActivity add = adding();
        SelectDestinationActivity loading = place(add, R.id.putGoodsPlace);
        assertEquals("装货地", text(loading, R.id.linkmanType));
        click(loading, R.id.bt_select);
        SelectAddressActivity saved = open(loading, SelectAddressActivity.class);
        ListView addresses = saved.findViewById(R.id.xl_list);
        // The et_log picker narrows the search to 装货地 before tvSearch is tapped.
        click(saved, R.id.et_log);
        pickInDialog("装货地");
        click(saved, R.id.tvSearch);
        // Comparing the set of types ignores order and repeats, so the wait only requires every
        // shown row to be 装货地.
        assertTrue(waitUntil(() -> new HashSet<>(column(addresses, R.id.linkmanType)).equals(Set.of("装货地"))));
        tapRow(addresses, R.id.placeName, "日照钢厂成品库");
        returnResult(loading, saved);
        // Choosing a saved address also fills its linkman into the place screen.
        assertEquals("王晓明", text(loading, R.id.linkman));
        click(loading, R.id.onclickLayoutRight);
        returnResult(add, loading);
        assertEquals("日照钢厂成品库", text(add, R.id.putGoodsPlace));

        SelectDestinationActivity target = place(add, R.id.targetPlace);
        // The destination is built from scratch: region pick, address, linkman and mobile, then
        // bt_save stores it as a new address.
        region(target);
        type(target, R.id.address, "长安街1号");
        type(target, R.id.linkman, "赵工");
        type(target, R.id.linkmanMobile, "13900000001");
        click(target, R.id.bt_save);
        assertTrue(waitUntil(() -> "保存成功".equals(latestToast())));
        // The saved record is found by the mobile typed above; its placeName and areaCode are
        // those of the first region in the picker.
        JsonObject address = record("addresses", "linkmanMobile", "13900000001");
        assertEquals("北京市北京市东城区", s(address, "placeName"));
        assertEquals("110101", s(address, "areaCode"));
        click(target, R.id.onclickLayoutRight);
        returnResult(add, target);
        assertEquals("北京市北京市东城区", text(add, R.id.targetPlace));

        // The warehouse is chosen before sourceCode because the second test shows sourceCode is
        // refused while the warehouse is empty.
        click(add, R.id.warehouse);
        pickInDialog("一号成品库");
        click(add, R.id.sourceCode);
        SelectOrderActivity bills = open(add, SelectOrderActivity.class);
        tapRow(bills.findViewById(R.id.xl_list), R.id.sourceCode, "TD100");
        returnResult(add, bills);
        ListView goods = add.findViewById(R.id.lv_list);
        // Choosing bill TD100 loads its goods lines, and two rows must be shown before one is
        // picked.
        assertTrue(waitUntil(() -> goods.getAdapter() != null && rowCount(goods) == 2));
        click(add, R.id.onclickLayoutRight);
        // Saving with no goods line checked is refused with a toast; the second row's radio button
        // then selects a line.
        assertEquals("请选择货物详情", latestToast());
        rows(goods).get(1).findViewById(R.id.radioButton).performClick();
        click(add, R.id.onclickLayoutRight);

        assertTrue(waitUntil(add::isFinishing));
        // The form finishes on success, and its result is handed to main before the unsent list is
        // read.
        returnResult(main, add);
        JsonObject bill = record("goodsBills", "sourceCode", "TD100");
        assertEquals("0", s(bill, "status"));
        assertEquals("日照钢厂成品库", s(bill, "putGoodsPlace"));
        assertEquals("北京市北京市东城区", s(bill, "targetPlace"));
        assertEquals("WH01", s(bill, "warehouse"));
        assertEquals("30", s(bill, "totalWeight"));
        // The detail record is found through the bill's own generated goodsBillCode, read from the
        // stored bill.
        assertEquals("高速线材", s(record("goodsBillDetails", "goodsBillCode", s(bill, "goodsBillCode")), "goodsName"));
        ListView list = shown(com.elmedor.logistics.sender.fragment.UnsendFragment.class);
        assertEquals("待完善", textOf(row(list, R.id.goodsBillCode, s(bill, "goodsBillCode")), R.id.OrderStatus));
        tap(row(list, R.id.goodsBillCode, s(bill, "goodsBillCode")), R.id.bt_complete);
        CompleteLogInfoActivity completing = open(main, CompleteLogInfoActivity.class);
        // The wait lasts until the latest dialog has closed; the toast check then separates a
        // failed load from a successful one before totalPrice is read.
        assertTrue(waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertNotEquals(completing.getString(R.string.net_exception), latestToast());
        assertEquals("120000", text(completing, R.id.totalPrice));
    }

    @Test
    public void theFormAndThePlaceScreenCheckTheirFields() {
        AddOrderActivity add = adding();
        click(add, R.id.onclickLayoutRight);
        // Saving an empty form asks for a bill of lading first; tapping sourceCode then reports
        // the first missing prerequisite, the loading place.
        assertEquals("请选择提单", latestToast());
        click(add, R.id.sourceCode);
        assertEquals("装货地地地址不能为空", latestToast());

        SelectDestinationActivity loading = place(add, R.id.putGoodsPlace);
        click(loading, R.id.onclickLayoutRight);
        assertEquals("地址不能为空", latestToast());
        fromSaved(loading, "日照钢厂成品库");
        // Each required field is emptied in turn, linkman and then linkmanMobile, and each is
        // refused by the confirm button.
        type(loading, R.id.linkman, "");
        click(loading, R.id.onclickLayoutRight);
        assertEquals("联系人不能为空", latestToast());
        type(loading, R.id.linkman, "王晓明");
        type(loading, R.id.linkmanMobile, "");
        click(loading, R.id.onclickLayoutRight);
        assertEquals("联系人电话不能为空", latestToast());
        click(loading, R.id.bt_save);
        // bt_save refuses an empty mobile with the same toast as the confirm button.
        assertEquals("联系人电话不能为空", latestToast());
        // A refused save must neither finish the screen nor leave a LoadingDialog showing.
        assertFalse(loading.isFinishing() || ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        type(loading, R.id.linkmanMobile, "13800000001");
        click(loading, R.id.onclickLayoutRight);
        returnResult(add, loading);

        click(add, R.id.sourceCode);
        assertEquals("目的地地址不能为空", latestToast());
        SelectDestinationActivity target = place(add, R.id.targetPlace);
        fromSaved(target, "日照市东港区海曲路工地");
        click(target, R.id.onclickLayoutRight);
        returnResult(add, target);
        click(add, R.id.sourceCode);
        // sourceCode reports its prerequisites in a fixed order (loading place, destination, then
        // warehouse), each only after the one before it is filled.
        assertEquals("仓库不能为空", latestToast());
    }
}
