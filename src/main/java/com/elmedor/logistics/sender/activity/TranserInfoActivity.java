/*
 * Fetches the SentTransferItemBean records for one goods order and lists them. The order code
 * comes in through the launching intent, and the returned items are shown in the list view through
 * a new SentSelectTransferAdapter. onCreate must set the layout and inject the views before
 * initview and initData touch them. A loading dialog is opened for the request and closed by
 * whichever callback runs. The server's result code chooses between showing the list, opening the
 * login screen, or a toast with the server's message.
 */
package com.elmedor.logistics.sender.activity;

import android.content.Intent;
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
import com.elmedor.logistics.bean.SentBean;
import com.elmedor.logistics.bean.SentTransferItemBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.SentSelectTransferAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TranserInfoActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    ListView xl_list;

    private SentBean sentBean ;
    private String goodsOrderCode;
    private LoadingDialog mLoadingDialog;

    /**
     * Request parameters; cleared before each request so only goodsOrderCode is sent.
     */
    private HashMap<String, String> map =new HashMap<String, String>();
    private List<SentTransferItemBean> mlist = new ArrayList<SentTransferItemBean>();
    private SentSelectTransferAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_detail);
        ButterKnife.inject(this);
        // Read before initData, which puts this value into the request map; a missing extra leaves
        // it null in the request.
        goodsOrderCode = getIntent().getStringExtra("goodsOrderCode");
        initview();
        initData();
    }
    private void initData() {
        // With no network the method returns without a dialog or request, and the list stays
        // empty.
        if (CommonUtils.getNetworkRequest(this)) {
            // Kept in a field because both callbacks below dismiss it.
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("goodsOrderCode",goodsOrderCode);
            HttpUtils.listDataBidTranser(map, new Consumer<BaseBean<SentTransferItemBean>>() {
                @Override
                public void accept(BaseBean<SentTransferItemBean> bean) throws Exception {
                    // The dialog is closed before the result is checked, so it goes away for every
                    // response code.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" is success, "2" starts LoginActivity, and any other code shows the
                    // server's msg as a toast.
                    if ("0".equals(bean.getCode())) {
                        // A null data list leaves the list view without an adapter, so nothing is
                        // shown.
                        mlist = bean.getData();
                        if (mlist != null) {
                            mlist = bean.getData();
                            if (mlist != null) {
                                setAdapter(mlist);
                            }
                        }
                    } else if ("2".equals(bean.getCode())) {
                        startActivity(new Intent(TranserInfoActivity.this, LoginActivity.class));
                    }else {
                        MyToastView.showToast(bean.getMsg(), TranserInfoActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any failure of the request shows the generic network error string, not a
                    // server message.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), TranserInfoActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
    private void setAdapter(List<SentTransferItemBean> list) {
        adapter = new SentSelectTransferAdapter(this, list);
        xl_list.setAdapter(adapter);
    }

    private void initview() {
        sentBean = (SentBean) getIntent().getSerializableExtra("bean");
        actionbarText.setText("承运明细");
        // The right-hand button is hidden and gets no listener, so onClick only has to handle the
        // left layout, which closes the screen.
        onclickLayoutRight.setVisibility(View.GONE);
        onclickLayoutLeft.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }
    }
}
