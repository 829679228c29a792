/*
 * Lets the user type an order number by hand and submit it together with the bill type passed in
 * by the launching screen. Tapping the confirm text calls getDate, which shows a wait dialog and
 * checks the network and the input. It then posts billType and sourceCode through
 * HttpUtils.salesSaveObtain. The reply's message, or a network-error text on failure, is shown as
 * a toast, and the dialog is dismissed on every path.
 */
package com.elmedor.logistics.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.SalesSaveObtainBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 手动输入入吓的单号界面
 */
public class ManualActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.et_manual)
    EditText et_manual;
    @InjectView(R.id.tv_manual_ok)
    TextView tv_manual_ok;
    @InjectView(R.id.onclickLayoutLeft)
            RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
            Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
            TextView actionbarText;

    /**
     * Trimmed text of et_manual, read again on each submit.
     */
    private String sourceCode;
    private String billType = "1";
    /**
     * Request parameters, cleared before each submit so no key from an earlier call remains.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private List<SalesSaveObtainBean> list = new ArrayList<SalesSaveObtainBean>();
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        ButterKnife.inject(this);
        // Replaces the default "1"; if the launching intent lacks the extra, getStringExtra yields
        // null and null is what gets sent as billType.
        billType = getIntent().getStringExtra("billType");
        initView();
    }

    /**
     * The wait dialog is created before any check, so each early exit below has to dismiss it
     * itself; skipping that would leave it on screen.
     */
    private void getDate() {
        mLoadingDialog = LoginUtils.setDialog_wait(ManualActivity.this, "10");
        sourceCode = et_manual.getText().toString().trim();
        if (CommonUtils.getNetworkRequest(ManualActivity.this)) {
            map.clear();
            map.put("billType", billType);
            if (!TextUtils.isEmpty(sourceCode)) {
                map.put("sourceCode", sourceCode);
            } else {
                // An empty or all-space number, since the text was trimmed, stops here without a
                // request.
                mLoadingDialog.dismiss();
                MyToastView.showToast("单号不能为空", this);
                return;
            }
            HttpUtils.salesSaveObtain(map, new Consumer<BaseBean<SalesSaveObtainBean>>() {
                        @Override
                        public void accept(BaseBean<SalesSaveObtainBean> SalesSaveObtainBean) throws Exception {
                            // Dismisses only while the dialog's isShow flag is set.
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // Code "0" and any other code both show the server's message, and the
                            // screen stays open either way.
                            if ("0".equals(SalesSaveObtainBean.getCode())) {
                                MyToastView.showToast(SalesSaveObtainBean.getMsg(),ManualActivity.this);
                            } else {
                                MyToastView.showToast(SalesSaveObtainBean.getMsg(), ManualActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyToastView.showToast(getResources().getString(R.string.net_exception), ManualActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
            );
        } else {
            // Offline path: the dialog is closed and nothing is sent.
            mLoadingDialog.dismiss();
        }
    }

    private void initView() {
        // Clears the action-bar title and the right button's text; the right button gets no
        // listener, so onClick only handles back and confirm.
        onclickLayoutRight.setText("");
        actionbarText.setText("");
        onclickLayoutLeft.setOnClickListener(this);
        tv_manual_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tv_manual_ok:   // 确定按钮
                getDate();
                break;
            default:
                break;
        }
    }
}
