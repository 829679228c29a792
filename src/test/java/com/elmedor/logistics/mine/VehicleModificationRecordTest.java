/*
 * Tests the carrier's vehicle modification records: the first page's size, searching by plate
 * number, and paging through load-more and refresh. records opens the screen and waits for rows.
 * own counts the server's records that the carrier C01 is a party to, optionally narrowed to
 * plates containing some text, and gives the expected row totals.
 */
package com.elmedor.logistics.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.VehicleModificationRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class VehicleModificationRecordTest extends CarDriverSteps {

    /**
     * Returns only once at least one row is shown, so callers start from a loaded first page.
     */
    private static VehicleModificationRecordActivity records() {
        MainActivity main = carrier();
        tapTile(main, "车辆修改记录");
        VehicleModificationRecordActivity records = open(main, VehicleModificationRecordActivity.class);
        waitUntil(() -> !rows(records, R.id.xl_list).isEmpty());
        return records;
    }

    private static int own(String carNo) {
        // An empty carNo matches every record of C01, because every string contains "".
        return records("carRecords", o -> hasParty(o, "C01") && f(o, "carNo").contains(carNo)).size();
    }

    @Test
    public void carrierSeesCarModificationRecordsAndSearchesThem() {
        VehicleModificationRecordActivity records = records();
        assertEquals("车辆修改记录", text(records, R.id.actionbarText));
        // The first page shows the carrier's records up to a limit of ten.
        assertEquals(Math.min(10, own("")), rows(records, R.id.xl_list).size());
        shows(row(records, R.id.xl_list, "由鲁L99990变更为鲁L12345"), "王五", "鲁L12345", "2024-05-03 10:00:00");

        type(records, R.id.etCarNo, "23456");
        click(records, R.id.tvSelect);
        // A search replaces the list with only the matching records instead of adding them to it.
        assertTrue(waitUntil(() -> rows(records, R.id.xl_list).size() == own("23456")));
        shows(row(records, R.id.xl_list, "由鲁L99991变更为鲁L23456"), "赵六", "鲁L23456");
    }

    @Test
    public void recordsComeTenAPageAndARefreshOrASearchStartsOver() {
        // Adds ten copies of DD001's record under codes DD9800 to DD9809 with seconds 0 to 9, so
        // the carrier has more records than one page holds.
        for (int i = 0; i < 10; i++) {
            JsonObject r = record("carRecords", "dispatchOrderCode", "DD001").deepCopy();
            r.addProperty("dispatchOrderCode", "DD980" + i);
            r.addProperty("createTime", "2030-01-01 00:00:0" + i);
            fixture("carRecords", r);
        }
        VehicleModificationRecordActivity records = records();
        ListView list = records.findViewById(R.id.xl_list);
        assertEquals(10, rows(list).size());
        // Loading more brings in every remaining record, and the total then equals the carrier's
        // full count.
        more(list);
        assertTrue(waitUntil(() -> rows(list).size() == own("")));
        // A refresh starts again from the first page of ten.
        records.onRefresh();
        assertTrue(waitUntil(() -> rows(list).size() == 10));
        more(list);
        assertTrue(waitUntil(() -> rows(list).size() == own("")));
        type(records, R.id.etCarNo, "23456");
        click(records, R.id.tvSelect);
        // A search after paging also starts over and shows only the matching records.
        assertTrue(waitUntil(() -> rows(list).size() == own("23456")));
    }
}
