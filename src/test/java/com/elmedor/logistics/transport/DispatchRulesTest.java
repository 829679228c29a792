/*
 * Checks the validation on the dispatch screens. Each test tries to save with missing or bad input
 * and reads the toast that blocks it. The first test fills the fields one at a time so each
 * message is reached in the order the screen checks them, and then confirms no dispatch record was
 * created. Other tests cover the weight cap on social dispatch, the different first check for a
 * carrier, and the deadline that stops the dispatch screen from opening.
 */
package com.elmedor.logistics.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.transport.activity.CarActivity;
import com.elmedor.logistics.transport.activity.DispatchActivity;
import com.elmedor.logistics.transport.activity.DriverActivity;
import com.elmedor.logistics.transport.activity.SocialDispatchActivity;

import org.junit.Test;

public class DispatchRulesTest extends TransportTestBase {

    @Test
    public void dispatchChecksDriverCarAndRowsInOrder() {
        MainActivity main = signIn("carrier");
        tab(main, "运输单");
        // Counts dispatches before starting, so the end of the test can show that no failed save
        // created one.
        int dispatches = server.table("dispatches").size();
        rowWith(transportList(main), "TO003").findViewById(R.id.tv_diaodu).performClick();
        DispatchActivity dispatch = launch(DispatchActivity.class, nextStarted(main));
        ListView lines = dispatch.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> count(lines) == 1));

        // With nothing filled in, saving reports the missing driver first. Choosing a car is
        // refused until a driver is set.
        click(dispatch, R.id.onclickLayoutRight);
        assertEquals("司机不能为空", latestToast());
        click(dispatch, R.id.tvcar);
        assertEquals("请先选择司机", latestToast());

        click(dispatch, R.id.tvdriver);
        DriverActivity drivers = launch(DriverActivity.class, nextStarted(dispatch));
        // Choosing a driver leads straight to the car list, so these two taps set both the driver
        // and the car.
        tapRow(drivers.findViewById(R.id.lvlist), "李四");
        CarActivity cars = launch(CarActivity.class, nextStarted(drivers));
        tapRow(cars.findViewById(R.id.lvlist), "鲁L34567");
        click(dispatch, R.id.onclickLayoutRight);
        assertEquals("请选择调度信息", latestToast());

        // Tapping llAll selects the line for dispatch. Before any line is selected, saving reports
        // missing dispatch info.
        View line = rows(lines).getView(0, null, lines);
        line.findViewById(R.id.llAll).performClick();
        click(dispatch, R.id.onclickLayoutRight);
        // Line checks are numbered from 1 and name the first empty weight: gross weight, then tare
        // weight.
        assertEquals("第1条供货毛重不能为空", latestToast());
        ((TextView) line.findViewById(R.id.etGrossWeight)).setText("10");
        click(dispatch, R.id.onclickLayoutRight);
        assertEquals("第1条供货皮重不能为空", latestToast());
        // After all the failed saves, the dispatches table is the same size as at the start.
        assertEquals(dispatches, server.table("dispatches").size());
    }

    @Test
    public void socialDispatchNeedsADriverACarAndWeightsWithinWhatIsLeft() {
        MainActivity main = signIn("driver1");
        tab(main, "运输单");
        rowWith(transportList(main), "TO005").findViewById(R.id.tv_diaodu).performClick();
        SocialDispatchActivity dispatch = launch(SocialDispatchActivity.class, nextStarted(main));
        ListView lines = dispatch.findViewById(R.id.lv_list);
        assertTrue(waitUntil(() -> count(lines) == 1));
        click(dispatch, R.id.onclickLayoutRight);
        assertEquals("车辆不能为空", latestToast());

        View line = rows(lines).getView(0, null, lines);
        ((TextView) line.findViewById(R.id.etdispatchweight)).setText("999");
        assertEquals("调度重量不能大于可调重量", latestToast());

        // Signed in as the carrier, the social dispatch screen for TO004 asks for a driver first
        // instead of a car.
        MainActivity carrier = signIn("carrier");
        tab(carrier, "运输单");
        rowWith(transportList(carrier), "TO004").findViewById(R.id.tv_diaodu).performClick();
        SocialDispatchActivity grab = launch(SocialDispatchActivity.class, nextStarted(carrier));
        click(grab, R.id.onclickLayoutRight);
        assertEquals("司机不能为空", latestToast());
    }

    @Test
    public void ordersPastTheirDispatchDeadlineCannotBeDispatched() {
        MainActivity main = signIn("driver1");
        tab(main, "运输单");
        rowWith(transportList(main), "TO010").findViewById(R.id.tv_diaodu).performClick();
        // The deadline is checked on the tap. After idling, the toast must show and no activity
        // may have been started.
        idle();
        assertEquals("已超出调度截止时间", latestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
