/*
 * Runs a registration form in two variants chosen by the "flag" extra: "1" shows the company
 * section and a business title, and "2" hides it. Submitting trims and checks the fields in a
 * fixed order, stops at the first problem with a toast, then calls the business or individual
 * registration request on LoginAndRegisterImpl. Requesting a code passes a shared Handler and a
 * countdown Runnable to that implementation. The runnable relabels the code button each second and
 * resets itself when the count runs out, and onDestroy removes any pending run.
 */
package com.elmedor.logistics.loginandreg.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;

/**
 * 注册类
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText; // 标题
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.et_drivername)
    EditText et_drivername; // 司机姓名
    @InjectView(R.id.tv_drivername)
    TextView tv_drivername; // 账号
    @InjectView(R.id.et_password)
    EditText et_password; // 密码
    @InjectView(R.id.et_surepass)
    EditText et_surepass; // 确认密码
    @InjectView(R.id.et_phone)
    EditText et_phone; // 手机
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.et_messagecode)
    EditText et_messagecode; // 验证码
    @InjectView(R.id.subBtn)
    Button subBtn; // 提交按钮
    @InjectView(R.id.tv_login)
    TextView tv_login;
    @InjectView(R.id.tv_gainmessage)
    TextView tv_gainmessage; // 获取验证码
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.et_companyname)
    EditText et_companyname; // 公司全称
    @InjectView(R.id.et_companyshortname)
    EditText et_companyshortname; // 公司简称
    @InjectView(R.id.et_personname)
    EditText et_personname; // 联系人
    @InjectView(R.id.ll_companyinfo)
    LinearLayout ll_companyinfo;

    /**
     * Seconds left in the resend countdown; run decrements it before showing it, and it goes back
     * to 60 once the count ends.
     */
    private int recLen = 60; // 获取验证码 60秒
    /**
     * Passed by value to gainmessage, so the request sees only its state at the moment of the
     * click; the countdown sets it back to false when it ends.
     */
    private boolean boo1; // 获取验证码
    private String flag; //判断是承运商还是承运人注册
    private LoginAndRegisterImpl loginAndRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.inject(this);
        initview();
    }

    private void initview() {
        loginAndRegister = new LoginAndRegisterImpl();
        flag = getIntent().getStringExtra("flag");
        onclickLayoutRight.setVisibility(View.GONE);
        // A missing, empty or unknown flag matches neither branch, leaving the title and company
        // section as the layout defines them; submission then takes the individual path.
        if (!TextUtils.isEmpty(flag)) {
            if ("1".equals(flag)) {
                tv_drivername.setText("登录账号");
                et_drivername.setHint("请输入承运商姓名");
                ll_companyinfo.setVisibility(View.VISIBLE);
                actionbarText.setText("承运商注册");
            } else if ("2".equals(flag)) {
                ll_companyinfo.setVisibility(View.GONE);
                actionbarText.setText("承运人注册");
            }
        }
        // Html.fromHtml applies the font tag so only the trailing part is coloured, while the
        // whole TextView stays the click target.
        tv_login.setText(Html.fromHtml("已有注册账号？<font color='#1897d6'>立即登录</font>"));
        onclickLayoutLeft.setOnClickListener(this);
        tv_gainmessage.setOnClickListener(this);
        subBtn.setOnClickListener(this);
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft: // 返回到登录页面
                finish();
                break;
            case R.id.subBtn: // 提交按钮
                String loginName = et_drivername.getText().toString().trim(); // 登录账号
                String password = et_password.getText().toString().trim(); // 密码
                String surePass = et_surepass.getText().toString().trim(); // 确认密码
                String phoneNumber = et_phone.getText().toString().trim(); // 手机号码
                String messageCode = et_messagecode.getText().toString().trim(); // 验证码
                String companyName = et_companyname.getText().toString().trim(); // 公司全称
                String companyShortName = et_companyshortname.getText().toString().trim(); // 公司简称
                String personName = et_personname.getText().toString().trim(); // 公司联系人

                // Only the empty-check message differs by variant: it asks for a login account
                // when the flag is "1", and for a driver name otherwise.
                if ("1".equals(flag)){
                    if (TextUtils.isEmpty(loginName)) {
                        MyToastView.showToast("请输入登录账号", RegisterActivity.this);
                        return;
                    }
                }else{
                    if (TextUtils.isEmpty(loginName)) {
                        MyToastView.showToast("请输入司机姓名", RegisterActivity.this);
                        return;
                    }
                }
                if (TextUtils.isEmpty(password)) {
                    MyToastView.showToast("请输入密码", RegisterActivity.this);
                    return;
                } else if (password.length() < 8) {
                    MyToastView.showToast("请输入8-20位的密码", RegisterActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(surePass)) {
                    MyToastView.showToast("请输入确认密码", RegisterActivity.this);
                    return;
                }
                // Both values were trimmed, so passwords that differ only in surrounding spaces
                // count as equal.
                if (!surePass.equals(password)) {
                    MyToastView.showToast("两次输入的密码不一致", RegisterActivity.this);
                    return;
                }
                // The full company name and contact are required only for the business variant;
                // the short name may stay empty.
                if ("1".equals(flag)) {
                    if (TextUtils.isEmpty(companyName)) {
                        MyToastView.showToast("请输入公司全称", RegisterActivity.this);
                        return;
                    }
                    if (TextUtils.isEmpty(personName)) {
                        MyToastView.showToast("请输入联系人姓名", RegisterActivity.this);
                        return;
                    }
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    MyToastView.showToast("请输入手机号码", RegisterActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    MyToastView.showToast("请输入验证码", RegisterActivity.this);
                    return;
                }
                // Any flag other than "1", including null, sends the individual request without
                // company fields.
                if ("1".equals(flag)){
                    loginAndRegister.registerbusiness(RegisterActivity.this,loginName,password,companyName,companyShortName,personName,phoneNumber,messageCode);
                }else{
                    loginAndRegister.registerperson(RegisterActivity.this,loginName,password,phoneNumber,messageCode);
                }

                break;
            case R.id.tv_gainmessage: // 获取验证码
                String phone = et_phone.getText().toString().trim();
                // An empty phone shows a toast and sends nothing, leaving the countdown untouched.
                if (!TextUtils.isEmpty(phone)) {
                    loginAndRegister.gainmessage(RegisterActivity.this,phone,handler,runnable,boo1);
                } else {
                    MyToastView.showToast("请输入手机号", RegisterActivity.this);
                    return;
                }
                break;
            case R.id.tv_login: // 返回登录页面
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so posted runs execute there and may update
     * tv_gainmessage.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrements before showing, so the first run displays 59. With runs spaced 1000 ms
            // apart, the run that brings the count to 0 restores the label and resets the state
            // about 60 seconds after the first.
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

    @Override
    protected void onDestroy() {
        // Removes a pending countdown run before teardown, so the runnable cannot keep reposting
        // itself and updating the views of a destroyed screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
