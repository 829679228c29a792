/*
 * Shows a paged, filterable order list in one of two modes taken from stored login info: transport
 * orders via getData and TransportAdapter when corpType is not "R" and driverType is "0" or "1",
 * otherwise dispatch orders via personDriverDate and DispatchinfoAdapter. Both loaders read the
 * filter drawer into one shared map, send the page held in page and pageInt, and replace or extend
 * the list behind the XListView. Refresh, confirm, trackRefresh and a "refreshtransport" broadcast
 * restart at page 1, load-more advances it, and rollBackPage returns it after a failure. Pickers
 * write their choice back through the shared clickFlag.
 */
package com.elmedor.logistics.transport.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DispatchInfoBean;
import com.elmedor.logistics.bean.TranSportBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.activity.DispatchDeteilActivity;
import com.elmedor.logistics.transport.activity.TransportDetailActivity;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.adapter.DispatchinfoAdapter;
import com.elmedor.logistics.transport.adapter.TransportAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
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
 * Serves as its own XListView listener (onRefresh, onLoadMore), click listener for the title
 * button and drawer fields, and WordBookView, whose getData(list, textview) receives dictionary
 * entries; that overload is separate from the no-argument getData that loads transport orders.
 */
public class TransportFragment extends Fragment implements XListView.IXListViewListener, View.OnClickListener, WordBookView {
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @InjectView(R.id.tvPriceType)
    TextView tvPriceType;
    @InjectView(R.id.ll_taketype)
    LinearLayout llTaketype;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.tvGoodsNo)
    TextView tvGoodsNo;
    @InjectView(R.id.etGoodsNo)
    EditText etGoodsNo;
    @InjectView(R.id.etTransNo)
    EditText etTransNo;
    @InjectView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @InjectView(R.id.etPutAddress)
    EditText etPutAddress;
    @InjectView(R.id.etCarrier)
    EditText etCarrier;
    @InjectView(R.id.llCarrier)
    LinearLayout llCarrier;
    @InjectView(R.id.etAddress)
    EditText etAddress;
    @InjectView(R.id.etCustomerName)
    EditText etCustomerName;
    @InjectView(R.id.etPlanNo)
    EditText etPlanNo;
    @InjectView(R.id.viewPlanNo)
    View viewPlanNo;
    @InjectView(R.id.llPlanNo)
    LinearLayout llPlanNo;
    @InjectView(R.id.etBillNo)
    EditText etBillNo;
    @InjectView(R.id.tvGrabCorpType)
    TextView tvGrabCorpType;
    @InjectView(R.id.llBillNo)
    LinearLayout llBillNo;
    @InjectView(R.id.viewDriverName)
    View viewDriverName;
    /**
     * Root of the inflated layout; onCreateView returns it and ButterKnife binds the fields above
     * against it.
     */
    private View view;
    /**
     * One request map reused by both loaders; each clears it before filling, so keys from the
     * other mode never carry over.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * page is the value sent as "current" and pageInt its number; every change sets both, e.g.
     * pageInt 3 with page "3".
     */
    private String page = "1";
    private int pageInt = 1;
    /**
     * list holds the last transport page received and alllist everything shown; on page 1, alllist
     * becomes that same list object.
     */
    private List<TranSportBean> list = new ArrayList<>();
    private List<TranSportBean> alllist = new ArrayList<>();
    private TransportAdapter adapter;
    private TimePickerView pvTime;
    /**
     * The time filters are re-read from tvStartTime and tvEndTime at each request, so the text
     * views, not these fields, hold the chosen range.
     */
    private String stopstime = "";
    private String starttime = "";
    /**
     * These filters, and grabCorpType below, hold the codeValue of the dictionary entry picked in
     * showBottomDialog, while the matching text view shows its codeKey; an empty string means no
     * filter is applied.
     */
    private String status = "";
    private String invoiceType = "";
    private String priceType = "";
    private DictApi dictApi;
    private Dialog dialog;
    /**
     * Dispatch-mode counterparts of list and alllist, used by personDriverDate and by row clicks
     * in dispatch mode.
     */
    private List<DispatchInfoBean> personlist = new ArrayList<>();
    private List<DispatchInfoBean> allpersonlist = new ArrayList<>();
    private DispatchinfoAdapter personadapter;
    /**
     * Read once in onCreateView from the "loginInfo" preferences; every routing decision below
     * compares them with "R", "0", "1", "2" or "6".
     */
    private String driverType;
    private String corpType;
    /**
     * Records which picker is open: 1 start time, 2 end time, 3 price type, 4 invoice type, 5
     * status, 6 grab company; the picker callbacks read it when a choice is made, so the last
     * tapped field receives the value.
     */
    private int clickFlag = 0;
    private LoadingDialog mLoadingDialog;
    private String grabCorpType = "";//抢单公司

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so no container's layout params are applied to the root.
        view = View.inflate(getActivity(), R.layout.transportfragment, null);
        // Must run before initview and the mode setup below, which dereference the injected
        // fields; those fields stay null until this call.
        ButterKnife.inject(this, view);
        //注册接受广播
        refreshReceiver = new RefreshReceiver();
        // The receiver listens for the "refreshtransport" action and is unregistered in
        // onDestroyView, so each view creation registers exactly one.
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshtransport");
        getActivity().registerReceiver(refreshReceiver, filter);//进行注册
        // initview sets up the list and its listeners before any load starts, and the time picker
        // is built before a start or end field can be tapped.
        initview();
        initTimePicker();
        // The literal-first equals calls below mean a null value here matches no branch instead of
        // throwing.
        driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType = PreforenceUtils.getStringData("loginInfo", "corpType");
        // Companies of type "R" get dispatch mode: the carrier row is shown, the take-type row
        // hidden, and the goods-number and put-address fields are relabelled for dispatch order
        // number and plate number before the first dispatch load.
        if ("R".equals(corpType)) {
            llCarrier.setVisibility(View.VISIBLE);
            llTaketype.setVisibility(View.GONE);
            tvGoodsNo.setText("调度单号");
            etGoodsNo.setHint("请输入调度单号");
            tvPutAddress.setText("车牌号");
            etPutAddress.setHint("请输入车牌号");
            // setMaxEms limits the field's width to 5 ems; it does not cap how many characters can
            // be typed.
            etPutAddress.setMaxEms(5);
            personDriverDate();
        } else {
            if ("0".equals(driverType) || "1".equals(driverType)) {
                llCarrier.setVisibility(View.GONE);
                llTaketype.setVisibility(View.VISIBLE);
                // Driver type "1" shows the bill-number row and viewDriverName and hides
                // viewPlanNo; type "0" does the reverse, and both keep the plan-number row.
                if ("1".equals(driverType)) {
                    llBillNo.setVisibility(View.VISIBLE);
                    viewDriverName.setVisibility(View.VISIBLE);
                    llPlanNo.setVisibility(View.VISIBLE);
                    viewPlanNo.setVisibility(View.GONE);
                } else {
                    llBillNo.setVisibility(View.GONE);
                    viewDriverName.setVisibility(View.GONE);
                    llPlanNo.setVisibility(View.VISIBLE);
                    viewPlanNo.setVisibility(View.VISIBLE);
                }
                getData();
            } else if ("2".equals(driverType) || "6".equals(driverType)) {
                llCarrier.setVisibility(View.VISIBLE);
                llTaketype.setVisibility(View.GONE);
                tvGoodsNo.setText("调度单号");
                etGoodsNo.setHint("请输入调度单号");
                tvPutAddress.setText("车牌号");
                etPutAddress.setHint("请输入车牌号");
                etPutAddress.setMaxEms(5);
                personDriverDate();
            }
        }
        return view;
    }

    private void initview() {
        dictApi = new DictApi();
        actionbarText.setText("运输单");
        // The left title button is hidden and the right one becomes the filter button that opens
        // the drawer.
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("筛选");
        // Enables the pull-up gesture that calls onLoadMore; refresh and load-more both reach this
        // fragment through setXListViewListener.
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
        onclickLayoutRight.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        tvPriceType.setOnClickListener(this);
        tvInvoiceType.setOnClickListener(this);
        tvStatus.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvGrabCorpType.setOnClickListener(this);
        // The mode check here repeats onCreateView's routing, so a row opens the detail screen
        // that matches the list currently filled.
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ignored and the data index is position minus one, e.g. a tap at
                // position 3 passes element 2 of the shown list as the "bean" extra.
                if(position!=0){
                    if ("R".equals(corpType)) {
                        //进入调单详情
                        Intent intent=new Intent(getActivity(),DispatchDeteilActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("bean",allpersonlist.get(position-1));
                        intent.putExtras(bundle);
                        getActivity().startActivity(intent);
                    }else {
                        if ("0".equals(driverType) || "1".equals(driverType)) {
                            Intent intent=new Intent(getActivity(),TransportDetailActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",alllist.get(position-1));
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }else if ("2".equals(driverType) || "6".equals(driverType)) {
                            //进入调单详情
                            Intent intent=new Intent(getActivity(),DispatchDeteilActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("bean",allpersonlist.get(position-1));
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }
        });

        // Only onDrawerOpened does anything; the other callbacks are required by the interface.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer view consumes taps on its empty areas, so they are not passed
                // to the list beneath it.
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
    public void onClick(View v) {
        // Each field that opens a picker first sets clickFlag, because the picker callbacks use it
        // to decide which filter variable and text view to fill.
        switch (v.getId()) {
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.resetButton:
                resetdata();
                break;
            case R.id.confirmButton:
                // Applying the filters restarts at page 1 so the loader replaces the list instead
                // of appending, then closes the drawer without waiting for the response.
                page = "1";
                pageInt = 1;
                if ("R".equals(corpType)) {
                    personDriverDate();
                }else {
                    if ("0".equals(driverType) || "1".equals(driverType)) {
                        getData();
                    }else{
                        personDriverDate();
                    }
                }
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.tvStartTime://时间开始
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime://时间结束
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvPriceType://商品报价类型
                clickFlag = 3;
                // The first argument is the dictionary code; tvPriceType is handed along with this
                // fragment, and getData(list, textview) shows whatever list arrives for it.
                dictApi.sendResqus(getActivity(), this, "goodsOrder_itemPriceType", tvPriceType);
                break;
            case R.id.tvInvoiceType://开票方式
                clickFlag = 4;
                dictApi.sendResqus(getActivity(), this, "trans_way", tvInvoiceType);
                break;
            case R.id.tvStatus://订单状态
                clickFlag = 5;
                // Status uses the dispatch status dictionary in dispatch mode and the transport
                // status dictionary in transport mode, matching the list being filtered.
                if ("R".equals(corpType)) {
                    dictApi.sendResqus(getActivity(), this, "dispatch_order_status", tvStatus);
                }else {
                    if ("0".equals(driverType) || "1".equals(driverType)) {
                        dictApi.sendResqus(getActivity(), this, "trans_order_status", tvStatus);
                    }else{
                        dictApi.sendResqus(getActivity(), this, "dispatch_order_status", tvStatus);
                    }
                }
                break;
            case R.id.tvGrabCorpType://抢单公司
                clickFlag = 6;
                // An empty dictionary code is passed here; the choice lands in grabCorpType
                // through clickFlag 6.
                dictApi.sendResqus(getActivity(), this, "", tvGrabCorpType);
                break;
        }
    }

    /**
     * Clears every filter variable and field but leaves the list, page and clickFlag unchanged;
     * nothing is reloaded until confirm is pressed.
     */
    private void resetdata() {
        stopstime = "";
        starttime = "";
        status = "";
        invoiceType = "";
        priceType = "";
        tvEndTime.setText("");
        tvStartTime.setText("");
        tvInvoiceType.setText("");
        tvPriceType.setText("");
        tvStatus.setText("");
        etGoodsNo.setText("");
        etTransNo.setText("");
        etPutAddress.setText("");
        etCarrier.setText("");
        etAddress.setText("");
        etCustomerName.setText("");
        etPlanNo.setText("");
        etBillNo.setText("");
        tvGrabCorpType.setText("");
        grabCorpType = "";
    }

    /**
     * Reloads page 1 on a "refreshtransport" broadcast; as a non-static inner class it reads the
     * fragment's current mode fields at receive time.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageInt = 1;
            page = "1";
            // This single condition selects the same loader as the nested checks in trackRefresh:
            // transport only when corpType is not "R" and driverType is "0" or "1".
            if (!"R".equals(corpType) && ("0".equals(driverType) || "1".equals(driverType))) {
                getData();
            }else{
                personDriverDate();
            }
        }
    }

    RefreshReceiver refreshReceiver;

    /**
     * Public entry for reloading page 1 from outside; unlike onRefresh, it schedules no
     * stopRefresh call.
     */
    public void trackRefresh() {
        pageInt = 1;
        page = "1";
        if ("R".equals(corpType)) {
            personDriverDate();
        }else {
            if ("0".equals(driverType) || "1".equals(driverType)) {
                getData();
            }else{
                personDriverDate();
            }
        }
    }

    /**
     * Reads every text filter at call time and posts them with page and the stored dictionary
     * codes; on success it either rebuilds the adapter for page 1 or appends to alllist, and any
     * failure gives the page back.
     */
    private void getData() {
        String goodsOrderCode = etGoodsNo.getText().toString().trim();
        String transOrderCode = etTransNo.getText().toString().trim();
        String putGoodsPlace = etPutAddress.getText().toString().trim();
        String targetPlace = etAddress.getText().toString().trim();
        String customerName = etCustomerName.getText().toString().trim();
        String sourceCode = etBillNo.getText().toString().trim();
        String arriveCode = etPlanNo.getText().toString().trim();
        starttime = tvStartTime.getText().toString().trim();
        stopstime = tvEndTime.getText().toString().trim();
        // When CommonUtils.getNetworkRequest returns false, no request is sent and the list and
        // page stay as they are.
        if (CommonUtils.getNetworkRequest(getActivity())) {
            map.clear();
            map.put("current", page);
            // Page size is fixed at 10 rows, sent as a string like every other value in the map.
            map.put("limits", "10");
            map.put("goodsOrderCode", goodsOrderCode);
            map.put("transOrderCode", transOrderCode);
            map.put("putGoodsPlace", putGoodsPlace);
            map.put("targetPlace", targetPlace);
            map.put("customerName", customerName);
            map.put("sourceCode", sourceCode);
            map.put("goodsOrderType", invoiceType);
            map.put("itemPriceType", priceType);
            map.put("status", status);
            map.put("beginTime", starttime);
            map.put("endTime", stopstime);
            map.put("arriveCode", arriveCode);
            map.put("grabCorpType", grabCorpType);
            HttpUtils.transportList(map, new Consumer<BaseBean<TranSportBean>>() {
                @Override
                public void accept(BaseBean<TranSportBean> tranSportBean) throws Exception {
                    // On page 1 the old rows are cleared before the response code is checked, so a
                    // page-1 request with a code other than "0" leaves the list empty.
                    if(page.equals("1")){
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(tranSportBean.getCode())) {
                        list = tranSportBean.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    // alllist becomes the same object as the response data; a
                                    // later page-1 clear empties that list, and setAdapter builds
                                    // a new adapter on it.
                                    alllist = list;
                                    //将数据添加到适配器中
                                    setAdapter(alllist);
                                }else {
                                    if (adapter != null) {
                                        // Appending only happens when an adapter exists, which any
                                        // successful page 1 has already created.
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty page 1 still installs an adapter over the empty list;
                                // an empty later page only refreshes the view and keeps the
                                // advanced page number.
                                if("1".equals(page)){
                                    //将数据添加到适配器中
                                    setAdapter(list);
                                }else{
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }else if ("2".equals(tranSportBean.getCode())) {
                        // Code "2" gives the page back and opens LoginActivity, showing the server
                        // message as a toast.
                        rollBackPage();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        MyToastView.showToast(tranSportBean.getMsg(), getActivity());
                    } else {
                        rollBackPage();
                        MyToastView.showToast(tranSportBean.getMsg(), getActivity());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A request failure also gives the page back and shows the net_exception
                    // string.
                    rollBackPage();
                    MyToastView.showToast(MyApplication.getInstance().getResources().getString(R.string.net_exception),
                            getActivity());
                }
            });
        }
    }

    /**
     * Creates a fresh TransportAdapter on the given list and replaces whatever adapter the list
     * view had, including a dispatch one.
     */
    private void setAdapter(List<TranSportBean> alllist) {
        adapter = new TransportAdapter(getActivity(), alllist);
        xl_list.setAdapter(adapter);
    }

    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    /**
     * Dispatch-mode loader that mirrors getData: the same drawer fields are sent under dispatch
     * keys (goods number as dispatchOrderCode, put address as carNo) plus corpName, while the
     * invoice, price and grab-company filters are not sent.
     */
    private void personDriverDate() {
        String dispatchOrderCode = etGoodsNo.getText().toString().trim();//调度单号
        String transOrderCode = etTransNo.getText().toString().trim();//运输单号
        String carNo = etPutAddress.getText().toString().trim();//车牌号
        String targetPlace = etAddress.getText().toString().trim();//目标地点
        String customerName = etCustomerName.getText().toString().trim();//客户名称
        String sourceCode = etBillNo.getText().toString().trim();//订单来源
        String corpName = etCarrier.getText().toString().trim();//承运商名称
        starttime = tvStartTime.getText().toString().trim();
        stopstime = tvEndTime.getText().toString().trim();
        String arriveCode = etPlanNo.getText().toString().trim();
        if(CommonUtils.getNetworkRequest(getActivity())) {
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("transOrderCode", transOrderCode);
            map.put("dispatchOrderCode", dispatchOrderCode);
            map.put("carNo", carNo);
            map.put("corpName", corpName);
            map.put("customerName", customerName);
            map.put("sourceCode", sourceCode);
            map.put("targetPlace", targetPlace);
            map.put("status", status);
            map.put("beginTime", starttime);
            map.put("endTime", stopstime);
            map.put("arriveCode", arriveCode);
            // queryType is always sent, and always empty.
            map.put("queryType", "");

            // A wait dialog is shown for each dispatch request and dismissed at the start of the
            // success callback and at the end of the error callback.
            mLoadingDialog = LoginUtils.setDialog_wait(getActivity(),"10");
            HttpUtils.dispatchinfo(map, new Consumer<BaseBean<DispatchInfoBean>>() {
                @Override
                public void accept(BaseBean<DispatchInfoBean> dispatchInfoBean) throws Exception {
                    mLoadingDialog.dismiss();
                    // As in getData, page 1 clears allpersonlist before the code check.
                    if (page.equals("1")) {
                        allpersonlist.clear();
                        if (personadapter != null) {
                            personadapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(dispatchInfoBean.getCode())) {
                        personlist = dispatchInfoBean.getData();
                        if (personlist != null) {
                            if (personlist.size() != 0) {
                                if (page.equals("1")) {
                                    allpersonlist = personlist;
                                    //将数据添加到适配器中
                                    setPersonAdapter(allpersonlist);
                                } else {
                                    if (personadapter != null) {
                                        allpersonlist.addAll(personlist);
                                        personadapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                if ("1".equals(page)) {
                                    //将数据添加到适配器中
                                    setPersonAdapter(personlist);
                                } else {
                                    if (personadapter != null) {
                                        personadapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if ("2".equals(dispatchInfoBean.getCode())) {
                        // Unlike getData, code "2" opens LoginActivity without showing the
                        // message.
                        rollBackPage();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                    } else {
                        rollBackPage();
                        MyToastView.showToast(dispatchInfoBean.getMsg(), getActivity());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    rollBackPage();
                    MyToastView.showToast(MyApplication.getInstance().getResources().getString(R.string.net_exception),
                            getActivity());
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Replaces the list view's adapter with a new DispatchinfoAdapter on the given list, so every
     * page-1 result rebuilds it.
     */
    private void setPersonAdapter(List<DispatchInfoBean> alllist) {
        personadapter = new DispatchinfoAdapter(getActivity(), alllist,"");
        xl_list.setAdapter(personadapter);
    }

    @Override
    public void onRefresh() {
        page = "1";
        pageInt = 1;
        if ("R".equals(corpType)) {
            personDriverDate();
        }else {
            if ("0".equals(driverType) || "1".equals(driverType)) {
                getData();
            }else{
                personDriverDate();
            }
        }
        MyApplication.mhandler.postDelayed(new Runnable() {
            public void run() {
                xl_list.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        if ("R".equals(corpType)) {
            if (allpersonlist.size() == 0) {
                page = "1";
            }else {
                pageInt++;
                page = String.valueOf(pageInt);
            }
            personDriverDate();
        }else {
            if ("0".equals(driverType) || "1".equals(driverType)) {
                if (alllist.size() == 0) {
                    page = "1";
                }else{
                    pageInt++;
                    page = String.valueOf(pageInt);
                }
                getData();
            }else{
                if (allpersonlist.size() == 0) {
                    page = "1";
                }else {
                    pageInt++;
                    page = String.valueOf(pageInt);
                }
                personDriverDate();
            }
        }
        // The load-more indicator is stopped right after the request is sent; the success path of
        // a non-empty later page stops it again.
        xl_list.stopLoadMore();
    }

    /**
     * 日期控件
     */
    private void initTimePicker() {
        // Builds one picker dialog shared by the start and end times; clickFlag, set in onClick
        // before show, decides which text view onTimeSelect or onTimeempty writes. setType with
        // six true values shows year, month, day, hour, minute and second columns.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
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
                .setType(new boolean[]{true, true, true, true, true, true}) // 默认全部显示
                .isDialog(true)

                .build();

        // The dialog is restyled only when getDialog returns one: its container spans the full
        // width at the bottom with zero side margins, and the window slides in from the bottom.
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
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String getTime(Date date) { //可根据需要自行截取数据显示
        // The pattern yyyy-MM-dd HH:mm:ss gives a 19-character string with 24-hour time in the
        // default time zone; this text is what the loaders later send as beginTime or endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, TextView textview) {
        showBottomDialog(list, textview);
    }

    private void showBottomDialog(List<DictListBean> list, TextView textview) {
        // Builds a new bottom dialog each time and stores it in dialog so the cancel and item
        // listeners can dismiss it.
        dialog = new Dialog(getActivity(), R.style.dialog_bottom_style);
        View dialogView = View.inflate(getActivity(), R.layout.bottom_dialog, null);
        LinearLayout ll_type = dialogView.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView listView = dialogView.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //填充listview
        DictAdapter adapter = new DictAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 93% of the screen width, truncated: a 1080-pixel screen gives 1004.4, stored as
        // 1004.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.93);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        //listview的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text view shows codeKey, while the filter variable chosen by clickFlag keeps
                // codeValue, which is what the loaders send.
                textview.setText(list.get(position).getCodeKey());
                if (clickFlag == 3) {
                    //报价类型
                    priceType = list.get(position).getCodeValue();
                }else if (clickFlag == 4) {
                    //开票方式
                    invoiceType = list.get(position).getCodeValue();
                }else if (clickFlag == 5) {
                    //订单状态
                    status = list.get(position).getCodeValue();
                }else if (clickFlag == 6) {
                    //抢单公司
                    grabCorpType = list.get(position).getCodeValue();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // ButterKnife.reset nulls every injected view, and the receiver registered in onCreateView
        // is unregistered so that a later view creation can register a new one without the old one
        // still active.
        super.onDestroyView();
        //解绑ButterKnife
        ButterKnife.reset(this);
        //反注册广播
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
