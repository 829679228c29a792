/*
 * Shows a paged list of purchase transport orders loaded from the server, filtered by the inputs
 * in a right-hand drawer. Every query goes through getDate. It reads the current text of each
 * filter view, fills a request map with the page number and a page size of 10, and hands the
 * response to a callback that either replaces alllist or appends to it. Refresh, confirm and the
 * adapter's callback reset the page to "1". Load-more advances the page, and a failed page other
 * than the first is rolled back. The time picker and the dictionary dialog write into filter
 * views, while the chosen status value is kept separately in statusCode.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.elmedor.logistics.bean.PurchaseBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.PurchaseListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PurchaseTransportationActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener, WordBookView {

    @InjectView(R.id.PurchaseXlList)
    XListView xlList;

    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.ManualGet)
    TextView ManualGet;

    @InjectView(R.id.beginTime)
    TextView beginTime;
    @InjectView(R.id.endTime)
    TextView endTime;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.transOrderCode)
    EditText transOrderCode;
    @InjectView(R.id.goodsOrderCode)
    EditText goodsOrderCode;
    @InjectView(R.id.sourceCode)
    EditText sourceCode;
    @InjectView(R.id.collectCompany)
    EditText collectCompany;
    @InjectView(R.id.supplyCompany)
    EditText supplyCompany;


    /**
     * One picker serves both time fields. clickFlag decides which field receives the picked value.
     */
    private TimePickerView pvTime;
    /**
     * pageInt and page must move together. page is the string sent as "current" and the one
     * compared with "1" to tell a fresh list from an appended page. For example, load-more from
     * page 1 makes pageInt 2 and page "2".
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * Holds the data list of the latest response.
     */
    private List<PurchaseBean> list = new ArrayList<>();
    /**
     * The rows on screen. For page 1 it becomes the response list object itself, and later pages
     * are added into that same object.
     */
    private List<PurchaseBean> alllist = new ArrayList<>();
    private PurchaseListAdapter adapter;
    private int clickFlag = 0;//1点击的是开始时间，2点击的是结束时间
    /**
     * Reused for every request and cleared first, so no key from an earlier query carries over.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    /**
     * Snapshots of the filter texts, taken at the start of each getDate. tv_status is read there,
     * but the request sends statusCode instead.
     */
    private String tv_endTime;
    private String tv_beginTime;
    private String tv_status;
    private String tv_transOrderCode;
    private String tv_goodsOrderCode;
    private String tv_sourceCode;
    private String tv_collectCompany;
    private String tv_supplyCompany;

    private DictApi dictApi;
    private int setFlag;   //3 状态
    private String tv_userName;
    private String tv_carNo;
    private String tv_dispatchOrderCode;
    /**
     * A new loading dialog is created on every getDate call. The response and error callbacks
     * dismiss it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Sent as the "status" parameter. It starts in step with the label set in initView, is
     * replaced by a dictionary pick, and is emptied by resetdata.
     */
    private String statusCode = "1";//1是生效
    /**
     * The most recent dictionary dialog. Its cancel button and item click both dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_transportation);
        ButterKnife.inject(this);
        dictApi = new DictApi();
        initView();
        initTimePicker();
        getDate();
    }

    private void initView() {
        // The label starts as the text that matches the default statusCode, so the drawer shows
        // the filter that is actually sent.
        status.setText("生效");
        onclickLayoutRight.setText("筛选");
        actionbarText.setText("采购运输单");

        // Turns on the load-more footer. With the listener set, XListView calls onRefresh and
        // onLoadMore on this activity.
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        beginTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        ManualGet.setOnClickListener(this);
        status.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // A clickable drawer consumes the taps made on it, so they do not fall through to
                // the list underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }
    private void getDate() {
        tv_endTime = endTime.getText().toString().trim();
        tv_beginTime = beginTime.getText().toString().trim();
        tv_status = status.getText().toString().trim();
        tv_sourceCode = sourceCode.getText().toString().trim();
        tv_goodsOrderCode = goodsOrderCode.getText().toString().trim();
        tv_transOrderCode = transOrderCode.getText().toString().trim();
        tv_collectCompany = collectCompany.getText().toString().trim();
        tv_supplyCompany = supplyCompany.getText().toString().trim();
        // The dialog is created before the network check. When there is no network it is dismissed
        // again at once, and no request is made.
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            // Empty filters are still sent, as empty strings.
            map.put("current", page);
            map.put("limits", "10");
            // The dictionary value is sent here, not the label text that is shown in the status
            // field.
            map.put("status", statusCode);
            map.put("collectCompany", tv_collectCompany);
            map.put("supplyCompany", tv_supplyCompany);
            map.put("sourceCode", tv_sourceCode);
            map.put("goodsOrderCode", tv_goodsOrderCode);
            map.put("transOrderCode", tv_transOrderCode);
            map.put("beginTime", tv_beginTime);
            map.put("endTime", tv_endTime);

            HttpUtils.purchaseList(map,
                    new Consumer<BaseBean<PurchaseBean>>() {
                        @Override
                        public void accept(BaseBean<PurchaseBean> booleanMyBaseRes) throws Exception {
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // Any page-1 response empties alllist before the code is checked, so
                            // an error response on a refresh also leaves the list cleared.
                            if ("1".equals(page)) {
                                alllist.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Code "0" counts as success. Any other code rolls the page back and
                            // shows the server's message.
                            if ("0".equals(booleanMyBaseRes.getCode())) {
                                list = booleanMyBaseRes.getData();
                                if (list != null) {
                                    if (list.size() != 0) {
                                        // A non-empty page 1 builds a fresh adapter on the
                                        // response list. Later pages are appended into that same
                                        // list object and the adapter is notified.
                                        if (page.equals("1")) {
                                            alllist = list;
                                            setAdapter(alllist);
                                        } else {
                                            if (adapter != null) {
                                                alllist.addAll(list);
                                                adapter.notifyDataSetChanged();
                                                xlList.stopLoadMore();
                                            }
                                        }
                                    } else {
                                        // An empty page 1 builds an adapter on the empty list, so
                                        // nothing is shown. An empty later page leaves alllist as
                                        // it was.
                                        if ("1".equals(page)) {
                                            setAdapter(list);
                                        } else {
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            } else {
                                rollBackPage();
                                MyToastView.showToast(booleanMyBaseRes.getMsg(), PurchaseTransportationActivity.this);
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a network error the page is rolled back, the toast uses the
                            // net_exception string resource, and the loading dialog is closed.
                            rollBackPage();
                            MyToastView.showToast(getResources().getString(R.string.net_exception), PurchaseTransportationActivity.this);
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    });
        } else {
            mLoadingDialog.dismiss();
        }
    }

    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            // For example, a failed page "3" becomes pageInt 2 and page "2". Page 1 is never
            // decremented, so the counter never drops below 1.
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    /**
     * A new adapter is built on every page-1 result. Its refresh callback reloads from page 1.
     */
    private void setAdapter(List<PurchaseBean> list) {
        adapter = new PurchaseListAdapter(this, list);
        xlList.setAdapter(adapter);
        // The type argument is ignored. Any call reloads page 1 with whatever the filter views
        // hold at that moment.
        adapter.setOncheckChanged(new PurchaseListAdapter.OnPurchaseRefreshListener() {
            @Override
            public void setSelectID(int type) {
                pageInt = 1;
                page = "1";
                getDate();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the drawer open, Back only closes the drawer. Returning without calling super
            // keeps the activity open.
            if (drawerLayout.isDrawerOpen(menu_right)) {
                drawerLayout.closeDrawer(menu_right);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRefresh() {
        //下拉刷新数据
        pageInt = 1;
        page = "1";
        getDate();
        // The refresh header is stopped after a fixed 2000 ms on the application handler, whether
        // or not the request has finished.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        //上拉加载数据
        if (alllist.size() == 0) {
            page = "1";
        } else {
            pageInt++;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The footer is stopped right after the request is sent. The success path stops it again
        // when it appends a page.
        xlList.stopLoadMore();
    }


    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.ManualGet://手工制单
                Intent manul = new Intent(PurchaseTransportationActivity.this, ManualActivity.class);
                manul.putExtra("billType", "2");    //2 采购运输单
                startActivity(manul);
                break;
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.beginTime:
                // clickFlag is set before the picker opens, so the select callback knows which
                // field to fill.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.endTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.status:
                setFlag = 3;
                // Asks DictApi for the trans_order_status entries, passing this activity as the
                // view and status as the field to fill. getData below receives a list together
                // with a TextView and opens the picker for them.
                DictApi.sendResqus(this, this, "trans_order_status", status);
                break;
            case R.id.confirmButton:
                // Confirm restarts from page 1 with the current filters, then closes the drawer.
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.resetButton:
                resetdata();
                break;
            default:
                break;

        }
    }

    /**
     * Clears the widgets and statusCode but does not reload. The next confirm then sends every
     * filter empty, status included.
     */
    private void resetdata() {
        endTime.setText("");
        beginTime.setText("");
        status.setText("");
        sourceCode.setText("");
        goodsOrderCode.setText("");
        transOrderCode.setText("");
        collectCompany.setText("");
        supplyCompany.setText("");
        statusCode = "";
    }

    /**
     * All six flags show year, month, day, hour, minute and second, which matches the pattern
     * getTime formats.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (clickFlag == 1) {
                    beginTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    endTime.setText(getTime(date));
                }
            }
            @Override
            public void onTimeempty(View v) {
                if (clickFlag == 1) {
                    beginTime.setText("");
                } else if (clickFlag == 2) {
                    endTime.setText("");
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true)// 是否显示为对话框样式
                .build();
        // Only in dialog mode: the container is laid out full width at the bottom, and the window
        // slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {
        // A new formatter on each call, using the default locale and a 24-hour clock, for example
        // year-month-day followed by hours:minutes:seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, final TextView textView) {
        showBottomDialog(list,textView);
    }
    private void showBottomDialog(final List<DictListBean> list, final TextView textView) {
        // The shared bottom_dialog layout is reused: its type section is hidden and its list is
        // shown.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        llType.setVisibility(View.GONE);
        ListView lvList = view.findViewById(R.id.lv_list);
        lvList.setVisibility(View.VISIBLE);
        TextView btnCancel = view.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        lvList.setAdapter(new DictAdapter(this, list));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置dialog弹出时的动画效果，从屏幕底部向上弹出
        window.setWindowAnimations(R.style.dialog_select_pic);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //窗口的宽度为屏幕宽度的93%
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.93);
        //将属性设置给窗体
        window.setAttributes(lp);
        //显示对话框
        dialog.show();
        // The listener is set after show, which is fine because a tap cannot arrive before this
        // method returns.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The label shown is codeKey, while codeValue becomes statusCode. statusCode is
                // set whichever TextView was passed in.
                textView.setText(list.get(pos).getCodeKey());
                statusCode = list.get(pos).getCodeValue();
                dialog.dismiss();
            }
        });
    }
}
