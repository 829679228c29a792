/*
 * Shows a paged, filterable list of violation car records, lets the user mark a record as checked,
 * and opens the add screen. onCreate binds the views, hooks up the list and a broadcast receiver,
 * builds a date picker and fetches page 1. getDate builds its query from the shared page counter,
 * the filter drawer's fields and carColor, then fills the shared list and adapter in its callback.
 * Refresh, the drawer's confirm button, a successful check and a "refreshViolation" broadcast all
 * set page to 1 and fetch again, while load-more moves page forward and onLoadFailed moves it back
 * after a failure.
 */
package com.elmedor.logistics.home.activity;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elmedor.logistics.R;
import com.elmedor.logistics.appinterface.DialogClickInterface;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.ViolationCarRecordBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.home.adapter.ViolationCarRecordAdapter;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.DialogUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 违规车辆记录
 */
public class ViolationCarRecordActivity extends BaseActivity implements WordBookView, XListView.IXListViewListener {

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xlList)
    XListView xlList;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvCarColor)
    TextView tvCarColor;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.etRecorder)
    EditText etRecorder;
    @InjectView(R.id.etViolationReason)
    EditText etViolationReason;
    @InjectView(R.id.etReviewer)
    EditText etReviewer;
    @InjectView(R.id.btnAdd)
    TextView btnAdd;
    @InjectView(R.id.llRight)
    LinearLayout llRight;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    /**
     * Holds the dictionary value of the chosen colour, which is sent as carNoColor, while
     * tvCarColor shows the readable key. It is empty until a colour is picked and again after a
     * reset.
     */
    private String carColor = "";
    /**
     * Page number sent as "current". When it is 1 the response replaces the list; when it is
     * higher the response is appended.
     */
    private int page = 1;
    /**
     * The adapter receives this same instance, so the list is changed in place and then followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<ViolationCarRecordBean> list = new ArrayList<>();
    private RefreshReceiver refreshReceiver;
    private ViolationCarRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_violationcar_record);
        // Must run before initView and getDate, which both use the injected view fields.
        ButterKnife.inject(this);
        initView();
        initTimePicker();
        getDate();
    }

    private void initView() {
        actionbarText.setText("违规车辆记录");
        onclickLayoutRight.setText("筛选");
        // Pull-load must be enabled for onLoadMore to be called; this activity receives both
        // onRefresh and onLoadMore.
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);

        //收到广播刷新
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshViolation");
        // Registered once per onCreate and unregistered in onDestroy.
        this.registerReceiver(refreshReceiver, intentFilter);

    }

    /**
     * 查询数据
     */
    private void getDate() {
        // Without a network nothing is sent and no callback runs, so page keeps whatever value the
        // caller set.
        if (CommonUtils.getNetworkRequest(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("current", page + "");
            // The page size is fixed at 10; on page 3, for example, the request carries current=3
            // and size=10.
            params.put("size", "10");
            // The time filters are the picker-filled text in the form yyyy-MM-dd followed by a
            // time of day, or empty after a reset.
            params.put("beginTime", tvStartTime.getText().toString().trim());
            params.put("endTime", tvEndTime.getText().toString().trim());
            params.put("carNo", etCarNo.getText().toString().trim());
            params.put("carNoColor", carColor);
            params.put("createUser", etRecorder.getText().toString().trim());
            params.put("errorMsg", etViolationReason.getText().toString().trim());
            params.put("checkUser", etReviewer.getText().toString().trim());
            Consumer<BaseBean<ViolationCarRecordBean>> onCompleted = new Consumer<BaseBean<ViolationCarRecordBean>>() {
                @Override
                public void accept(BaseBean<ViolationCarRecordBean> response) throws Exception {
                    // On page 1 the rows are cleared and the adapter notified before the code is
                    // checked, so a failed first-page request leaves an empty list rather than
                    // stale rows.
                    if (page == 1) {
                        list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Code "0" means success and the data is added; "2" leads to the login screen;
                    // any other code shows the server's message.
                    if ("0".equals(response.getCode())) {
                        if (1 == page) {
                            list.clear();
                        }
                        // response.getData() must be non-null here, since addAll throws on null
                        // inside this consumer.
                        list.addAll(response.getData());
                        // The first successful response creates the adapter over list; later
                        // responses only notify it.
                        if (adapter == null) {
                            setAdapter(list);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // Stops whichever indicator matches the request: refresh for page 1,
                        // load-more for later pages.
                        if (page == 1) {
                            xlList.stopRefresh();
                        } else {
                            xlList.stopLoadMore();
                        }
                    } else if ("2".equals(response.getCode())) {
                        // Stops the indicator and restores page before leaving for login.
                        onLoadFailed();
                        Intent intent = new Intent(ViolationCarRecordActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        onLoadFailed();
                        MyToastView.showToast(response.getMsg(), ViolationCarRecordActivity.this);
                    }
                }
            };
            // Network and parsing errors take the same failure path as a bad response code, with a
            // generic network message.
            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    onLoadFailed();
                    MyToastView.showToast(ViolationCarRecordActivity.this.getResources().getString(R.string.net_exception), ViolationCarRecordActivity.this);
                }
            };
            HttpUtils.errorCarListData(params, onCompleted, onError);
        }

    }

    /**
     * On later pages this undoes the load-more increment. For example, load-more moves page from 2
     * to 3; a failure sets it back to 2, so the next load-more asks for page 3 again.
     */
    private void onLoadFailed() {
        if (page == 1) {
            xlList.stopRefresh();
        } else {
            page--;
            xlList.stopLoadMore();
        }
    }

    private void setAdapter(List<ViolationCarRecordBean> list) {
        // The adapter reports a record id through deal. Only the dialog's positive button calls
        // checkBill, and the negative button does nothing.
        adapter = new ViolationCarRecordAdapter(this, list, new ViolationCarRecordAdapter.DealLisener() {
            @Override
            public void deal(final String id) {
                DialogUtils.showCargoDialog(ViolationCarRecordActivity.this, "1", "提示", "是否确认审核？", new DialogClickInterface() {
                    @Override
                    public void onClick() {
                        checkBill(id);
                    }

                    @Override
                    public void nagtiveOnClick() {
                    }
                });
            }
        });
        xlList.setAdapter(adapter);
    }

    /**
     * 违规车辆审核
     */
    public void checkBill(String id) {
        // Sends checkStatus "2" for the record. A successful reply reloads page 1 so the list
        // shows the new status.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("checkStatus", "2");

        if (CommonUtils.getNetworkRequest(this)) {
            // The loading dialog is created only when there is a network, and each of the two
            // callbacks dismisses it.
            final LoadingDialog mLoadingDialog = LoginUtils.setDialog_wait(ViolationCarRecordActivity.this, "10");
            Consumer<NormalResultBean> onCompleted = new Consumer<NormalResultBean>() {
                @Override
                public void accept(NormalResultBean response) throws Exception {
                    mLoadingDialog.dismiss();
                    // The server message is shown for every code before the branch below runs.
                    MyToastView.showToast(response.getMsg(), ViolationCarRecordActivity.this);
                    if ("0".equals(response.getCode())) {
                        page = 1;
                        getDate();
                    } else if ("2".equals(response.getCode())) {
                        CommonUtils.launchActivity(ViolationCarRecordActivity.this, LoginActivity.class);
                    } else {
                        MyToastView.showToast(response.getMsg(), ViolationCarRecordActivity.this);
                    }
                }

            };

            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    mLoadingDialog.dismiss();
                    MyToastView.showToast("操作失败", ViolationCarRecordActivity.this);
                }
            };
            HttpUtils.errorCarCheck(params, onCompleted, onError);
        }
    }

    @OnClick({R.id.onclickLayoutLeft, R.id.onclickLayoutRight, R.id.tvStartTime, R.id.tvCarColor, R.id.tvEndTime, R.id.resetButton, R.id.confirmButton, R.id.btnAdd})
    public void onViewClicked(View view) {
        // Clicks from all eight views routed by the injector arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.onclickLayoutLeft:  //返回
                finish();
                break;
            case R.id.onclickLayoutRight:  //筛选
                drawerLayout.openDrawer(llRight);
                break;
            case R.id.tvCarColor:  //车辆颜色
                // The activity is passed both as the context and as the WordBookView. Its getData
                // opens the bottom picker with tvCarColor as the field to fill.
                DictApi.sendResqus(this, this, "car_no_color", tvCarColor);

                break;
            case R.id.tvStartTime:  //开始时间
                // clickFlag tells the shared picker which field to fill: 1 for the start time, 2
                // for the end time.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:  //结束时间
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.resetButton:  //重置
                // Only clears the filters; the list reloads when the user confirms.
                resetView();
                break;
            case R.id.confirmButton:  //确认
                // Applies the current filters from the first page, then closes the drawer.
                page = 1;
                getDate();
                drawerLayout.closeDrawer(llRight);
                break;
            case R.id.btnAdd:  //添加
                CommonUtils.launchActivity(ViolationCarRecordActivity.this, AddViolationRecordActivity.class);
                break;
        }
    }

    /**
     * carColor is cleared along with tvCarColor; otherwise the old colour code would still go into
     * the query.
     */
    private void resetView() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvCarColor.setText("");
        etCarNo.setText("");
        etRecorder.setText("");
        etViolationReason.setText("");
        etReviewer.setText("");
        carColor = "";
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDate();
    }

    @Override
    public void onLoadMore() {
        // page moves forward before the fetch, and onLoadFailed moves it back if the fetch fails.
        page++;
        getDate();
    }

    //**************时间处理****************
    private TimePickerView pvTime;
    /**
     * Starts at 0, but both picker-opening clicks set it first, so the callbacks only ever see 1
     * or 2.
     */
    private int clickFlag;

    private void initTimePicker() {
        TimePickerBuilder pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A start date gets the start of the day and an end date gets the end of the day,
                // so a range with the same day at both ends covers that whole day.
                if (clickFlag == 1) {
                    tvStartTime.setText(getTime(date) + " 00:00:00");
                } else if (clickFlag == 2) {
                    tvEndTime.setText(getTime(date) + " 23:59:59");
                }
            }

            @Override
            public void onTimeempty(View v) {
                // The picker's empty action clears only the field the picker was opened for.
                if (clickFlag == 1) {
                    tvStartTime.setText("");
                } else if (clickFlag == 2) {
                    tvEndTime.setText("");
                }
            }

        });
        pvTimeBuilder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        });
        // The flags show year, month and day and hide hour, minute and second; the time of day is
        // appended in onTimeSelect.
        pvTime = pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        // In dialog mode the container is stretched to full width and the window is pinned to the
        // bottom with a slide animation. Each step is skipped if its dialog or window is absent.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String getTime(Date date) {
        // Formats with the default locale, giving the date part that onTimeSelect joins to a fixed
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, TextView textView) {
        // Callback of the WordBookView interface; the TextView passed in is the one the chosen
        // entry's label goes into.
        showBottomDialog(list, textView);
    }

    /**
     * Kept in a field so the cancel and item listeners can dismiss it. Each call replaces it with
     * a new Dialog.
     */
    private Dialog dialog;

    private void showBottomDialog(final List<DictListBean> list, final TextView textView) {

        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        // The shared bottom layout is switched to list mode: its type section is hidden and the
        // list is shown.
        llType.setVisibility(View.GONE);
        ListView lvList = view.findViewById(R.id.lv_list);
        lvList.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DictAdapter adapter = new DictAdapter(this, list);
        lvList.setAdapter(adapter);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog takes 93% of the screen width, cut to an int; for example, 1080 px gives
        // 1004.
        attributes.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.93);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the entry's key to the user and stores its value for the query. carColor
                // is set whichever TextView was passed in.
                textView.setText(list.get(position).getCodeKey());
                carColor = list.get(position).getCodeValue(); //车辆颜色value
                dialog.dismiss();
            }
        });
    }

    /**
     * An inner, non-static class, so that it can reset page and call getDate on this activity for
     * every "refreshViolation" broadcast.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(refreshReceiver);
    }

}
