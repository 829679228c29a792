/*
 * Shows the details of one supply order passed in the launching intent. Depending on the intent's
 * flag extra, it lets the user grab the order or submit a price offer. onCreate binds the views,
 * then initview sets the title and bottom controls and fills a list header from the passed bean,
 * and only then does getData request the order's line items. For order type "2", the response
 * starts a one-second countdown driven by handler and runnable, which hides the bottom controls
 * when it runs out. The offer and grab buttons send requests, broadcast a "refresh" action on
 * success and close the screen.
 */
package com.elmedor.logistics.newsupply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.elmedor.logistics.newsupply.adapter.SocialSupplyDetailAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DialogUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialNewSupplyDetailActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    //报价
    @InjectView(R.id.et_offer)
    EditText et_offer;
    @InjectView(R.id.tv_offer)
    TextView tv_offer;
    @InjectView(R.id.ll_baojia)
    LinearLayout ll_baojia;
    //抢单
    @InjectView(R.id.tv_qiangdan)
    TextView tv_qiangdan;
    //bottom
    @InjectView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @InjectView(R.id.ll_qiangdan)
    LinearLayout ll_qiangdan;
    @InjectView(R.id.ll_downtime)
    LinearLayout ll_downtime;
    /**
     * Order summary read from the "bean" intent extra; its order code keys every request this
     * screen sends.
     */
    private NewSupplyBean newSupplyBean;
    /**
     * Request parameters shared by getData and getoffer; each clears it before filling, so no key
     * from the previous request is sent along.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Line items of the order; replaced by the response in getData and scanned by qiangdanList for
     * items with an entered weight.
     */
    private List<NewSupplyDetailBean> list = new ArrayList<>();
    /**
     * Screen mode from the "flag" extra: empty for read-only details, "1" for grab, "2" for offer.
     */
    private String flag;
    private LoadingDialog mLoadingDialog;
    private View headview;
    private TextView tv_contract_number;
    private TextView tv_corpName;
    private TextView tv_customer;
    private TextView tv_targetPlace;
    private TextView tv_targetname;
    private TextView tv_targetphone;
    private TextView tv_putGoodsPlace;
    private TextView tv_putgoodname;
    private TextView tv_putgoodphone;
    private TextView tv_allweight;
    private TextView tv_sendform;
    private TextView tv_privcetype;
    private TextView tv_transportprice;
    private TextView tv_creattime;
    private TextView tv_allprice;
    private TextView tv_allquantity;
    private TextView tvDistance;
    private LinearLayout llGoods;
    //倒计时需要的内容
    public long day;
    public long hour;
    public long min;
    public long mSecond;
    private SocialSupplyDetailAdapter adapter;
    private TextView tvCustomerText;
    private TextView tvAllweightText;
    /**
     * Totals filled in by qiangdanStr and sent with the grab request; both are reset to 0 at the
     * start of each qiangdanStr call.
     */
    private double totalWeight = 0;
    private double totalQuantity = 0;

    /**
     * Splits the milliseconds in timedown into whole days, hours, minutes and seconds by
     * subtracting the larger units already counted. For timedown 90061000: day = 1, hour = 25 - 24
     * = 1, min = 1501 - 1440 - 60 = 1, mSecond = 90061 - 86400 - 3600 - 60 = 1. timedown is a
     * boxed Long that starts as null, so it must be assigned before this runs.
     */
    private void countTime() {
        //计算时间
        day = timedown / (24 * 60 * 60 * 1000);
        hour = (timedown / (60 * 60 * 1000)) - day * 24;
        min = ((timedown / (60 * 1000)) - day * 24 * 60) - hour * 60;
        mSecond = (timedown / 1000 - day * 24 * 60 * 60) - hour * 60 * 60 - min * 60;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplydetailactivity);
        ButterKnife.inject(this);
        initview();
        getData();
    }

    /**
     * Sets the title and which action panel shows according to flag. A non-empty flag other than
     * "1" or "2" leaves the title and panels as the layout defines them.
     */
    private void initview() {
        newSupplyBean = (NewSupplyBean) getIntent().getSerializableExtra("bean");
        flag = getIntent().getStringExtra("flag");
        if (TextUtils.isEmpty(flag)) {//货物明细
            actionbarText.setText("货物明细");
            onclickLayoutRight.setVisibility(View.GONE);

        } else if ("1".equals(flag)) {//抢单
            actionbarText.setText("抢单");
            onclickLayoutRight.setVisibility(View.GONE);
            ll_qiangdan.setVisibility(View.VISIBLE);
            ll_baojia.setVisibility(View.GONE);
        } else if ("2".equals(flag)) {//报价
            actionbarText.setText("报价");
            onclickLayoutRight.setVisibility(View.VISIBLE);
            ll_baojia.setVisibility(View.VISIBLE);
            ll_qiangdan.setVisibility(View.GONE);
            onclickLayoutRight.setText("历史报价");
        }

        // With no flag the screen is read-only, so the whole bottom bar with both action panels is
        // hidden.
        if (TextUtils.isEmpty(flag)) {//不显示
            ll_bottom.setVisibility(View.GONE);
        }
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        tv_qiangdan.setOnClickListener(this);
        tv_offer.setOnClickListener(this);
        //headview
        headview = LayoutInflater.from(this).inflate(R.layout.supplydetail_headlayout, null);
        lv_list.addHeaderView(headview);
        initheadview();

    }

    /**
     * Looks up the header's text views and fills them from newSupplyBean; when the bean is absent
     * the header keeps its layout text. It also installs the offer input filter.
     */
    private void initheadview() {
        tv_contract_number = headview.findViewById(R.id.tv_contract_number);
        tv_corpName = headview.findViewById(R.id.tv_corpName);
        llGoods = headview.findViewById(R.id.llGoods);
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
        tvDistance = headview.findViewById(R.id.tvDistance);
        tvCustomerText = headview.findViewById(R.id.tvCustomerText);
        tvAllweightText = headview.findViewById(R.id.tvAllweightText);
        llGoods.setVisibility(View.GONE);
        if (newSupplyBean != null) {
            // Bill type "2" only relabels the customer and weight captions; the values below come
            // from the same getters either way.
            if ("2".equals(newSupplyBean.getBillType())) {//承运商单据
                tvCustomerText.setText("承运商：");
                tvAllweightText.setText("发布总重量：");
            }
            tv_contract_number.setText(newSupplyBean.getGoodsOrderCode());
            tv_corpName.setText(newSupplyBean.getCorpName());
            tv_customer.setText(newSupplyBean.getCustomerName());
            tv_targetPlace.setText(newSupplyBean.getTargetPlace());
            tv_putGoodsPlace.setText(newSupplyBean.getPutGoodsPlace());
            tv_targetname.setText(newSupplyBean.getLinkmanTp());
            tv_targetphone.setText(newSupplyBean.getLinkmanMobileTp());
            tv_putgoodname.setText(newSupplyBean.getLinkmanGB());
            tv_putgoodphone.setText(newSupplyBean.getLinkmanMobileGB());
            // Joins both totals into one label, e.g. weight 12.5 and quantity 30 give "12.5吨/30件".
            tv_allweight.setText(newSupplyBean.getTotalWeight() + "吨/" + newSupplyBean.getTotalQuantity() + "件");
            tv_sendform.setText(newSupplyBean.getGoodsOrderTypeName());
            tv_privcetype.setText(newSupplyBean.getItemPriceTypeName());
            tv_transportprice.setText(newSupplyBean.getGrabPrice());
            tv_allprice.setText(newSupplyBean.getGrabTotalPrice());
            tv_creattime.setText(newSupplyBean.getCreateTime());
            tvDistance.setText(newSupplyBean.getDistance());
        }
        // Limits the offer to a price with at most two decimals by rewriting the text after each
        // edit. Each setText here fires the watcher again, and that second pass finds the text
        // already valid.
        et_offer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // A leading dot is rejected by clearing the field; the resulting empty text passes
                // the next pass untouched.
                if (str.startsWith(".")) {
                    et_offer.setText("");
                    MyToastView.showToast("请输入合适的价格", SocialNewSupplyDetailActivity.this);
                    return;
                }
                if (!TextUtils.isEmpty(str)) {
                    String[] strs = str
                            .split("\\.");
                    // Truncates rather than rounds: "12.345" splits into "12" and "345" and
                    // becomes "12.34", with the cursor moved to the end. Text with more than one
                    // dot splits into more than two parts and is left as typed.
                    if (strs.length == 2 && strs[1].length() > 2) {
                        MyToastView.showToast("输入价格只能到小数点后两位", SocialNewSupplyDetailActivity.this);
                        et_offer.setText(strs[0] + "." + strs[1].substring(0, 2));
                        et_offer.setSelection(et_offer
                                .getText().toString().trim()
                                .length());

                    }
                }
            }
        });
    }


    /**
     * Fetches the order's line items by its order code when a network is available; with no
     * network nothing is requested and the list stays empty.
     */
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
                    // Code "0" is success, "2" opens the login screen, and any other code only
                    // shows the server message.
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        //倒计时
                        if ("2".equals(newSupplyBean.getGoodsOrderType())) {
                            //当前时间
                            long nowtime = Long.parseLong(bean.getTime());
                            //获取倒计时时间
                            if (!TextUtils.isEmpty(bean.getData().get(0).getAuctionStopTimes())) {
                                // The countdown compares the first line item's stop time with the
                                // server time carried in the response, so the device clock plays
                                // no part.
                                long downtime = Long.parseLong(bean.getData().get(0).getAuctionStopTimes());
                                // Only a stop time still ahead starts the countdown; a passed stop
                                // time hides the bottom controls, so the order can no longer be
                                // offered on or grabbed.
                                if (downtime > nowtime) {//报价时间尚未结束
                                    timedown = downtime - nowtime;//倒计时时间
                                    countTime();//计算时间
                                    // handler.post runs the first tick at once, and that tick
                                    // already takes one second off the values countTime produced.
                                    handler.post(runnable);
                                    ll_downtime.setVisibility(View.VISIBLE);
                                } else {//报价时间已结束
                                    ll_bottom.setVisibility(View.GONE);
                                }
                            } else {//报价时间已结束
                                // An empty stop time is treated the same as an expired one.
                                ll_bottom.setVisibility(View.GONE);
                            }


                        } else if ("3".equals(newSupplyBean.getGoodsOrderType())) {
                            // Order type "3" has no countdown; other types leave the countdown row
                            // as the layout set it.
                            ll_downtime.setVisibility(View.GONE);
                        }
                        // The adapter is built only on a "0" response, after the countdown setup.
                        setAdapter(list);
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(SocialNewSupplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(bean.getMsg(), SocialNewSupplyDetailActivity.this);
                    } else {
                        MyToastView.showToast(bean.getMsg(), SocialNewSupplyDetailActivity.this);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On a failed request the dialog is closed and a generic network message
                    // shown; the list is not touched.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialNewSupplyDetailActivity.this);
                }
            });
        }
    }

    /**
     * Created during construction on the UI thread, so it posts runnable to the main looper and
     * each tick can update views directly.
     */
    public Handler handler = new Handler();

    //倒计时
    Runnable runnable = new Runnable() {
        // Each tick takes one second off, borrowing from the next larger unit when one drops below
        // zero. For example, 0d 0h 1m 0s becomes 0d 0h 0m 59s, and 1d 0h 0m 0s becomes 0d 23h 59m
        // 59s. It reposts itself every 1000 ms while any unit stays positive.
        @Override
        public void run() {
            // handler自带方法实现定时器
            mSecond--;
            if (mSecond < 0) {
                min--;
                mSecond = 59;
                if (min < 0) {
                    min = 59;
                    hour--;
                    if (hour < 0) {
                        hour = 23;
                        day--;
                    }
                }
            }
            // When every field has reached zero or below, the bottom bar with the grab and offer
            // controls is hidden. The fields are then held at zero and the runnable stops posting itself.
            if (day < 0 || (day <= 0 && hour <= 0 && min <= 0 && mSecond <= 0)) {//倒计时结束，抢单按钮不显示
                day = 0; hour = 0; min = 0; mSecond = 0;
                ll_bottom.setVisibility(View.GONE);
            }
            // Written after the clamp above, so the final tick reads 0天0时0分0秒.
            tv_time.setText(day + "天" + hour + "时" + min + "分" + mSecond + "秒");
            if (day > 0 || hour > 0 || min > 0 || mSecond > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Milliseconds left until offers close, set in getData just before countTime reads it.
     */
    Long timedown;

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the runnable stops reposting itself and touching views after
        // the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The adapter receives the line items together with the bean's item split and bill type
     * values.
     */
    private void setAdapter(List<NewSupplyDetailBean> list1) {
        adapter = new SocialSupplyDetailAdapter(this, list1, newSupplyBean.getItemSplit(), newSupplyBean.getBillType());
        lv_list.setAdapter(adapter);
    }

    /**
     * Routes the four listeners set in initview. The offer button sends only non-blank text, and a
     * grab is sent only from the confirm dialog's positive callback.
     */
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
                if (TextUtils.isEmpty(et_offer.getText().toString().trim())) {
                    MyToastView.showToast("请输入报价价格", this);
                    return;
                }
                getoffer();
                break;
            case R.id.tv_qiangdan://抢单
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

    /**
     * Sends the trimmed offer text as itemPrice for this order. On code "0" it broadcasts a
     * "refresh" action and closes the screen, and on "2" it opens login. The server message is
     * shown for every response code.
     */
    private void getoffer() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("goodsOrderCode", newSupplyBean.getGoodsOrderCode());
            map.put("itemPrice", et_offer.getText().toString().trim());
            HttpUtils.bidPrice(map, new Consumer<BaseBean<NewSupplyDetailBean>>() {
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
                        Intent intent = new Intent(SocialNewSupplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    MyToastView.showToast(bean.getMsg(), SocialNewSupplyDetailActivity.this);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialNewSupplyDetailActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Grabs the order with the line items the user entered a weight for. qiangdanStr runs once to
     * check that any exist and again as an argument to raceOrder. Arguments are evaluated left to
     * right, so that second call refills totalWeight and totalQuantity before they are turned into
     * strings.
     */
    private void getqiangdan() {
        if (CommonUtils.getNetworkRequest(this)) {
            if (TextUtils.isEmpty(qiangdanStr())) {
                MyToastView.showToast("下单重量不能为空", this);
                return;
            }
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.raceOrder(newSupplyBean.getGoodsOrderCode(), newSupplyBean.getVersion(), qiangdanStr(), totalWeight + "", totalQuantity + "", new Consumer<BaseBean<NewSupplyDetailBean>>() {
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
                        Intent intent = new Intent(SocialNewSupplyDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    MyToastView.showToast(bean.getMsg(), SocialNewSupplyDetailActivity.this);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialNewSupplyDetailActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 抢单有数量的子品名转json
     */
    private String qiangdanStr() {
        // Each item with an entered weight becomes one object with its weight, quantity, item id,
        // and description as remark, and totals skip empty fields. For items weighing "3" and
        // "2.5" with quantities "10" and empty, totalWeight ends at 5.5 and totalQuantity at 10.
        List<NewSupplyDetailBean> qiangdanList = qiangdanList();
        // Resetting here keeps repeated calls from adding onto the previous totals.
        totalWeight = 0;
        totalQuantity = 0;
        JSONArray jsonArray = null;
        try {
            if (qiangdanList != null && qiangdanList.size() > 0) {
                jsonArray = new JSONArray();
                for (int i = 0; i < qiangdanList.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("grabWeight", qiangdanList.get(i).getInputWeight());
                    jsonObject.put("grabQuantity", qiangdanList.get(i).getInputQuantity());
                    jsonObject.put("tgodId", qiangdanList.get(i).getTgodId());
                    jsonObject.put("remark", qiangdanList.get(i).getGoodsDesc());
                    jsonArray.put(jsonObject);

                    //计算总重量,
                    if (!TextUtils.isEmpty(qiangdanList.get(i).getInputWeight())) {
                        totalWeight += Double.parseDouble(qiangdanList.get(i).getInputWeight());
                    }
                    //计算总量
                    if (!TextUtils.isEmpty(qiangdanList.get(i).getInputQuantity())) {
                        totalQuantity += Double.parseDouble(qiangdanList.get(i).getInputQuantity());
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no qualifying items the method shows a toast and returns "", which getqiangdan
        // reads as no weight entered.
        if (jsonArray != null && jsonArray.length() > 0) {
            return jsonArray.toString();
        } else {
            MyToastView.showToast("下单重量不能为空", this);
            return "";
        }

    }

    /**
     * Keeps the items whose entered weight is non-empty; an item with only a quantity is left out
     * of the grab.
     */
    private List<NewSupplyDetailBean> qiangdanList() {

        List<NewSupplyDetailBean> qiangdanlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getInputWeight())) {
                qiangdanlist.add(list.get(i));
            }
        }
        return qiangdanlist;
    }

}
