/*
 * Lists cars in pages of ten from HttpUtils.listCarData, filtered by the car number typed in
 * mjhyEdit, in an XListView with pull-to-refresh and load-more. onCreate, search, refresh and the
 * carAdmissionRefresh broadcast all reset to page 1 and call getDate, while onLoadMore advances
 * pageInt and page before calling it. getDate records the page it asks for. Its callbacks drop
 * replies whose page no longer matches, replace the rows on page 1 and append them on later pages.
 * When a later page fails, restorePage rolls the page back. The right-hand button opens
 * AddCarAdmissionActivity.
 */
package com.elmedor.logistics.mine.activity;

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
import com.elmedor.logistics.bean.CarAdmissionListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.CarAdmissionAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自营车辆收纳
 */
public class CarAdmissionActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.mjhyEdit)
    EditText mjhyEdit;
    @InjectView(R.id.tvSearch)
    Button tvSearch;
    @InjectView(R.id.linear_mjhy_edit)
    LinearLayout linearMjhyEdit;
    @InjectView(R.id.xlList)
    XListView xlList;
    private LoadingDialog mLoadingDialog;
    /**
     * pageInt is the numeric page and page its string form, sent as current. The two move together
     * except when onLoadMore re-requests page "1" with nothing loaded.
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * Static, so the request parameters are one map shared by every instance of this activity;
     * getDate clears and refills it before each request.
     */
    private static HashMap<String, String> map = new HashMap<>();
    private List<CarAdmissionListBean> list = new ArrayList<>();
    /**
     * Rows shown by the adapter. After a non-empty page 1 it refers to the response list itself,
     * so later pages are appended to that list.
     */
    private List<CarAdmissionListBean> alllist = new ArrayList<>();
    private CarAdmissionAdapter adapter;
    private RefreshReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_car_admission);
        ButterKnife.inject(this);
        receiver = new RefreshReceiver();
        IntentFilter it = new IntentFilter();
        it.addAction("carAdmissionRefresh");
        registerReceiver(receiver, it);
        initview();
        getDate();
    }

    private void initview() {
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
        actionbarText.setText("自营车辆收纳");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setText("收纳");
        onclickLayoutRight.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                startActivity(new Intent(this, AddCarAdmissionActivity.class));
                break;
            // A new search starts from page 1, so the filtered results replace the old rows rather
            // than being appended.
            case R.id.tvSearch:
                page = "1";
                pageInt = 1;
                getDate();
                break;
        }
    }

    private void getDate() {
        String car = mjhyEdit.getText().toString().trim();
        // The page this request is for. The callbacks compare it with the live page to spot
        // replies overtaken by a refresh or another load.
        final String reqPage = page;
        // When CommonUtils.getNetworkRequest returns false, no dialog is shown and no request is
        // sent.
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("carNo", car);
            HttpUtils.listCarData(map, new Consumer<BaseBean<CarAdmissionListBean>>() {
                @Override
                public void accept(BaseBean<CarAdmissionListBean> carAdmissionListBeanBaseBean) throws Exception {
                    // Drops a stale reply. For example, page 2 is in flight when the user
                    // refreshes and page becomes "1", so the page-2 reply finds "2" differs from
                    // "1" and is ignored. Two requests for the same page both get through.
                    if (!reqPage.equals(page)) {
                        return;
                    }
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Page 1 empties the rows before the code is checked, so even a failed first
                    // page leaves the list blank.
                    if ("1".equals(reqPage)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(carAdmissionListBeanBaseBean.getCode())) {
                        list = carAdmissionListBeanBaseBean.getData();
                        if (list != null && list.size() > 0) {
                            if (reqPage.equals("1")) {
                                // alllist now refers to the response list, and setAdapter hands
                                // that same list to a new adapter.
                                alllist = list;
                                setAdapter(alllist);
                            } else {
                                // Later pages are appended only when an adapter already exists.
                                if (adapter != null) {
                                    alllist.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    xlList.stopLoadMore();
                                }
                            }
                        } else {
                            if ("1".equals(reqPage)) {
                                // An empty first page still gets a fresh adapter over that result,
                                // so the cleared list is what appears.
                                setAdapter(list);
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else if ("2".equals(carAdmissionListBeanBaseBean.getCode())) {
                        // Code "2" rolls the page back and opens LoginActivity; any other non-zero
                        // code rolls back and toasts the server's msg.
                        restorePage(reqPage);
                        Intent intent = new Intent(CarAdmissionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        restorePage(reqPage);
                        MyToastView.showToast(carAdmissionListBeanBaseBean.getMsg(), CarAdmissionActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed request rolls the page back and shows the generic net_exception
                    // text.
                    restorePage(reqPage);
                    MyToastView.showToast(getResources().getString(R.string.net_exception), CarAdmissionActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Undoes a failed load-more so the next one retries the same page. If page "3" fails, pageInt
     * becomes 2 and page "2", and the next onLoadMore asks for 3 again. Page 1 and replies
     * overtaken by a newer page are left alone.
     */
    private void restorePage(String reqPage) {
        if (reqPage.equals(page) && !"1".equals(reqPage)) {
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    private void setAdapter(List<CarAdmissionListBean> list) {
        // A new adapter is built on each call rather than the old one being updated.
        adapter = new CarAdmissionAdapter(this, list);
        xlList.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();
        // Stops the refresh spinner after a fixed 2000 ms on the application handler, whether or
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
        // With no rows loaded, load-more asks for page 1 again instead of skipping ahead to page
        // 2.
        if (alllist.size() == 0) {
            page = "1";
        } else {
            pageInt++;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The footer is stopped right after the request is sent; the success path stops it again
        // when rows are appended.
        xlList.stopLoadMore();
    }


    //刷新
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any carAdmissionRefresh broadcast reloads from page 1 with the current search text.
            page = "1";
            pageInt = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; the receiver is an inner class holding this
        // activity.
        unregisterReceiver(receiver);
    }
}
