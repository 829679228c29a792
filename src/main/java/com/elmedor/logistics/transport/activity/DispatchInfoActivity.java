/*
 * Shows a paged list of dispatch records with a right-hand drawer of filters, and opens a detail
 * screen for a tapped row. onCreate builds the time picker, registers a broadcast receiver, wires
 * listeners in initview and loads the first page through getDate. Filter confirm, pull-to-refresh
 * and the broadcast reset paging to page 1 and reload, while load-more advances the page counter.
 * getDate copies every filter field into the shared map and sends it through
 * HttpUtils.dispatchinfo. Its callbacks replace or extend alllist, and undo a page advance on
 * failure through rollbackPage. clickFlag tells the shared picker callbacks which field to fill,
 * and status holds the code chosen in the status dialog.
 */
package com.elmedor.logistics.transport.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.adapter.DispatchinfoAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 调度信息的明细列表
 */

public class DispatchInfoActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener, WordBookView  {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    /**
     * Request parameters for getDate; cleared and refilled on every call, so a value from an
     * earlier query never carries over.
     */
    private HashMap<String, String> map = new HashMap<>();
    private int pageInt = 1;
    /**
     * page is the string form of pageInt that getDate sends as "current"; it is derived from
     * pageInt when advancing or rolling back.
     */
    private String page = "1";
    private String bill_type = "";
    private LoadingDialog mLoadingDialog;
    /**
     * list holds only the latest response page, while alllist is the list that item clicks index
     * into and that later pages are appended to.
     */
    private List<DispatchInfoBean> list = new ArrayList<>();
    private List<DispatchInfoBean> alllist = new ArrayList<>();
    private DispatchinfoAdapter adapter;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.etSchedulingOrder)
    EditText etSchedulingOrder;
    @InjectView(R.id.etTransNo)
    EditText etTransNo;
    @InjectView(R.id.etDriver)
    EditText etDriver;
    @InjectView(R.id.etDriverTel)
    EditText etDriverTel;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.etCustomerName)
    EditText etCustomerName;
    @InjectView(R.id.etOrderNumber)
    EditText etOrderNumber;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.resetButton)
    TextView resetButton;

    private DictApi dictApi;
    /**
     * When the intent supplies an ordercode, the transport number filter is prefilled with it and
     * the filter button is hidden.
     */
    private String ordercode;
    private Dialog dialog;
    /**
     * Code value picked in the status dialog; tvStatus shows the matching key, but this code is
     * what getDate sends.
     */
    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatchinfo);
        ButterKnife.inject(this);
        // pvTime must exist before any click can reach onClick, which calls pvTime.show() for the
        // two time fields.
        initTimePicker();
        // Any broadcast with action "dispatchInforefresh" reloads page 1; the receiver is
        // unregistered again in onDestroy.
        refreshReceiver=new RefreshReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("dispatchInforefresh");
        registerReceiver(refreshReceiver,filter);
        initview();
        // initview runs first because getDate reads etTransNo, which initview may prefill with
        // ordercode, and bill_type, which initview sets.
        getDate();
    }

    /**
     * 初始化界面
     */
    private void initview() {
        ordercode = getIntent().getStringExtra("ordercode");
        // With an ordercode the list is limited to that transport number, and the filter button
        // stays hidden with no click listener attached.
        if (CommonUtils.isNull(ordercode)) {
            etTransNo.setText("");
            onclickLayoutRight.setVisibility(View.VISIBLE);
            onclickLayoutRight.setText("筛选");
            onclickLayoutRight.setOnClickListener(this);
        } else {
            etTransNo.setText(ordercode);
            onclickLayoutRight.setVisibility(View.GONE);
            onclickLayoutRight.setText("");
        }
        dictApi = new DictApi();
        bill_type = getIntent().getStringExtra("bill_type");
        actionbarText.setText("调度明细");
        onclickLayoutLeft.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Load-more is enabled, and this activity receives both onRefresh and onLoadMore.
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is ignored and every other position is shifted down by one into
                // alllist. For example, tapping position 3 opens the bean at index 2.
                if(position!=0){
                    Intent i = new Intent(DispatchInfoActivity.this, DispatchDeteilActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean",(Serializable)alllist.get(position-1));
                    i.putExtras(bundle);
                    startActivity(i);
                }

            }
        });

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // A clickable drawer view consumes touches on its empty areas, so they do not fall
                // through to the list underneath.
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.tvStartTime:
                // clickFlag tells the shared picker callbacks where to write: 1 means the start
                // field and 2 the end field. Value 5 marks the status dialog, which the picker
                // callbacks ignore.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvStatus:
                clickFlag = 5;
                // The dictionary entries for "dispatch_order_status" are shown by getData, the
                // WordBookView callback, in a bottom dialog bound to tvStatus.
                dictApi.sendResqus(this,this,"dispatch_order_status",tvStatus);
                break;
            case R.id.confirmButton:
                // Confirm restarts at page 1, so results for the new filters replace the list
                // instead of being appended to it.
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.resetButton:
                // Reset clears only the filter inputs; the list keeps its rows until confirm or a
                // refresh reloads it.
                resetdata();
                break;
        }
    }
    /**
     * 重置筛选条件
     */
    private void resetdata() {
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvStatus.setText("");
        // status is cleared along with tvStatus, because getDate sends status and not the text
        // shown in tvStatus.
        status = "";
        etSchedulingOrder.setText("");
        // This also clears etTransNo when it was prefilled from ordercode.
        etTransNo.setText("");
        etDriver.setText("");
        etDriverTel.setText("");
        etCarNo.setText("");
        etCustomerName.setText("");
        etOrderNumber.setText("");
    }
    /******************************************************时间Picker*************************************************************/
    private TimePickerView pvTime ;
    private int clickFlag=0;
    /**
     * One picker serves both time fields, and its callbacks route the result by clickFlag.
     * clickFlag must therefore be set before each show().
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if(clickFlag==1){
                    tvStartTime.setText(getTime(date));
                }else if(clickFlag==2){
                    tvEndTime.setText(getTime(date));
                }

            }
            @Override
            public void onTimeempty(View v) {
                if(clickFlag==1){
                    tvStartTime.setText("");
                }else if(clickFlag==2){
                    tvEndTime.setText("");
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        // The container is stretched to full width with no side margins and the window is pinned
        // to the bottom, so the picker appears along the bottom edge.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
    /**
     * 获取时间
     */
    private String getTime(Date date) {
        // Uses a 24-hour clock with seconds; getDate sends this text unchanged as beginTime or
        // endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * 获取数据
     */
    private void getDate() {
        // Every filter is reread on each call, so an empty field is sent as an empty string rather
        // than being left out.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String schedulingOrder = etSchedulingOrder.getText().toString().trim();
        String transNo = etTransNo.getText().toString().trim();
        String driver = etDriver.getText().toString().trim();
        String driverTel = etDriverTel.getText().toString().trim();
        String carNo = etCarNo.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        String orderNumber = etOrderNumber.getText().toString().trim();



        // When CommonUtils.getNetworkRequest returns false, nothing is sent and the current list
        // stays as it is.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("current", page);
            // Asks for 10 records per page; "current" carries the page number.
            map.put("limits", "10");
            map.put("beginTime", startTime);
            map.put("endTime", endTime);
            // A null or empty status is sent as an empty string.
            map.put("status",CommonUtils.isNull( status)?"":status);
            map.put("dispatchOrderCode", schedulingOrder);
            map.put("transOrderCode", transNo);
            map.put("userName", driver);
            map.put("carNo", carNo);
            map.put("customerName", customerName);
            map.put("sourceCode", orderNumber);
            map.put("phone", driverTel);
            // queryType carries bill_type from the intent, which setAdapter also hands to the
            // adapter.
            map.put("queryType", bill_type);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            // reqPage records which page this request asked for. The callbacks compare against it
            // because page may change again before the reply arrives, for example through another
            // load-more or a refresh.
            final String reqPage = page;

            HttpUtils.dispatchinfo(map, new Consumer<BaseBean<DispatchInfoBean>>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull BaseBean<DispatchInfoBean> bean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    String code = bean.getCode();
                    if ("0".equals(code)) {
                        // A reply whose data is null leaves alllist and the adapter untouched.
                        list = bean.getData();
                        if (list != null) {
                            if ("1".equals(reqPage)) {
                                // This clear runs only after a successful page 1 reply with data.
                                alllist.clear();
                            }
                            if (list.size() != 0) {
                                // On page 1 the response list itself becomes alllist and a new
                                // adapter is built over it. Later pages appended to alllist then
                                // show through that same adapter.
                                if (reqPage.equals("1")) {
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    // A later page is appended only when an adapter already
                                    // exists; otherwise its rows are dropped.
                                    if (adapter != null) {
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty page 1 installs an adapter over the empty list, which
                                // clears the old rows. An empty later page only notifies the
                                // existing adapter.
                                if ("1".equals(reqPage)) {
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if ("2".equals(code)) {
                        // Code "2" undoes any page advance for this request, then opens the login
                        // screen.
                        rollbackPage(reqPage);
                        Intent intent = new Intent(DispatchInfoActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    } else {
                        // Any other non-zero code undoes the page advance and shows the server's
                        // message.
                        rollbackPage(reqPage);
                        MyToastView.showToast(bean.getMsg(), DispatchInfoActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                    // Network errors roll back the same way, so the next load-more asks for the
                    // same page again.
                    rollbackPage(reqPage);
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchInfoActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh adapter over the given list and bill_type; only page-1 replies call this.
     */
    private void setAdapter(List<DispatchInfoBean> list) {
        adapter = new DispatchinfoAdapter(this, list,bill_type);
        xl_list.setAdapter(adapter);
    }

    /**
     * Undoes a load-more advance only when the failed request was for a page above 1 and page
     * still equals it. For example, a failure for "3" while page is "3" sets pageInt to 2 and page
     * to "2". If a refresh has already reset page to "1", nothing changes.
     */
    private void rollbackPage(String reqPage) {
        if (!"1".equals(reqPage) && reqPage.equals(page)) {
            pageInt = pageInt - 1;
            page = String.valueOf(pageInt);
        }
    }

    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();
        // The refresh indicator is stopped after a fixed 2000 ms delay, not when the reply
        // arrives.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xl_list.stopRefresh();
            }
        }, 2000);

    }

    @Override
    public void onLoadMore() {
        // With no rows loaded, load-more requests page 1 instead of advancing. Otherwise pageInt
        // 2, for example, becomes 3 and page becomes "3".
        if (alllist.size() == 0) {
            page = "1";
        } else {
            pageInt = pageInt + 1;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The load-more indicator is stopped as soon as the request is sent; a successful later
        // page stops it again on arrival.
        xl_list.stopLoadMore();
    }

    @Override
    public void getData(List<DictListBean> list, TextView tv) {
        showBottomDialog(list,tv);
    }

    /**
     * Reuses the shared bottom_dialog layout, hiding ll_type and showing lv_list, to list the
     * dictionary entries for tv.
     */
    private void showBottomDialog(final List<DictListBean> liststatus, final TextView tv) {
        dialog = new Dialog(
                DispatchInfoActivity.this, R.style.dialog_bottom_style);
        View root = View.inflate(
                DispatchInfoActivity.this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = root.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView ll = root.findViewById(R.id.lv_list);
        ll.setVisibility(View.VISIBLE);
        TextView tv_cancel = root.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        DictAdapter dictAdapter = new DictAdapter(DispatchInfoActivity.this,liststatus);
        ll.setAdapter(dictAdapter);

        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 93% of the screen width, truncated to int. For example, a 1080-pixel
        // screen gives 1004.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(DispatchInfoActivity.this) * 0.93); // 宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        // Picking a row shows its code key in tv but stores its code value in status, which
        // getDate sends; the dialog then closes.
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv.setText(liststatus.get(i).getCodeKey());
                status = liststatus.get(i).getCodeValue();
                dialog.dismiss();
            }
        });
    }

    /**
     * An inner class, so onReceive can reset the paging fields and call getDate on this activity.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageInt = 1;
            page = "1";
            getDate();
        }
    }

    /**
     * The same instance must be used for both registerReceiver in onCreate and unregisterReceiver
     * in onDestroy.
     */
    private RefreshReceiver refreshReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshReceiver);
    }
}
