/*
 * Covers changing the password on a first login, and the change-password form's checks when it is
 * reached from the main screen. After a successful save the app starts login and closes the form;
 * when the session has ended, it starts login but leaves the form open.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elmedor.logistics.R;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.ChangePassActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ChangePassTest extends AccountBase {

    /**
     * All three fields are typed on every call, so values from an earlier step never carry over.
     */
    private static void save(ChangePassActivity form, String old, String password, String again) {
        type(form, R.id.etOldPass, old);
        type(form, R.id.etNewpass, password);
        type(form, R.id.etSurepass, again);
        click(form, R.id.tvSave);
    }

    @Test
    public void aFirstLoginChangesThePasswordAndThenReachesTheMainScreen() {
        // The row is fetched first so its loginType can be read after the change.
        JsonObject driver3 = record("users", "loginName", "driver3");
        submitLogin("driver3", "secret123");
        ChangePassActivity form = open(ChangePassActivity.class);
        assertEquals("修改密码", text(form, R.id.actionbarText));
        save(form, "secret123", "newsecret1", "newsecret1");
        open(LoginActivity.class);
        assertTrue(form.isFinishing());
        // The server marks the account as no longer on its first login, so the next login reaches
        // the main screen.
        assertEquals("1", driver3.get("loginType").getAsString());
        // A login that succeeds saves the user's code into the prefs.
        login("driver3");
        assertEquals("U008", pref("userCode"));
    }

    @Test
    public void theFormIsCheckedInOrderAndAnEndedSessionGoesToLogin() {
        MainActivity main = login("carrier");
        // The fourth tab holds the change-password entry.
        tapTab(main, R.id.tab_widget, 3);
        main.findViewById(R.id.llChangePass).performClick();
        ChangePassActivity form = open(ChangePassActivity.class);
        // Each row is old, new and confirm password, then the expected toast. The checks run in
        // this order: empty new password, length under 8 ("short12" has 7 characters), empty
        // confirm, mismatch, and a new password equal to the old one.
        String[][] steps = {{"secret123", "", "", "请输入新密码！"}, {"secret123", "short12", "", "密码至少8位以上！"},
                {"secret123", "newsecret1", "", "请输入确认密码！"}, {"secret123", "newsecret1", "newsecret2", "两次输入的新密码不一致！"},
                {"newsecret1", "newsecret1", "newsecret1", "新密码和旧密码一致！"}};
        for (String[] s : steps) {
            save(form, s[0], s[1], s[2]);
            assertEquals(s[3], latestToast());
        }
        // With the sessions ended, a valid save still leads to login, but the form is not closed.
        server.endSessions();
        save(form, "secret123", "newsecret1", "newsecret1");
        open(LoginActivity.class);
        assertFalse(form.isFinishing());
    }
}
