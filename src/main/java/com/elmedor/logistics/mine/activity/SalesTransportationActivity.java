/*
 * Shows sales transport orders in a paged pull-to-refresh list, filtered by fields in a right-hand
 * drawer. getDate copies the filter views into fields, puts them with the page number and a fixed
 * size into map, and calls HttpUtils.salesList. Page 1 replaces the rows in alllist while later
 * pages are appended. Refresh, confirm and a callback from a list row restart from page 1, and
 * load-more moves to the next page. The three dictionary fields go through DictApi, which answers
 * in getData; a bottom dialog then shows the chosen label and stores its code according to
 * setFlag, while one time picker fills the begin or end time according to clickFlag.
 */
package com.elmedor.logistics.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.SalesBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.adapter.SalesListAdapter;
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

public class SalesTransportationActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener, WordBookView {

    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;//设置返回键触控区域
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;//设置筛选键触控区域
    @InjectView(R.id.actionbarText)
    TextView actionbarText;//设置标题
    @InjectView(R.id.beginTime)
    TextView beginTime;//开始时间
    @InjectView(R.id.endTime)
    TextView endTime;//结束时间
    @InjectView(R.id.goodsOrderType)
    TextView goodsOrderType;//货单运输方式
    @InjectView(R.id.itemPriceType)
    TextView itemPriceType;//价格方式
    @InjectView(R.id.status)
    TextView status;//货单状态
    @InjectView(R.id.transOrderCode)
    EditText transOrderCode;//运输单号
    @InjectView(R.id.goodsOrderCode)
    EditText goodsOrderCode;//货单号
    @InjectView(R.id.sourceCode)
    EditText sourceCode;//跟单号
    @InjectView(R.id.customerName)
    EditText customerName;//委托人名称
    @InjectView(R.id.putGoodsPlace)
    EditText putGoodsPlace;//装货地
    @InjectView(R.id.targetPlace)
    EditText targetPlace;//卸货地
    @InjectView(R.id.corpName)
    EditText corpName;//接收方名称
    @InjectView(R.id.resetButton)
    TextView resetButton;//重置
    @InjectView(R.id.confirmButton)
    TextView confirmButton;//确定
    @InjectView(R.id.salesXlList)
    XListView xlList;//销售单列表
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.ManualGet)
    TextView ManualGet;
    private DictApi dictApi;
    private TimePickerView pvTime;
    private Dialog dialog;
    /**
     * Says which dictionary field the next bottom-dialog pick belongs to: 1 transport way, 2 price
     * type, 3 order status. onClick sets it before sending the dictionary request.
     */
    private int setFlag;//设置标识
    private String tv_goodsOrderCode;//货单号
    private String tv_transOrderCode;//运输单号
    private String tv_sourceCode;//跟单号
    private String tv_customerName;//委托人名称
    private String tv_carNo;
    private String tv_corpName;//接收方名称
    private String tv_goodsOrderType;//货单运输方式
    private String tv_itemPriceType;//价格方式
    private String tv_status;//货单状态
    private String tv_userName;
    private String tv_putGoodsPlace;//装货地
    private String tv_targetPlace;//卸货地
    private String tv_beginTime;//开始时间
    private String tv_endTime;//结束时间
    private String tv_dispatchOrderCode;//调度单号
    /**
     * Request parameters, reused across calls and cleared at the start of each networked getDate.
     */
    private HashMap<String, String> map = new HashMap<String, String>();
    /**
     * pageInt and page hold the same page number as an int and as a String; every change updates
     * both, except where onLoadMore sets page alone.
     */
    private int pageInt = 1;
    private String page = "1";
    /**
     * list holds the latest page from the server; alllist holds the rows shown, which the adapter
     * reads once page 1 has been loaded.
     */
    private List<SalesBean> list = new ArrayList<SalesBean>();
    private SalesListAdapter adapter;
    private List<SalesBean> alllist = new ArrayList<SalesBean>();
    private int clickFlag = 0;//0代表没有点击，1代表点击了开始，2代表点击了结束
    private String goodsOrderTypeCode = "";
    private String itemPriceTypeCode = "";
    /**
     * Starts as "1" to match the 生效 text that initView puts in the status field, so the first load
     * already filters by that status; resetdata empties it.
     */
    private String statusCode = "1";
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_transportation);
        // Views must be injected before initView and getDate touch them; the first getDate then
        // loads page 1 with the initial filters.
        ButterKnife.inject(this);
        dictApi = new DictApi();
        initView();
        initTimePicker();
        getDate();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        onclickLayoutRight.setText("筛选");
        status.setText("生效");
        actionbarText.setText("销售运输单");
        xlList.setPullLoadEnable(true);
        xlList.setXListViewListener(this);
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        beginTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        ManualGet.setOnClickListener(this);
        goodsOrderType.setOnClickListener(this);//货单类型
        itemPriceType.setOnClickListener(this);//货单价格
        status.setOnClickListener(this);//货单状态
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        // Making the open drawer clickable lets it consume touches so they do not reach the list
        // behind it.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open filter drawer instead of leaving the activity; returning false
        // without calling super keeps the activity from finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && drawerLayout.isDrawerOpen(menu_right)) {
            drawerLayout.closeDrawer(menu_right);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取输入框内容
     */
    private void getDate() {
        // Snapshots all filter views into the tv_ fields, then requests the page named by page.
        // Text fields are sent as typed, while the three dictionary fields send their stored codes
        // instead of the labels shown.
        tv_endTime = endTime.getText().toString().trim();
        tv_beginTime = beginTime.getText().toString().trim();
        tv_corpName = corpName.getText().toString().trim();
        tv_status = status.getText().toString().trim();
        tv_itemPriceType = itemPriceType.getText().toString().trim();
        tv_goodsOrderType = goodsOrderType.getText().toString().trim();
        tv_targetPlace = targetPlace.getText().toString().trim();
        tv_putGoodsPlace = putGoodsPlace.getText().toString().trim();
        tv_customerName = customerName.getText().toString().trim();
        tv_sourceCode = sourceCode.getText().toString().trim();
        tv_goodsOrderCode = goodsOrderCode.getText().toString().trim();
        tv_transOrderCode = transOrderCode.getText().toString().trim();

        // 开始加载动画
        mLoadingDialog = LoginUtils.setDialog_wait(SalesTransportationActivity.this, "10");

        // Without a network no request is made and the loading dialog is simply closed.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("current", page);
            // Page size is fixed at 10 rows per request.
            map.put("limits", "10");
            map.put("transOrderCode", tv_transOrderCode);
            map.put("goodsOrderCode", tv_goodsOrderCode);
            map.put("sourceCode", tv_sourceCode);
            map.put("customerName", tv_customerName);
            map.put("putGoodsPlace", tv_putGoodsPlace);
            map.put("targetPlace", tv_targetPlace);
            map.put("goodsOrderType", goodsOrderTypeCode);
            map.put("itemPriceType", itemPriceTypeCode);
            map.put("status", statusCode);
            map.put("corpName", tv_corpName);
            map.put("beginTime", tv_beginTime);
            map.put("endTime", tv_endTime);
            // Success and error arrive in the two consumers, and both close the loading dialog if
            // it is still showing.
            HttpUtils.salesList(map,
                    new Consumer<BaseBean<SalesBean>>() {
                        @Override
                        public void accept(BaseBean<SalesBean> result) throws Exception {
                            // 销毁动画
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                            // On page 1 the old rows in alllist are dropped before the result is
                            // examined.
                            if ("1".equals(page)) {
                                alllist.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            String code = result.getCode();
                            String msg = result.getMsg();
                            // Code "0" is the only success value this handler accepts; any other
                            // code rolls back the page and shows the server message.
                            if ("0".equals(code)) {
                                list = result.getData();
                                if (list != null) {
                                    // An empty page 1 gets a fresh adapter over the empty list,
                                    // which clears the view; an empty later page leaves the rows
                                    // as they are.
                                    if (list.size() == 0) {
                                        if ("1".equals(page)) {
                                            setAdapter(list);
                                        } else {
                                            if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        if (page.equals("1")) {
                                            // Page 1 makes the server list itself into alllist, so
                                            // later pages append into the same list the adapter
                                            // was built on and notifyDataSetChanged shows them.
                                            // Example: pages 1 and 2 of 10 rows each leave 20 rows
                                            // in alllist.
                                            alllist = list;
                                            setAdapter(alllist);
                                        } else {
                                            if (adapter != null) {
                                                // Later pages are appended only once an adapter
                                                // exists from a page-1 load.
                                                alllist.addAll(list);
                                                adapter.notifyDataSetChanged();
                                                xlList.stopLoadMore();
                                            }
                                        }
                                    }
                                }
                            } else {
                                rollBackPage();
                                MyToastView.showToast(msg, SalesTransportationActivity.this);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network or parsing error is handled like a failed code: the page
                            // number is restored and the error message is shown as a toast.
                            rollBackPage();
                            MyToastView.showToast(throwable.getMessage(), SalesTransportationActivity.this);
                            // 销毁动画
                            if (mLoadingDialog.isShow) {
                                mLoadingDialog.dismiss();
                            }
                        }
                    }
            );
        } else {
            mLoadingDialog.dismiss();
        }
    }

    private void rollBackPage() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (!"1".equals(page)) {
            // Example: a load-more that moved page from 2 to 3 and then failed brings it back to
            // 2.
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }

    /**
     * 设置适配器
     *
     * @param list
     */
    private void setAdapter(List<SalesBean> list) {
        // Each call builds a new adapter, so its refresh listener has to be attached again every
        // time.
        adapter = new SalesListAdapter(this, list);
        xlList.setAdapter(adapter);
        // A callback from a list row reloads from page 1 using the current filters.
        adapter.setOncheckChanged(new SalesListAdapter.OnSalesRefreshListener() {
            @Override
            public void setSelectID(int position) {
                //刷新页面
                pageInt = 1;
                page = "1";
                getDate();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();
        // The pull-to-refresh indicator stops after a fixed 2000 ms rather than when the response
        // arrives.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xlList.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // With nothing shown, load-more asks for page 1 again instead of advancing; otherwise the
        // page goes up by one, for example from 1 to 2.
        if (alllist.size() == 0) {
            page = "1";
        } else {
            pageInt = pageInt + 1;
            page = String.valueOf(pageInt);
        }
        getDate();
        // The footer is stopped straight away as well as after a successful append, so it does not
        // wait for the response.
        xlList.stopLoadMore();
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
            case R.id.beginTime:
                // clickFlag tells the shared time picker which field to fill: 1 for the begin
                // time, 2 for the end time.
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.endTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.confirmButton:
                // Confirm applies the drawer's filters starting from page 1 and then closes the
                // drawer.
                page = "1";
                pageInt = 1;
                getDate();//确定筛选
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.resetButton:
                resetdata();//重置数据
                break;
            case R.id.ManualGet:
                Intent intent = new Intent(this, ManualActivity.class);
                intent.putExtra("billType", "1");
                startActivity(intent);
                break;
            case R.id.status://单据状态
                // setFlag is set before the request because the answer comes back through getData,
                // and the list click reads setFlag to know which code to store. The TextView
                // passed along is the one that will show the chosen label.
                setFlag = 3;
                dictApi.sendResqus(this, this, "trans_order_status", status);
                break;
            case R.id.itemPriceType://货单价格
                setFlag = 2;
                dictApi.sendResqus(this, this, "price_type", itemPriceType);
                break;
            case R.id.goodsOrderType://货单类型
                setFlag = 1;
                dictApi.sendResqus(this, this, "trans_way", goodsOrderType);
                break;
            default:
                break;
        }
    }


    /**
     * 重置筛选条件
     */
    private void resetdata() {
        // Clears both the labels shown and the stored codes without reloading; the list changes
        // only when confirm runs getDate. The status code becomes empty too, so the status filter
        // no longer defaults to "1".
        endTime.setText("");
        beginTime.setText("");
        corpName.setText("");
        itemPriceType.setText("");
        goodsOrderType.setText("");
        targetPlace.setText("");
        putGoodsPlace.setText("");
        customerName.setText("");
        sourceCode.setText("");
        goodsOrderCode.setText("");
        transOrderCode.setText("");
        status.setText("");
        statusCode = "";
        itemPriceTypeCode = "";
        goodsOrderTypeCode = "";
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Both time fields share this one picker, and clickFlag decides which of them a pick or a
        // clear goes to. With clickFlag 0, nothing changes.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (clickFlag == 1) {
                    beginTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    endTime.setText(getTime(date));
                }
            }

            @Override
            public void onTimeempty(View v) {
                // Clearing in the picker empties the chosen field, so that bound is then sent as
                // an empty string.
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
        }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        // In dialog mode the picker content is pinned full width to the bottom of its dialog, and
        // the dialog window itself also slides in from the bottom.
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

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces a 19-character, 24-hour value of the form year-month-day hours:minutes:seconds,
        // which is what getDate sends as beginTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void getData(List<DictListBean> list, TextView mTvResult) {
        // Callback from DictApi with the dictionary entries for the field that started the
        // request; it opens the choice dialog for that field.
        showBottomDialog(list, mTvResult);
    }

    private void showBottomDialog(final List<DictListBean> list, final TextView mTvResult) {
        dialog = new Dialog(this, R.style.dialog_bottom_style);
        View view = View.inflate(this, R.layout.bottom_dialog, null);
        LinearLayout ll_type = view.findViewById(R.id.ll_type);
        // The bottom_dialog layout is shared, so the ll_type section is hidden and the list
        // section shown for dictionary choices.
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
        lv_list.setAdapter(new DictAdapter(this, list));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 93% of the screen width; for example, 1080 px gives (int) 1004.4 = 1004
        // px.
        lp.width = (int) (ScreenSizeUtil.getScreenWidth(this) * 0.93);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_select_pic);

        dialog.show();

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The field shows the entry's codeKey, while its codeValue is kept as the filter
                // code that getDate sends; setFlag decides which of the three codes is replaced.
                mTvResult.setText(list.get(position).getCodeKey());
                if (setFlag == 1) {
                    goodsOrderTypeCode = list.get(position).getCodeValue();//货单运输方式code
                } else if (setFlag == 2) {
                    itemPriceTypeCode = list.get(position).getCodeValue();//货单价格方式code
                } else if (setFlag == 3) {
                    statusCode = list.get(position).getCodeValue();//货单状态code
                }
                dialog.dismiss();
            }
        });
    }
}
