/*
 * Checks how the app reacts to push notifications delivered as a NOTIFICATION_RECEIVED broadcast.
 * An arrival-plan alert asks in a dialog and opens the notices screen, and a new-supply alert
 * plays a sound. Other alerts play nothing and show no dialog. push builds that broadcast with the
 * alert text and drains the main looper, so the receivers have run before any assertion.
 */
package com.elmedor.logistics.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushTest extends HomeTestBase {

    @Test
    public void arrivalPlanPushAsksToViewTheNotices() {
        MainActivity main = login("carrier");
        // Login must have stored the user's code U005 as the alias in the preferences read by
        // pushStore.
        assertEquals("U005", pushStore().getString("alias", null));
        push("您有新的到货计划_2");
        Dialog asked = dialogWith("您有新的到货计划");
        assertTrue(dialogText(asked).startsWith("是否查看|"));
        tapIn(asked, "确定");
        // Confirming the dialog must start NoticeOfArrivalScheduleActivity from the main screen.
        nextStarted(main, NoticeOfArrivalScheduleActivity.class);
    }

    @Test
    public void newSupplyPushPlaysTheChimeAndOtherAlertsDoNothing() {
        // Records the shadow of every MediaPlayer created from here on.
        List<ShadowMediaPlayer> played = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        login("sender");
        // Clearing drops players created during login, so index 0 is the player the push creates.
        played.clear();
        push("有新货源单发布_1");
        assertEquals(R.raw.yxhyd, played.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());

        played.clear();
        // The dialog count is taken first, so the two other alerts must add no dialog and create
        // no player.
        int dialogs = ShadowDialog.getShownDialogs().size();
        push("系统维护通知_2");
        push("新货源单_补充_2");
        assertTrue(played.isEmpty());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** The broadcast the push service sends when a notification arrives. */
    private static void push(String alert) {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "物流")
                .putExtra("cn.jpush.android.ALERT", alert));
        idle();
    }

    private static SharedPreferences pushStore() {
        // Opens the preferences file in which the alias is checked.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
