/*
 * Shows the logged-in supplier's arrival-schedule entries as a paged, pull-to-refresh list.
 * onCreate reads corpCode from the saved login info, sets up the action bar and list callbacks,
 * then requests page 1. getDate sends the supplier code and the page number. Its success handler
 * replaces the rows on page 1 and appends them on later pages; code "2" opens the login screen,
 * and any other code shows the server message. onRefresh and onLoadMore only choose the page
 * before calling getDate, and the next page is worked out from the last page that loaded
 * successfully.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.NoticeOfArrivalScheduleAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 到货计划通知
 *
 */
public class NoticeOfArrivalScheduleActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {


    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xl_list;

    private NoticeOfArrivalScheduleAdapter adapter;

    private LoadingDialog mLoadingDialog;

    /**
     * 网络请求参数
     **/
    private static HashMap<String, String> map = new HashMap<String, String>();

    private String corpCode;

    private List<AdmissionDriverBean> list = new ArrayList<>();
    /**
     * 页数
     **/
    private int pageInt = 1;
    /**
     * This is the string sent as "current". pageInt holds the last page that came back with code
     * "0", and alllist holds the rows shown so far.
     */
    private String page = "1";
    private List<AdmissionDriverBean> alllist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_arrival_schedule);
        ButterKnife.inject(this);
        corpCode = PreforenceUtils.getStringData("loginInfo", "corpCode");
        intView();
        //请求数据
        getDate();

    }

    /**
     * 初始化
     */
    private void intView() {
        actionbarText.setText("到货计划通知");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
    }

    /**
     * 请求数据
     */
    private void getDate() {
        if (CommonUtils.getNetworkRequest(NoticeOfArrivalScheduleActivity.this)) {
            if (mLoadingDialog == null) {
                // The dialog is created once and reused on later requests.
                mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            }
            map.clear();
            map.put("supplierCode", corpCode);
            map.put("current", page);
            HttpUtils.noticeOfArrivalSchedule(map, new Consumer<BaseBean<AdmissionDriverBean>>() {
                @Override
                public void accept(BaseBean<AdmissionDriverBean> admissionDriverBean) throws Exception {
                    // The dialog is dismissed on every response, before any code is checked.
                    mLoadingDialog.dismiss();
                    // For a page-1 response, the rows already loaded are cleared and the adapter
                    // is told to redraw, so a refresh does not leave old entries.
                    if ("1".equals(page)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(admissionDriverBean.getCode())) {
                        // pageInt moves only on success, so after a failed load-more the same page
                        // is requested again.
                        pageInt = Integer.parseInt(page);
                        list = admissionDriverBean.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    // After page 1 loads, alllist refers to the response list that
                                    // the new adapter is built around, and later pages are added
                                    // to that list.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (adapter != null) {
                                        // Later pages are appended and the adapter is notified. If
                                        // no adapter exists yet, this page's rows are not shown.
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty page 1 still installs an adapter over the empty list,
                                // so the view shows no rows instead of stale ones.
                                if ("1".equals(page)) {
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if ("2".equals(admissionDriverBean.getCode())) {
                        // This activity stays open beneath the login screen.
                        Intent intent = new Intent(NoticeOfArrivalScheduleActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(admissionDriverBean.getMsg(), NoticeOfArrivalScheduleActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), NoticeOfArrivalScheduleActivity.this);
                    mLoadingDialog.dismiss();
                }
            });
        }

    }

    /**
     * 设置适配器
     */
    private void setAdapter(List<AdmissionDriverBean> list) {
        // Each call builds a new adapter that replaces any previous one on the list view.
        adapter = new NoticeOfArrivalScheduleAdapter(this, list);
        xl_list.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both page fields return to 1. stopRefresh is posted 2000 ms later whether or not the
        // request has finished by then.
        pageInt = 1;
        page = "1";
        getDate();
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xl_list.stopRefresh();

            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // If nothing has loaded yet, page 1 is requested instead of advancing. For example, after
        // pages 1 and 2 have loaded, "3" is sent as "current" and pageInt becomes 3 once it loads.
        if (alllist.size() == 0) {
            page = "1";
        } else {
            page = String.valueOf(pageInt + 1);
        }
        getDate();
        // Load-more stops right away, without waiting for the response, which calls stopLoadMore
        // again when a later page has rows.
        xl_list.stopLoadMore();
    }
}
