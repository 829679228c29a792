/*
 * Dispatch screen that loads the transport detail rows of one order and submits a driver, a car
 * and the chosen rows as a dispatch. onCreate reads the intent extras, then getDate fetches the
 * rows into a TransportDetailAdapter. The driver and car come back through a "disfresh" broadcast.
 * Ship and port codes come from a bottom dialog, and the carrier comes from a name search with
 * autocomplete or from SelectCarrierActivity. Every request clears and refills the shared map. For
 * bill type "2" a daily-limit check runs before setdispatch posts the carInfo and orderInfo JSON.
 */
package com.elmedor.logistics.transport.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.bean.LocationListBean;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.SelectCarrierActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.FilterAdapter;
import com.elmedor.logistics.transport.adapter.TransportDetailAdapter;
import com.elmedor.logistics.transport.dictapi.GetNetDatasManagerNormal;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调度界面
 */
public class DispatchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are filled by DispatchActivity$$ViewInjector.inject during onCreate and
     * are not usable before it.
     */
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lv_list)
    ListView lv_list;
    @InjectView(R.id.tvdriver)
    TextView tvdriver;
    @InjectView(R.id.tvcar)
    TextView tvcar;
    @InjectView(R.id.linear_visible)
    LinearLayout linear_visible;
    @InjectView(R.id.tv_name_of_vessel)
    TextView tvNameOfVessel;
    @InjectView(R.id.tv_port)
    TextView tvPort;
    @InjectView(R.id.tv_carriers)
    AutoCompleteTextView tvCarriers;
    @InjectView(R.id.linear_carrierName)
    LinearLayout linear_carrierName;
    @InjectView(R.id.tv_carrier_name)
    TextView tv_carrier_name;
    @InjectView(R.id.button_search)
    TextView button_search;

    /**
     * Each request replaces this with a new wait dialog, and its callbacks dismiss whichever
     * dialog is current at that moment.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Both are set only by RefreshPayReceiver. carbean is also a DriverBean, and its codeValue is
     * sent as carCode.
     */
    DriverBean driverBean, carbean;
    /**
     * Every request method calls clear() on this single map and refills it right before sending.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * Holds the rows from getDate, but a carrier search replaces it with the search results.
     * addItemListener searches whatever it holds at click time.
     */
    private List<TransportDetailBean> list = new ArrayList<>();
    private RefreshPayReceiver receiver;
    private TransportDetailAdapter adapter;
    private String transOrderCode, issplit;
    /**
     * "1" hides the ship/port block. "2" shows it, allows only one selected row and adds the
     * daily-limit check. A missing extra makes this null, and then neither branch in initview
     * changes the block's visibility.
     */
    private String bill_type = "";
    /**
     * 船名
     */
    private List<DictListBean> shipList;
    /**
     * Set from the bottom dialog when code_flag is 1. If the user never picks a ship, it stays
     * null, and JSONObject.put with a null value leaves shipCode out of carInfo.
     */
    private String shipCode;
    /**
     * 港口
     */
    private List<DictListBean> portList;
    /**
     * Replaced in initview by the "arriveCode" extra, which is sent to the daily-limit check.
     */
    private String arriveCode = "";
    private String portCode;
    /**
     * 1 means ship and 2 means port. It tells the shared bottom-dialog callback which code field
     * to fill.
     */
    private int code_flag = 0;
    private String sourceCode = "";
    private String isRob = "";
    private ShowBottomDialogUtil showBottomDialogUtil;
    private CommonDialogUtil commonDialogUtil = new CommonDialogUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, because the views are looked up in it.
        setContentView(R.layout.activity_dispatch);
        ButterKnife.inject(this);
        // 注册广播接收信息改变后的action
        receiver = new RefreshPayReceiver();
        IntentFilter filter = new IntentFilter();
        // The driver/car picker screens report their choice on this action. The receiver is
        // unregistered in onDestroy.
        filter.addAction("disfresh");
        registerReceiver(receiver, filter);
        // initview must run before getDate, since getDate sends transOrderCode, bill_type and
        // isRob read from the extras.
        initview();
        getDate();
    }

    private void initview() {
        // Any extra absent from the intent comes back as null.
        transOrderCode = getIntent().getStringExtra("transOrderCode");
        bill_type = getIntent().getStringExtra("bill_type");
        issplit = getIntent().getStringExtra("issplit");
        this.sourceCode = getIntent().getStringExtra("sourceCode");
        isRob = getIntent().getStringExtra("isRob");
        arriveCode = getIntent().getStringExtra("arriveCode");
        actionbarText.setText("调度");
        onclickLayoutLeft.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("确定");
        onclickLayoutRight.setOnClickListener(this);
        tvdriver.setOnClickListener(this);
        tvcar.setOnClickListener(this);
        tvNameOfVessel.setOnClickListener(this);
        tvPort.setOnClickListener(this);
        button_search.setOnClickListener(this);
        linear_carrierName.setOnClickListener(this);
        // The ship and port lists are null until the getData callback delivers them. Clicking ship
        // or port before that shows the "empty" toast instead of the dialog.
        getNetDatasManagerNormal = new GetNetDatasManagerNormal(this);
        showBottomDialogUtil = new ShowBottomDialogUtil(this);
        /**
         * 获得船名和港口信息
         */
        getNetDatasManagerNormal.getNameOfVesselAndPort();
        getNetDatasManagerNormal.setMyData(new GetNetDatasManagerNormal.GetMyData() {
            @Override
            public void getData(LocationListBean locationListBean) {
                shipList = locationListBean.getShip();
                portList = locationListBean.getPort();
            }
        });
        // Any other bill_type leaves linear_visible as the layout defines it.
        if ("1".equals(bill_type)) {
            linear_visible.setVisibility(View.GONE);
        } else if ("2".equals(bill_type)) {
            linear_visible.setVisibility(View.VISIBLE);
        }
        addItemListener();
    }

    private GetNetDatasManagerNormal getNetDatasManagerNormal;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_carrierName:
                Intent intent = new Intent(this, SelectCarrierActivity.class);
                // Request code 1 is matched in onActivityResult, which reads the chosen carrier
                // code and name.
                startActivityForResult(intent, 1);
                break;
            case R.id.button_search:
                getFilterDatas();
                break;
            case R.id.onclickLayoutLeft:
                //返回到上个界面
                this.finish();
                break;
            case R.id.onclickLayoutRight:
                //确定：执行调度信息
                //将车辆信息和订单信息用json提交
                if (driverBean == null) {
                    MyToastView.showToast("司机不能为空", DispatchActivity.this);
                    return;
                }
                if (carbean == null) {
                    MyToastView.showToast("车辆不能为空", DispatchActivity.this);
                    return;
                }
                //获取订单信息
                if (adapter != null) {
                    if (!adapter.checkMethod()) {
                        return;
                    }
                    final JSONArray jsonArray = adapter.getOrderInfo();
                    // An empty array from getOrderInfo means no row is selected.
                    if (!(jsonArray.length() > 0)) {
                        MyToastView.showToast("请选择调度信息", this);
                        return;
                    }
                    // With bill type "2" and two selected rows, length is 2, so only the toast
                    // appears and no request is sent.
                    if ("2".equals(bill_type) && jsonArray.length() > 1) {
                        MyToastView.showToast("采购运输单只能调度单条数据", this);
                        return;
                    }
                    if ("2".equals(bill_type)) {
                        try {
                            // Reads the single row's weight. If the row has no weight key, the
                            // exception is printed and the previous weight value ("" at first) is
                            // sent.
                            weight = (String) jsonArray.getJSONObject(0).get("weight");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For bill type "2" the dispatch is sent only after the daily-limit
                        // check's callback.
                        selectDailyLimitData(arriveCode, weight, jsonArray);
                    } else {
                        setdispatch(jsonArray.toString());
                    }
                }
                break;
            /**
             *  选择船名
             */
            case R.id.tv_name_of_vessel:
                // Set before the dialog opens, so the selection callback stores the code into
                // shipCode and not portCode.
                code_flag = 1;
                if (shipList != null) {
                    showBottomDialog(shipList, tvNameOfVessel);
                } else {
                    MyToastView.showToast("船名为空", this);
                }
                break;
            case R.id.tv_port:
                code_flag = 2;
                if (portList != null) {
                    showBottomDialog(portList, tvPort);
                } else {
                    MyToastView.showToast("港口为空", this);
                }
                break;
            case R.id.tvdriver://选择司机
                // The chosen driver returns through the "disfresh" broadcast, not through
                // onActivityResult.
                startActivity(new Intent(this, DriverActivity.class));
                break;
            case R.id.tvcar://选择车辆
                // A car can only be picked after a driver, whose bean is passed to CarActivity as
                // the "driverbean" extra.
                if (driverBean != null) {
                    Intent intent1 = new Intent(this, CarActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("driverbean", driverBean);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else {
                    MyToastView.showToast("请先选择司机", DispatchActivity.this);
                }
                break;
        }
    }

    /**
     * Weight of the single selected row for bill type "2", sent as dispatchTotalWeight.
     */
    private String weight = "";

    /**
     * Asks the server whether the weight fits the arrive code's daily limit. Code "0" shows the
     * server message in a confirm dialog: confirm dispatches, cancel only closes it. Any other
     * code dispatches at once. Without network nothing happens and no message is shown.
     */
    private void selectDailyLimitData(String arriveCode, String dispatchTotalWeight, final JSONArray jsonArray) {
        boolean type = CommonUtils.getNetworkRequest(MyApplication.context);
        if (type) {
            map.clear();
            map.put("arriveCode", arriveCode);
            map.put("dispatchTotalWeight", dispatchTotalWeight);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.selectDailyLimitData(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    // Unlike the other callbacks, this dismisses without checking isShow.
                    mLoadingDialog.dismiss();
                    //code为0时提示msg，确认后再调度；否则直接调度
                    if ("0".equals(baseBean.getCode())) {
                        // The dialog is shown first, then the click handlers are attached. Both
                        // handlers close it through dialogDissMiss.
                        commonDialogUtil.showDialog(DispatchActivity.this, "提示", baseBean.getMsg());
                        commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                            @Override
                            public void cancleMethod(AlertDialog dialog) {
                                MyApplication.getInstance().dialogDissMiss();
                            }

                            @Override
                            public void confirmMethod(AlertDialog dialog) {
                                setdispatch(jsonArray.toString());
                                MyApplication.getInstance().dialogDissMiss();
                            }
                        });
                    } else {
                        setdispatch(jsonArray.toString());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mLoadingDialog.dismiss();
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchActivity.this);
                }
            });
        }
    }

    /**
     * 根据billType、transOrderCode和isRob获取运输明细信息
     */
    private void getDate() {
        // Without network the list stays empty and no message is shown.
        Boolean type = CommonUtils.getNetworkRequest(this);
        if (type) {
            map.clear();
            map.put("transOrderCode", transOrderCode);
            map.put("billType", bill_type);
            map.put("isRob", isRob);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.listDataDispatch(map, new Consumer<BaseBean<TransportDetailBean>>() {
                @Override
                public void accept(BaseBean<TransportDetailBean> dBaseBean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // Code "0" fills the list. Code "2" opens LoginActivity while this screen
                    // stays on the back stack. Any other code only toasts the server message.
                    if ("0".equals(dBaseBean.getCode())) {
                        list = dBaseBean.getData();
                        setAdapter(list);
                    } else if ("2".equals(dBaseBean.getCode())) {
                        Intent intent = new Intent(DispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                    } else {
                        MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void setAdapter(List<TransportDetailBean> list) {
        // A new adapter is built on each load with issplit and bill_type. The confirm button's
        // checks all go through this adapter.
        adapter = new TransportDetailAdapter(this, list, issplit, bill_type);
        lv_list.setAdapter(adapter);
    }

    /**
     * 司机和车辆的信息
     */
    private String getcarInfo() {
        //将车辆和司机信息放到json中
        JSONObject carInfo = new JSONObject();
        // Returns "{}" if either bean is missing, though the confirm path has already required
        // both.
        if (driverBean != null && carbean != null) {
            try {
                carInfo.put("carCode", carbean.getCodeValue());
                carInfo.put("userCode", driverBean.getCodeValue());
                carInfo.put("transOrderCode", transOrderCode);
                carInfo.put("billType", bill_type);
                // Unset codes are null, so their keys are absent from the JSON; picking no port,
                // for example, yields no portCode key.
                carInfo.put("shipCode", shipCode);
                carInfo.put("portCode", portCode);
                carInfo.put("sourceCode", sourceCode);
                // Holds whichever carrier was chosen last, either by autocomplete or by
                // SelectCarrierActivity.
                carInfo.put("carrierCode", carriersCodeSelect);
                carInfo.put("carriersName", carriersNameSelect);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return carInfo.toString();
    }

    /**
     * 提交车辆、司机和订单信息进行调度
     *
     * @param infoJson 订单信息
     */
    private void setdispatch(String infoJson) {
        // Posts carInfo (driver, car, order and codes) with orderInfo (the selected rows' JSON
        // array). Without network nothing is sent.
        Boolean type = CommonUtils.getNetworkRequest(this);
        if (type) {
            map.clear();
            map.put("carInfo", getcarInfo());
            map.put("orderInfo", infoJson);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.dispatch(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> dBaseBean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // On "0" it broadcasts "refreshtransport" and finishes, then still falls
                    // through to toast the server message. On "2" it opens login and returns after
                    // its toast. Any other code only toasts.
                    if ("0".equals(dBaseBean.getCode())) {
                        Intent intent = new Intent();
                        intent.setAction("refreshtransport");
                        // The null permission means any receiver registered for "refreshtransport"
                        // gets this broadcast.
                        sendBroadcast(intent, null);
                        DispatchActivity.this.finish();
                    } else if ("2".equals(dBaseBean.getCode())) {
                        Intent intent = new Intent(DispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                        return;
                    }
                    MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * 船名和港口
     */
    private void showBottomDialog(List<DictListBean> list, final TextView textView) {
        // The same util and callback are shared by ship and port, so code_flag, set just before
        // this call, decides which code is stored.
        showBottomDialogUtil.showBottomDialog(list, textView);
        showBottomDialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
            @Override
            public void getData(String bottomCode) {
                if (code_flag == 1) {
                    shipCode = bottomCode;
                } else if (code_flag == 2) {
                    portCode = bottomCode;
                }
            }
        });
    }

    /**
     * Expects both "driverbean" and "carbean" extras. The driver's codeKey is split on "|", and
     * its second part is shown: "code|name" shows "name", and a key with no "|" clears the text.
     * The car's codeKey is shown whole.
     */
    class RefreshPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            driverBean = (DriverBean) intent.getSerializableExtra("driverbean");
            carbean = (DriverBean) intent.getSerializableExtra("carbean");
            // The pipe is escaped because split takes a regex, where a bare "|" means alternation.
            String[] strings = driverBean.getCodeKey().split("\\|");
            if (strings.length > 1) {
                tvdriver.setText(strings[1]);
            } else {
                tvdriver.setText("");
            }
            tvcar.setText(carbean.getCodeKey());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * 按输入的名称查询承运商
     */
    private void getFilterDatas() {
        Boolean type = CommonUtils.getNetworkRequest(this);
        if (type) {
            map.clear();
            // The typed text is sent as the name filter, so an empty field sends "".
            String code = tvCarriers.getText().toString();
            map.put("carrierName", code);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.getFilterDatas(map, new Consumer<BaseBean<TransportDetailBean>>() {
                @Override
                public void accept(BaseBean<TransportDetailBean> dBaseBean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    if ("0".equals(dBaseBean.getCode())) {
                        // The search results replace the row list, but the detail adapter keeps
                        // the list it was built with. A null result leaves the autocomplete
                        // unchanged.
                        list = dBaseBean.getData();
                        if (list != null) {
                            setFilterAdapter(list);
                        }
                    } else if ("2".equals(dBaseBean.getCode())) {
                        Intent intent = new Intent(DispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                    } else {
                        MyToastView.showToast(dBaseBean.getMsg(), DispatchActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), DispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    private void setFilterAdapter(List<TransportDetailBean> list) {
        // Names are added in result order and duplicates are kept.
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            stringArrayList.add(list.get(i).getCarrierName());
        }
        FilterAdapter<String> filterAdapter = new FilterAdapter<>(MyApplication.context, stringArrayList);
        tvCarriers.setAdapter(filterAdapter);
    }

    /**
     * 承运商名称和编码
     */
    private String carriersNameSelect, carriersCodeSelect;

    /**
     * 选中补全项后，按承运商名称找到对应的承运商编码
     */
    private void addItemListener() {
        // Matches the text now in the field against list by carrier name, and the first match
        // wins. With two rows both named "X", the first row's code is stored. No match keeps the
        // previous selection.
        tvCarriers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //得到承运商名称
                String code = tvCarriers.getText().toString();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCarrierName().equals(code)) {
                        carriersCodeSelect = list.get(i).getCarrierCode();
                        carriersNameSelect = list.get(i).getCarrierName();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 1 is accepted. Activity.RESULT_OK is -1, so the selection
                // screen must set exactly 1.
                if (resultCode == 1) {
                    carriersCodeSelect = data.getStringExtra("carriersCodeSelect");
                    carriersNameSelect = data.getStringExtra("carriersNameSelect");
                    // This overwrites any carrier picked earlier by autocomplete. getcarInfo sends
                    // whichever was set last.
                    tv_carrier_name.setText(carriersNameSelect);
                }
                break;
        }
    }
}
