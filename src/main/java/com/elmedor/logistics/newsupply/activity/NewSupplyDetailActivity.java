/*
 * Detail screen for a supply order passed in the "bean" extra, with the "flag" extra picking
 * view-only, grab or quote mode. The order's fields fill a list header, and getData loads its
 * detail lines from newsupplydetail into the list below. In grab mode, after a confirm dialog,
 * getqiangdan submits every detail line at its full weight and quantity through raceOrder. In
 * quote mode getoffer sends the typed price through bidPrice. Both submissions share
 * resultConsumer and errorConsumer, and on success the screen broadcasts "refresh" and closes.
 */
package com.elmedor.logistics.newsupply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.appinterface.DialogClickInterface;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.NewSupplyBean;
import com.elmedor.logistics.bean.NewSupplyDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.newsupply.adapter.SupplyDetailAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DialogUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源单明细：flag "" 只看明细，"1" 抢单（整单抢运），"2" 报价
 */
public class NewSupplyDetailActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_list;
    private EditText et_offer;
    private LinearLayout ll_bottom;
    private NewSupplyBean newSupplyBean;
    /**
     * Request parameters shared by getData and getoffer; each clears it first.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Starts empty and is replaced by the loaded details, so a grab confirmed before loading
     * finishes is refused as empty.
     */
    private List<NewSupplyDetailBean> list = new ArrayList<>();
    /**
     * Reassigned for each request; the consumers dismiss whichever dialog is current.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplydetailactivity);
        initview();
        getData();
    }

    private void initview() {
        TextView actionbarText = findViewById(R.id.actionbarText);
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        LinearLayout ll_qiangdan = findViewById(R.id.ll_qiangdan);
        LinearLayout ll_baojia = findViewById(R.id.ll_baojia);
        lv_list = findViewById(R.id.lv_list);
        et_offer = findViewById(R.id.et_offer);
        ll_bottom = findViewById(R.id.ll_bottom);
        // The caller must supply this bean; the header and every request read it.
        newSupplyBean = (NewSupplyBean) getIntent().getSerializableExtra("bean");
        String flag = getIntent().getStringExtra("flag");
        onclickLayoutRight.setVisibility(View.GONE);
        // A flag other than empty, "1" or "2" leaves the title and bottom panels as the layout
        // defines them.
        if (TextUtils.isEmpty(flag)) {//货物明细
            actionbarText.setText("货物明细");
            ll_bottom.setVisibility(View.GONE);
        } else if ("1".equals(flag)) {//抢单
            actionbarText.setText("抢单");
            ll_qiangdan.setVisibility(View.VISIBLE);
            ll_baojia.setVisibility(View.GONE);
        } else if ("2".equals(flag)) {//报价
            actionbarText.setText("报价");
            // Only quote mode shows the right button, relabelled to open the quote history.
            onclickLayoutRight.setVisibility(View.VISIBLE);
            onclickLayoutRight.setText("历史报价");
            ll_baojia.setVisibility(View.VISIBLE);
            ll_qiangdan.setVisibility(View.GONE);
        }
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.tv_qiangdan).setOnClickListener(this);
        findViewById(R.id.tv_offer).setOnClickListener(this);
        View headview = LayoutInflater.from(this).inflate(R.layout.supplydetail_headlayout, null);
        // The header is added before getData sets the adapter, since ListView before Android 4.4
        // rejects headers added after an adapter.
        lv_list.addHeaderView(headview);
        initheadview(headview);
    }

    private void initheadview(View headview) {
        // The goods block of the shared header layout is never shown on this screen.
        headview.findViewById(R.id.llGoods).setVisibility(View.GONE);
        // Only the two captions change; every field below is filled the same way for both bill
        // types, with the total shown as weight in tonnes and piece count, e.g. 12.5吨/40件.
        if ("2".equals(newSupplyBean.getBillType())) {//承运商单据
            ((TextView) headview.findViewById(R.id.tvCustomerText)).setText("承运商：");
            ((TextView) headview.findViewById(R.id.tvAllweightText)).setText("发布总重量：");
        }
        ((TextView) headview.findViewById(R.id.tv_contract_number)).setText(newSupplyBean.getGoodsOrderCode());
        ((TextView) headview.findViewById(R.id.tv_corpName)).setText(newSupplyBean.getCorpName());
        ((TextView) headview.findViewById(R.id.tv_customer)).setText(newSupplyBean.getCustomerName());
        ((TextView) headview.findViewById(R.id.tv_targetPlace)).setText(newSupplyBean.getTargetPlace());
        ((TextView) headview.findViewById(R.id.tv_putGoodsPlace)).setText(newSupplyBean.getPutGoodsPlace());
        ((TextView) headview.findViewById(R.id.tv_targetname)).setText(newSupplyBean.getLinkmanTp());
        ((TextView) headview.findViewById(R.id.tv_targetphone)).setText(newSupplyBean.getLinkmanMobileTp());
        ((TextView) headview.findViewById(R.id.tv_putgoodname)).setText(newSupplyBean.getLinkmanGB());
        ((TextView) headview.findViewById(R.id.tv_putgoodphone)).setText(newSupplyBean.getLinkmanMobileGB());
        ((TextView) headview.findViewById(R.id.tv_allweight)).setText(newSupplyBean.getTotalWeight() + "吨/" + newSupplyBean.getTotalQuantity() + "件");
        ((TextView) headview.findViewById(R.id.tv_sendform)).setText(newSupplyBean.getGoodsOrderTypeName());
        ((TextView) headview.findViewById(R.id.tv_privcetype)).setText(newSupplyBean.getItemPriceTypeName());
        ((TextView) headview.findViewById(R.id.tv_transportprice)).setText(newSupplyBean.getItemPrice());
        ((TextView) headview.findViewById(R.id.tv_allprice)).setText(newSupplyBean.getItemTotalPrice());
        ((TextView) headview.findViewById(R.id.tv_creattime)).setText(newSupplyBean.getCreateTime());
        ((TextView) headview.findViewById(R.id.tvDistance)).setText(newSupplyBean.getDistance());
    }

    private void getData() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("goodsOrderCode", newSupplyBean.getGoodsOrderCode());
            HttpUtils.newsupplydetail(map, new Consumer<BaseBean<NewSupplyDetailBean>>() {
                @Override
                public void accept(BaseBean<NewSupplyDetailBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        // A null data list keeps the previous list; the adapter is still set,
                        // passing the bill type on to the rows.
                        if (bean.getData() != null) {
                            list = bean.getData();
                        }
                        lv_list.setAdapter(new SupplyDetailAdapter(NewSupplyDetailActivity.this, list, newSupplyBean.getBillType()));
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(NewSupplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        // Code "2" opens login and also toasts the server message.
                        MyToastView.showToast(bean.getMsg(), NewSupplyDetailActivity.this);
                    } else {
                        MyToastView.showToast(bean.getMsg(), NewSupplyDetailActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    MyToastView.showToast(getResources().getString(R.string.net_exception), NewSupplyDetailActivity.this);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onclickLayoutLeft://左上角返回
                finish();
                break;
            case R.id.onclickLayoutRight://历史报价
                Intent intent = new Intent(this, HistorySupplyActivity.class);
                intent.putExtra("goodcode", newSupplyBean.getGoodsOrderCode());
                startActivity(intent);
                break;
            case R.id.tv_offer://报价
                // Only an empty or blank price is refused here; its format is left to the server.
                if (TextUtils.isEmpty(et_offer.getText().toString().trim())) {
                    MyToastView.showToast("请输入报价价格", this);
                    return;
                }
                getoffer();
                break;
            case R.id.tv_qiangdan://抢单
                // Grabbing asks for confirmation first; the negative button does nothing.
                DialogUtils.showDialog(this, "提示", "确认抢单？", false, true, new DialogClickInterface() {
                    @Override
                    public void onClick() {
                        getqiangdan();
                    }

                    @Override
                    public void nagtiveOnClick() {

                    }
                });
                break;
        }
    }

    private void getoffer() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("goodsOrderCode", newSupplyBean.getGoodsOrderCode());
            // The price goes as the trimmed text, so " 350 " is sent as 350.
            map.put("itemPrice", et_offer.getText().toString().trim());
            HttpUtils.bidPrice(map, resultConsumer(), errorConsumer());
        }
    }

    /**
     * 整单抢运：每条明细按其剩余的全部重量和件数下单，合计即为抢单总量
     */
    private void getqiangdan() {
        // Refused when no detail lines are loaded.
        if (list.size() == 0) {
            MyToastView.showToast("下单重量不能为空", this);
            return;
        }
        if (CommonUtils.getNetworkRequest(this)) {
            JSONArray jsonArray = new JSONArray();
            // Totals are kept in BigDecimal and sent with toPlainString, which writes them without
            // an exponent, e.g. 1E+3 as 1000.
            BigDecimal totalWeight = BigDecimal.ZERO, totalQuantity = BigDecimal.ZERO;
            try {
                for (NewSupplyDetailBean detail : list) {
                    totalWeight = totalWeight.add(new BigDecimal(detail.getWeight()));
                    totalQuantity = totalQuantity.add(new BigDecimal(detail.getQuantity()));
                    JSONObject jsonObject = new JSONObject();
                    // Each line is grabbed in full: its own weight and quantity become the grabbed
                    // amounts, and its description goes as the remark.
                    jsonObject.put("grabWeight", detail.getWeight());
                    jsonObject.put("grabQuantity", detail.getQuantity());
                    jsonObject.put("tgodId", detail.getTgodId());
                    jsonObject.put("remark", detail.getGoodsDesc());
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is shown only once the array is built, just before the request.
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // The order's version goes along with the code, the JSON array of lines and the two
            // totals.
            HttpUtils.raceOrder(newSupplyBean.getGoodsOrderCode(), newSupplyBean.getVersion(), jsonArray.toString(),
                    totalWeight.toPlainString(), totalQuantity.toPlainString(), resultConsumer(), errorConsumer());
        }
    }

    /**
     * 抢单、报价成功后通知货源单刷新并关闭
     */
    private Consumer<BaseBean<NewSupplyDetailBean>> resultConsumer() {
        // On code "0" broadcasts the "refresh" action without a permission and closes this screen;
        // on "2" opens login. The server message is toasted in every case, success included.
        return new Consumer<BaseBean<NewSupplyDetailBean>>() {
            @Override
            public void accept(BaseBean<NewSupplyDetailBean> bean) throws Exception {
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
                if ("0".equals(bean.getCode())) {
                    Intent intent = new Intent();
                    intent.setAction("refresh");
                    sendBroadcast(intent, null);
                    finish();
                } else if ("2".equals(bean.getCode())) {
                    Intent intent = new Intent(NewSupplyDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                MyToastView.showToast(bean.getMsg(), NewSupplyDetailActivity.this);
            }
        };
    }

    /**
     * Same failure handling as getData: toast the network error and close the dialog if it is
     * showing.
     */
    private Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MyToastView.showToast(getResources().getString(R.string.net_exception), NewSupplyDetailActivity.this);
                if (mLoadingDialog.isShow) {
                    mLoadingDialog.dismiss();
                }
            }
        };
    }
}
