/*
 * Shows the admitted drivers in a paged list, ten per request, with pull-to-refresh and load-more.
 * page and pageInt hold the page to ask for. Every page-1 request starts a new list generation,
 * and replies from an older generation are dropped, so a late load-more cannot append to a
 * refreshed list. A page-1 reply replaces the list and the adapter, later pages append, and a
 * failed later page is given back by rollBackPage. Each row can thaw a frozen driver or remove
 * one; a successful change, a pull-to-refresh and an "admissionRefresh" broadcast all reload from
 * page 1, and the receiver is registered from onCreate to onDestroy.
 */
package com.elmedor.logistics.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DriverAdmissionListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 司机收纳
 */
public class DriverAdmissionActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    private XListView xlList;
    /**
     * Replaced by a new wait dialog on every request; each callback reads this field when it runs.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * pageInt and page move together; page is the text form, sent as "current".
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * For example, a pull-to-refresh raises it from 3 to 4, and a page-2 reply sent under 3 that
     * arrives afterward is ignored.
     */
    private int listGeneration = 0;
    /**
     * Shared request map, cleared before every list request.
     */
    private HashMap<String, String> map = new HashMap<>();
    private List<DriverAdmissionListBean> alllist = new ArrayList<>();
    private DriverAdmissionAdapter adapter;
    private RefreshReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_admission);
        receiver = new RefreshReceiver();
        // Registered here and unregistered in onDestroy, so the receiver is active for the whole
        // life of the activity.
        registerReceiver(receiver, new IntentFilter("admissionRefresh"));
        ((TextView) findViewById(R.id.actionbarText)).setText("司机收纳");
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        onclickLayoutRight.setText("收纳");
        onclickLayoutRight.setOnClickListener(this);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        xlList = findViewById(R.id.xlList);
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
        getDate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                startActivity(new Intent(this, AddDriverAdmissionActivity.class));
                break;
        }
    }

    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    private void getDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // Cleared first so no key from an earlier request stays in the shared map.
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            // Only a page-1 request begins a new generation; load-more requests join the current
            // one.
            if ("1".equals(page)) {
                listGeneration++;
            }
            // Copies are taken at send time because page and listGeneration can change before the
            // reply arrives.
            final int generation = listGeneration;
            final String requestPage = page;
            HttpUtils.driverList(map, new Consumer<BaseBean<DriverAdmissionListBean>>() {
                @Override
                public void accept(BaseBean<DriverAdmissionListBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // A stale reply still closes the dialog above but touches neither the list nor
                    // the page.
                    if (generation != listGeneration) {
                        return;
                    }
                    if ("0".equals(bean.getCode())) {
                        // Null data counts as an empty page.
                        List<DriverAdmissionListBean> list = bean.getData() == null ? new ArrayList<DriverAdmissionListBean>() : bean.getData();
                        if ("1".equals(requestPage)) {
                            // Page 1 swaps in the new list and a new adapter; the adapter reads
                            // the alllist field, so it shows whichever list the field holds.
                            alllist = list;
                            adapter = new DriverAdmissionAdapter();
                            xlList.setAdapter(adapter);
                        } else {
                            alllist.addAll(list);
                            // Later pages append to the same list that the adapter reads.
                            adapter.notifyDataSetChanged();
                        }
                    } else if ("2".equals(bean.getCode())) {
                        // Code "2" rolls the page back before opening LoginActivity.
                        rollBackPage();
                        Intent intent = new Intent(DriverAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        rollBackPage();
                        MyToastView.showToast(bean.getMsg(), DriverAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network errors also roll the page back and show the net_exception string.
                    rollBackPage();
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DriverAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 解冻（thaw 为 true）或解除收纳，成功后从第一页重新加载
     */
    private void changeDriver(final boolean thaw, String userCode) {
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HashMap<String, String> params = new HashMap<>();
            params.put("userCode", userCode);
            Consumer<BaseBean<DriverAdmissionListBean>> consumer = new Consumer<BaseBean<DriverAdmissionListBean>>() {
                @Override
                public void accept(BaseBean<DriverAdmissionListBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(bean.getCode())) {
                        // After a thaw or removal, the list is reloaded from page 1 so it shows
                        // the new status.
                        page = "1";
                        pageInt = 1;
                        getDate();
                    } else if ("2".equals(bean.getCode())) {
                        Intent intent = new Intent(DriverAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(bean.getMsg(), DriverAdmissionActivity.this);
                    }
                }
            };
            // A failed change leaves the page and the list as they are.
            Consumer<Throwable> error = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DriverAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            };
            // thaw picks thawDriver, otherwise removeDriver; both are sent the same userCode.
            if (thaw) {
                HttpUtils.thawDriver(params, consumer, error);
            } else {
                HttpUtils.removeDriver(params, consumer, error);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1, so getDate starts a new generation.
        pageInt = 1;
        page = "1";
        getDate();
        // The refresh header is closed after a fixed two seconds, whether or not the reply has
        // arrived.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // With nothing loaded, load-more asks for page 1 again instead of page 2.
        if (alllist.size() == 0) {
            page = "1";
        } else {
            // Otherwise it asks for the next page, so pageInt 2 becomes "3".
            pageInt++;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The footer is stopped right after the request is sent, not when the reply returns.
        xlList.stopLoadMore();
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast reload behaves like pull-to-refresh but without the header.
            page = "1";
            pageInt = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 收纳司机行：status "1" 为冻结，显示解冻按钮
     */
    class DriverAdmissionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return alllist.size();
        }

        @Override
        public Object getItem(int position) {
            return alllist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are reused, so every text, visibility and listener below is set again on
                // each call.
                convertView = View.inflate(DriverAdmissionActivity.this, R.layout.item_driver_admission, null);
            }
            final DriverAdmissionListBean bean = alllist.get(position);
            ((TextView) convertView.findViewById(R.id.tvDriverName)).setText(bean.getUserName());
            ((TextView) convertView.findViewById(R.id.tvPhone)).setText(bean.getPhone());
            ((TextView) convertView.findViewById(R.id.tvCarNo)).setText(bean.getCarNo());
            ((TextView) convertView.findViewById(R.id.tvStatus)).setText(bean.getStatusName());
            Button tvThaw = convertView.findViewById(R.id.tvThaw);
            // Visibility is set both ways because a recycled row may have shown the button for
            // another driver.
            tvThaw.setVisibility("1".equals(bean.getStatus()) ? View.VISIBLE : View.GONE);
            // The listener captures this row's bean, so it acts on the driver now shown, even in a
            // reused view.
            tvThaw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDriver(true, bean.getUserCode());
                }
            });
            convertView.findViewById(R.id.tvRemove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeDriver(false, bean.getUserCode());
                }
            });
            AppUtils.listLinePadding(alllist.size(), (LinearLayout) convertView.findViewById(R.id.llAll), position);
            return convertView;
        }
    }
}
