/*
 * Logs a carrier out from the fourth tab and checks that the saved login fields are emptied and
 * the login screen is started. The login flag and the alias are checked only after the main screen
 * has been destroyed.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.util.PreforenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LogoutTest extends AccountBase {

    @Test
    public void loggingOutClearsTheLoginAndReturnsToTheLoginScreen() {
        MainActivity main = login("carrier");
        // The controller is kept so the main screen can be taken through destroy further down.
        ActivityController<MainActivity> controller = mainScreen;
        assertTrue(PreforenceUtils.getBooleanData("loginInfo", "isLogin"));
        tapTab(main, R.id.tab_widget, 3);
        main.findViewById(R.id.tvExit).performClick();
        idle();
        // Confirming in the dialog performs the logout.
        dialogWith("确认退出登录？").findViewById(R.id.bt2_queding).performClick();
        idle();
        open(LoginActivity.class);
        assertTrue(main.isFinishing());
        // All five fields are empty after logout.
        assertEquals("||||", pref("userName") + "|" + pref("userCode") + "|" + pref("corpCode") + "|" + pref("corpType") + "|" + pref("driverType"));

        PreforenceUtils.getSharedPreferences("lonlat");
        // The login flag and alias are read once destroy has run.
        controller.pause().stop().destroy();
        assertFalse(PreforenceUtils.getBooleanData("loginInfo", "isLogin"));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
    }
}
