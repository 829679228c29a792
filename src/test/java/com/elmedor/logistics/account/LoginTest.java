/*
 * Checks what a login saves and where it leads for several account types. Empty fields are refused
 * on the device, an unknown name by the server, and a first login is sent to change the password
 * before anything is saved.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.mine.activity.ChangePassActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountBase {

    @Test
    public void senderLogsInAndReachesTheMainScreen() {
        MainActivity main = login("sender");
        // The fields are joined with "|" so one assert shows them all when any of them differs.
        assertEquals("王晓明|sender|U001|2|13800000001", pref("userName") + "|" + pref("loginName") + "|" + pref("userCode")
                + "|" + pref("checkStatus") + "|" + pref("phone"));
        assertEquals("S01|日照钢铁销售有限公司|S|0", pref("corpCode") + "|" + pref("corpName") + "|" + pref("corpType") + "|" + pref("driverType"));
        assertEquals("the password is not kept", "", pref("password"));
        // The alias saved in this prefs file is the user's code.
        assertEquals("U001", RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabSender).getVisibility());
    }

    @Test
    public void emptyFieldsAndAnUnknownNameAreRefused() {
        submitLogin("", "secret123");
        assertEquals("请输入用户名", latestToast());
        submitLogin("sender", "");
        assertEquals("请输入密码", latestToast());
        submitLogin("nobody", "secret123");
        assertTrue(toastShown("用户名不存在"));
        // A refused login starts no screen and saves no user.
        assertNull(screen());
        assertEquals("", pref("userCode"));
    }

    @Test
    public void aFirstLoginIsSentToChangeThePassword() {
        submitLogin("driver3", "secret123");
        open(ChangePassActivity.class);
        assertEquals("首次登录，请修改密码", latestToast());
        // A first login saves no user code before the password is changed.
        assertEquals("", pref("userCode"));
    }

    @Test
    public void yardBecomesDriverType6AndABlankDriverTypeBecomes0() {
        // Corp type Y is saved with driver type 6.
        login("yard");
        assertEquals("Y|6", pref("corpType") + "|" + pref("driverType"));
        // driver1's corp code is cleared on the server, yet driver type 1 is still saved.
        record("users", "loginName", "driver1").addProperty("corpCode", "");
        login("driver1");
        assertEquals("1", pref("driverType"));
        JsonObject receiver = record("users", "loginName", "receiver");
        // A blank driver type from the server is saved as 0.
        receiver.addProperty("driverType", "");
        login("receiver");
        assertEquals("R|0", pref("corpType") + "|" + pref("driverType"));
    }
}
