/*
 * Shows the line items of one bill. onCreate reads the sourceCode extra and sets up the action
 * bar, then getData sends that code in the billdetailed request. On a success code of "0" it binds
 * the returned list to the ListView through a BillDetailAdapter. Both the result and the error
 * callbacks close the loading dialog opened at the start of getData. With no network the dialog is
 * closed at once and nothing is requested. The left action-bar area finishes the activity, and the
 * right button is hidden.
 */
package com.elmedor.logistics.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.BillDetailThisBean;
import com.elmedor.logistics.bean.SentBean;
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
 * 提单――详细
 */

public class BillDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;

    private BillDetailAdapter adapter;
    private LoadingDialog mLoadingDialog;
    private SentBean sentBean;
    private String sourceCode;
    private HashMap<String, String> map = new HashMap<>();
    private List<BillDetailThisBean> list = new ArrayList<BillDetailThisBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.inject(this);
        // sourceCode must be set before getData runs, because getData sends it as the only request
        // parameter; BillListAdapter supplies it when it opens this screen.
        sourceCode = getIntent().getStringExtra("sourceCode");
        initview();
        getData();
    }

    private void initview() {
        sentBean = (SentBean) getIntent().getSerializableExtra("bean");
        actionbarText.setText("提单详情");
        onclickLayoutRight.setVisibility(View.GONE);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
    }

    private void getData() {
        mLoadingDialog = LoginUtils.setDialog_wait(BillDetailActivity.this, "10");
        if (CommonUtils.getNetworkRequest(BillDetailActivity.this)) {
            // The shared map is cleared first, so a repeated call sends only the current
            // sourceCode.
            map.clear();
            map.put("sourceCode", sourceCode);
            HttpUtils.billdetailed(map, new Consumer<BaseBean<BillDetailThisBean>>() {
                @Override
                public void accept(BaseBean<BillDetailThisBean> bean) throws Exception {
                    // isShow guards the dismiss, so a dialog that is already closed is not
                    // dismissed again.
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // The server signals success with code "0"; any other code shows the server's
                    // message instead of data.
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        // A null or empty result returns without binding, so the list stays blank
                        // and no message is shown.
                        if (list == null || list.size() == 0)
                            return;
                        setAdapter(list);
                    } else {
                        MyToastView.showToast(bean.getMsg(), BillDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), BillDetailActivity.this);
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                }
            });
        } else {
            // Without network the dialog is closed directly and no request is made.
            mLoadingDialog.dismiss();
        }

    }

    private void setAdapter(List<BillDetailThisBean> list) {
        // A new adapter is built on each load instead of updating an existing one, so each call
        // fully replaces the shown rows.
        adapter = new BillDetailAdapter(BillDetailActivity.this, list);
        lv_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the left layout is handled here; tapping it closes the screen.
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;

        }

    }
}
