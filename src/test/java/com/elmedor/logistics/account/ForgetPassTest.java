/*
 * Covers resetting a forgotten password with an SMS code, and the reset form's checks. A code
 * request starts a countdown on the request button. The form returns result 1 with the phone
 * number, and the login screen then puts that number in its name field. The server drops a code
 * once it is used, but keeps it when the phone is refused.
 */
package com.elmedor.logistics.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.elmedor.logistics.R;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.ForgetPassActivity;

import org.junit.Test;

public class ForgetPassTest extends AccountBase {

    /**
     * The phone field is not touched here, so it keeps whatever was typed before.
     */
    private static void fill(ForgetPassActivity form, String password, String again, String code) {
        type(form, R.id.et_password, password);
        type(form, R.id.et_surepass, again);
        type(form, R.id.et_messagecode, code);
        click(form, R.id.subBtn);
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCodeAndThePhoneBecomesTheLoginName() {
        // The login screen is launched with no intent, and the intent it starts is kept so the
        // form's result can be routed back to it later.
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.bt_forget);
        Intent request = screen();
        ForgetPassActivity form = launch(ForgetPassActivity.class, request);
        type(form, R.id.et_phone, "13800000006");
        click(form, R.id.tv_gainmessage);
        // Right after a request the button shows the first countdown tick.
        assertTrue(waitUntil(() -> "59秒后重新发送".equals(text(form, R.id.tv_gainmessage))));
        // The code is the one the server recorded for this phone.
        fill(form, "newsecret1", "newsecret1", server.lastSmsCode("13800000006"));
        assertTrue(waitUntil(form::isFinishing));
        assertNull(server.lastSmsCode("13800000006"));
        assertEquals(1, shadowOf(form).getResultCode());
        // The result is handed to the login screen by hand, with the same request intent it
        // started.
        shadowOf(login).receiveResult(request, 1, shadowOf(form).getResultIntent());
        assertEquals("13800000006", text(login, R.id.etNumber));
    }

    @Test
    public void theFormIsCheckedInOrderAndTheServerChecksThePhone() {
        ForgetPassActivity form = launch(ForgetPassActivity.class, null);
        // The checkbox switches the password field to visible text.
        click(form, R.id.check_box);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) form.findViewById(R.id.et_password)).getInputType());
        // A code cannot be requested without a phone number.
        click(form, R.id.tv_gainmessage);
        assertEquals("请输入手机号", latestToast());
        // Rows are password, confirm and code, then the expected toast. The checks run as: empty
        // fields first, then length (7 characters is too short and "newsecret1newsecret", at 19
        // characters, is over 16), then a mismatch.
        String[][] steps = {{"", "", "", "新密码不能为空"}, {"newsecret1", "", "", "确认密码不能为空"},
                {"newsecret1", "newsecret1", "", "验证不能为空"}, {"short12", "short12", "123456", "新密码至少8位以上"},
                {"newsecret1newsecret", "newsecret1newsecret", "123456", "新密码不能大于16位"},
                {"newsecret1", "newsecret2", "123456", "新密码和确认密码不一致！"}};
        for (String[] s : steps) {
            fill(form, s[0], s[1], s[2]);
            assertEquals(s[3], latestToast());
        }
        type(form, R.id.et_phone, "13900000099");
        click(form, R.id.tv_gainmessage);
        assertTrue(waitUntil(() -> "59秒后重新发送".equals(text(form, R.id.tv_gainmessage))));
        // A second request during the countdown is refused on the device.
        click(form, R.id.tv_gainmessage);
        assertEquals("请不要频繁获取验证码", latestToast());
        fill(form, "newsecret1", "newsecret1", server.lastSmsCode("13900000099"));
        // An unregistered number is refused only by the server, and its code is not used up.
        assertTrue(toastShown("该手机号未注册"));
        assertNotNull(server.lastSmsCode("13900000099"));
    }
}
