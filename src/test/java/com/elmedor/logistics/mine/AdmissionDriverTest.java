/*
 * Tests the carrier's driver admission screens. They cover the list of drivers admitted to C01,
 * removing one and admitting them again after a phone search, and the add screen's checks for a
 * missing phone, an unknown phone and an already admitted driver. They also check the car list of
 * a found driver with its plate filter. admittedDrivers reaches the list from the 收纳管理 tile, and
 * find types a phone and waits for the matching row.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.AddDriverAdmissionActivity;
import com.elmedor.logistics.mine.activity.AdmissionDriverSeeCarActivity;
import com.elmedor.logistics.mine.activity.DriverAdmissionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AdmissionDriverTest extends CarDriverSteps {

    private static DriverAdmissionActivity admittedDrivers() {
        MainActivity main = carrier();
        tapTile(main, "收纳管理");
        // The tile opens a choice dialog, and the 司机收纳 entry leads to DriverAdmissionActivity.
        pickInDialog("司机收纳");
        DriverAdmissionActivity drivers = open(main, DriverAdmissionActivity.class);
        waitUntil(() -> !rows(drivers, R.id.xlList).isEmpty());
        return drivers;
    }

    /**
     * Returns the same screen so calls can be chained; the result row is matched by the phone
     * number just typed.
     */
    private static AddDriverAdmissionActivity find(AddDriverAdmissionActivity add, String phone) {
        type(add, R.id.etPhone, phone);
        click(add, R.id.tvSelect);
        waitUntil(() -> row(add, R.id.lvList, phone) != null);
        return add;
    }

    @Test
    public void carrierRemovesAnAdmittedDriverAndAdmitsThemAgainByPhone() {
        JsonObject driver = record("users", "userCode", "U006");
        keep(driver);
        DriverAdmissionActivity drivers = admittedDrivers();
        assertEquals("司机收纳", text(drivers, R.id.actionbarText));
        // The list must hold exactly the users whose admitCorp is C01.
        assertEquals(records("users", u -> "C01".equals(f(u, "admitCorp"))).size(), rows(drivers, R.id.xlList).size());
        shows(row(drivers, R.id.xlList, "李四"), "13800000006", "鲁L34567", "正常");

        tap(row(drivers, R.id.xlList, "李四"), R.id.tvRemove);
        // driver is read again on each poll, so the wait ends once the server has cleared
        // admitCorp; the driver's row then leaves the list.
        waitUntil(() -> f(driver, "admitCorp").isEmpty());
        waitUntil(() -> row(drivers, R.id.xlList, "李四") == null);

        click(drivers, R.id.onclickLayoutRight);
        AddDriverAdmissionActivity add = find(open(drivers, AddDriverAdmissionActivity.class), "13800000006");
        shows(row(add, R.id.lvList, "李四"), "13800000006", "鲁L34567");
        // The header's right button admits the found driver; the screen finishing marks success.
        click(add, R.id.onclickLayoutRight);
        waitUntil(add::isFinishing);
        assertEquals("C01", f(driver, "admitCorp"));
        assertTrue(waitUntil(() -> row(drivers, R.id.xlList, "李四") != null));
    }

    @Test
    public void aDriverIsFoundByPhoneWithTheirCarsAndAdmittedOnce() {
        DriverAdmissionActivity drivers = admittedDrivers();
        click(drivers, R.id.onclickLayoutRight);
        AddDriverAdmissionActivity add = open(drivers, AddDriverAdmissionActivity.class);
        // Each check runs before any request: searching with no phone and admitting before a
        // search each give their own toast.
        click(add, R.id.tvSelect);
        assertEquals("请输入手机号", latestToast());
        click(add, R.id.onclickLayoutRight);
        assertEquals("请输入手机号查询司机信息", latestToast());
        type(add, R.id.etPhone, "13900000000");
        click(add, R.id.tvSelect);
        assertTrue(waitUntil(() -> "未查询到该司机信息".equals(latestToast())));

        find(add, "13800000009");
        click(add, R.id.onclickLayoutRight);
        // A driver who is already admitted is refused with a toast, and the screen stays open.
        assertTrue(waitUntil(() -> "已被收纳，请勿重复收纳".equals(latestToast())));
        assertFalse(add.isFinishing());

        tap(row(add, R.id.lvList, "张大力"), R.id.tvSeeCar);
        AdmissionDriverSeeCarActivity seeCars = open(add, AdmissionDriverSeeCarActivity.class);
        waitUntil(() -> !rows(seeCars, R.id.lvList).isEmpty());
        // The car list must show exactly the cars in which U009 is a party.
        assertEquals(records("cars", c -> hasParty(c, "U009")).size(), rows(seeCars, R.id.lvList).size());
        shows(row(seeCars, R.id.lvList, "鲁L45678"), "49", "张大力", "13800000009");
        // Filtering by "苏" matches none of the driver's cars, so the list empties and the no-data
        // toast appears.
        type(seeCars, R.id.mjhyEdit, "苏");
        click(seeCars, R.id.tvSearch);
        assertTrue(waitUntil(() -> seeCars.getString(R.string.nodatestring).equals(latestToast())));
        assertEquals(0, rows(seeCars, R.id.lvList).size());
    }
}
