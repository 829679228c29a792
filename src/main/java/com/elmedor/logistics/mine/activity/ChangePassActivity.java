/*
 * Lets the user change their password. The save button reads the three text fields, checks the new
 * password locally, and only then calls getData. getData encrypts both the old and new password
 * with an RSA public key built from an embedded key string and sends them through
 * HttpUtils.getchagepass. It opens a loading dialog that the reply or error callback dismisses. A
 * check box switches all three fields between two input types. Request parameters live in a static
 * map shared by all instances, and each request clears it before filling it.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.RSAUtil;

import io.reactivex.functions.Consumer;

import java.security.PublicKey;
import java.util.HashMap;

public class ChangePassActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so every ChangePassActivity instance shares one map. Each request clears it first so
     * that keys from an earlier call are not sent again.
     */
    private static HashMap<String, String> map = new HashMap<>();
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etOldPass)
    EditText etOldPass;
    @InjectView(R.id.etNewpass)
    EditText etNewpass;
    @InjectView(R.id.etSurepass)
    EditText etSurepass;
    @InjectView(R.id.check_box)
    CheckBox checkBox;
    @InjectView(R.id.tvSave)
    Button tvSave;
    /**
     * These three are filled on each save tap and read later by getData, so getData must only run
     * after onClick has set them.
     */
    private String oldpass;
    private String newpass;
    private String surepass;
    /**
     * Reassigned each time a request starts. The callbacks read this field rather than a local, so
     * they dismiss whichever dialog was opened last.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changepassword);
        // Must follow setContentView, because the injector searches the inflated layout for the
        // fields initView uses.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        actionbarText.setText("修改密码");
        onclickLayoutRight.setVisibility(View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked sets input type 144 on all three fields and unchecked sets 129, so the
                // fields always switch together.
                if (b) {
                    etOldPass.setInputType(144);
                    etNewpass.setInputType(144);
                    etSurepass.setInputType(144);
                } else {
                    etOldPass.setInputType(129);
                    etNewpass.setInputType(129);
                    etSurepass.setInputType(129);
                }
            }
        });
        // Both buttons share onClick, which dispatches on the view id.
        tvSave.setOnClickListener(this);
        onclickLayoutLeft.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSave:
                // The values are trimmed, so leading or trailing spaces never count toward the
                // length rule or the comparisons.
                oldpass = etOldPass.getText().toString().trim();
                newpass = etNewpass.getText().toString().trim();
                surepass = etSurepass.getText().toString().trim();
                // The checks run in this order and stop at the first failure with a toast: new
                // password present, at least 8 characters, confirmation present, confirmation
                // equal to the new password, new password different from the old one. For example,
                // new "abc12345" with confirm "abc1234" passes the first three checks and fails
                // the match.
                if (!TextUtils.isEmpty(newpass)) {
                    if (newpass.length()>= 8){
                        if (!TextUtils.isEmpty(surepass)) {
                            if (surepass.equals(newpass)) {
                                if (!oldpass.equals(newpass)){
                                    getData();
                                }else {
                                    MyToastView.showToast("新密码和旧密码一致！", this);
                                }
                            } else {
                                MyToastView.showToast("两次输入的新密码不一致！", this);
                            }
                        }else {
                            MyToastView.showToast("请输入确认密码！", this);
                        }
                    }else {
                        MyToastView.showToast("密码至少8位以上！", this);
                    }
                }else {
                    MyToastView.showToast("请输入新密码！", this);
                }
                break;
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }

    }

    private void getData() {
        // Without a network the method returns without opening the dialog or sending anything.
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // The key is rebuilt from the embedded string on each call, and both passwords are
            // encrypted with it, so only the holder of the matching private key can read them.
            PublicKey publicKey = RSAUtil.keyStrToPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDi7rF3EQk0mWbKTinTxpVOwl0WXAE6mycs+HmN1uY2CCqLMrxjJ2yNzQpTCNLVyL+REIDDOMiQ4zpt2DFGW1JB+Ih11R/qAKTSNwhy++CbpZi4zANNvEqU9lIF7ck9Xyw1mg+eV9SpARcgI6C2JpFziScJI0ePYYK7ywg9hpd4LQIDAQAB");
            // The strings become bytes in the platform's default charset before encryption.
            String entryPass = RSAUtil.encryptDataByPublicKey(newpass.getBytes(), publicKey);
            String pass =RSAUtil.encryptDataByPublicKey(oldpass.getBytes(),publicKey);
            // Clearing first keeps only the two encrypted values in the request.
            map.clear();
            map.put("password",pass);
            map.put("newPassword",entryPass);
            HttpUtils.getchagepass(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> bean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // Code "0" opens LoginActivity and closes this screen. Code "2" opens
                    // LoginActivity but leaves this screen on the back stack. Any other code shows
                    // the server's message.
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent(ChangePassActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else if ("2".equals(bean.getCode())){
                        Intent intent = new Intent(ChangePassActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangePassActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // This error path shows a fixed string resource, not the throwable's own
                    // message.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), ChangePassActivity.this);
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Sends newpass as typed, with userId set to an empty string, through
     * HttpUtils.getDriverChangepass. Code "0" only closes this screen, code "2" opens
     * LoginActivity without finishing, and other codes show the server's message.
     */
    private void getChangeDriverPass() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("userId","");
            map.put("password",newpass);
            HttpUtils.getDriverChangepass(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> bean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    if ("0".equals(bean.getCode())) {
                         finish();
                    } else if ("2".equals(bean.getCode())){
                        Intent intent = new Intent(ChangePassActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), ChangePassActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), ChangePassActivity.this);
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
