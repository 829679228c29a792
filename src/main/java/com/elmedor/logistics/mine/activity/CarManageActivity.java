/*
 * Shows a paged car list from HttpUtils.carManageList, ten rows per page, filtered by the car
 * number in etCarNo and a status code chosen from a dictionary picker. The driverType preference
 * sets the title, whether the add button shows and which dictionary tvStatus loads. getData then
 * opens a bottom dialog, and the pick there sets tvStatus and carStatus. onCreate, search, refresh
 * and the carManageRefresh broadcast load page 1, and onLoadMore advances one page. Each page-1
 * request raises loadGeneration so replies from earlier loads are dropped, and a failed later page
 * rolls the page number back through rollBackPage.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.CarManageListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarManageActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, WordBookView {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.tvSelect)
    Button tvSelect;
    @InjectView(R.id.xl_list)
    XListView xlList;
    private LoadingDialog mLoadingDialog;
    /**
     * page is the string form of pageInt, sent as current; both reset to 1 for a new load.
     */
    private String page = "1";
    private int pageInt = 1;
    /**
     * Counts page-1 requests. Each request keeps the value it had at send time, and its reply is
     * ignored once a newer page-1 request has raised the count.
     */
    private int loadGeneration;
    private List<CarManageListBean.CarBean> list = new ArrayList<>();
    private List<CarManageListBean.CarBean> alllist = new ArrayList<>();
    /**
     * Static, so one parameter map is shared by all instances; it is cleared and refilled before
     * each request.
     */
    private static HashMap<String, String> map = new HashMap<>();
    private CarManageListAdapter adapter;
    /**
     * Read from the loginInfo preferences in initview. The values "0", "1" and "2" change the
     * title, the add button and the status dictionary.
     */
    private String driverType = "";
    /**
     * Status code sent as the status parameter. It is empty until a picker item is chosen, and a
     * pick takes effect only on the next load.
     */
    private String carStatus = "";
    private RefreshReceiver refreshReceiver;
    private DictApi dictApi;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carlist_manage);
        ButterKnife.inject(this);
        refreshReceiver = new RefreshReceiver();
        IntentFilter it = new IntentFilter();
        it.addAction("carManageRefresh");
        registerReceiver(refreshReceiver, it);
        initview();
        getDate();
    }

    private void initview() {
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        dictApi = new DictApi();
        // Type "0" gets one title; every other value, including an empty preference, gets the
        // other.
        if ("0".equals(driverType)) {
            actionbarText.setText("自营车辆管理");
        } else {
            actionbarText.setText("车辆管理");
        }
        onclickLayoutLeft.setOnClickListener(this);
        // Types "1" and "2" lose the add button; its text and listener are still set on the hidden
        // view.
        if ("1".equals(driverType) || "2".equals(driverType)) {
            onclickLayoutRight.setVisibility(View.GONE);
        }
        onclickLayoutRight.setText("添加");
        onclickLayoutRight.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                startActivity(new Intent(this, ChangeCarInfoActivity.class));
                break;
            case R.id.tvSelect:
                page = "1";
                pageInt = 1;
                getDate();
                break;
            case R.id.tvStatus:
                // Asks DictApi for the status dictionary, using car_status for type "0" and
                // personCar_status otherwise, and passes tvStatus as the view to fill.
                if ("0".equals(driverType)) {
                    dictApi.sendResqus(this, this, "car_status", tvStatus);
                } else {
                    dictApi.sendResqus(this, this, "personCar_status", tvStatus);
                }
                break;
        }
    }

    private void getDate() {
        String car = etCarNo.getText().toString().trim();
        if (CommonUtils.getNetworkRequest(this)) {
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // Only page-1 loads start a new generation, so load-more replies stay valid within the
            // current one. For example, page 2 is in flight in generation 1 when the user
            // searches: the count becomes 2 and the page-2 reply (reqGen 1) is discarded. Two
            // quick searches likewise keep only the second reply.
            if ("1".equals(page)) {
                loadGeneration++;
            }
            final String reqPage = page;
            final int reqGen = loadGeneration;
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("carNo", car);
            map.put("status", carStatus);
            HttpUtils.carManageList(map, new Consumer<BaseBean<CarManageListBean.CarBean>>() {
                @Override
                public void accept(BaseBean<CarManageListBean.CarBean> carManageListBeanBaseBean) throws Exception {
                    // The dialog is dismissed before the generation check, so stale replies still
                    // close it.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if (reqGen != loadGeneration) {
                        return;
                    }
                    // A page-1 reply clears the rows before its code is read, so a failed first
                    // page leaves an empty list.
                    if ("1".equals(reqPage)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(carManageListBeanBaseBean.getCode())) {
                        list = carManageListBeanBaseBean.getData();
                        if (list != null && list.size() > 0) {
                            if (reqPage.equals("1")) {
                                // alllist now refers to the response list handed to the new
                                // adapter, so later pages append to it.
                                alllist = list;
                                setAdapter(alllist);
                            } else {
                                // Later pages are appended only when an adapter exists.
                                if (adapter != null) {
                                    alllist.addAll(list);
                                    adapter.notifyDataSetChanged();
                                    xlList.stopLoadMore();
                                }
                            }
                        } else {
                            // An empty page 1 installs an adapter over that result, keeping the
                            // cleared list on screen.
                            if ("1".equals(reqPage)) {
                                setAdapter(list);
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else if ("2".equals(carManageListBeanBaseBean.getCode())) {
                        // Code "2" rolls the page back and opens LoginActivity; other codes roll
                        // back and toast the server message.
                        rollBackPage(reqPage, reqGen);
                        Intent intent = new Intent(CarManageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        rollBackPage(reqPage, reqGen);
                        MyToastView.showToast(carManageListBeanBaseBean.getMsg(), CarManageActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed request rolls the page back and shows the generic net_exception
                    // text.
                    rollBackPage(reqPage, reqGen);
                    MyToastView.showToast(getResources().getString(R.string.net_exception), CarManageActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Sets the page to one below the failed request instead of decrementing, so the result does
     * not depend on what pageInt became in the meantime. If page "3" fails, pageInt becomes 2 and
     * page "2", and the next onLoadMore asks for 3 again. This is skipped for page 1 and for
     * replies from an older generation.
     */
    private void rollBackPage(String reqPage, int reqGen) {
        if (reqGen == loadGeneration && !"1".equals(reqPage)) {
            pageInt = Integer.parseInt(reqPage) - 1;
            page = String.valueOf(pageInt);
        }
    }

    private void setAdapter(List<CarManageListBean.CarBean> list) {
        adapter = new CarManageListAdapter(this, list);
        xlList.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and hides the spinner after a fixed 2000 ms, independent of
        // the reply.
        pageInt = 1;
        page = "1";
        getDate();
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // Always advances, even with no rows loaded, and the footer is stopped right after the
        // request is sent.
        pageInt++;
        page = String.valueOf(pageInt);
        getDate();
        xlList.stopLoadMore();
    }

    @Override
    public void getData(final List<DictListBean> list, final TextView view) {
        showBottomDialog(list, view);
    }

    private void showBottomDialog(final List<DictListBean> list, final TextView view) {
        // A new dialog is built on every call and stored in the field that the cancel and item
        // handlers dismiss.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View contentView = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = contentView.findViewById(R.id.ll_type);
        // The bottom_dialog layout is switched to its list mode by hiding ll_type and showing
        // lv_list.
        ll_type.setVisibility(View.GONE);
        ListView listList = contentView.findViewById(R.id.lv_list);
        listList.setVisibility(View.VISIBLE);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // A local DictAdapter over the dictionary entries, separate from the car list's adapter
        // field.
        DictAdapter adapter = new DictAdapter(this, list);
        listList.setAdapter(adapter);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is 93% of the screen width, truncated: a 1080 px screen gives 1004.
        int screenWidth = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.93);
        layoutParams.width = screenWidth;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();

        listList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int i, long l) {
                // A pick shows the entry's codeKey on the view and stores its codeValue in
                // carStatus, which the next getDate sends as status.
                view.setText(list.get(i).getCodeKey());
                carStatus = list.get(i).getCodeValue();
                dialog.dismiss();
            }
        });
    }

    //刷新
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A carManageRefresh broadcast reloads page 1 with the current car number and status.
            page = "1";
            pageInt = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate so it does not outlive the activity.
        unregisterReceiver(refreshReceiver);
    }
}
