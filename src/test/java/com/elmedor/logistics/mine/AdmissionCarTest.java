/*
 * Tests the carrier's self-owned car admission screens. They cover listing the cars admitted to
 * carrier C01, releasing one and admitting it again by plate, and the plate checks on the add
 * screen. The tests read the server's "cars" table through CarDriverSteps helpers and call keep on
 * the record a test changes before changing it.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.AddCarAdmissionActivity;
import com.elmedor.logistics.mine.activity.CarAdmissionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AdmissionCarTest extends CarDriverSteps {

    private static CarAdmissionActivity admittedCars() {
        MainActivity main = mine(carrier());
        // This entry opens a dialog whose tv_camera option must read 自营车辆收纳; tapping it opens
        // CarAdmissionActivity.
        main.findViewById(R.id.llSocialInclusion).performClick();
        idle();
        assertEquals("自营车辆收纳", texts(dialog().findViewById(R.id.tv_camera)));
        dialog().findViewById(R.id.tv_camera).performClick();
        CarAdmissionActivity cars = open(main, CarAdmissionActivity.class);
        waitUntil(() -> !rows(cars, R.id.xlList).isEmpty());
        return cars;
    }

    private static AddCarAdmissionActivity admitByPlate(CarAdmissionActivity cars, String plate) {
        click(cars, R.id.onclickLayoutRight);
        AddCarAdmissionActivity add = open(cars, AddCarAdmissionActivity.class);
        type(add, R.id.etCarNo, plate);
        click(add, R.id.onclickLayoutRight);
        return add;
    }

    @Test
    public void carrierReleasesAnAdmittedCarAndAdmitsItAgainByPlate() {
        JsonObject car = record("cars", "carNo", "鲁L34567");
        keep(car);
        CarAdmissionActivity cars = admittedCars();
        assertEquals("自营车辆收纳", text(cars, R.id.actionbarText));
        // The list must hold exactly the cars whose admitCorp is C01.
        assertEquals(records("cars", c -> "C01".equals(f(c, "admitCorp"))).size(), rows(cars, R.id.xlList).size());
        shows(row(cars, R.id.xlList, "鲁L34567"), "49", "重型半挂牵引车", "13米", "6", "371100000003", "个体");

        tap(row(cars, R.id.xlList, "鲁L34567"), R.id.tvRelieve);
        // car is read again on every poll, so the wait ends once the server has cleared admitCorp;
        // the row then disappears from the list.
        waitUntil(() -> f(car, "admitCorp").isEmpty());
        waitUntil(() -> row(cars, R.id.xlList, "鲁L34567") == null);

        AddCarAdmissionActivity add = admitByPlate(cars, "鲁L34567");
        // Looking up a free car's plate asks for confirmation and fills the form with the car's
        // stored details.
        waitUntil(() -> "确认收纳吗？".equals(dialogText()));
        assertEquals("李四", text(add, R.id.etOwnerName));
        assertEquals("LZZ1BLSF000000003", text(add, R.id.tvVinNO));
        assertEquals("国六", text(add, R.id.tvDischargeStage));
        assertEquals("审核通过", text(add, R.id.tvAuditStatus));
        confirm();
        waitUntil(add::isFinishing);
        // Confirming must write C01 back into the record before the screen finishes.
        assertEquals("C01", f(car, "admitCorp"));
        assertTrue(waitUntil(() -> row(cars, R.id.xlList, "鲁L34567") != null));
    }

    @Test
    public void admittingACarNeedsAPlateOfAFreeCar() {
        CarAdmissionActivity cars = admittedCars();
        // An empty plate is refused with a toast before any request is made.
        AddCarAdmissionActivity add = admitByPlate(cars, "");
        assertEquals("请输入车牌号", latestToast());

        type(add, R.id.etCarNo, "鲁L00000");
        click(add, R.id.onclickLayoutRight);
        // A plate with no record gives the 未查询到该车辆信息 toast.
        assertTrue(waitUntil(() -> "未查询到该车辆信息".equals(latestToast())));

        type(add, R.id.etCarNo, "鲁L45678");
        click(add, R.id.onclickLayoutRight);
        // A plate already admitted by another company gives a dialog and clears the plate field;
        // after confirming, the record's admitCorp must read C01.
        assertTrue(waitUntil(() -> dialog().isShowing() && "该车辆已被顺通物流运输有限公司收纳".equals(dialogText())));
        assertEquals("", text(add, R.id.etCarNo));
        confirm();
        assertEquals("C01", f(record("cars", "carNo", "鲁L45678"), "admitCorp"));
    }
}
