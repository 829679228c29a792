/*
 * Tests the carrier's own-driver screen against the users table: filtering through the side
 * drawer, adding and editing a driver, the order of validation messages on add, and freezing,
 * unfreezing and unlinking a driver. Screens are reached through the mine tab or the home tile,
 * and each test checks both the rows shown and the stored user records, with fixtures and
 * app-created users removed after it through the CarDriverSteps undo list.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.ChangeDriverInfoActivity;
import com.elmedor.logistics.mine.activity.DriverManageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DriverManageTest extends CarDriverSteps {

    private static DriverManageActivity drivers(MainActivity main) {
        DriverManageActivity drivers = open(main, DriverManageActivity.class);
        // Waits for the first rows so counts are never compared against a list that is still
        // loading.
        waitUntil(() -> !rows(drivers, R.id.xl_list).isEmpty());
        return drivers;
    }

    private static DriverManageActivity drivers() {
        MainActivity main = mine(carrier());
        main.findViewById(R.id.llPersonDriver).performClick();
        return drivers(main);
    }

    private static int own(String field, String value) {
        // Counts stored users with driverType 2 and corpCode C01 whose field contains value; an
        // empty value matches every such user, since f gives "" for a missing field and any string
        // contains "", so own("userName", "") is the full list size.
        return records("users", u -> "2".equals(f(u, "driverType")) && "C01".equals(f(u, "corpCode")) && f(u, field).contains(value)).size();
    }

    @Test
    public void carrierListsOwnDriversThroughTheFilterDrawer() {
        DriverManageActivity drivers = drivers();
        assertEquals("自营司机管理", text(drivers, R.id.actionbarText));
        assertEquals(own("userName", ""), rows(drivers, R.id.xl_list).size());
        shows(row(drivers, R.id.xl_list, "王五"), "driver2", "空闲", "男", "371102198001010007", "QC3711000007", "山东省日照市东港区日照街道", "正常");

        click(drivers, R.id.onclickLayoutRight);
        type(drivers, R.id.etDriverName, "赵");
        click(drivers, R.id.confirmButton);
        // Name search is by fragment: 赵 must leave exactly the own drivers whose names contain it,
        // first 赵六.
        waitUntil(() -> rows(drivers, R.id.xl_list).size() == own("userName", "赵"));
        shows(rows(drivers, R.id.xl_list).get(0), "赵六", "运输中");

        click(drivers, R.id.resetButton);
        click(drivers, R.id.tvAccountType);
        pickInDialog("冻结");
        assertEquals("冻结", text(drivers, R.id.tvAccountType));
        click(drivers, R.id.confirmButton);
        // The test expects 冻结 to select the own drivers whose stored status contains 1.
        assertTrue(waitUntil(() -> rows(drivers, R.id.xl_list).size() == own("status", "1")));
    }

    @Test
    public void carrierAddsADriverAndEditsThem() {
        // Registered first so the driver created through the app is removed after the test even on
        // failure.
        cleanUp("users", "phone", "13900000077");
        DriverManageActivity drivers = drivers();
        click(drivers, R.id.btnUpload);
        ChangeDriverInfoActivity add = open(drivers, ChangeDriverInfoActivity.class);
        assertEquals("添加司机", text(add, R.id.actionbarText));
        type(add, R.id.etName, "钱七");
        type(add, R.id.etPhone, "13900000077");
        type(add, R.id.etIdcardNo, "371102199001010077");
        type(add, R.id.etCertificateNum, "QC3711000077");
        click(add, R.id.tvSex);
        pickInDialog("男");
        click(add, R.id.onclickLayoutRight);
        waitUntil(add::isFinishing);

        JsonObject driver = record("users", "phone", "13900000077");
        assertEquals("钱七", f(driver, "userName"));
        assertEquals("2", f(driver, "driverType"));
        assertEquals("C01", f(driver, "corpCode"));
        // The app is expected to store a new driver with driverType 2 under the carrier's corpCode
        // C01, and 男 as sex 1.
        assertEquals("1", f(driver, "sex"));
        waitUntil(() -> row(drivers, R.id.xl_list, "钱七") != null);
        shows(row(drivers, R.id.xl_list, "钱七"), "13900000077", "男", "371102199001010077", "QC3711000077", "正常");

        tap(row(drivers, R.id.xl_list, "钱七"), R.id.tvChange);
        ChangeDriverInfoActivity edit = open(drivers, ChangeDriverInfoActivity.class);
        assertEquals("修改司机", text(edit, R.id.actionbarText));
        waitUntil(() -> text(edit, R.id.etName).equals("钱七"));
        type(edit, R.id.etName, "钱八");
        click(edit, R.id.onclickLayoutRight);
        waitUntil(edit::isFinishing);
        // driver is the stored object itself, so this passes only if the edit updates it in place.
        assertEquals("钱八", f(driver, "userName"));
        assertTrue(waitUntil(() -> row(drivers, R.id.xl_list, "钱八") != null));
    }

    @Test
    public void aDriverNeedsNameSexAndAPhoneNotYetRegistered() {
        DriverManageActivity drivers = drivers();
        click(drivers, R.id.btnUpload);
        ChangeDriverInfoActivity add = open(drivers, ChangeDriverInfoActivity.class);
        // Each save reports the next missing field in order: name, then phone, then sex.
        click(add, R.id.onclickLayoutRight);
        assertEquals("姓名不能为空", latestToast());
        type(add, R.id.etName, "钱九");
        click(add, R.id.onclickLayoutRight);
        assertEquals("手机号不能为空", latestToast());
        type(add, R.id.etPhone, "13800000007");
        click(add, R.id.onclickLayoutRight);
        assertEquals("性别不能为空", latestToast());
        click(add, R.id.tvSex);
        pickInDialog("女");
        click(add, R.id.onclickLayoutRight);
        // 13800000007 already belongs to 王五, so the save is refused and that user keeps the name.
        assertTrue(waitUntil(() -> "该手机号已注册".equals(latestToast())));
        assertEquals("王五", f(record("users", "phone", "13800000007"), "userName"));
    }

    @Test
    public void carrierFreezesUnfreezesAndUnlinksADriver() {
        // A copy of U007 given its own id, code, login, name and phone, so the seeded driver is
        // untouched.
        JsonObject driver = record("users", "userCode", "U007").deepCopy();
        for (String[] kv : new String[][]{{"id", "9601"}, {"userCode", "U9601"}, {"loginName", "13900000096"}, {"userName", "孙九"},
                {"phone", "13900000096"}, {"createTime", "2030-01-01 00:00:00"}}) driver.addProperty(kv[0], kv[1]);
        fixture("users", driver);
        MainActivity main = carrier();
        tapTile(main, "自营司机管理");
        DriverManageActivity drivers = drivers(main);

        View row = row(drivers, R.id.xl_list, "孙九");
        // texts returns the button text as set, spaces included.
        assertEquals("   冻  结   ", texts(row.findViewById(R.id.tvFrozen)));
        tap(row, R.id.tvFrozen);
        waitUntil(() -> "1".equals(f(driver, "status")));
        // After freezing, the button reads 解  冻 and the row shows the status 冻结.
        waitUntil(() -> texts(row(drivers, R.id.xl_list, "孙九")).contains("解  冻"));
        shows(row(drivers, R.id.xl_list, "孙九"), "冻结");
        tap(row(drivers, R.id.xl_list, "孙九"), R.id.tvFrozen);
        assertTrue(waitUntil(() -> "0".equals(f(driver, "status"))));

        tap(row(drivers, R.id.xl_list, "孙九"), R.id.tvDelectBinding);
        // Unlinking clears the driver's corpCode, which drops them from the own-driver list.
        waitUntil(() -> f(driver, "corpCode").isEmpty());
        assertTrue(waitUntil(() -> row(drivers, R.id.xl_list, "孙九") == null));
    }
}
