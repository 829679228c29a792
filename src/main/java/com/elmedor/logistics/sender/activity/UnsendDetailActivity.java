/*
 * Loads and lists the bill details for one unsent goods record passed in through the intent extra
 * "bean". onCreate sets the layout and injects the views, then initview reads the extra before
 * getData, which takes the bill code from it; reversing those calls would leave mUnsendBean null
 * when the request map is built. The request opens a loading dialog that both callbacks close. The
 * server's code decides between showing the list through a new UnsendDetailAdapter, going to the
 * login screen, or showing a toast.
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
import com.elmedor.logistics.bean.UnsendBean;
import com.elmedor.logistics.bean.UnsendBillDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.UnsendDetailAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnsendDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;

    private UnsendBean mUnsendBean;
    private UnsendDetailAdapter adapter;

    /**
     * Reused request parameters, cleared before each request so only goodsBillCode is sent.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private List<UnsendBillDetailBean> list = new ArrayList<UnsendBillDetailBean>();

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unsenddetailactivity);
        ButterKnife.inject(this);
        initview();
        getData();
    }

    private void initview() {
        mUnsendBean = (UnsendBean) getIntent().getSerializableExtra("bean");
        actionbarText.setText("货物详情");
        onclickLayoutRight.setVisibility(View.GONE);
        onclickLayoutLeft.setOnClickListener(this);
        // The right button gets this listener although it is hidden, and onClick has no case for
        // its id, so a click on it does nothing.
        onclickLayoutRight.setOnClickListener(this);
    }

    private void getData() {
        // Without network nothing is requested and no dialog appears.
        if (CommonUtils.getNetworkRequest(UnsendDetailActivity.this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(UnsendDetailActivity.this, "10");

            map.clear();
            map.put("goodsBillCode" , mUnsendBean.getGoodsBillCode());
            HttpUtils.unsendBillDetail(map, new Consumer<BaseBean<UnsendBillDetailBean>>() {
                @Override
                public void accept(BaseBean<UnsendBillDetailBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // On code "0" the data is handed to the adapter as returned, with no null
                    // check.
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        setAdapter(list);
                    } else if ("2".equals(bean.getCode())) {
                        startActivity(new Intent(UnsendDetailActivity.this,LoginActivity.class));
                        MyToastView.showToast(bean.getMsg(), UnsendDetailActivity.this);
                    } else {
                        MyToastView.showToast(bean.getMsg(), UnsendDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Closes the dialog before showing the generic network error text.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    MyToastView.showToast(getResources().getString(R.string.net_exception), UnsendDetailActivity.this);
                }
            });
        }
    }

    private void setAdapter(List<UnsendBillDetailBean> list) {
        adapter = new UnsendDetailAdapter(this, list);
        lv_list.setAdapter(adapter);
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
