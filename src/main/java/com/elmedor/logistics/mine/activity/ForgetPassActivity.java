/*
 * Lets a user reset a forgotten password with a phone number, a verification code and a new
 * password entered twice. onViewClicked handles back, code request and submit. A code request only
 * proceeds when recLen is 60, which the countdown runnable keeps below 60 while it ticks once a
 * second and restores at the end. Submit checks the inputs locally, then hands phone, password and
 * code to LoginAndRegisterImpl and registers a callback that returns the phone to the caller.
 * onDestroy removes pending ticks from the handler.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;

public class ForgetPassActivity extends BaseActivity {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.et_userName)
    EditText et_userName;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_messagecode)
    EditText et_messagecode;
    @InjectView(R.id.tv_gainmessage)
    TextView tv_gainmessage;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_surepass)
    EditText et_surepass;
    @InjectView(R.id.check_box)
    CheckBox checkBox;
    @InjectView(R.id.subBtn)
    Button subBtn;

    private LoginAndRegisterImpl loginAndRegister;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_activity);
        ButterKnife.inject(this);
        intView();
    }

    @Override
    protected void onDestroy() {
        // Pending countdown ticks are removed before the activity goes away; otherwise a queued
        // tick would still run and update tv_gainmessage.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void intView() {
        loginAndRegister = new LoginAndRegisterImpl();
        actionbarText.setText("忘记密码");
        // No right-hand action is offered on this screen, so its button is hidden.
        onclickLayoutRight.setVisibility(View.GONE);

        // One checkbox switches both password fields together, so they stay visible or hidden as a
        // pair.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Shown passwords use text class plus visible variation. Hidden passwords go back to
                    // text class plus password variation.
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    et_surepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    et_surepass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @OnClick({R.id.onclickLayoutLeft, R.id.tv_gainmessage, R.id.subBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tv_gainmessage:
                // The phone is checked only for emptiness here.
                String phone = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    MyToastView.showToast("请输入手机号", ForgetPassActivity.this);
                    return;
                }
                // recLen is 60 only while no countdown is pending, because run lowers it on each
                // tick and puts it back to 60 after reaching 0; a tap during the countdown gets
                // the toast instead.
                if (recLen >= 60) {
                    loginAndRegister.gainmessage(ForgetPassActivity.this, phone, handler, runnable, boo1);
                } else {
                    MyToastView.showToast("请不要频繁获取验证码");
                }
                break;
            case R.id.subBtn:
                //校验输入后提交找回密码请求
                String keyPerson = et_userName.getText().toString().trim();
                String phoneStr = et_phone.getText().toString().trim();
                String password = et_password.getText().toString().trim();
                String surePassword = et_surepass.getText().toString().trim();
                String messageCode = et_messagecode.getText().toString().trim();
                // Checks run in this order and stop at the first failure, so only one toast shows.
                // Length is counted after trim, so 8 to 16 characters pass: 7 fails, 8 and 16
                // pass, 17 fails.
                if (TextUtils.isEmpty(password)) {
                    MyToastView.showToast("新密码不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(surePassword)) {
                    MyToastView.showToast("确认密码不能为空", this);
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    MyToastView.showToast("验证不能为空", this);
                    return;
                }
                if (password.length() < 8) {
                    MyToastView.showToast("新密码至少8位以上", this);
                    return;
                }
                if (password.length() > 16) {
                    MyToastView.showToast("新密码不能大于16位", this);
                    return;
                }
                // Both values were trimmed, so entries that differ only in surrounding spaces
                // count as equal.
                if (!password.equals(surePassword)) {
                    MyToastView.showToast("新密码和确认密码不一致！", this);
                    return;
                }
                loginAndRegister.forgetPasswordMethod(this, phoneStr, password, messageCode);
                // When the callback fires, the caller gets result code 1 with the phone as the
                // "login_name" extra, and this screen closes.
                loginAndRegister.setMyData(new LoginAndRegisterImpl.GetMyData() {
                    @Override
                    public void getData(String s) {
                        Intent intent = new Intent(ForgetPassActivity.this, LoginActivity.class);
                        intent.putExtra("login_name", s);
                        setResult(1, intent);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * boo1 is handed to gainmessage by value, and the countdown sets it false when it ends.
     */
    private boolean boo1;
    /**
     * Seconds left before another code may be requested; 60 means no countdown is running.
     */
    private int recLen = 60;
    /**
     * Created while the activity is built, on its thread, so the ticks posted to it run there and
     * can update views.
     */
    Handler handler = new Handler();

    // 验证码倒计时，每秒执行一次
    Runnable runnable = new Runnable() {
        // Trace: the first tick takes 60 to 59, shows "59秒后重新发送" and reposts itself. The tick that
        // takes 1 to 0 restores the label and resets recLen to 60, so a full run counts 59 down to
        // 1 over about a minute.
        public void run() {
            recLen--;
            if (recLen >= 1) {
                tv_gainmessage.setText(recLen + "秒后重新发送");
                handler.postDelayed(this, 1000);
            } else {
                tv_gainmessage.setVisibility(View.VISIBLE);
                tv_gainmessage.setText("获取验证码");
                recLen = 60;
                boo1 = false;
            }
        }
    };
}
