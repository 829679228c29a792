/*
 * Shows a paged driver list that can be filtered from a side drawer by phone, name, account status
 * and driver status. Create, confirm, pull-to-refresh and the refresh broadcast all start at page
 * 1 and call getDate, while load-more bumps the page first. getDate sends the filters and page to
 * HttpUtils.driverManageList, then replaces or extends alllist. Failed or empty later pages undo
 * the bump through rollBackPage. Status choices come from DictApi, which answers through getData
 * with a bottom dialog; clickFlag decides which filter stores the pick.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.DriverManageListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click handler, list pull listener and dictionary result view, so DictApi
 * results come back into getData.
 */
public class DriverManageActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, WordBookView {


    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xlList;
    @InjectView(R.id.tvAccountType)
    TextView tvAccountType;
    @InjectView(R.id.tvDriverType)
    TextView tvDriverType;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.bottom_bar_slide)
    LinearLayout bottomBarSlide;
    @InjectView(R.id.menu_right)
    LinearLayout menuRight;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.etPhone)
    EditText etPhone;
    @InjectView(R.id.etDriverName)
    EditText etDriverName;
    @InjectView(R.id.btnUpload)
    Button btnUpload;

    /**
     * Static, so all instances share one request map; getDate clears and refills it just before
     * each call.
     */
    private static HashMap<String, String> map = new HashMap<>();
    private LoadingDialog mLoadingDialog;     //加载进度条
    /**
     * page and pageInt always describe the same page, one as text for the request and one for
     * arithmetic; every write updates both.
     */
    private String page = "1";
    private int pageInt = 1;

    private DriverManageListAdapter adapter;

    /**
     * list holds the latest response, while alllist is what is shown and grows as pages load.
     */
    private List<DriverManageListBean.SelfDriverBean> list = new ArrayList<>();
    private List<DriverManageListBean.SelfDriverBean> alllist = new ArrayList<>();

    private Dialog dialog;

    private DictApi dictApi;

    private RefreshReceiver refreshReceiver;

    /**
     * Records which filter opened the dictionary dialog: 1 for account type, 2 for driver type,
     * and 0 until one is tapped.
     */
    private int clickFlag = 0;

    /**
     * Code values chosen in the dialog, sent as status and driverStatus; an empty string means no
     * filter.
     */
    private String accountType = "";
    private String driverType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driverlist_manage);
        ButterKnife.inject(this);
        // The receiver reloads page 1 whenever a driverManagelistRefresh broadcast arrives;
        // onDestroy unregisters it, pairing with this call.
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("driverManagelistRefresh");
        //注册广播
        registerReceiver(refreshReceiver, intentFilter);
        initview();
        // The first load asks for page 1 with whatever the filter fields hold at start.
        getDate();
    }

    private void initview() {
        dictApi = new DictApi();
        actionbarText.setText("自营司机管理");

        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setText("筛选");
        onclickLayoutRight.setOnClickListener(this);
        tvAccountType.setOnClickListener(this);

        tvDriverType.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        btnUpload.setOnClickListener(this);

        // Enables the load-more footer; the activity receives both the refresh and the load-more
        // callbacks.
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it consume taps on its empty areas instead
                // of passing them to the list beneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                // Only opens the filter drawer; the filters take effect when confirm is tapped.
                drawerLayout.openDrawer(menuRight);
                break;


            case R.id.tvAccountType:
                // clickFlag is set before the request so the later dialog pick lands in the right
                // filter. The TextView passed here comes back in getData and shows the chosen
                // label.
                clickFlag = 1;
                dictApi.sendResqus(this, this, "user_status", tvAccountType);
                break;
            case R.id.tvDriverType:
                clickFlag = 2;
                dictApi.sendResqus(this, this, "driver_status", tvDriverType);
                break;
            case R.id.resetButton:
                // Clears the inputs and stored codes without reloading; the list keeps its rows
                // until confirm is tapped.
                resetdata();
                break;
            case R.id.confirmButton:
                // A new filter always starts again from page 1.
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menuRight);
                break;
            case R.id.btnUpload:
                Intent intent = new Intent(this, ChangeDriverInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void resetdata() {
        etDriverName.setText("");
        etPhone.setText("");
        tvAccountType.setText("");
        tvDriverType.setText("");
        accountType = "";
        driverType = "";
    }

    /**
     * 请求司机列表
     */
    private void getDate() {
        // The value read from etPhone is sent as phone, and the one from etDriverName is sent as
        // userName.
        String contractPrice = etPhone.getText().toString().trim();
        String orderByClauseDesc = etDriverName.getText().toString().trim();
        // With no network nothing is sent, and the else branch at once undoes any page bump from
        // load-more.
        if (CommonUtils.getNetworkRequest(this)) {
            final LoadingDialog loadingDialog = LoginUtils.setDialog_wait(this, "10");
            mLoadingDialog = loadingDialog;
            // The page is captured now because page may change before the response arrives, for
            // example when a refresh happens during a load-more; the callbacks compare against
            // this copy.
            final String requestPage = page;
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("userName", orderByClauseDesc);
            map.put("phone", contractPrice);
            map.put("status", accountType);
            map.put("driverStatus", driverType);

            HttpUtils.driverManageList(map, new Consumer<BaseBean<DriverManageListBean.SelfDriverBean>>() {
                @Override
                public void accept(BaseBean<DriverManageListBean.SelfDriverBean> baseBean) throws Exception {
                    // Dismisses only if the loading dialog still reports itself as shown.
                    if (loadingDialog.isShow) {
                        loadingDialog.dismiss();
                    }

                    // A page-1 response empties alllist before anything else, whatever the result
                    // code.
                    if ("1".equals(requestPage)) {
                        alllist.clear();
                    }

                    // Code 0 is success, 2 sends the user to login, and any other code shows the
                    // server message; both non-success paths undo the page bump.
                    if ("0".equals(baseBean.getCode())) {
                        list = baseBean.getData();
                        if (list != null && list.size() > 0) {
                            if (requestPage.equals("1")) {
                                // On page 1, alllist becomes the returned list and a new adapter
                                // is built from it.
                                alllist = list;
                                setAdapter(alllist);
                            } else {
                                if (adapter != null) {
                                    // Later pages are appended to alllist and the existing adapter
                                    // is notified; if no adapter exists yet, the rows are not
                                    // kept.
                                    alllist.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    xlList.stopLoadMore();
                                }
                            }

                        } else {
                            // An empty page 1 rebinds the adapter with what came back. An empty
                            // later page steps the counter back, so the next load-more asks for
                            // that same page again.
                            if ("1".equals(requestPage)) {
                                setAdapter(list);
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rollBackPage(requestPage);
                            }
                        }
                    } else if ("2".equals(baseBean.getCode())) {
                        rollBackPage(requestPage);
                        Intent intent = new Intent(DriverManageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        rollBackPage(requestPage);
                        MyToastView.showToast(baseBean.getMsg(), DriverManageActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Request errors land here: a toast, then the loading dialog closes and the
                    // page steps back.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DriverManageActivity.this);
                    if (loadingDialog.isShow) {
                        loadingDialog.dismiss();
                    }
                    rollBackPage(requestPage);
                }
            });
        } else {
            rollBackPage(page);
        }
    }

    /**
     * Steps the page back by one, but only for a later page that is still current. Example:
     * load-more sets page to 3 and the request fails; page is still 3, so pageInt becomes 2 and
     * page becomes "2". If a refresh had reset page to 1 in the meantime, nothing changes.
     */
    private void rollBackPage(String requestPage) {
        if (!"1".equals(requestPage) && requestPage.equals(page)) {
            pageInt = Integer.parseInt(requestPage) - 1;
            page = String.valueOf(pageInt);
        }
    }

    /**
     * 绑定数据
     */
    private void setAdapter(List<DriverManageListBean.SelfDriverBean> list) {
        // Each page-1 load replaces the adapter with a new one.
        adapter = new DriverManageListAdapter(this, list);
        xlList.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();
        // stopRefresh is scheduled 2000 ms later on MyApplication.mhandler rather than on the
        // response, so the header closes after two seconds whether or not the request has
        // finished.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);

    }

    @Override
    public void onLoadMore() {
        // The page is bumped before the request, and rollBackPage reverses it if that page fails
        // or comes back empty. The footer stops at once, not when data arrives.
        pageInt++;
        page = String.valueOf(pageInt);
        getDate();
        xlList.stopLoadMore();
    }

    @Override
    public void getData(List<DictListBean> list, TextView textView) {
        showBottomDialog(list, textView);
    }

    /**
     * 字典表值转化 - 弹出框
     */
    private void showBottomDialog(final List<DictListBean> list, final TextView textView) {
        //创建dialog实例
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        //获取dialog布局
        View dialogView = View.inflate(this, R.layout.bottom_dialog, null);
        // The type row is hidden and the list shown, so the bottom_dialog layout works as a plain
        // picker here.
        LinearLayout llType = dialogView.findViewById(R.id.ll_type);
        llType.setVisibility(View.GONE);
        final ListView listView = dialogView.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        TextView cancel = dialogView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        listView.setAdapter(new DictAdapter(this, list));
        dialog.setContentView(dialogView);
        // Back and outside taps close the dialog without changing any filter.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获取window对象并设置参数
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        int width = ScreenSizeUtil.getScreenWidth(this);
        // The width is 93 percent of the screen, truncated: a 1080 px screen gives 1004.
        params.width = (int) (width * 0.93);
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //显示选中项并记录其值
                textView.setText(list.get(position).getCodeKey());
                // codeKey is shown and codeValue is stored; clickFlag picks accountType or
                // driverType, and any other flag value stores nothing.
                if (clickFlag == 1) {
                    accountType = list.get(position).getCodeValue();
                } else if (clickFlag == 2) {
                    driverType = list.get(position).getCodeValue();
                }

                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate.
        unregisterReceiver(refreshReceiver);
    }

    /**
     * 广播接收器
     **/
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = "1";
            pageInt = 1;
            getDate();
        }
    }
}
