/*
 * Shows the quote history of one goods order, whose code arrives in the "goodcode" extra. onCreate
 * sets up the title bar and calls getData, which posts the code to historybidList when the network
 * check passes. Code "0" with rows fills the list, "0" without rows toasts the no-data text, "2"
 * opens the login screen and any other code toasts the server message.
 */
package com.elmedor.logistics.newsupply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.HistorySupplyBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.newsupply.adapter.HistorySupplyAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 历史报价
 */
public class HistorySupplyActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_list;
    private LoadingDialog mLoadingDialog;
    /**
     * Request parameters, cleared before each request.
     */
    private HashMap<String, String> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_supply);
        ((TextView) findViewById(R.id.actionbarText)).setText("历史报价");
        findViewById(R.id.onclickLayoutRight).setVisibility(View.GONE);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        lv_list = findViewById(R.id.lv_list);
        // NewSupplyDetailActivity sends the order code under this key; a missing extra puts a null
        // code in the request.
        getData(getIntent().getStringExtra("goodcode"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.onclickLayoutLeft) {
            finish();
        }
    }

    private void getData(String goodsOrderCode) {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("goodsOrderCode", goodsOrderCode);
            HttpUtils.historybidList(map, new Consumer<BaseBean<HistorySupplyBean>>() {
                @Override
                public void accept(BaseBean<HistorySupplyBean> bean) throws Exception {
                    // The dialog is closed before any response code is handled.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            lv_list.setAdapter(new HistorySupplyAdapter(HistorySupplyActivity.this, bean.getData()));
                        } else {
                            MyToastView.showToast(getResources().getString(R.string.nodatestring), HistorySupplyActivity.this);
                        }
                    } else if ("2".equals(bean.getCode())) {
                        // This screen stays open underneath the login screen.
                        Intent intent = new Intent(HistorySupplyActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), HistorySupplyActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failure handler: toasts the network error text and closes the dialog if it
                    // is showing.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), HistorySupplyActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
}
