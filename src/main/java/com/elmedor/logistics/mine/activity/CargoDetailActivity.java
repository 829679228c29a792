/*
 * Shows the goods lines of one order in a list. onCreate reads a SalesBean and an order code from
 * the launching Intent, binds the views, sets the title and back button, and then asks the server
 * for the order's details. The reply's list goes to setAdapter, which puts a blank entry at the
 * head and wraps the list, together with salesBean, in a CargoDetailsListAdapter. A loading dialog
 * opened in initData is dismissed on a reply, on an error, or at once when there is no network.
 */
package com.elmedor.logistics.mine.activity;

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
import com.elmedor.logistics.bean.CargoDetailsBean;
import com.elmedor.logistics.bean.SalesBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.CargoDetailsListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CargoDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.lv_list_cargo)
    ListView lv_list_cargo;
    private List<CargoDetailsBean> list = new ArrayList<>();
    /**
     * Handed unchanged to the adapter. It is null if the Intent carried no "SalesBean" extra.
     */
    private SalesBean salesBean;
    private CargoDetailsListAdapter adapter;
    /**
     * Holds the request parameters. It is cleared before the call, so goodsOrderCode is the only
     * key sent.
     */
    private HashMap<String, String> map = new HashMap<>();
    private LoadingDialog mLoadingDialog;
    private String goodsOrderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_details);
        // Must follow setContentView, because the injector searches the inflated layout; initView
        // would otherwise touch null fields.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        salesBean = (SalesBean) intent.getSerializableExtra("SalesBean");
        // Read before initData runs, since initData puts this code into the request map.
        goodsOrderCode = intent.getStringExtra("goodsOrderCode");
        initView();
        initData();
    }

    private void initData() {
        // The dialog is created before the network check, so both branches can dismiss it.
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("goodsOrderCode", goodsOrderCode);
            HttpUtils.salesGoodOrderDetailList(map, new Consumer<BaseBean<CargoDetailsBean>>() {
                @Override
                public void accept(BaseBean<CargoDetailsBean> bean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // Only code "0" replaces the list. Any other code shows the server's message
                    // as a toast and leaves the ListView as it was.
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        // A null data list leaves the ListView with no adapter at all.
                        if (list != null) {
                            if (list.size() != 0) {
                                setAdapter(list);
                            } else {
                                // An empty reply is padded with five blank CargoDetailsBean rows.
                                // With the head entry that setAdapter adds, the list then shows
                                // six rows.
                                for (int i = 0; i < 5; i++) {
                                    CargoDetailsBean data = new CargoDetailsBean();
                                    list.add(data);
                                }
                                setAdapter(list);
                            }
                        }
                    } else {
                        MyToastView.showToast(bean.getMsg(), CargoDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(throwable.getMessage(), CargoDetailActivity.this);
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                }
            });
        } else {
            // Without a network no request is made, so the dialog is closed straight away.
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Changes the caller's list: a blank CargoDetailsBean is inserted at index 0, so n server rows
     * become n+1 adapter rows (3 rows give 4). Each call builds a new adapter rather than updating
     * an old one.
     */
    private void setAdapter(List<CargoDetailsBean> list) {
        list.add(0, new CargoDetailsBean());
        adapter = new CargoDetailsListAdapter(this, list, salesBean);
        lv_list_cargo.setAdapter(adapter);
    }

    private void initView() {
        onclickLayoutLeft.setOnClickListener(this);
        actionbarText.setText("货物详情");
        onclickLayoutRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back layout is registered with this listener, so it is the only id handled
            // here, and it simply closes the screen.
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }

    }
}
