/*
 * Shows one dispatch order in two steps. First it fills a header on the first list, synchronously,
 * from the order passed in the intent and from stored login data. Then it asks the server for the
 * order's two detail lists and binds them to the two ListViews. onCreate calls initview, which
 * reads preferences and the intent before initheadview, because the header labels depend on both.
 * The bean field is shared by the header, the request key and the adapter's bill type. The list
 * fields are replaced only when a successful response arrives.
 */
package com.elmedor.logistics.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DispatchDetailBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.bean.LocationListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DispatchdetailAdapter;
import com.elmedor.logistics.transport.adapter.DispatchdetailSecondAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the click listener itself, but only the back layout is registered with it.
 */
public class DispatchDeteilActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.lv_list_bill)
    ListView lv_list_bill;
    /**
     * Both adapters are created only in setAdapter, so they stay null until the first successful
     * response.
     */
    private DispatchdetailAdapter adapter;
    private DispatchdetailSecondAdapter secondadapter;
    /**
     * Inflated with no parent and added as a header of lv_list, so it scrolls together with the
     * detail rows.
     */
    private View headview;
    private TextView tvdispatchnumber;
    private TextView state;
    private TextView tvtransportcode;
    private TextView tvcarno;
    private TextView tvdrivername;
    private TextView tvdriverphone;
    private TextView tvcarriername;
    private TextView tvnccarriername;
    private TextView tvcarrierphone;
    private TextView tvputgoodaddress;
    private TextView tvputgoodname;
    private TextView tvputgoodphone;
    private TextView tvresidueweight;
    private TextView tvallweight;
    private TextView tvallquantity;
    private TextView tvresiduequantity;
    private TextView tvcreattime;
    private TextView tvTargetPlaceData;
    private TextView tvDistance;
    /**
     * Request parameters. They are cleared before each request, so only dispatchOrderCode is sent.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Both lists start empty and are replaced wholesale by the lists from the response, not
     * appended to.
     */
    private List<DispatchDetailBean> list = new ArrayList<>();
    private List<DispatchDetailBean> listSecond = new ArrayList<>();
    private LoadingDialog mLoadingDialog;
    private TextView tvAllweightText;
    private TextView tvResidueweightText;
    private LinearLayout llResidueweightText;
    private TextView tvCustomerName;
    private LinearLayout linearChangeCarNo;
    private TextView tvChangeCarNo;
    /**
     * Set in initview and compared against literal codes in initheadview to choose which rows and
     * labels appear.
     */
    private String driverType = "";

    private String userName = "";
    private String myPhone = "";

    /**
     * The order taken from the "bean" intent extra. It supplies the header text, the request key
     * and the bill type passed to the detail adapter.
     */
    private DispatchInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatchdetail);
        // Must follow setContentView, because injection looks the views up in the inflated
        // content.
        ButterKnife.inject(this);
        initview();
    }

    private void initview() {
        // These are read before initheadview, which uses them to pick labels and the driver name
        // and phone.
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        userName = PreforenceUtils.getStringData("loginInfo", "userName");
        myPhone = PreforenceUtils.getStringData("loginInfo", "phone");

        // getSerializableExtra returns null when the extra is missing. The main header fill is
        // wrapped in a null check for that case.
        bean = (DispatchInfoBean) getIntent().getSerializableExtra("bean");
        actionbarText.setText("货物详情");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        headview = LayoutInflater.from(this).inflate(R.layout.dispatchdetail_headlayout, null);
        // The header is added before any adapter is set; older ListView versions require that
        // order.
        lv_list.addHeaderView(headview);
        initheadview();
        // Runs after the header is filled, so the header shows intent data while the lists load.
        getSecondDate();

    }

    /**
     * Looks up every header view by id, then sets visibility and text from driverType and bean.
     */
    private void initheadview() {
        tvdispatchnumber = headview.findViewById(R.id.tvdispatchnumber);
        state = headview.findViewById(R.id.state);
        tvtransportcode = headview.findViewById(R.id.tvtransportcode);
        tvcarno = headview.findViewById(R.id.tvcarno);
        tvdrivername = headview.findViewById(R.id.tvdrivername);
        tvdriverphone = headview.findViewById(R.id.tvdriverphone);
        tvdrivernameName = headview.findViewById(R.id.tvdrivernameName);
        tvdriverphoneName = headview.findViewById(R.id.tvdriverphoneName);
        tvcarriername = headview.findViewById(R.id.tvcarriername);
        tvnccarriername = headview.findViewById(R.id.tvnccarriername);

        tvcarrierphone = headview.findViewById(R.id.tvcarrierphone);


        tvputgoodaddress = headview.findViewById(R.id.tvputgoodaddress);
        tvputgoodname = headview.findViewById(R.id.tvputgoodname);
        tvputgoodphone = headview.findViewById(R.id.tvputgoodphone);
        tvallweight = headview.findViewById(R.id.tvallweight);
        tvresidueweight = headview.findViewById(R.id.tvresidueweight);
        tvcreattime = headview.findViewById(R.id.tvcreattime);
        tvTargetPlaceData = headview.findViewById(R.id.tvTargetPlaceData);
        tvDistance = headview.findViewById(R.id.tvDistance);

        tvAllweightText = headview.findViewById(R.id.tvAllweightText);
        tvResidueweightText = headview.findViewById(R.id.tvResidueweightText);
        llResidueweightText = headview.findViewById(R.id.llResidueweightText);
        tvCustomerName = headview.findViewById(R.id.tvCustomerName);
        linearChangeCarNo = headview.findViewById(R.id.linearChangeCarNo);
        tvChangeCarNo = headview.findViewById(R.id.tvChangeCarNo);

        // Only driverType "6" shows the changed-car-number row. Every other value hides it.
        if ("6".equals(driverType)) {
            linearChangeCarNo.setVisibility(View.VISIBLE);
            tvChangeCarNo.setText(bean.getModifyCarNo());
        } else {
            linearChangeCarNo.setVisibility(View.GONE);
        }
        if (bean != null) {
            // For bill type "2" the remaining-weight row is hidden and the total shows weight
            // only. Any other type shows weight and count, e.g. totalWeight 12.5 and totalQuantity
            // 30 give "12.5吨/30件".
            if ("2".equals(bean.getBillType())) {
                tvAllweightText.setText("调度重量：");
                llResidueweightText.setVisibility(View.GONE);
                tvallweight.setText(bean.getTotalWeight() + "吨");
            } else {
                llResidueweightText.setVisibility(View.VISIBLE);
                tvallweight.setText(bean.getTotalWeight() + "吨/" + bean.getTotalQuantity() + "件");
            }
            tvdispatchnumber.setText(bean.getDispatchOrderCode());
            state.setText(bean.getStatusName());
            tvtransportcode.setText(bean.getTransOrderCode());
            tvcarno.setText(bean.getCarNo());
            // For driverType "1" the name and phone come from the logged-in user's stored
            // preferences instead of from the order, under different labels.
            if ("1".equals(driverType)) {
                tvdrivernameName.setText("社会司机姓名: ");
                tvdriverphoneName.setText("社会司机电话: ");
                tvdrivername.setText(userName);
                tvdriverphone.setText(myPhone);

            } else {

                tvdrivernameName.setText("司机姓名: ");
                tvdriverphoneName.setText("联系电话: ");
                tvdrivername.setText(bean.getUserName());
                tvdriverphone.setText(bean.getPhone());
            }
            tvcarriername.setText(bean.getCorpName());
            tvnccarriername.setText(bean.getCarrierName());
            tvcarrierphone.setText(bean.getCorpMobile());
            tvputgoodaddress.setText(bean.getTargetPlaceData());
            tvputgoodname.setText(bean.getLinkman());
            tvputgoodphone.setText(bean.getLinkmanMobile());
            tvCustomerName.setText(bean.getCustomerName());
            // Written for every bill type, even when its row was hidden above.
            tvresidueweight.setText(bean.getLeftWeight() + "吨/" + bean.getLeftQuantity() + "件");
            tvcreattime.setText(bean.getCreateTime());


            tvTargetPlaceData.setText(bean.getPutGoodsPlace());
            tvDistance.setText(bean.getDistance() );
        }
    }

    /**
     * Declared after their use, which Java allows for fields. They hold the driver name and phone
     * label views and are assigned in initheadview.
     */
    private TextView tvdrivernameName;
    private TextView tvdriverphoneName;

    @Override
    public void onClick(View v) {
        // Only the left action-bar layout is registered, so any click here closes the screen.
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }

    }

    /**
     * Sends a request only when CommonUtils.getNetworkRequest returns true. Otherwise no dialog is
     * shown and both lists keep no adapter.
     */
    private void getSecondDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("dispatchOrderCode", bean.getDispatchOrderCode());
            // The wait dialog is shown before the call, and both callbacks dismiss it if it is
            // still showing.
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.dispatchDetailSecondList(map, new Consumer<BaseBean<LocationListBean>>() {
                        @Override
                        public void accept(BaseBean<LocationListBean> bean) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // Only code "0" fills the lists. Every other code just shows the
                            // server's message, and "2" also opens the login screen.
                            if ("0".equals(bean.getCode())) {
                                // Both lists come from the same result object: order details for
                                // lv_list and actual records for lv_list_bill.
                                list = bean.getResult().getOrderDetail();
                                listSecond = bean.getResult().getOrderActual();
                                setAdapter();
                            } else if ("2".equals(bean.getCode())) {
                                // 用户过期重新登录
                                Intent intent = new Intent(DispatchDeteilActivity.this, LoginActivity.class);
                                // This activity is not finished here, so going back from login
                                // returns to this screen.
                                DispatchDeteilActivity.this.startActivity(intent);
                                MyToastView.showToast(bean.getMsg(), DispatchDeteilActivity.this);
                            } else {
                                MyToastView.showToast(bean.getMsg(), DispatchDeteilActivity.this);
                            }

                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a transport error the lists are left untouched and only a generic
                            // network message is shown.
                            MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchDeteilActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Creates fresh adapters on each call. The detail adapter gets the order's bill type, so its
     * rows can follow the same type rule the header uses.
     */
    private void setAdapter() {
        adapter = new DispatchdetailAdapter(this, list, bean.getBillType());

        lv_list.setAdapter(adapter);
        secondadapter = new DispatchdetailSecondAdapter(this, listSecond);
        lv_list_bill.setAdapter(secondadapter);
    }

}
