/*
 * Shows a transport order's details: a list header filled from a TranSportBean passed in the
 * intent, and below it goods lines fetched over the network. onCreate binds the views, then
 * initview reads the bean and builds the header, and initheadview fills it. getDate then requests
 * the goods details by the bean's goods order code, and on success setAdapter hands the rows to a
 * SupplyDetailAdapter. Bill type "2" changes the header labels and drops piece counts. The left
 * action-bar area closes the screen.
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
import com.elmedor.logistics.bean.NewSupplyDetailBean;
import com.elmedor.logistics.bean.TranSportBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.newsupply.adapter.SupplyDetailAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransportDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    //headview
    private View headview;
    /**
     * Rows of the shared header layout that this screen shows or hides.
     */
    private LinearLayout ll_corpName, ll_residue;
    /**
     * Read from the intent extra "bean". If it is null, the header keeps its layout text and
     * getDate makes no request.
     */
    private TranSportBean tranSportBean;
    private TextView tvNumber, tvGoodsNo, tvDistance, tv_customer, tv_targetPlace, tv_targetname, tv_targetphone,
            tv_putGoodsPlace, tv_putgoodname, tv_putgoodphone, tv_contract_number;
    private TextView tv_allweight, tv_residueweight, tv_sendform, tv_privcetype, tv_transportprice, tv_creattime, tv_allprice;
    private TextView tv_allquantity, tv_residuequantity;
    private TextView state;
    private SupplyDetailAdapter adapter;
    /**
     * Request parameters. The map is reused, so getDate clears it before each request.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * Replaced by the response data on success. It is not appended to.
     */
    private List<NewSupplyDetailBean> list = new ArrayList<>();
    /**
     * Created just before the request, and read by both callbacks to dismiss it.
     */
    private LoadingDialog mLoadingDialog;
    private TextView tvCustomerText, tvAllweightText, tvResidueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transportdetail);
        // Must run after setContentView and before initview, which uses the injected fields.
        ButterKnife.inject(this);
        // initview must come first because getDate reads the tranSportBean it sets.
        initview();
        getDate();
    }

    /**
     * init view
     */
    private void initview() {
        // Null when the intent carries no "bean" extra.
        tranSportBean = (TranSportBean) getIntent().getSerializableExtra("bean");
        actionbarText.setText("货物详情");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        headview = LayoutInflater.from(this).inflate(R.layout.supplydetail_headlayout, null);
        // The header is added here, before setAdapter sets any adapter after the response arrives.
        lv_list.addHeaderView(headview);
        ll_corpName = headview.findViewById(R.id.ll_corpName);
        ll_residue = headview.findViewById(R.id.ll_residue);
        // The header layout is shared with other screens. Here the company row is hidden and the
        // remaining-amount row is shown.
        ll_corpName.setVisibility(View.GONE);
        ll_residue.setVisibility(View.VISIBLE);
        initheadview();
    }

    private void initheadview() {
        tvNumber = headview.findViewById(R.id.tvNumber);
        tv_contract_number = headview.findViewById(R.id.tv_contract_number);
        tvGoodsNo = headview.findViewById(R.id.tvGoodsNo);
        tvDistance = headview.findViewById(R.id.tvDistance);
        tv_customer = headview.findViewById(R.id.tv_customer);
        tv_targetPlace = headview.findViewById(R.id.tv_targetPlace);
        tv_targetname = headview.findViewById(R.id.tv_targetname);
        tv_targetphone = headview.findViewById(R.id.tv_targetphone);
        tv_putGoodsPlace = headview.findViewById(R.id.tv_putGoodsPlace);
        tv_putgoodname = headview.findViewById(R.id.tv_putgoodname);
        tv_putgoodphone = headview.findViewById(R.id.tv_putgoodphone);
        tv_allweight = headview.findViewById(R.id.tv_allweight);
        tv_sendform = headview.findViewById(R.id.tv_sendform);
        tv_privcetype = headview.findViewById(R.id.tv_privcetype);
        tv_transportprice = headview.findViewById(R.id.tv_transportprice);
        tv_creattime = headview.findViewById(R.id.tv_creattime);
        tv_allprice = headview.findViewById(R.id.tv_allprice);
        tv_residueweight = headview.findViewById(R.id.tv_residueweight);
        state = headview.findViewById(R.id.state);
        // The status label is made visible for this screen and filled from getStatusName below.
        state.setVisibility(View.VISIBLE);
        tvCustomerText = headview.findViewById(R.id.tvCustomerText);
        tvAllweightText = headview.findViewById(R.id.tvAllweightText);
        tvResidueText = headview.findViewById(R.id.tvResidueText);
        tvNumber.setText("运输单号：");

        if (null != tranSportBean) {
            // Bill type "2" relabels the header (supplier, total grabbed weight, remaining weight
            // to dispatch) and shows weights in tons only. Any other type keeps the layout labels
            // and pairs weight with pieces. For example, total weight 12.5 and quantity 30 give
            // "12.5吨/30件".
            if ("2".equals(tranSportBean.getBillType())) {
                tvCustomerText.setText("供应商：");
                tvAllweightText.setText("抢单总重量：");
                tvResidueText.setText("剩余调度重量：");
                tv_allweight.setText(tranSportBean.getTotalWeight() + "吨");
                tv_residueweight.setText(tranSportBean.getLeftWeight() + "吨");
            } else {
                tv_residueweight.setText(tranSportBean.getLeftWeight() + "吨/" + tranSportBean.getLeftQuantity() + "件");
                tv_allweight.setText(tranSportBean.getTotalWeight() + "吨/" + tranSportBean.getTotalQuantity() + "件");
            }
            tv_contract_number.setText(tranSportBean.getTransOrderCode());
            tvGoodsNo.setText(tranSportBean.getGoodsOrderCode());
            tv_customer.setText(tranSportBean.getCustomerName());
            tv_targetPlace.setText(tranSportBean.getTargetPlace());
            tv_putGoodsPlace.setText(tranSportBean.getPutGoodsPlace());
            // The fields with the Tp suffix fill the target-place contact. The plain linkman
            // fields fill the put-goods contact.
            tv_targetname.setText(tranSportBean.getLinkmanTp());
            tv_targetphone.setText(tranSportBean.getLinkmanMobileTp());
            tv_putgoodname.setText(tranSportBean.getLinkman());
            tv_putgoodphone.setText(tranSportBean.getLinkmanMobile());
            tv_sendform.setText(tranSportBean.getGoodsOrderType());
            tv_privcetype.setText(tranSportBean.getItemPriceType());
            tv_transportprice.setText(tranSportBean.getGrabPrice());
            tv_allprice.setText(tranSportBean.getGrabSumPrice());
            tv_creattime.setText(tranSportBean.getCreateTime());
            state.setText(tranSportBean.getStatusName());
            tvDistance.setText(tranSportBean.getDistance());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left action-bar area is handled. It closes the screen, and clicks with other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }
    }

    /**
     * 获取货物详情列表
     */
    private void getDate() {
        // Without the bean or a network, no request is made, no dialog is shown and the list stays empty.
        if (null != tranSportBean && CommonUtils.getNetworkRequest(TransportDetailActivity.this)) {
            // Cleared so that goodsOrderCode is the only parameter sent.
            map.clear();
            map.put("goodsOrderCode", tranSportBean.getGoodsOrderCode());
            // The dialog is dismissed by whichever callback runs, if it is still showing.
            mLoadingDialog = LoginUtils.setDialog_wait(TransportDetailActivity.this, "10");
            HttpUtils.newsupplydetail(map, new Consumer<BaseBean<NewSupplyDetailBean>>() {
                @Override
                public void accept(BaseBean<NewSupplyDetailBean> beans) throws Exception {
                    // Dismissal is guarded by isShow, so a dialog that is already gone is not
                    // dismissed again.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" replaces the list and builds a new adapter. Code "2" opens
                    // LoginActivity and shows the server message without finishing this screen.
                    // Any other code shows only the message.
                    if ("0".equals(beans.getCode())) {
                        list = beans.getData();
                        setAdapter(list);
                    } else if ("2".equals(beans.getCode())) {
                        Intent it = new Intent(TransportDetailActivity.this, LoginActivity.class);
                        startActivity(it);

                        MyToastView.showToast(beans.getMsg(), TransportDetailActivity.this);
                    } else {

                        MyToastView.showToast(beans.getMsg(), TransportDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                    // The failure callback shows the network-error string and then closes the
                    // dialog.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), TransportDetailActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 数据源设置adapter
     *
     * @param list
     */
    private void setAdapter(List<NewSupplyDetailBean> list) {
        // tranSportBean is non-null here, because getDate only sends a request when it is. Passing
        // the bill type keeps the row labels consistent with the header.
        adapter = new SupplyDetailAdapter(TransportDetailActivity.this, list, tranSportBean.getBillType());
        lv_list.setAdapter(adapter);
    }
}
