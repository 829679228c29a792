/*
 * Logs in as the carrier, opens the arrival-plan notices from the home grid and waits for exactly
 * three plans. It then checks the first row's code, status label and daily dispatch limit against
 * the server's record, and the third row's transport order. Finally it checks that AP001 is marked
 * as read.
 */
package com.elmedor.logistics.mine;

import static com.elmedor.logistics.mine.SalesTransportTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.elmedor.logistics.AppTestBase;
import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;

import org.junit.Test;

public class NoticeOfArrivalTest extends AppTestBase {

    @Test
    public void carrierReadsItsArrivalPlans() {
        MainActivity main = login("carrier");
        tapTile(main, "到货计划通知");
        NoticeOfArrivalScheduleActivity notices = launch(NoticeOfArrivalScheduleActivity.class, nextStarted(main));
        ListView list = notices.findViewById(R.id.xl_list);
        // Waits for exactly three rows rather than any rows, so a partial load does not pass.
        assertTrue(waitUntil(() -> rowCount(list) == 3));

        View newest = row(list, 1);
        assertEquals("AP003", textOf(newest, R.id.tv_arriveCode));
        assertEquals("生效", textOf(newest, R.id.tv_status));
        // The expected limit is read from the server's AP003 record instead of being hard-coded.
        assertEquals(field("arrivePlans", "arriveCode", "AP003", "dailyDispatchLimit"), textOf(newest, R.id.tvDailyDispatchLimit));
        assertEquals("TO003", textOf(row(list, 3), R.id.tv_transportOrderNo));
        // AP001 carries readFlag "1" once the carrier has listed its notices.
        assertEquals("1", field("arrivePlans", "arriveCode", "AP001", "readFlag"));
    }
}
