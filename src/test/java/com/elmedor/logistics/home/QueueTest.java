/*
 * Covers checking in to the queue for a dispatch order from the 运输单 tab. Inside the waiting area
 * the server records the check-in, a toast gives the queue number, and a "refreshtransport"
 * broadcast and the wait sound follow. Outside the area a dialog refuses and nothing is stored.
 * queueButton waits for a location fix before the tap so the area check has a position, and
 * broadcasts counts sent intents of one action.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueueTest extends HomeTestBase {

    @Test
    public void driverChecksInFromTheDispatchList() {
        List<ShadowMediaPlayer> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // This position counts as inside the waiting area for the server.
        position(35.40, 119.53, 0);
        TextView queue = queueButton(login("driver2"), "DD001");
        // The count is taken before the tap, so a rise shows that the check-in sent a new
        // "refreshtransport" broadcast.
        int broadcasts = broadcasts("refreshtransport");
        queue.performClick();
        // The button being enabled again marks the end of the check-in request; only then are the
        // toast and broadcasts checked.
        assertTrue(waitUntil(() -> queue.isEnabled()));
        assertTrue(latestToast(), latestToast().startsWith("排队成功，您的排队号为"));
        assertTrue(broadcasts("refreshtransport") > broadcasts);
        assertTrue(waitUntil(() -> played.stream().anyMatch(p -> p.getSourceResId() == R.raw.wait_voice)));
        // The stored row must pair the dispatch with U007, the code of the user who logged in as
        // driver2.
        assertTrue(server.table("queue").stream().anyMatch(q -> "DD001".equals(q.get("dispatchOrderCode").getAsString())
                && "U007".equals(q.get("userCode").getAsString())));
    }

    @Test
    public void checkInOutsideTheWaitingAreaIsRefusedWithADialog() {
        // This position is outside the waiting area, so the check-in must be refused before
        // anything reaches the queue table.
        position(35.10, 119.35, 0);
        TextView queue = queueButton(login("driver2"), "DD001");
        int queued = server.table("queue").size();
        queue.performClick();
        assertTrue(waitUntil(() -> queue.isEnabled()));
        assertNotNull(dialogWith("当前位置不在排队区域内，请到达排队区域后再排队"));
        assertEquals(queued, server.table("queue").size());
    }

    /** Waits for the first fix, opens the 运输单 tab and finds the 排队 button of the dispatch. */
    private static TextView queueButton(MainActivity main, String dispatchOrderCode) {
        assertTrue(waitUntil(() -> broadcasts("location") > 0));
        ((ViewGroup) main.findViewById(R.id.tabThreeWidget)).getChildAt(1).performClick();
        // A one-element array lets the polling lambda hand the found row back.
        View[] row = new View[1];
        assertTrue(waitUntil(() -> {
            ListView list = main.findViewById(R.id.xl_list);
            // The list may be null until the tab's content is inflated; if several rows match, the
            // last one wins.
            if (list != null) for (View r : rows(list)) if (dispatchOrderCode.equals(((TextView) r.findViewById(R.id.tvcarno)).getText().toString())) row[0] = r;
            return row[0] != null;
        }));
        assertEquals(View.VISIBLE, row[0].findViewById(R.id.ll_queue).getVisibility());
        return row[0].findViewById(R.id.tv_queue);
    }

    private static int broadcasts(String action) {
        int n = 0;
        // getBroadcastIntents lists every broadcast sent so far and is not consumed by reading, so
        // counts only grow.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if (action.equals(i.getAction())) n++;
        return n;
    }
}
