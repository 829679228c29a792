/*
 * Shows the goods of one transport order in a single, unpaged list. onCreate reads the
 * PurchaseBean and transOrderCode extras, sets up the action bar, and requests the list once
 * through initData. If the server answers code "0" with at least one row, setAdapter inserts an
 * empty bean at the front and hands the rows and the PurchaseBean to the adapter. Any other code
 * shows the server message as a toast, and a network failure shows the net_exception string.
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
import com.elmedor.logistics.bean.PurchaseBean;
import com.elmedor.logistics.bean.PurchaseCargoDetailsBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.PurchaseCargoDetailsListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单货物列表页
 *
 */

public class PurchaseCargoDetailActivity extends BaseActivity implements View.OnClickListener {


    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.lv_list_cargo)
    ListView lv_list_cargo;

    /**
     * 采购单各字段的值
     **/
    private PurchaseBean purchaseBean;
    private String transOrderCode;
    /**
     * list存取数据
     **/
    private List<PurchaseCargoDetailsBean> list = new ArrayList<>();
    /**
     * 定义网络请求参数Map
     **/
    private HashMap<String, String> map = new HashMap<>();
    /**
     * 货物列表适配器
     **/
    private PurchaseCargoDetailsListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_cargo_details);
        ButterKnife.inject(this);
        //得到传过来的参数
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is missing, and the null then goes to
        // the adapter unchanged.
        purchaseBean = (PurchaseBean) intent.getSerializableExtra("PurchaseBean");
        //获取订单编号
        transOrderCode = intent.getStringExtra("transOrderCode");
        initView();
        initData();

    }

    /**
     * 请求网络数据
     */
    private void initData() {
        if (CommonUtils.getNetworkRequest(PurchaseCargoDetailActivity.this)) {
            // The map is cleared first, so the only parameter sent is transOrderCode.
            map.clear();
            map.put("transOrderCode", transOrderCode);
            HttpUtils.purchaseGoodOrderDetailList(map, new Consumer<BaseBean<PurchaseCargoDetailsBean>>() {
                @Override
                public void accept(BaseBean<PurchaseCargoDetailsBean> purchaseCargoDetailsBean) throws Exception {
                    if ("0".equals(purchaseCargoDetailsBean.getCode())) {
                        list = purchaseCargoDetailsBean.getData();
                        // A null or empty result leaves the list view without an adapter, so
                        // nothing is shown and no message appears.
                        if (null != list && list.size() != 0) {
                            setAdapter(list);
                        }
                    } else {
                        MyToastView.showToast(purchaseCargoDetailsBean.getMsg(), PurchaseCargoDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network failures only show a toast. No retry is made and the list stays as
                    // it was.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), PurchaseCargoDetailActivity.this);
                }
            });


        }
    }

    /**
     * 设置适配器
     */
    private void setAdapter(List<PurchaseCargoDetailsBean> list) {
        // An empty bean goes in at index 0 and moves the server rows down by one. For example, 3
        // rows become 4 items, with the server rows at positions 1–3. This changes the same list
        // object that the list field refers to.
        list.add(0, new PurchaseCargoDetailsBean());
        adapter = new PurchaseCargoDetailsListAdapter(this, list, purchaseBean);
        lv_list_cargo.setAdapter(adapter);

    }


    /**
     * 初始化View
     */
    private void initView() {
        onclickLayoutLeft.setOnClickListener(this);
        actionbarText.setText("货物详情");
        onclickLayoutRight.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Only the back area is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }

    }

}
