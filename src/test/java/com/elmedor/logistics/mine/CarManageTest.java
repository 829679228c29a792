/*
 * Exercises the carrier's own-car screen against the test server's cars table: filtering by plate
 * and status, ten-row paging, adding and editing a car, the refusals on edit and add, and
 * switching the default car then unbinding one. Each test acts through the UI and then checks both
 * the rows shown and the stored records. Expected counts are computed from stored cars carrying
 * party C01 rather than hard-coded, and records a test adds or changes are restored by the
 * CarDriverSteps undo list after it.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.CarManageActivity;
import com.elmedor.logistics.mine.activity.ChangeCarInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.function.Predicate;

public class CarManageTest extends CarDriverSteps {

    /**
     * Waits for at least one row, so count assertions never run against a list that has not loaded
     * yet.
     */
    private static CarManageActivity cars() {
        MainActivity main = mine(carrier());
        main.findViewById(R.id.llPersonCar).performClick();
        CarManageActivity cars = open(main, CarManageActivity.class);
        waitUntil(() -> !rows(cars, R.id.xl_list).isEmpty());
        return cars;
    }

    /**
     * Counts stored cars whose parties list holds C01 and that pass the filter, e.g. own(c ->
     * true) is the number the unfiltered list should show.
     */
    private static int own(Predicate<JsonObject> filter) {
        return records("cars", c -> hasParty(c, "C01") && filter.test(c)).size();
    }

    private static JsonObject car(String code, String plate) {
        // Deep copy, so the seed record CAR002 stays unchanged while the copy gets its own code,
        // plate and party.
        JsonObject c = record("cars", "carCode", "CAR002").deepCopy();
        c.addProperty("carCode", code);
        c.addProperty("carNo", plate);
        c.addProperty("parties", "C01");
        c.addProperty("createTime", "2030-01-01 00:00:00");
        return c;
    }

    @Test
    public void carrierListsOwnCarsByPlateAndStatus() {
        CarManageActivity cars = cars();
        assertEquals("自营车辆管理", text(cars, R.id.actionbarText));
        assertEquals(own(c -> true), rows(cars, R.id.xl_list).size());
        shows(row(cars, R.id.xl_list, "鲁L12345"), "审核通过", "王五", "13800000007", "49", "重型半挂牵引车", "13米", "6", "371100000001", "顺通物流运输有限公司");

        type(cars, R.id.etCarNo, "23456");
        click(cars, R.id.tvSelect);
        // Plate search matches part of a plate: 23456 must leave only 鲁L23456.
        waitUntil(() -> rows(cars, R.id.xl_list).size() == 1);
        shows(rows(cars, R.id.xl_list).get(0), "鲁L23456", "待审核");

        type(cars, R.id.etCarNo, "");
        click(cars, R.id.tvStatus);
        pickInDialog("运输中");
        assertEquals("运输中", text(cars, R.id.tvStatus));
        click(cars, R.id.tvSelect);
        // The test expects 运输中 to select exactly the own cars stored with status "1".
        assertTrue(waitUntil(() -> rows(cars, R.id.xl_list).size() == own(c -> "1".equals(f(c, "status")))));
    }

    @Test
    public void ownCarsComeTenAPage() {
        for (int i = 0; i < 10; i++) fixture("cars", car("CAR97" + i, "鲁L9700" + i));
        CarManageActivity cars = cars();
        ListView list = cars.findViewById(R.id.xl_list);
        // Ten fixtures plus seeded own cars such as 鲁L12345 exceed one page, so exactly 10 rows
        // shows the page limit; 查看更多 must then bring in the rest.
        waitUntil(() -> rows(list).size() == 10);
        assertEquals(10, rows(list).size());
        more(list);
        assertTrue(waitUntil(() -> rows(list).size() == own(c -> true)));
    }

    @Test
    public void carrierAddsACarAndEditsIt() {
        // Registered before the add, so the car created through the app is removed after the test
        // even when a later assertion fails.
        cleanUp("cars", "carNo", "鲁L88001");
        CarManageActivity cars = cars();
        click(cars, R.id.onclickLayoutRight);
        ChangeCarInfoActivity add = open(cars, ChangeCarInfoActivity.class);
        assertEquals("添加车辆", text(add, R.id.actionbarText));
        type(add, R.id.etCarNo, "鲁L88001");
        type(add, R.id.etTransCard, "371100008801");
        type(add, R.id.etOwnerName, "孙强");
        type(add, R.id.etPhone, "13900000001");
        type(add, R.id.etCarAxle, "4");
        type(add, R.id.etCarWeight, "31");
        click(add, R.id.tvCarType);
        pick("重型自卸货车");
        click(add, R.id.tvCarLength);
        pick("17.5米");
        click(add, R.id.onclickLayoutRight);
        waitUntil(add::isFinishing);

        JsonObject car = record("cars", "carNo", "鲁L88001");
        assertEquals("C01", f(car, "parties"));
        // Picking 重型自卸货车 and 17.5米 is expected to store code 02 for both kind and length, and a
        // new car starts with check status 0, shown as 待审核.
        assertEquals("02", f(car, "carKindCode"));
        assertEquals("02", f(car, "carLengthCode"));
        assertEquals("0", f(car, "carCheckStatus"));
        waitUntil(() -> row(cars, R.id.xl_list, "鲁L88001") != null);
        shows(row(cars, R.id.xl_list, "鲁L88001"), "待审核", "孙强", "13900000001", "重型自卸货车", "17.5米", "4", "31");

        tap(row(cars, R.id.xl_list, "鲁L88001"), R.id.tvChange);
        ChangeCarInfoActivity edit = open(cars, ChangeCarInfoActivity.class);
        assertEquals("修改车辆", text(edit, R.id.actionbarText));
        waitUntil(() -> text(edit, R.id.etOwnerName).equals("孙强"));
        type(edit, R.id.etOwnerName, "孙刚");
        click(edit, R.id.onclickLayoutRight);
        waitUntil(edit::isFinishing);
        // car is the stored object itself, so this passes only if the edit updates that object in
        // place.
        assertEquals("孙刚", f(car, "carOwnerName"));
        assertTrue(waitUntil(() -> row(cars, R.id.xl_list, "孙刚") != null));
    }

    @Test
    public void approvedCarsAreNotEditedAndACarNeedsAFreePlate() {
        CarManageActivity cars = cars();
        while (shadowOf(cars).getNextStartedActivity() != null) ;
        tap(row(cars, R.id.xl_list, "鲁L12345"), R.id.tvChange);
        assertEquals("当前车辆已审核通过", latestToast());
        assertNull(shadowOf(cars).getNextStartedActivity());

        int before = records("cars", c -> true).size();
        click(cars, R.id.onclickLayoutRight);
        ChangeCarInfoActivity add = open(cars, ChangeCarInfoActivity.class);
        click(add, R.id.onclickLayoutRight);
        assertEquals("请输入车牌号", latestToast());
        type(add, R.id.etCarNo, "鲁L23456");
        click(add, R.id.onclickLayoutRight);
        assertTrue(waitUntil(() -> "该车牌号已存在".equals(latestToast())));
        // Counts every stored car, not only own ones, to show the refused duplicate plate added
        // nothing.
        assertEquals(before, records("cars", c -> true).size());
    }

    @Test
    public void carrierSetsTheDefaultCarAndUnbindsAnother() {
        // Snapshots every car so the isDefault and parties changes below are undone after the
        // test.
        records("cars", c -> true).forEach(this::keep);
        JsonObject spare = fixture("cars", car("CAR9301", "鲁L93001"));
        MainActivity main = carrier();
        tapTile(main, "自营车辆管理");
        CarManageActivity cars = open(main, CarManageActivity.class);
        waitUntil(() -> row(cars, R.id.xl_list, "鲁L93001") != null);

        tap(row(cars, R.id.xl_list, "鲁L93001"), R.id.tvDefaultCar);
        waitUntil(() -> "1".equals(f(spare, "isDefault")));
        // Making the spare the default clears the flag on the previous default 鲁L12345.
        assertEquals("0", f(record("cars", "carNo", "鲁L12345"), "isDefault"));

        // the car that is no longer the default offers unbinding; the new default does not
        assertTrue(waitUntil(() -> row(cars, R.id.xl_list, "鲁L12345").findViewById(R.id.llDelectBinding).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, row(cars, R.id.xl_list, "鲁L93001").findViewById(R.id.llDelectBinding).getVisibility());
        tap(row(cars, R.id.xl_list, "鲁L12345"), R.id.tvDelectBinding);
        // Unbinding takes C01 out of the car's parties, which also drops it from the own-car list.
        waitUntil(() -> !f(record("cars", "carNo", "鲁L12345"), "parties").contains("C01"));
        assertTrue(waitUntil(() -> row(cars, R.id.xl_list, "鲁L12345") == null));
    }
}
