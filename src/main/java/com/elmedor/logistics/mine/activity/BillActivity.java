/*
 * Shows a paged, filterable list of bills from the server and lets the user narrow it through a
 * right-hand drawer. Every fetch goes through getDate, which reads the filter fields and sends
 * them with the page number to HttpUtils.billList. A page 1 result replaces the list, and later
 * pages are appended to it. Pull-to-refresh, load-more and the drawer's confirm button only set
 * page and pageInt before calling getDate, and rollBackPage undoes a load-more step when a request
 * fails. The time picker writes into the start or end field according to clickFlag, and the
 * measurement dialog fills both the visible text and MeteringCode, which is the value actually
 * sent.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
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
import com.elmedor.logistics.bean.BillBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.BillListAdapter;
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

/**
 * 提单列表
 */

public class BillActivity extends BaseActivity implements XListView.IXListViewListener,View.OnClickListener,WordBookView{

    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.billXlList)//提单列表
            XListView xlList;
    private String statusCode = "";
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;//开始时间
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;//结束时间
    private String stopstime = "";//结束时间
    private String starttime = "";//开始时间
    /**
     * pageInt and page are kept in step, with page being the string form sent as the current
     * parameter. The one exception is onLoadMore with an empty list, which sends "1" without
     * touching pageInt.
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * Holds only the rows of the latest response; alllist is what the screen shows across pages.
     */
    private List<BillBean> list = new ArrayList<>();
    private BillListAdapter adapter;
    @InjectView(R.id.etBillCode)
    TextView etBillCode;//提单号
    private String BillCode;
    @InjectView(R.id.etCustomerCode)
    EditText etCustomerCode;//订单号
    private String CustomerCode;
    @InjectView(R.id.etCustomerName)
    EditText etCustomerName;//客户名称
    private String CustomerName;
    @InjectView(R.id.etMetering)
    TextView etMetering;//计量模式
    private String Metering;
    @InjectView(R.id.resetButton)
    TextView resetButton;//重置
    @InjectView(R.id.confirmButton)
    TextView confirmButton;//查询
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    private TimePickerView pvTime;//时间
    private DictApi dictApi;
    private Dialog dialog;//类型
    private LoadingDialog mLoadingDialog;//进度框
    private List<BillBean> alllist = new ArrayList<>();
    /**
     * A value of 1 sends the picked time to tvStartTime and 2 sends it to tvEndTime. While the
     * flag is still 0, a picked time goes nowhere.
     */
    private int clickFlag = 0;//时间标识位
    /**
     * The same map is reused for every request and cleared first, so no filter from an earlier
     * query carries over.
     */
    private HashMap<String, String> map = new HashMap<>();//参数

    /**
     * Holds the dictionary code value of the chosen measurement type. etMetering only shows the
     * display key, and this code, not the field's text, is sent as measureType.
     */
    String MeteringCode = "";//计量方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Injection has to come before initView, which calls setters on the bound views.
        // initTimePicker must build pvTime before a time field can be clicked.
        ButterKnife.inject(this);
        dictApi = new DictApi();
        initView();
        initTimePicker();
        // The first load runs with empty filters and page 1.
        getDate();

    }

    private void initView() {
        onclickLayoutRight.setText("筛选");
        actionbarText.setText("提单管理");
        // Enabling pull-load makes the list call onLoadMore, and registering this activity as the
        // listener routes both refresh and load-more to it.
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        etMetering.setOnClickListener(this);


        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable means taps on its empty areas are consumed by
                // the drawer instead of falling through to the list behind it.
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

    @Override
    public void onRefresh() {
        // Starts over at page 1 so the response replaces the list. The refresh indicator is
        // stopped after a fixed 2000 ms on the app's shared handler, whether or not the response
        // has arrived.
        pageInt = 1;
        page = "1";
        getDate();
        MyApplication.mhandler.postDelayed(new Runnable() {
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // With nothing loaded yet, load-more asks for page 1 again and leaves pageInt alone.
        // Otherwise it advances, so a pageInt of 2 becomes 3 and page becomes "3".
        if (alllist.size() == 0) {
            page = "1";
        } else {
            pageInt++;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The footer is stopped as soon as the asynchronous request is issued, not when its result
        // comes back.
        xlList.stopLoadMore();
    }

    //获取提单列表数据
    private void getDate() {
        // A new loading dialog is created on every call and is dismissed by whichever response
        // callback runs.
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
        stopstime = tvEndTime.getText().toString().trim();
        starttime = tvStartTime.getText().toString().trim();
        BillCode = etBillCode.getText().toString().trim();
        // Metering is read but not sent; the measureType parameter uses MeteringCode instead.
        Metering = etMetering.getText().toString().trim();
        CustomerCode = etCustomerCode.getText().toString().trim();
        CustomerName = etCustomerName.getText().toString().trim();
        // When the network check fails, no request is made and the lists stay as they are.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("current", page);//當前頁數
            map.put("limits", "10");//数量
            map.put("sourceCode", BillCode);//提单号
            map.put("customerCode", CustomerCode);//订单号
            map.put("customerName", CustomerName);//客户名称
            map.put("measureType", MeteringCode);//计量方式
            map.put("beginTime", starttime);//开始时间
            map.put("endTime", stopstime);//结束时间
            HttpUtils.billList(map, new Consumer<BaseBean<BillBean>>() {


                @Override
                public void accept(BaseBean<BillBean> billBeanBaseBean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // A page 1 response empties alllist before the result code is checked, so a
                    // rejected first page leaves the screen blank.
                    if ("1".equals(page)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Code "0" means success. Any other code gives back the page number and shows
                    // the server's message.
                    if("0".equals(billBeanBaseBean.getCode())){
                        list= billBeanBaseBean.getData();
                        // A null data list is ignored, and unlike an error it keeps the advanced
                        // page number.
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    // alllist becomes the same list object that is handed to the
                                    // new adapter. Later pages added to alllist, followed by
                                    // notifyDataSetChanged, therefore act on the list that adapter
                                    // was given.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    // Appending needs an adapter from an earlier page 1 load;
                                    // without one, the rows are dropped.
                                    if (adapter != null) {
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xlList.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty first page still installs an adapter over the empty
                                // list, so the old rows disappear. An empty later page changes
                                // nothing.
                                if ("1".equals(page)) {//如果是空的
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }


                            }
                        }
                    }else {
                        rollBackPage();
                        MyToastView.showToast(billBeanBaseBean.getMsg(), BillActivity.this);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A transport failure also gives back a load-more page before the user is
                    // told.
                    rollBackPage();
                    MyToastView.showToast(getResources().getString(R.string.net_exception), BillActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }


    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            // For example, a failed request for page "3" sets pageInt to 2 and page to "2", and
            // the next onLoadMore raises them back to 3.
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    private void setAdapter(List<BillBean> list) {
        // Builds a fresh adapter each time and discards the previous one.
        adapter = new BillListAdapter(BillActivity.this, list);
        xlList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                this.finish();
                break;
            case R.id.onclickLayoutRight:
                //调出抽屉
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.tvStartTime://开始时间选择;
                // The flag must be set before the picker is shown, because the shared picker's
                // callback reads it to choose the target field.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime://结束时间选择
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.etMetering://选择计量方式
                // This activity is passed as the WordBookView, whose getData receives the
                // dictionary list together with etMetering as the field to fill.
                DictApi.sendResqus(BillActivity.this, this, "measure_type", etMetering);
                break;
            case R.id.resetButton://搜索重置
                // Reset only clears the filters; nothing is fetched until confirm is pressed.
                resetdata();
                break;
            case R.id.confirmButton://筛选确定
                // Confirm starts over at page 1 with the current filters, so the results replace
                // the list.
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menu_right);//关闭
                break;
        }
    }


    private void resetdata() {
        tvEndTime.setText("");
        tvStartTime.setText("");
        // The code is cleared along with its text; otherwise the old measurement code would still
        // be sent.
        MeteringCode = "";
        etBillCode.setText("");
        etMetering.setText("");
        etCustomerCode.setText("");
        etCustomerName.setText("");

    }


    private void initTimePicker() {//Dialog 模式

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                if (clickFlag == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    tvEndTime.setText(getTime(date));
                }
            }

            @Override
            public void onTimeempty(View view) {
                // Clearing the picker empties only the field chosen by clickFlag, so the next
                // query sends an empty begin or end time.
                if (clickFlag == 1) {
                    tvStartTime.setText("");
                } else if (clickFlag == 2) {
                    tvEndTime.setText("");
                }
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})//默认全部显示
                .isDialog(true)
                .build();
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The picker content is stretched to full width and pinned to the bottom of its
            // dialog, matching the window's bottom gravity set below.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            );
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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats in the device's default time zone and locale, and this text is exactly what the
        // server later receives as beginTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> data, TextView word) {
        showBottomDialog(data, word);
    }

    private void showBottomDialog(List<DictListBean> data, TextView word) {
        // Each call makes a new dialog and stores it in the field, so the cancel button dismisses
        // the latest one.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout type = view.findViewById(R.id.ll_type);
        ListView lv_list = view.findViewById(R.id.lv_list);
        // The layout's type row is hidden and the list is shown, so only the dictionary entries
        // are offered.
        type.setVisibility(View.GONE);
        lv_list.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lv_list.setAdapter(new DictAdapter(BillActivity.this, data));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 93% of the screen, truncated to an int; a 1080-pixel screen gives 1004
        // pixels.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(BillActivity.this) * 0.93);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen entry's key is shown in the field that asked for it, and its value
                // becomes MeteringCode, so any field passed here sets the measurement code.
                word.setText(data.get(position).getCodeKey());
                MeteringCode = data.get(position).getCodeValue();
                dialog.dismiss();
            }
        });
    }
}
