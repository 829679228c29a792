/*
 * Shows the dispatch detail rows of one transport order, lets the user filter them, and records
 * the actual weight and quantity for each row. onCreate binds the views, reads transOrderCode from
 * the intent and calls getDate. getDate copies the drawer's filter fields into a request map and
 * fills the XListView from the reply. The time picker and the status dictionary dialog write into
 * the filter views, and the chosen status code is kept separately in statusCode. Each adapter row
 * can trigger a reload or open a popup, and a successful save from that popup also reloads the
 * list.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.PopupWindow;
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
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DispatchBean;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.DispatchListAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.InputFilterDoubleMinMax;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调度明细
 */
public class DispatchDetailsActivity extends BaseActivity implements View.OnClickListener, WordBookView {
    /**
     * transOrderCode comes from the intent and is sent with every query. statusCode holds the
     * dictionary value of the chosen status and is the value getDate sends, while tvStatu only
     * displays its label.
     */
    private String transOrderCode, statusCode = "", stopstime = "", starttime = "";
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.dispatchXlList)
    XListView dispatchXlList;
    private DispatchListAdapter adapter;
    /**
     * page decides in getDate whether a reply replaces the shown rows ("1") or is appended to
     * them. The confirm button resets both page fields to 1.
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * list holds the latest reply and alllist is what the adapter shows. On page 1 alllist becomes
     * the reply list object itself, so later appends go into that same object.
     */
    private List<DispatchBean> list = new ArrayList<>();
    private List<DispatchBean> alllist = new ArrayList<>();
    /**
     * 1 means the picker fills the start time and 2 the end time. It is set before pvTime.show so
     * the picker callbacks know which TextView to write; with 0 neither is written.
     */
    private int clickFlag = 0;
    private LoadingDialog mLoadingDialog;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvStatu)
    TextView tvStatu;
    @InjectView(R.id.etDispatchOrderNo)
    EditText etDispatchOrderNo;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.etCarName)
    EditText etCarName;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    private DictApi dictApi;
    /**
     * A single map is reused for every request and cleared at the start of each getDate, so no
     * keys from an earlier query remain.
     */
    private HashMap<String, String> map = new HashMap<>();
    private TimePickerView pvTime;
    private String userName, carNo, dispatchOrderCode, beginTime, endTime, status;
    private Dialog dialog;
    private PopupWindow mPop;
    private View popView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, because inject looks views up in the
        // content layout; without it initView would hit null fields.
        setContentView(R.layout.activity_dispatch_details);
        ButterKnife.inject(this);
        transOrderCode = getIntent().getStringExtra("transOrderCode");
        dictApi = new DictApi();
        initView();
        initTimePicker();
        // The first load runs with empty filter views, so only transOrderCode narrows that result.
        getDate();
    }

    private void initView() {
        onclickLayoutRight.setText("筛选");
        actionbarText.setText("调度明细");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvStatu.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    private void getDate() {
        // The wait dialog opens before the network check, and each reply handler dismisses it only
        // while isShow is set.
        mLoadingDialog = LoginUtils.setDialog_wait(DispatchDetailsActivity.this, "10");
        // Filter values are snapshotted from the views on every call, and empty fields go into the
        // map as empty strings.
        userName = etCarName.getText().toString().trim();
        carNo = etCarNo.getText().toString().trim();
        dispatchOrderCode = etDispatchOrderNo.getText().toString().trim();
        beginTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        status = tvStatu.getText().toString().trim();
        // When CommonUtils.getNetworkRequest returns false, no request is sent.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("transOrderCode", transOrderCode);
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("status", statusCode);
            map.put("userName", userName);
            map.put("carNo", carNo);
            map.put("endTime", endTime);
            map.put("beginTime", beginTime);
            HttpUtils.listDataDispatchDetail(map, new Consumer<BaseBean<DispatchBean>>() {
                @Override
                public void accept(BaseBean<DispatchBean> data) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // On page 1 alllist is emptied only when the server answers with a data list,
                    // which then replaces the adapter below.
                    if ("1".equals(page) && "0".equals(data.getCode()) && data.getData() != null) {
                        alllist.clear();
                    }
                    // With code "0" and, say, 3 rows on page 1, alllist becomes those rows and a
                    // new adapter is set. An empty list on page 1 installs an adapter over no
                    // rows, which clears the screen. Any other code shows the server's msg and
                    // leaves the rows as they were. A null data list changes nothing.
                    if ("0".equals(data.getCode())) {
                        list = data.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    //第一页
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    //后续页追加
                                    if (adapter != null) {
                                        // Appending requires an existing adapter; rows from a
                                        // later page that arrive before any first-page adapter
                                        // exists are dropped.
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                if ("1".equals(page)) {
                                    setAdapter(list);
                                } else if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        MyToastView.showToast(data.getMsg(), DispatchDetailsActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The throwable's message is shown as the toast text as it is.
                    MyToastView.showToast(throwable.getMessage(), DispatchDetailsActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Each call builds a new adapter over the given list object and rewires the row callbacks.
     * setSelectID reloads with the current filters and ignores pos; setDataToDo opens the edit
     * popup for that row.
     */
    private void setAdapter(List<DispatchBean> list) {
        adapter = new DispatchListAdapter(this, list);
        dispatchXlList.setAdapter(adapter);
        adapter.setOncheckChanged(new DispatchListAdapter.OnSalesDispatchRefreshListener() {
            @Override
            public void setSelectID(int pos) {
                getDate();
            }

            @Override
            public void setDataToDo(String dispatchOrderCode, String dispatchOrderDetailCode, String goodsBillDetailCode, String number, String weight) {
                initMyPopView(dispatchOrderCode, dispatchOrderDetailCode, goodsBillDetailCode, number, weight);
            }
        });
    }

    /**
     * Inflates a full-size popup for one row. It shows the row's planned number and weight, limits
     * the inputs, and on confirm posts the actual values.
     */
    protected void initMyPopView(final String dispatchOrderCode, final String SdispatchOrderDetailCode, final String SgoodsBillDetailCode, String number, String weight) {
        popView = getLayoutInflater().inflate(R.layout.data_actual_edit, (ViewGroup) null);
        final EditText actualWeight = popView
                .findViewById(R.id.actualWeight);
        final EditText actualQuantity = popView
                .findViewById(R.id.actualQuantity);
        TextView yesButton = popView.findViewById(
                R.id.yes);
        TextView noButton = popView.findViewById(R.id.no);
        TextView Snumber = popView.findViewById(R.id.number);
        TextView Sweight = popView.findViewById(R.id.weight);
        Snumber.setText(number);
        Sweight.setText(weight);
        // The bounds are "0" and the row's own weight or number strings, so the entries are
        // limited to the planned amounts.
        actualWeight.setFilters(new InputFilter[]{new InputFilterDoubleMinMax("0", weight)});//设置最大值和最小值
        actualQuantity.setFilters(new InputFilter[]{new InputFilterDoubleMinMax("0", number)});//设置最大值和最小值
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // mPop is read at click time. It is assigned further down before the popup is
                // shown, so it is set whenever these listeners can run.
                mPop.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String strActualWet = actualWeight.getText().toString().trim();
                String strActualNum = actualQuantity.getText().toString().trim();
                // The popup closes before the network check, so with no network the typed values
                // are dropped and no request is sent.
                mPop.dismiss();
                if (CommonUtils.getNetworkRequest(DispatchDetailsActivity.this)) {
                    // jsonarry carries one object with the actual values and the row's detail
                    // codes, and jsonwho1 carries the dispatch order code. Both are sent as JSON
                    // strings.
                    JSONObject jsonWho = new JSONObject();
                    JSONArray jsonarry = new JSONArray();
                    JSONObject jsonwho1 = new JSONObject();
                    try {
                        jsonWho.put("actualWeight", strActualWet);
                        jsonWho.put("actualQuantity", strActualNum);
                        jsonWho.put("dispatchOrderDetailCode", SdispatchOrderDetailCode);
                        jsonWho.put("goodsBillDetailCode", SgoodsBillDetailCode);
                        jsonarry.put(jsonWho);
                        jsonwho1.put("dispatchOrderCode", dispatchOrderCode);
                    } catch (JSONException e) {
                        // If a put fails, the exception is only printed and the partly filled
                        // objects are still sent.
                        e.printStackTrace();
                    }
                    HttpUtils.saveDataActual(jsonarry.toString(), jsonwho1.toString(), new Consumer<NormalResultBean>() {
                        @Override
                        public void accept(NormalResultBean normalResultBean) throws Exception {
                            if ("0".equals(normalResultBean.getCode())) {
                                MyToastView.showToast(normalResultBean.getMsg(), DispatchDetailsActivity.this);
                                // After a successful save, getDate reloads the list with the
                                // filter values currently entered.
                                getDate();
                            } else {
                                MyToastView.showToast(normalResultBean.getMsg(), DispatchDetailsActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            MyToastView.showToast(throwable.getMessage(), DispatchDetailsActivity.this);
                        }
                    });
                }
            }
        });
        mPop = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setOutsideTouchable(false);// 设置PopupWindow以外部分不可点击
        mPop.setFocusable(true);
        // This call overrides the earlier false, so the popup ends up both focusable and
        // outside-touchable.
        mPop.setOutsideTouchable(true);
        // Anchored below the action bar title; with MATCH_PARENT it covers the screen beneath that
        // anchor.
        mPop.showAsDropDown(actionbarText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                //筛选
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.confirmButton:
                //确认
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.tvStartTime:
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvStatu:
                // Requests the "dispatch_order_status" dictionary. The list comes back through
                // getData with tvStatu as the view to fill.
                DictApi.sendResqus(DispatchDetailsActivity.this, this, "dispatch_order_status", tvStatu);
                break;
            case R.id.resetButton:
                // Reset only clears the filters; nothing reloads until confirm is pressed.
                resetdata();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the drawer open only closes the drawer. Returning false skips super, so the
        // activity stays.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && drawerLayout.isDrawerOpen(menu_right)) {
            drawerLayout.closeDrawer(menu_right);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void resetdata() {
        // statusCode must be cleared too, because the status filter is sent from this field and
        // not from tvStatu's text.
        statusCode = "";
        tvEndTime.setText("");
        tvStartTime.setText("");
        tvStatu.setText("");
        etDispatchOrderNo.setText("");
        etCarNo.setText("");
        etCarName.setText("");
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(DispatchDetailsActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // onTimeSelect writes the formatted date into the field chosen by clickFlag.
                // onTimeempty clears that field, so a cleared time is sent as an empty string.
                if (clickFlag == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    tvEndTime.setText(getTime(date));
                }

            }

            @Override
            public void onTimeempty(View v) {
                if (clickFlag == 1) {
                    tvStartTime.setText("");
                } else if (clickFlag == 2) {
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
                .isDialog(true)//是否显示为对话框样式
                .build();

        // getDialog is checked for null before use. The container is then laid out at full width
        // at the bottom, with a slide animation.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The pattern gives a four-digit year and 24-hour time with seconds. The same text is
        // later sent as beginTime or endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, TextView clickV) {
        showBottomDialog(list, clickV);
    }

    private void showBottomDialog(List<DictListBean> list, TextView clickV) {
        // Each call creates a new Dialog in the dialog field, and the cancel and item handlers
        // dismiss that instance.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View viewDialog = View.inflate(this, R.layout.bottom_dialog, null);
        viewDialog.findViewById(R.id.ll_type).setVisibility(View.GONE);
        ListView listView = viewDialog.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        final TextView tv_cancel = viewDialog.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 取消
                dialog.dismiss();
            }
        });
        DictAdapter dictAdapter = new DictAdapter(this, list);
        listView.setAdapter(dictAdapter);
        dialog.setContentView(viewDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        int mScreenWidth = ScreenSizeUtil.getScreenWidth(DispatchDetailsActivity.this);
        // The width is 93% of the screen, truncated to an int: for example, 1080 px gives 1004.
        params.width = (int) (mScreenWidth * 0.93);
        mWindow.setAttributes(params);
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows the item's codeKey in clickV and stores its codeValue in statusCode. The
                // next getDate sends only that value.
                clickV.setText(list.get(i).getCodeKey());
                statusCode = list.get(i).getCodeValue();
                dialog.dismiss();
            }
        });
    }
}
