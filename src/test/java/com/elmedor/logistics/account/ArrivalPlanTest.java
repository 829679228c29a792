/*
 * Sets supplier C01's arrival plans so that one is read and the rest are unread, then checks that
 * the login prompt counts the unread ones and that the notice list shows all of them.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class ArrivalPlanTest extends AccountBase {

    @Test
    public void afterLoginUnreadArrivalPlansArePromptedAndShown() {
        List<JsonObject> plans = server.table("arrivePlans").stream().filter(p -> "C01".equals(p.get("supplierCode").getAsString()))
                .collect(Collectors.toList());
        // At least one plan for C01 is required. With 3 plans, the first is read, 2 are unread,
        // and the prompt text carries 2.
        plans.get(0).addProperty("readFlag", "1");
        for (int i = 1; i < plans.size(); i++) plans.get(i).addProperty("readFlag", "0");
        int unread = plans.size() - 1;
        login("carrier");
        tapText(dialogWith("您有" + unread + "条到货计划通知未查看"), "确定");
        // LocalDate.toString gives yyyy-MM-dd, so this checks that today's date starts the stamp.
        assertTrue(pref("lastTime").startsWith(java.time.LocalDate.now().toString()));
        NoticeOfArrivalScheduleActivity notice = open(NoticeOfArrivalScheduleActivity.class);
        assertEquals("到货计划通知", text(notice, R.id.actionbarText));
        ListView list = notice.findViewById(R.id.xl_list);
        // Read plans are listed too, so the row count equals all of C01's plans.
        assertTrue(waitUntil(() -> rowCount(list) == plans.size()));
    }
}
