/*
 * Shows a paged list of supply orders from HttpUtils.newsupplylist, with a filter form in a
 * right-hand drawer. onCreateView inflates and binds the views, registers a receiver for the
 * "refresh" broadcast and loads page 1. Pull-to-refresh, load-more, the filter's confirm button
 * and the broadcast all change page/pageInt and call getData(), which rebuilds the shared request
 * map from the filter fields. Page-1 requests bump requestGen so that late responses from older
 * searches are dropped. The shared clickFlag routes results from the single time picker and the
 * dictionary bottom dialog into the right filter field.
 */
package com.elmedor.logistics.newsupply.fragment;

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
import com.elmedor.logistics.bean.NewSupplyBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.newsupply.activity.NewSupplyDetailActivity;
import com.elmedor.logistics.newsupply.adapter.NewSupplyListAdapter;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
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
 * 货源单
 */
public class NewSupplyFragment extends Fragment implements XListView.IXListViewListener, View.OnClickListener, WordBookView {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvInvoiceType)
    TextView tvInvoiceType;
    @InjectView(R.id.tvPriceType)
    TextView tvPriceType;
    @InjectView(R.id.etGoodsNo)
    EditText etGoodsNo;
    @InjectView(R.id.etPutAddress)
    EditText etPutAddress;
    @InjectView(R.id.etReceivingAddress)
    EditText etReceivingAddress;
    @InjectView(R.id.etAddress)
    EditText etAddress;
    @InjectView(R.id.etCustomerName)
    EditText etCustomerName;
    @InjectView(R.id.etNumber)
    EditText etNumber;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.tvScrollnext)
    TextView tvScrollnext;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View view;
    /**
     * page is the string form of pageInt that is sent as "current". Every path that changes one
     * also sets the other.
     */
    private String page = "1";
    private int pageInt = 1;
    /**
     * Generation counter for page-1 requests. A response is applied only if no newer page-1
     * request was sent after it. Example: a refresh sends generation 2, then confirm sends
     * generation 3, so the generation-2 response is ignored when it arrives.
     */
    private int requestGen = 0;
    private LoadingDialog mLoadingDialog;
    private NewSupplyListAdapter adapter;
    /**
     * Holds the latest page returned by the server.
     */
    private List<NewSupplyBean> list = new ArrayList<NewSupplyBean>();
    /**
     * Backs the list rows. After a non-empty first page it is the same list object the adapter
     * displays, so addAll followed by notifyDataSetChanged shows appended pages.
     */
    private List<NewSupplyBean> alllist = new ArrayList<NewSupplyBean>();
    /**
     * Reused for every request and cleared first, so no filter from an earlier search carries
     * over.
     */
    private HashMap<String, String> map = new HashMap<String, String>();//请求参数集合
    /**
     * priceType and invoiceType hold the dictionary codeValue, not the text shown in the views, so
     * getData cannot re-read them from the UI.
     */
    private String priceType = "";//报价方式
    private String invoiceType = "";//发票方式
    private String stopstime = "";//开始时间和结束时间
    private String starttime = "";
    private DictApi dictApi;
    private int clickFlag = 0; // 1是开始时间 2是结束时间 3是报价方式 4是发票方式
    private TimePickerView pvTime;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    private Dialog dialog;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only lives as long as
     * the view.
     */
    private RefreshPayReceiver payreceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.newsupplyfragment, null);
        // Binding must happen before initview, which dereferences the injected fields.
        ButterKnife.inject(this, view);
        payreceiver = new RefreshPayReceiver();
        IntentFilter payfilter = new IntentFilter();
        payfilter.addAction("refresh");
        // Any "refresh" broadcast now triggers a page-1 reload through RefreshPayReceiver.
        getActivity().registerReceiver(payreceiver, payfilter);
        initview();
        initTimePicker();
        // The first load uses page 1 and empty filters, because nothing has been entered yet.
        getData();
        return view;
    }

    /**
     * Sets up the title bar with the right-hand button as the filter opener, enables pull-up
     * loading, and routes all filter clicks to onClick.
     */
    private void initview() {
        dictApi = new DictApi();
        actionbarText.setText("货源单");
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("筛选");
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a data row, so rows are offset by one. For example, position 3
                // opens alllist.get(2).
                if (position != 0) {
                    Intent intent = new Intent(getActivity(), NewSupplyDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The bean is passed to the detail screen as a Serializable extra, so
                    // NewSupplyBean must be Serializable or the cast fails.
                    bundle.putSerializable("bean", (Serializable) alllist.get(position - 1));
                    intent.putExtras(bundle);
                    intent.putExtra("flag","");
                    getActivity().startActivity(intent);
                }
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
            }

            @Override
            public void onDrawerOpened(View view) {
                // Making the opened drawer clickable makes it consume touches, so taps on it do
                // not fall through to the list underneath.
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });

        tvInvoiceType.setOnClickListener(this);
        tvPriceType.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvStartTime:
                // clickFlag must be set before the picker is shown, because onTimeSelect reads it
                // to decide whether to fill the start or end field.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvPriceType:
                clickFlag = 3;
                // 请求报价方式字典
                DictApi.sendResqus(getActivity(), this, "goodsOrder_itemPriceType", tvPriceType);
                break;
            case R.id.tvInvoiceType:
                clickFlag = 4;
                // 请求发票方式字典
                DictApi.sendResqus(getActivity(), this, "trans_way", tvInvoiceType);
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.resetButton:
                // This only clears the form. The list keeps its current results until confirm is
                // pressed.
                resetdata();
                break;
            case R.id.confirmButton:
                // Confirm restarts from page 1 with the current filters, so it bumps requestGen,
                // then closes the drawer.
                page = "1";
                pageInt = 1;
                getData();
                drawerLayout.closeDrawer(menu_right);
                break;
        }
    }

    /**
     * 清空添加的值
     */
    private void resetdata() {
        // The cached codes must be cleared here: getData re-reads the times from the text views
        // but sends priceType and invoiceType as they stand.
        stopstime = ""; // 开始时间结束时间
        starttime = "";
        invoiceType = ""; // 发票方式
        priceType = ""; // 报价方式
        tvEndTime.setText("");
        tvStartTime.setText("");
        tvInvoiceType.setText("");
        tvPriceType.setText("");
        etGoodsNo.setText("");
        etPutAddress.setText("");
        etReceivingAddress.setText("");
        etAddress.setText("");
        etCustomerName.setText("");
        etNumber.setText("");
    }

    /**
     * Builds the query from the filter form and requests one page of 10 rows. Page 1 replaces the
     * list and later pages append to it.
     */
    private void getData() {
        stopstime = tvEndTime.getText().toString().trim();
        starttime = tvStartTime.getText().toString().trim();
        String goodsNo = etGoodsNo.getText().toString().trim(); // 货单号
        String putAddress = etPutAddress.getText().toString().trim(); // 起始地
        String receivingAddress = etReceivingAddress.getText().toString().trim(); // 到货地点
        String address = etAddress.getText().toString().trim(); // 目的地
        String customerName = etCustomerName.getText().toString().trim(); // 客户名称
        String Number = etNumber.getText().toString().trim(); // '外部订单编号'
        // Without network, no request is sent and the list is left unchanged.
        if (CommonUtils.getNetworkRequest(getActivity())) {
            map.clear();
            map.put("current", page);
            map.put("limits", "10");
            map.put("goodsOrderCode", goodsNo);//订单编号
            map.put("putGoodsPlace", putAddress);//起始地
            map.put("targetPlace", address);//目的地
            map.put("customerName", customerName);//客户名称
            map.put("sourceCode", Number);//外部订单编号
            map.put("goodsOrderType", invoiceType);//订单类型
            map.put("itemPriceType", priceType);//费用形式
            map.put("beginTime", starttime);
            map.put("endTime", stopstime);
            // Only page-1 requests start a new generation, so a load-more response still applies
            // unless a new search started after it.
            if ("1".equals(page)) {
                requestGen++;
            }
            // page may change before the response arrives, for example through another load-more.
            // The callback therefore uses these captured values.
            final int reqGen = requestGen;
            final String reqPage = page;
            HttpUtils.newsupplylist(map, new Consumer<BaseBean<NewSupplyBean>>() {
                @Override
                public void accept(BaseBean<NewSupplyBean> newSupplyBeanBaseBean) throws Exception {
                    if (reqGen != requestGen) {
                        return;
                    }
                    // The old rows are cleared before the result code is checked. A failed or
                    // null-data page-1 response therefore leaves the list empty.
                    if ("1".equals(reqPage)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(newSupplyBeanBaseBean.getCode())) {
                        list = newSupplyBeanBaseBean.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (reqPage.equals("1")) {
                                    // Page 1 adopts the response list object itself as alllist and
                                    // builds a new adapter on it. Example: 10 rows on page 1, then
                                    // 10 more via addAll, gives 20 rows on screen.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (adapter != null) {
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty first page installs an adapter over the empty response,
                                // so the list shows no rows.
                                if ("1".equals(reqPage)) {
                                    setAdapter(list);
                                } else {
                                    // An empty later page appends nothing and only refreshes the
                                    // adapter.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else {
                        // Any code other than "0" is treated as failure and the server's message
                        // is shown.
                        MyToastView.showToast(newSupplyBeanBaseBean.getMsg(), getActivity());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getActivity().getResources().getString(R.string.net_exception), getActivity());
                }
            });
        }
    }

    /**
     * A new adapter is created for each non-empty or empty first page. The field is kept so that
     * later appends notify the adapter currently attached.
     */
    private void setAdapter(List<NewSupplyBean> list) {
        adapter = new NewSupplyListAdapter(getActivity(), list);
        xl_list.setAdapter(adapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getData();
        // The refresh indicator is stopped after a fixed 2 seconds whether or not the response has
        // arrived. The null check covers the view having been reset in the meantime.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xl_list != null) {
                    xl_list.stopRefresh();
                }
            }
        }, 2000);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // After the first page, load-more turns pageInt 1 into 2 and page into "2".
        pageInt += 1;
        page = pageInt + "";
        getData();
        // The footer is stopped as soon as the request is sent, not when the page arrives.
        xl_list.stopLoadMore();
    }

    /**
     * 刷新当前列表
     */
    public void trackRefresh(int flag) {
        // Reloads page 1 with the current filters, starting a new request generation.
        page = "1";
        pageInt = 1;
        getData();
    }

    @Override
    public void getData(List<DictListBean> list, TextView textView) {
        showBottomDialog(list, textView);
    }

    /**
     * Each call builds a fresh dialog and stores it in the field, so the cancel and item handlers
     * dismiss the dialog currently shown.
     */
    private void showBottomDialog(List<DictListBean> list, TextView textView) {
        dialog = new Dialog(getActivity(), R.style.dialog_bottom_style);
        View inflate = View.inflate(getActivity(), R.layout.bottom_dialog, null);
        LinearLayout ll_type = inflate.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView listView = inflate.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DictAdapter dictAdapter = new DictAdapter(getActivity(), list);
        listView.setAdapter(dictAdapter);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The dialog is 93% of the screen width; for example, 1080 px gives (int) 1004.4 = 1004
        // px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.93);
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.dialog_select_pic);
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The view shows the entry's codeKey, while the codeValue is kept for the request
                // in priceType (flag 3) or invoiceType (flag 4).
                textView.setText(list.get(position).getCodeKey());
                if (clickFlag == 3) {
                    priceType = list.get(position).getCodeValue();
                } else if (clickFlag == 4) {
                    invoiceType = list.get(position).getCodeValue();
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * A single picker serves both time fields. clickFlag decides which field receives the selected
     * or emptied value.
     */
    private void initTimePicker() {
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
                // The empty action clears whichever field opened the picker, so that bound is sent
                // as an empty string.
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
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();

        // getDialog is only used when it returns non-null. The picker's container is then
        // stretched full width and anchored to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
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

    private String getTime(Date date) {
        // A new formatter is created on each call. Its output, such as a start time, is later sent
        // unchanged as beginTime or endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Each broadcast resets the paging to page 1 and reloads with the filters currently in the
     * form.
     */
    class RefreshPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            pageInt = 1;
            page = "1";
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After reset, the injected fields are null, which is why the delayed refresh runnable
        // checks xl_list before using it.
        ButterKnife.reset(this);
        // Pairs with the registration in onCreateView, so each created view registers the receiver
        // once and unregisters it once.
        getActivity().unregisterReceiver(payreceiver);

    }
}
