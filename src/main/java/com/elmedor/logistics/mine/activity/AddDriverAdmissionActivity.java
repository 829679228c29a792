/*
 * Screen where the user looks up a driver by phone number and then confirms adding that driver.
 * Tapping tvSelect sends the trimmed phone to HttpUtils.queryDriverInfo and shows the results in
 * lvList. Tapping the right action-bar button sends the first result's userCode to
 * HttpUtils.setAccpetDriver, which on success broadcasts admissionRefresh and closes the screen.
 * Both requests share the static map and the mLoadingDialog field, and the confirm step depends on
 * list having been filled by an earlier lookup.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.AdmissionDriverAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddDriverAdmissionActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etPhone)
    TextView etPhone;
    @InjectView(R.id.tvSelect)
    Button tvSelect;
    @InjectView(R.id.lvList)
    ListView lvList;
    private LoadingDialog mLoadingDialog;
    private AdmissionDriverAdapter adapter;
    /**
     * Static, so one map is shared by every instance of this activity; each request clears it
     * before filling its own keys.
     */
    private static HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the last non-null driver list from a lookup. It starts empty, so confirming before any
     * search only shows the prompt toast.
     */
    private List<AdmissionDriverBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission);
        // Must follow setContentView, since the view lookups search the layout just set, and
        // precede initview, which uses the bound views.
        ButterKnife.inject(this);
        initview();
    }

    private void initview() {
        actionbarText.setText("添加收纳");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setText("确定");
        onclickLayoutRight.setOnClickListener(this);
        tvSelect.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                // Only a list with at least one entry leads to submission; null and empty lists
                // both fall through to the same prompt.
                if (list != null) {
                    if (list.size() > 0) {
                        submissionDate();
                    } else {
                        MyToastView.showToast("请输入手机号查询司机信息", this);
                    }
                } else {
                    MyToastView.showToast("请输入手机号查询司机信息", this);
                }
                break;
            case R.id.tvSelect:
                // Trimming means input of only spaces counts as empty and triggers the prompt
                // instead of a request.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    MyToastView.showToast("请输入手机号", this);
                } else {
                    getDate(phone);
                }
                break;
        }
    }

    private void getDate(String phone) {
        // When getNetworkRequest returns false, nothing is sent and no dialog is opened.
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("phone", phone);
            HttpUtils.queryDriverInfo(map, new Consumer<BaseBean<AdmissionDriverBean>>() {
                @Override
                public void accept(BaseBean<AdmissionDriverBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" is handled as success, and "2" opens LoginActivity without closing
                    // this screen; any other code shows the server's message.
                    if ("0".equals(bean.getCode())) {
                        if (bean.getData() != null) {
                            // list is replaced only when data is non-null. An empty result still
                            // replaces it, so a following confirm tap gets the prompt, while the
                            // adapter is left unchanged.
                            list = bean.getData();
                            if (list != null && list.size() > 0) {
                                setAdapter(list);
                            }else {
                                MyToastView.showToast("无数据", AddDriverAdmissionActivity.this);
                            }
                        }else {
                            MyToastView.showToast("无数据",AddDriverAdmissionActivity.this);
                        }
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(AddDriverAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), AddDriverAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network failures show the generic message and close the dialog; list keeps
                    // whatever an earlier lookup stored.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AddDriverAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void setAdapter(List<AdmissionDriverBean> list) {
        // A new adapter is built for every successful lookup rather than updating the old one.
        adapter = new AdmissionDriverAdapter(this, list);
        lvList.setAdapter(adapter);
    }

    private void submissionDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            // Only the first driver in list is submitted, even if the lookup returned several.
            map.put("userCode", list.get(0).getUserCode());
            HttpUtils.setAccpetDriver(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        Intent intent = new Intent();
                        // Receivers listening for the admissionRefresh action are told to reload
                        // before this screen closes; the null permission means no permission is
                        // required to receive it.
                        intent.setAction("admissionRefresh");
                        sendBroadcast(intent, null);
                        finish();
                    }else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(AddDriverAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), AddDriverAdmissionActivity.this);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), AddDriverAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
}
