/*
 * Registers new accounts from the login screen's two registration buttons and checks what the
 * server stores. Each form gets an SMS code the server recorded for its phone, is submitted, and
 * must finish with a success toast. The test then reads the new users and corps rows, logs in with
 * the new account and checks the stored preferences and the information screen. The last test
 * walks the form's checks one message at a time and ends with a code the server rejects.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elmedor.logistics.R;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.loginandreg.activity.RegisterActivity;
import com.elmedor.logistics.mine.activity.InformationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class RegisterTest extends AccountBase {

    /**
     * Starts a fresh login screen each time, so each call yields a new, empty registration form.
     */
    private static RegisterActivity register(int button) {
        click(launch(LoginActivity.class, null), button);
        return open(RegisterActivity.class);
    }

    /**
     * The phone must be typed before the tap, since requesting a code without it only shows a
     * toast. The "59秒后重新发送" countdown proves the request went out; the code is then read from what
     * the server recorded for that phone.
     */
    private static void smsCode(RegisterActivity form, String phone) {
        type(form, R.id.et_phone, phone);
        click(form, R.id.tv_gainmessage);
        assertTrue(waitUntil(() -> "59秒后重新发送".equals(text(form, R.id.tv_gainmessage))));
        type(form, R.id.et_messagecode, server.lastSmsCode(phone));
    }

    private static void passwords(RegisterActivity form, String password, String again) {
        type(form, R.id.et_password, password);
        type(form, R.id.et_surepass, again);
    }

    @Test
    public void aCarrierCompanyRegistersWithAnSmsCodeAndLogsIn() {
        // bt_regbusiness opens the company form, titled 承运商注册.
        RegisterActivity form = register(R.id.bt_regbusiness);
        assertEquals("承运商注册", text(form, R.id.actionbarText));
        type(form, R.id.et_drivername, "xinxing");
        passwords(form, "secret123", "secret123");
        type(form, R.id.et_companyname, "新星运输有限公司");
        type(form, R.id.et_companyshortname, "新星运输");
        type(form, R.id.et_personname, "钱进");
        smsCode(form, "13900000021");
        click(form, R.id.subBtn);
        // The form closes itself once the server accepts the registration.
        assertTrue(waitUntil(form::isFinishing));
        assertEquals("注册成功，请登录", latestToast());
        // The user's corpCode links it to the new corps row.
        JsonObject user = record("users", "loginName", "xinxing"), corp = record("corps", "corpCode", user.get("corpCode").getAsString());
        // A company registration stores driverType "0", and its corp gets corpType "C".
        assertEquals("钱进|13900000021|0", user.get("userName").getAsString() + "|" + user.get("phone").getAsString() + "|" + user.get("driverType").getAsString());
        assertEquals("新星运输有限公司|新星运输|C", corp.get("corpName").getAsString() + "|" + corp.get("corpNameAbbr").getAsString() + "|" + corp.get("corpType").getAsString());
        // Once used, the code is no longer held for the phone.
        assertNull(server.lastSmsCode("13900000021"));

        tapTile(login("xinxing"), "信息维护");
        // Logging in stores corpName, corpType and driverType as preferences.
        assertEquals("新星运输有限公司|C|0", pref("corpName") + "|" + pref("corpType") + "|" + pref("driverType"));
        InformationActivity info = open(InformationActivity.class);
        assertTrue(waitUntil(() -> "新星运输有限公司".equals(text(info, R.id.tvCompanyname))));
        // No address is asked at registration, so the destination starts empty.
        assertEquals("", text(info, R.id.tvDestination));
    }

    @Test
    public void anIndividualCarrierRegistersAndLogsInWithThePhone() {
        // bt_regperson opens the personal form (承运人注册) without the company block.
        RegisterActivity form = register(R.id.bt_regperson);
        assertEquals("承运人注册", text(form, R.id.actionbarText));
        assertEquals(View.GONE, form.findViewById(R.id.ll_companyinfo).getVisibility());
        type(form, R.id.et_drivername, "孙立");
        passwords(form, "secret123", "secret123");
        smsCode(form, "13900000022");
        click(form, R.id.subBtn);
        assertTrue(waitUntil(form::isFinishing));
        // For a personal account the phone becomes the login name, and et_drivername ("孙立")
        // becomes userName.
        JsonObject user = record("users", "loginName", "13900000022");
        assertEquals("孙立", user.get("userName").getAsString());

        tapTile(login("13900000022"), "信息维护");
        // Personal accounts get corpType "P" and driverType "1".
        assertEquals("孙立|P|1", pref("userName") + "|" + pref("corpType") + "|" + pref("driverType"));
        InformationActivity info = open(InformationActivity.class);
        assertTrue(waitUntil(() -> "13900000022".equals(text(info, R.id.tvLoginNumber))));
        assertEquals("", text(info, R.id.tvAddress));
    }

    @Test
    public void theFormIsCheckedInOrderAndTheServerChecksTheCode() {
        RegisterActivity form = register(R.id.bt_regbusiness);
        click(form, R.id.tv_gainmessage);
        assertEquals("请输入手机号", latestToast());
        // Columns are login name, password, confirm password, company name, contact, phone and the
        // expected toast. Each row fixes the previous row's error so the next check is reached.
        // For example, "1234567" has 7 characters and so gets the 8-20 message.
        String[][] steps = {
                {"", "", "", "", "", "", "请输入登录账号"},
                {"xinyu", "1234567", "", "", "", "", "请输入8-20位的密码"},
                {"xinyu", "secret123", "", "", "", "", "请输入确认密码"},
                {"xinyu", "secret123", "secret124", "", "", "", "两次输入的密码不一致"},
                {"xinyu", "secret123", "secret123", "", "", "", "请输入公司全称"},
                {"xinyu", "secret123", "secret123", "新宇物流", "", "", "请输入联系人姓名"},
                {"xinyu", "secret123", "secret123", "新宇物流", "周新", "", "请输入手机号码"},
                {"xinyu", "secret123", "secret123", "新宇物流", "周新", "13900000023", "请输入验证码"}};
        for (String[] s : steps) {
            type(form, R.id.et_drivername, s[0]);
            passwords(form, s[1], s[2]);
            type(form, R.id.et_companyname, s[3]);
            type(form, R.id.et_personname, s[4]);
            type(form, R.id.et_phone, s[5]);
            click(form, R.id.subBtn);
            assertEquals(s[6], latestToast());
        }
        // All local checks pass now; only the server can reject "000000", and then no user row
        // exists.
        type(form, R.id.et_messagecode, "000000");
        click(form, R.id.subBtn);
        assertTrue(toastShown("验证码错误"));
        assertNull(record("users", "loginName", "xinyu"));

        RegisterActivity person = register(R.id.bt_regperson);
        // The personal form checks the driver name first.
        click(person, R.id.subBtn);
        assertEquals("请输入司机姓名", latestToast());
    }
}
