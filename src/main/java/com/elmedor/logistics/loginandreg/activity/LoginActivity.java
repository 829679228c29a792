/*
 * Runs the login screen: it prefills the saved login name, keeps a remember-login preference in
 * step with a checkbox, and checks the typed name and password before handing them to
 * LoginAndRegisterImpl. The other buttons route to registration and password recovery screens.
 * onCreate binds views and reads stored values, then calls init to set up widgets and listeners,
 * and only then asks for runtime permissions. The forgot-password screen is started for a result
 * that writes a login name back into the name field. Touch dispatch hides the keyboard when a
 * press lands outside the focused text field.
 */
package com.elmedor.logistics.loginandreg.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.network.LoginAndRegisterImpl;
import com.elmedor.logistics.mine.activity.ChangePassActivity;
import com.elmedor.logistics.mine.activity.ForgetPassActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import java.util.ArrayList;

/**
 * 登录类
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText; // 标题
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft; // 左边的点击区域
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight; // 右边的点击区域
    @InjectView(R.id.etNumber)
    EditText etNumber; // 输入的用户名
    @InjectView(R.id.etPwd)
    EditText et_password; // 输入的密码
    @InjectView(R.id.subBtn)
    Button btn_login; // 登录按钮
    @InjectView(R.id.bt_regperson)
    Button bt_regperson; // 注册个人
    @InjectView(R.id.bt_regbusiness)
    Button bt_regbusiness; // 注册商家
    @InjectView(R.id.cbIsLogin)
    CheckBox cbIsLogin; // 是否记住登录状态
    @InjectView(R.id.bt_forget)
    TextView btForget; // 跳转忘记密码
    @InjectView(R.id.registerPanel)
    LinearLayout registerPanel; // 注册面板
    @InjectView(R.id.loginPanel)
    LinearLayout loginPanel; // 登录面板
    @InjectView(R.id.screen)
    LinearLayout screen;

    /**
     * Holds the saved login name from onCreate until init copies it into etNumber; a login click
     * later overwrites it with the trimmed typed value.
     */
    private String loginName; // 登录名
    private String password; // 密码
    /**
     * Loaded from the "userCode" preferences in onCreate, and defaults to true when the key is
     * absent.
     */
    private boolean checkBoxLogin; // 是否记住登录状态
    private LoginAndRegisterImpl loginAndRegister; // 登录注册的网络请求接口
    private SharedPreferences sp_Tuisong; // 推送参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MyApplication.currentActivity = this;
        ButterKnife.inject(this);
        loginName = PreforenceUtils.getStringData("loginInfo", "loginName"); // 取得保存的登录名
        sp_Tuisong = this.getSharedPreferences("userCode", Context.MODE_PRIVATE);
        checkBoxLogin = sp_Tuisong.getBoolean("checkboxBoolean", true);
        init();
        getPersimmions();
    }

    /**
     * 初始化
     */
    private void init() {
        loginAndRegister = new LoginAndRegisterImpl();
        actionbarText.setText("登录");
        onclickLayoutRight.setVisibility(View.GONE);
        onclickLayoutRight.setText("注册");
        onclickLayoutLeft.setVisibility(View.GONE);

        onclickLayoutRight.setOnClickListener(this);
        bt_regperson.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        bt_regbusiness.setOnClickListener(this);
        etNumber.setText(loginName);
        // The box is always checked on start and the preference is set to true by hand. The change
        // listener is attached only afterwards, so it does not fire for this initial state.
        cbIsLogin.setChecked(true);
        PreforenceUtils.setchecklogin(true);
        // 记住登录状态
        cbIsLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // From here on, every toggle writes the new state straight to the stored flag.
                PreforenceUtils.setchecklogin(b);
            }
        });
        btForget.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subBtn: { // 登录
                // Both fields are trimmed, so input of only spaces counts as empty. The name is
                // checked first, so with both fields empty only the name toast appears.
                loginName = etNumber.getText().toString().trim();
                password = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(loginName)) {
                    MyToastView.showToast("请输入用户名", LoginActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToastView.showToast("请输入密码", LoginActivity.this);
                    return;
                }
                // Login is sent with the fixed type argument "1". The callback registered next
                // opens ChangePassActivity whenever the implementation delivers data through
                // getData, and it ignores the string it receives.
                loginAndRegister.login(LoginActivity.this, LoginActivity.this, loginName, password, "1");
                loginAndRegister.setMyData(new LoginAndRegisterImpl.GetMyData() {
                    @Override
                    public void getData(String str) {
                        Intent intent = new Intent(LoginActivity.this, ChangePassActivity.class);
                        startActivity(intent);
                    }
                });
            }
            break;
            case R.id.bt_regperson: { // 跳转到个人注册
                // Flag "2" makes RegisterActivity show the individual form with the company
                // section hidden; "1" below selects the business form.
                register("2");
            }
            break;
            case R.id.bt_regbusiness: { // 跳转到商家注册
                register("1");
            }
            break;
            case R.id.onclickLayoutRight: {
                AppUtils.launchActivity(LoginActivity.this, SocialDriverRegisterActivity.class);
            }
            break;
            case R.id.bt_forget: {
                Intent intent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                // Request code 1 is the one onActivityResult checks before reading a login name
                // back from this screen.
                startActivityForResult(intent, 1);
            }
            break;
            default:
                break;
        }
    }

    // 权限相关
    private static final int SDK_PERMISSION_REQUEST = 127;

    /**
     * Gathers a text note for each storage or phone permission whose rationale the system says
     * should be shown.
     */
    private String permissionInfo;

    @TargetApi(23)
    private void getPersimmions() {
        // Runtime permission checks exist only from API 23 (M); below that, permissions are
        // granted at install, so nothing is requested.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            // 定位精确位置
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // 读写权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // 读取电话状态权限
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            // Only an empty list skips the system dialog; all missing permissions go out in a
            // single request.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }

    }

    /**
     * Returns true only when the permission is missing and a rationale should be shown, leaving
     * the caller to add it. When the permission is missing and no rationale is needed, it adds it
     * to permissionsList itself and returns false. When the permission is granted, it returns
     * false and leaves the list alone.
     */
    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 is accepted; any other result, including a cancelled
        // screen (code 0), leaves the name field unchanged.
        if (requestCode == 1 && resultCode == 1) {
            String loginName = data.getStringExtra("login_name");
            etNumber.setText(loginName);
        }
    }

    private void register(String flag) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("flag", flag);
        startActivity(intent);
    }

    /**
     * On a finger press, the keyboard is hidden when the focused view is an EditText and the press
     * falls outside it. The event is then dispatched normally, so the tapped view still receives
     * it. Every other action goes straight to the window and falls back to onTouchEvent when no
     * view consumes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // isShouldHideInput returns false for a null focus, so v is non-null here.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the press with the view's window position and size. For an EditText at left 40, top
     * 300, 600 wide and 120 high, the box is x 40..640 and y 300..420. A press at (100, 350)
     * returns false and keeps the keyboard, while (100, 500) returns true. The bounds are strict,
     * so a press exactly on an edge counts as outside, and any view that is not an EditText
     * returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
