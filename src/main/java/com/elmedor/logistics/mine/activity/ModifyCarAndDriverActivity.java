/*
 * Lists cars or drivers that can be assigned to a dispatch order and lets the user search them.
 * The "type" intent extra picks the mode: initview reads it and shows the matching search field,
 * and getDate uses it to call getCarDate or getDriverDate. Both requests send the current page,
 * ten rows per page, the typed filter and the dispatch order code; page 1 replaces the list, and
 * later pages append to it. The page counter is shared state: the search button, pull-to-refresh
 * and the "carManageRefresh" broadcast reset it to 1, load-more raises it, and rollBackPage lowers
 * it again after a failed reply.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.CarManageListAdapter;
import com.elmedor.logistics.mine.adapter.DriverManageListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModifyCarAndDriverActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.etDriverName)
    EditText etDriverName;
    @InjectView(R.id.linearCarNo)
            LinearLayout linearCarNo;
    @InjectView(R.id.linearDriverName)
    LinearLayout linearDriverName;
    @InjectView(R.id.tvSelect)
    Button tvSelect;
    @InjectView(R.id.xl_list)
    XListView xlList;

    /**
     * Sent as "current" and kept as the string form of pageInt; the callbacks treat "1" as a
     * first-page load.
     */
    private String page = "1";
    private int pageInt = 1;
    /**
     * Static, so one map serves every instance of this screen; each request clears and refills it
     * before sending.
     */
    private static HashMap<String, String> map = new HashMap<>();
    /**
     * carList holds the rows of the latest reply, while allCarlist holds every row shown so far
     * and is what later pages append to.
     */
    private List<CarManageListBean.CarBean> carList = new ArrayList<>();
    private List<CarManageListBean.CarBean> allCarlist = new ArrayList<>();
    private CarManageListAdapter carAdapter;

    /**
     * Driver counterparts of the car lists above, used only in modifyDriver mode.
     */
    private List<DriverManageListBean.SelfDriverBean> driverList = new ArrayList<>();
    private List<DriverManageListBean.SelfDriverBean> allDriverlist = new ArrayList<>();
    private DriverManageListAdapter driverAdapter;
    private Dialog dialog;

    private LoadingDialog mLoadingDialog;
    /**
     * Set from the intent in initview; only "modifyCar" and "modifyDriver" lead to a request.
     */
    private String type = "";
    private String dispatchOrderCode = "";

    private RefreshReceiver refreshReceiver; // 注册订阅消息来刷新本界面内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_car_and_driver);
        ButterKnife.inject(this);

        // Registered here and unregistered in onDestroy, so the list reloads from page 1 whenever
        // a "carManageRefresh" broadcast arrives while the screen exists.
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        //为接收器指定action
        intentFilter.addAction("carManageRefresh");  // 更新车辆和司机
        //注册接收器
        registerReceiver(refreshReceiver, intentFilter);

        // initview must run before getDate because it sets type and dispatchOrderCode; with type
        // still empty, getDate would load nothing.
        initview();
        getDate();
    }


    /**
     * Any other type value, including null from a missing extra, makes this a no-op.
     */
    private void getDate() {
        if ("modifyCar".equals(type)) {
            getCarDate();
        } else if ("modifyDriver".equals(type)) {
            getDriverDate();
        }
    }

    private void initview() {
        type = getIntent().getStringExtra("type");
        dispatchOrderCode = getIntent().getStringExtra("dispatchOrderCode");
        // Both search rows are hidden first and only the one matching type is shown; with an
        // unknown type both stay hidden and the title is left as the layout set it.
        linearCarNo.setVisibility(View.GONE);
        linearDriverName.setVisibility(View.GONE);
        if ("modifyCar".equals(type)) {// 变更车辆
            actionbarText.setText("变更车辆");
            linearCarNo.setVisibility(View.VISIBLE);
        } else if ("modifyDriver".equals(type)) { // 变更司机
            actionbarText.setText("变更司机");
            linearDriverName.setVisibility(View.VISIBLE);
        }
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        tvSelect.setOnClickListener(this);
        // Turns on the load-more footer and routes pull-to-refresh and load-more to onRefresh and
        // onLoadMore.
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvSelect:
                // A new search always starts over at page 1 with the current text of the visible
                // field.
                page = "1";
                pageInt = 1;
                getDate();
                break;
        }
    }

    /**
     * Example: load-more moves page from "2" to "3"; if that request fails, this sets pageInt back
     * to 2 and page to "2". Page "1" is never lowered.
     */
    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    private void getCarDate() {
        // The filter may be empty, in which case it is sent as an empty carNo rather than left
        // out.
        String carNo = etCarNo.getText().toString().trim();
        // Without a network nothing is sent and no dialog is created, so page keeps whatever value
        // the caller set.
        if (CommonUtils.getNetworkRequest(ModifyCarAndDriverActivity.this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(ModifyCarAndDriverActivity.this, "10");
            map.clear();
            // current, limits, carNo and dispatchOrderCode make up the whole request; limits fixes
            // ten rows per page.
            map.put("current", page);
            map.put("limits", "10");
            map.put("carNo", carNo);
            map.put("dispatchOrderCode", dispatchOrderCode);
            HttpUtils.carManageList(map,
                    new Consumer<BaseBean<CarManageListBean.CarBean>>() {
                        @Override
                        public void accept(BaseBean<CarManageListBean.CarBean> carManageList) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // On page 1 the shown rows are cleared before the reply code is
                            // checked, so a failed first-page reply leaves the list empty.
                            if ("1".equals(page)) {
                                allCarlist.clear();
                                if (carAdapter != null) {
                                    carAdapter.notifyDataSetChanged();
                                }
                            }
                            if ("0".equals(carManageList.getCode())) {
                                carList = carManageList.getData();
                                if (carList != null && carList.size() > 0) {
                                    if (page.equals("1")) {
                                        // A first page with rows gets a fresh adapter over
                                        // allCarlist, which now is the reply's own list; later
                                        // pages add into that same list.
                                        allCarlist = carList;
                                        setCarAdapter(allCarlist);
                                    } else {
                                        // Rows of a later page are added only once a first page
                                        // has built carAdapter; otherwise they are dropped.
                                        if (carAdapter != null) {
                                            allCarlist.addAll(carList);
                                            carAdapter.notifyDataSetChanged();
                                            xlList.stopLoadMore();
                                        }
                                    }
                                } else {
                                    // An empty first page still installs a new adapter over the
                                    // reply's list. An empty later page leaves page raised, so the
                                    // next load-more asks for the page after it.
                                    if ("1".equals(page)) {
                                        setCarAdapter(carList);
                                    } else if (carAdapter != null) { // 当page!=1 时
                                        carAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if ("2".equals(carManageList.getCode())) {
                                // Code "2" opens LoginActivity without finishing this screen,
                                // after rolling the page back.
                                rollBackPage();
                                startActivity(new Intent(ModifyCarAndDriverActivity.this, LoginActivity.class));
                            } else {
                                rollBackPage();
                                MyToastView.showToast(carManageList.getMsg(), ModifyCarAndDriverActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A transport failure rolls the page back and shows the shared
                        // network-error text.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            rollBackPage();
                            MyToastView.showToast(getResources().getString(R.string.net_exception), ModifyCarAndDriverActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Same flow as getCarDate, but it filters by userName and fills the driver lists and
     * driverAdapter.
     */
    private void getDriverDate() {
        String changeDriverName = etDriverName.getText().toString().trim();
        if (CommonUtils.getNetworkRequest(ModifyCarAndDriverActivity.this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(ModifyCarAndDriverActivity.this, "10");
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("userName", changeDriverName);
            map.put("dispatchOrderCode", dispatchOrderCode);
            HttpUtils.driverManageList(map,
                    new Consumer<BaseBean<DriverManageListBean.SelfDriverBean>>() {
                        @Override
                        public void accept(BaseBean<DriverManageListBean.SelfDriverBean> driverManageList) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // As with cars, page 1 empties the shown drivers before the code is
                            // checked.
                            if ("1".equals(page)) {
                                allDriverlist.clear();
                                if (driverAdapter != null) {
                                    driverAdapter.notifyDataSetChanged();
                                }
                            }
                            if ("0".equals(driverManageList.getCode())) {
                                driverList = driverManageList.getData();
                                if (driverList != null && driverList.size() > 0) {
                                    if (page.equals("1")) {
                                        allDriverlist = driverList;
                                        setDriverAdapter(allDriverlist);
                                    } else {
                                        if (driverAdapter != null) {
                                            allDriverlist.addAll(driverList);
                                            driverAdapter.notifyDataSetChanged();
                                            xlList.stopLoadMore();
                                        }
                                    }
                                } else {
                                    if ("1".equals(page)) {
                                        setDriverAdapter(driverList);
                                    } else if (driverAdapter != null) { // 当page!=1 时
                                        driverAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else if ("2".equals(driverManageList.getCode())) {
                                // Code "2" sends the user to LoginActivity, and any other non-zero
                                // code toasts the server message; both roll the page back.
                                rollBackPage();
                                startActivity(new Intent(ModifyCarAndDriverActivity.this, LoginActivity.class));
                            } else {
                                rollBackPage();
                                MyToastView.showToast(driverManageList.getMsg(), ModifyCarAndDriverActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            rollBackPage();
                            MyToastView.showToast(getResources().getString(R.string.net_exception), ModifyCarAndDriverActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Called only for page-1 replies; each call replaces the XListView's adapter and resets
     * carAdapter, which later pages notify.
     */
    private void setCarAdapter(List<CarManageListBean.CarBean> carList) {
        carAdapter = new CarManageListAdapter(ModifyCarAndDriverActivity.this, carList, dispatchOrderCode);
        xlList.setAdapter(carAdapter);
    }

    /**
     * Driver counterpart of setCarAdapter; it also passes dispatchOrderCode to the adapter.
     */
    private void setDriverAdapter(List<DriverManageListBean.SelfDriverBean> driverList) {
        driverAdapter = new DriverManageListAdapter(ModifyCarAndDriverActivity.this, driverList, dispatchOrderCode);
        xlList.setAdapter(driverAdapter);
    }

    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();
        // The refresh indicator stops after a fixed 2000 ms on the application handler, whether or
        // not the reply has arrived.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Example: from page "1" this asks for "2". stopLoadMore runs at once, before the reply,
        // and the success path calls it again after appending.
        pageInt++;
        page = String.valueOf(pageInt);
        getDate();
        xlList.stopLoadMore();
    }

    class RefreshReceiver extends BroadcastReceiver {
        public RefreshReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads from page 1 with whatever filter text is typed at that moment.
            page = "1";
            pageInt = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(refreshReceiver);
    }
}
