/*
 * Walks a yard user through changing a seeded dispatch's car and then its driver from the main
 * list. It checks each confirmation dialog, the server's records afterwards, and that each change
 * button disappears from the row once used. DD9901 is built as a deep copy of DD001 with both
 * change statuses at "0", so both change buttons start out available. The car change runs first,
 * then the driver change, and both go through the same list row.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.ModifyCarAndDriverActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ModifyCarAndDriverTest extends CarDriverSteps {

    /**
     * Looks the row up afresh on every call, so waits and assertions see the list's current rows;
     * null means the dispatch is not shown yet.
     */
    private static View dispatch(MainActivity main) {
        return row(main, R.id.xl_list, "DD9901");
    }

    @Test
    public void yardChangesTheCarAndTheDriverOfADispatch() {
        // deepCopy gives the new dispatch its own fields, so the overrides below leave DD001's
        // record untouched.
        JsonObject d = record("dispatches", "dispatchOrderCode", "DD001").deepCopy();
        for (String[] kv : new String[][]{{"dispatchOrderCode", "DD9901"}, {"status", "1"}, {"carCode", "CAR001"}, {"carNo", "鲁L12345"},
                {"userCode", "U007"}, {"userName", "王五"}, {"modifyCarStatus", "0"}, {"modifyUserStatus", "0"},
                {"parties", "C01,Y01,U007"}, {"createTime", "2030-01-01 00:00:00"}}) d.addProperty(kv[0], kv[1]);
        // Later assertions read carNo, userCode and parties from d itself, and expect them to show
        // the server's updates.
        fixture("dispatches", d);
        // Removing DD9901's old car records means the remark checked after the change can only
        // come from this run.
        cleanUp("carRecords", "dispatchOrderCode", "DD9901");
        MainActivity main = login("yard");
        tapTile(main, "运输单");
        waitUntil(() -> dispatch(main) != null);

        tap(dispatch(main), R.id.tvModifyCar);
        ModifyCarAndDriverActivity cars = open(main, ModifyCarAndDriverActivity.class);
        assertEquals("变更车辆", text(cars, R.id.actionbarText));
        waitUntil(() -> row(cars, R.id.xl_list, "鲁L23456") != null);
        // The dispatch's current car is left out of the list of cars it can change to.
        assertNull(row(cars, R.id.xl_list, "鲁L12345"));
        tap(row(cars, R.id.xl_list, "鲁L23456"), R.id.llAll);
        assertEquals("确定变更车辆吗？", dialogText());
        confirm();
        waitUntil(cars::isFinishing);
        assertEquals("鲁L23456", f(d, "carNo"));
        // The record's remark names both plates in the pattern 由<old>变更为<new>, here from 鲁L12345
        // to 鲁L23456.
        assertEquals("由鲁L12345变更为鲁L23456", f(record("carRecords", "dispatchOrderCode", "DD9901"), "remark"));
        waitUntil(() -> texts(dispatch(main)).contains("鲁L23456"));
        // After one car change, the row's car-change area is hidden.
        assertEquals(View.GONE, dispatch(main).findViewById(R.id.llModifyCar).getVisibility());

        tap(dispatch(main), R.id.tvModifyUser);
        ModifyCarAndDriverActivity drivers = open(main, ModifyCarAndDriverActivity.class);
        assertEquals("变更司机", text(drivers, R.id.actionbarText));
        waitUntil(() -> row(drivers, R.id.xl_list, "赵六") != null);
        // As with cars, the current driver is not offered.
        assertNull(row(drivers, R.id.xl_list, "王五"));
        tap(row(drivers, R.id.xl_list, "赵六"), R.id.linearDriver2);
        assertEquals("确定变更司机吗？", dialogText());
        confirm();
        waitUntil(drivers::isFinishing);
        assertEquals("U008", f(d, "userCode"));
        // The parties list "C01,Y01,U007" must now hold U008 in place of U007.
        assertTrue(hasParty(d, "U008") && !hasParty(d, "U007"));
        // waitUntil returns whether the condition came true, so wrapping it in assertTrue fails
        // the test on a timeout.
        assertTrue(waitUntil(() -> dispatch(main).findViewById(R.id.llModifyUser).getVisibility() == View.GONE));
    }
}
