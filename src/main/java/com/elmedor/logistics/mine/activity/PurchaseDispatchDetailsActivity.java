/*
 * Shows the purchase dispatch detail rows of one transport order and lets the user filter them and
 * record actual weight and quantity; the order's code arrives in the "transOrderCode" intent
 * extra. onCreate binds the views, wires the listeners, builds the shared time picker and calls
 * getDate. getDate reads the filter drawer's fields into a reused request map and fills the
 * XListView through a new or refreshed adapter. The status filter is picked in a bottom dialog
 * that DictApi feeds through the WordBookView callback getData, which stores the chosen code in
 * statusCode. One adapter callback opens a popup whose save reloads the list on success; the other
 * reloads directly.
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
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.PurchaseDispatchBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.PurchaseDispatchListAdapter;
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
 * 采购调度明细
 */

public class PurchaseDispatchDetailsActivity extends BaseActivity implements View.OnClickListener, WordBookView {

    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.dispatchXlList)
    XListView dispatchXlList;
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
    /**
     * Code value of the chosen status, sent as the "status" parameter in place of the label shown
     * in tvStatu. It stays empty until a status is picked and is cleared again by resetdata.
     */
    private String statusCode = "";
    private int pageInt = 1;
    /**
     * Page marker checked by the response handler: "1" makes the result replace the list and the
     * adapter, and any other value appends to alllist.
     */
    private String page = "1";
    private List<PurchaseDispatchBean> list = new ArrayList<>();
    /**
     * Backing list of the current adapter. On a first-page load it becomes the very object
     * received in the response, not a copy.
     */
    private List<PurchaseDispatchBean> alllist = new ArrayList<>();
    private PurchaseDispatchListAdapter adapter;
    private TimePickerView pvTime;
    /**
     * Tells the shared time picker which field a pick goes to: 1 for tvStartTime, 2 for tvEndTime.
     * While it is still 0, a pick changes neither field.
     */
    private int clickFlag = 0;
    /**
     * Request parameters, cleared and refilled on each getDate call so no value from an earlier
     * query remains.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    private DictApi dictApi;
    private Dialog dialog;
    private LoadingDialog mLoadingDialog;
    private String transOrderCode;
    private String userName;
    private String dispatchOrderCode;
    private String beginTime, endTime;
    private String status;
    /**
     * Popup for entering actual values. It is replaced each time initMyPopView runs, and the
     * current popup's buttons dismiss it through this field.
     */
    private PopupWindow mPop;
    private View popView;
    private String carNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_dispatch_details);
        ButterKnife.inject(this);
        transOrderCode = getIntent().getStringExtra("transOrderCode");
        dictApi = new DictApi();
        // Listeners are registered and pvTime is built before the first getDate. The date fields'
        // click handler calls pvTime.show() and relies on the picker already existing.
        initView();
        initTimePicker();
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

    /**
     * Builds the query from the drawer's current inputs, trimmed, and requests the detail rows. It
     * is also the reload path after a save and after the adapter's setSelectID callback, so those
     * reloads use whatever filters are currently entered, even ones not yet confirmed.
     */
    private void getDate() {
        userName = etCarName.getText().toString().trim();
        carNo = etCarNo.getText().toString().trim();
        dispatchOrderCode = etDispatchOrderNo.getText().toString().trim();
        beginTime = tvStartTime.getText().toString().trim();
        endTime = tvEndTime.getText().toString().trim();
        // status holds the label text but is not sent; the request uses statusCode, the code value
        // picked along with that label.
        status = tvStatu.getText().toString().trim();
        //Loading加载框
        mLoadingDialog = LoginUtils.setDialog_wait(this, "10");

        // Without network, the wait dialog is dismissed at once, no request is made, and the list
        // keeps its previous content.
        if (CommonUtils.getNetworkRequest(PurchaseDispatchDetailsActivity.this)) {
            map.clear();
            map.put("transOrderCode", transOrderCode);
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("status", statusCode);
            map.put("userName", userName);
            map.put("carNo", carNo);
            map.put("endTime", endTime);
            map.put("beginTime", beginTime);
            HttpUtils.listDataPurchaseDispatchDetail(map, new Consumer<BaseBean<PurchaseDispatchBean>>() {
                @Override
                public void accept(BaseBean<PurchaseDispatchBean> bean) throws Exception {

                    // The wait dialog is closed before the code is checked, so it disappears on
                    // both success and error codes.
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    String code = bean.getCode();
                    if ("0".equals(code)) {
                        list = bean.getData();
                        // A null data field returns without touching the adapter, so the previous
                        // rows stay on screen.
                        if (null == list) {
                            return;
                        }
                        if (list.size() != 0) {
                            // On the first page, the received rows become alllist and a new
                            // adapter replaces the old one, discarding earlier rows. Later pages
                            // append to alllist and only notify the existing adapter; if no
                            // adapter exists yet, the rows are not added.
                            if (page.equals("1")) {
                                alllist = list;
                                setAdapter(alllist);
                            } else {
                                if (adapter != null) {
                                    alllist.addAll(list);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An empty first page still installs an adapter over the empty list,
                            // which clears the rows of an earlier query.
                            if ("1".equals(page)) {
                                setAdapter(list);
                            } else {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                    } else {
                        // Any code other than "0" shows the server message and leaves the list as
                        // it is.
                        MyToastView.showToast(bean.getMsg(), PurchaseDispatchDetailsActivity.this);
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable errorMsg) throws Exception {
                    // Transport failures show the generic network message, not the exception text.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), PurchaseDispatchDetailsActivity.this);

                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the right-hand filter drawer is open, Back only closes it and is not passed to the
        // superclass. Otherwise Back keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(menu_right)) {
                drawerLayout.closeDrawer(menu_right);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call creates a fresh adapter over the given list and registers its callbacks.
     * setSelectID ignores the id and reloads through getDate with the current filters; setDataToDo
     * opens the actual-value popup for that row.
     */
    private void setAdapter(List<PurchaseDispatchBean> list) {
        adapter = new PurchaseDispatchListAdapter(PurchaseDispatchDetailsActivity.this, list);
        dispatchXlList.setAdapter(adapter);
        adapter.setOncheckChanged(new PurchaseDispatchListAdapter.OnPurchaseDispatchRefreshListener() {
            @Override
            public void setSelectID(int id) {
                getDate();
            }

            @Override
            public void setDataToDo(final String dispatchOrderCode, final String SdispatchOrderDetailCode, final String SgoodsBillDetailCode, final String number, final String weight) {
                initMyPopView(dispatchOrderCode, SdispatchOrderDetailCode, SgoodsBillDetailCode, number, weight);
            }
        });
    }

    /**
     * Inflates a new popup for one row, showing its planned number and weight. The two inputs are
     * limited by InputFilterDoubleMinMax built from "0" and those same values, and the entered
     * text is read only when Yes is pressed.
     */
    protected void initMyPopView(final String dispatchOrderCode, final String SdispatchOrderDetailCode, final String SgoodsBillDetailCode, String number, String weight) {
        popView = getLayoutInflater().inflate(R.layout.data_actual_edit, null);
        final EditText actualWeight = popView.findViewById(R.id.actualWeight);
        final EditText actualQuantity = popView.findViewById(R.id.actualQuantity);
        TextView yesView = popView.findViewById(R.id.yes);
        TextView noView = popView.findViewById(R.id.no);
        TextView numberView = popView.findViewById(R.id.number);
        TextView weightView = popView.findViewById(R.id.weight);
        numberView.setText(number);
        weightView.setText(weight);
        //设置最大最小值
        actualWeight.setFilters(new InputFilter[]{new InputFilterDoubleMinMax("0", weight)});
        actualQuantity.setFilters(new InputFilter[]{new InputFilterDoubleMinMax("0", number)});
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPop.dismiss();
            }
        });

        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String SactualWeight = actualWeight.getText().toString().trim();
                String SactualQuantity = actualQuantity.getText().toString().trim();
                // The popup closes before the network check, so without network the input is
                // discarded and nothing is sent.
                mPop.dismiss();
                if (CommonUtils.getNetworkRequest(PurchaseDispatchDetailsActivity.this)) {
                    // jsonArray carries one detail object with the actual values and the detail
                    // and goods-bill codes, and jo carries the dispatch order code; both go to
                    // saveDataActual as JSON strings. A JSONException is only printed, and the
                    // request is still sent with whatever was put before it.
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jo = new JSONObject();
                    try {
                        jsonObject.put("actualWeight", SactualWeight);
                        jsonObject.put("actualQuantity", SactualQuantity);
                        jsonObject.put("dispatchOrderDetailCode", SdispatchOrderDetailCode);
                        jsonObject.put("goodsBillDetailCode", SgoodsBillDetailCode);
                        jsonArray.put(jsonObject);
                        jo.put("dispatchOrderCode", dispatchOrderCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    HttpUtils.saveDataActual(jsonArray.toString(), jo.toString(), new Consumer<NormalResultBean>() {
                        @Override
                        public void accept(NormalResultBean normalResultBean) throws Exception {
                            String code = normalResultBean.getCode();
                            // On code "0" the list reloads with the current filters so the saved
                            // values can appear. Any other code only shows the message.
                            if ("0".equals(code)) {
                                MyToastView.showToast(normalResultBean.getMsg(), PurchaseDispatchDetailsActivity.this);
                                getDate();
                            } else {
                                MyToastView.showToast(normalResultBean.getMsg(), PurchaseDispatchDetailsActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failures show the throwable's own message.
                            MyToastView.showToast(throwable.getMessage(), PurchaseDispatchDetailsActivity.this);
                        }
                    });
                }

            }
        });
        mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The later setOutsideTouchable(true) call overrides this one, leaving outside touches
        // enabled.
        mPop.setOutsideTouchable(false);
        mPop.setFocusable(true);
        mPop.setOutsideTouchable(true);
        // Shown anchored below actionbarText, sized to match the parent in both directions.
        mPop.showAsDropDown(actionbarText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm resets paging to the first page so the result replaces the list, then
            // queries and closes the drawer.
            case R.id.confirmButton:
                page = "1";
                pageInt = 1;
                getDate();
                drawerLayout.closeDrawer(menu_right);
                break;
            // Reset only clears the inputs; the list changes the next time Confirm is pressed.
            case R.id.resetButton:
                resetdata();
                break;
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            // clickFlag is set before the picker is shown, so the selection callback knows which
            // field to fill.
            case R.id.tvStartTime:
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvStatu:
                // Requests the "dispatch_purchase_status" dictionary. The result comes back
                // through getData with tvStatu as the target view.
                dictApi.sendResqus(this, this, "dispatch_purchase_status", tvStatu);
                break;
            default:
                break;
        }
    }


    /**
     * Clears statusCode along with the visible fields, because the request sends statusCode rather
     * than the tvStatu text. Clearing only the label would keep the old status filter.
     */
    private void resetdata() {

        statusCode = "";
        tvEndTime.setText("");
        tvStatu.setText("");
        etDispatchOrderNo.setText("");
        etCarNo.setText("");
        etCarName.setText("");
        tvStartTime.setText("");
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // One picker serves both date fields. On select, the date is formatted into the field
        // chosen by clickFlag; the empty action clears that field. The six true flags turn on the
        // year, month, day, hour, minute and second columns.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {


            }
        })

                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        // In dialog mode, the picker's container is stretched to full width at the bottom, and the
        // dialog window gets the slide animation and bottom gravity. Both steps are skipped when
        // getDialog returns null.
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
     * A new SimpleDateFormat is made per call, giving 24-hour text in the pattern "yyyy-MM-dd
     * HH:mm:ss" using the default locale and time zone. This string is sent unchanged as beginTime
     * or endTime.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, TextView tv) {
        showBottomDialog(list, tv);
    }

    private void showBottomDialog(final List<DictListBean> list, final TextView tv) {
        // A new dialog is built on each call and replaces the dialog field, which the cancel and
        // item handlers dismiss.
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = view.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView lv_list = view.findViewById(R.id.lv_list);
        lv_list.setVisibility(View.VISIBLE);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lv_list.setAdapter(new DictAdapter(PurchaseDispatchDetailsActivity.this, list));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //使dialog在底部显示
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 93% of the screen width, truncated: a 1080-pixel-wide screen gives 1004.4,
        // stored as 1004.
        params.width = (int) (ScreenSizeUtil.getScreenWidth(PurchaseDispatchDetailsActivity.this) * 0.93);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);//添加动画效果
        dialog.show();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entry's codeKey is shown in the text view, while its codeValue goes to
                // statusCode, the value getDate sends.
                tv.setText(list.get(position).getCodeKey());
                statusCode = list.get(position).getCodeValue();
                dialog.dismiss();
            }
        });
    }

}
