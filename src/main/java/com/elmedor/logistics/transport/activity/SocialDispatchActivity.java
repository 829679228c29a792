/*
 * Lets the user dispatch a transport order by picking a driver, vehicle, ship, port and carrier,
 * then submitting the selected detail rows to the server. onCreate registers a receiver for the
 * "disfresh" action, reads login data and intent extras in initview, then loads the order's detail
 * rows in getDate into the list adapter. The driver and vehicle arrive through that receiver, the
 * ship and port codes through a bottom dialog, and the carrier either from the search suggestions
 * or from SelectCarrierActivity. The confirm button validates these choices and may check the
 * daily limit; setdispatch then posts carInfo plus the adapter's orderInfo, and on success it
 * broadcasts "refreshtransport" and closes the screen. All requests share one parameter map and
 * one loading-dialog field.
 */
package com.elmedor.logistics.transport.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elmedor.logistics.bean.TranSportBean;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.SelectCarrierActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.FilterAdapter;
import com.elmedor.logistics.transport.adapter.SocialTransportDetailAdapter;
import com.elmedor.logistics.transport.dictapi.GetNetDatasManagerNormal;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialDispatchActivity extends BaseActivity implements View.OnClickListener{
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
    @InjectView(R.id.llDriver)
    LinearLayout llDriver;
    @InjectView(R.id.tv_carrier_name)
    TextView tv_carrier_name;
    @InjectView(R.id.button_search)
    TextView button_search;

    /**
     * Only the receiver assigns these, and the confirm handler and getcarInfo read them. Both use
     * DriverBean, so the vehicle is carried in the same shape as the driver.
     */
    DriverBean carbean;
    DriverBean driverBean;
    private String  transOrderCode;
    private String  issplit;
    private String  bill_type="";
    private String  arriveCode;
    private String  sourceCode="";
    private String  userCode="";
    private String  driverType="";
    private String  corpType="";
    private String isRob="";
    /**
     * Tells the bottom-dialog callback which code to update: 1 for the ship, 2 for the port, and 0
     * before either field is tapped.
     */
    private int    code_flag=0;
    /**
     * Set either by a suggestion tap or by the SelectCarrierActivity result, and whichever happens
     * last wins. Both go into carInfo.
     */
    private String  carriersCodeSelect,carriersNameSelect;
    /**
     * Start from the "data" extra, and the codes change only when the ship or port dialog reports
     * one. The name fields are never updated after initview.
     */
    private String  shipName,shipCode;
    private String  portName,portCode;
    /**
     * Total weight read from the adapter on each confirm press and sent as dispatchTotalWeight for
     * bill type "2".
     */
    private double  dispatchWeight=0;

    /**
     * Request parameters reused by every call. Each request clears it before filling it, so only
     * the latest request's keys are present.
     */
    private HashMap<String, String> map=new HashMap<>();
    /**
     * Only the detail load assigns this list. The receiver reads it.
     */
    private List<TransportDetailBean> list=new ArrayList<>();
    /**
     * The carrier search assigns this list. The item listener reads it.
     */
    private List<TransportDetailBean> carrierList=new ArrayList<>();
    private SocialTransportDetailAdapter adapter;
    private GetNetDatasManagerNormal getNetDatasManagerNormal;
    private List<DictListBean> shipList;
    private List<DictListBean> portList;
    private ShowBottomDialogUtil showBottomDialogUtil;
    private CommonDialogUtil commonDialogUtil=new CommonDialogUtil();
    /**
     * Registered in onCreate and unregistered in onDestroy. The pair must stay balanced, or
     * unregisterReceiver throws.
     */
    private RefreshPayReceiver receiver;
    /**
     * Replaced on each request, so every callback dismisses the dialog of the most recent request.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_dispatch);
        ButterKnife.inject(this);
        // The receiver is registered before initview and getDate, so a driver or vehicle broadcast
        // is caught at any time during the screen's life.
        receiver=new RefreshPayReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("disfresh");
        // From API 33, registerReceiver takes an export flag, and RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver,intentFilter);
        }
        // initview must run first, because getDate reads transOrderCode, bill_type and isRob,
        // which initview copies from the intent.
        initview();
        getDate();
    }
    private void initview() {
        //读取登录信息
        userCode = PreforenceUtils.getStringData("loginInfo", "userCode");
        // driverType decides the confirm check. With "1" the logged-in userCode serves as the
        // driver; any other value needs a driver chosen through the receiver. corpType "CP"
        // decides which rows show below.
        driverType=PreforenceUtils.getStringData("loginInfo", "driverType");
        corpType=PreforenceUtils.getStringData("loginInfo", "corpType");
        transOrderCode = getIntent().getStringExtra("transOrderCode");
        issplit = getIntent().getStringExtra("issplit");
        bill_type = getIntent().getStringExtra("bill_type");
        arriveCode = getIntent().getStringExtra("arriveCode");
        sourceCode = getIntent().getStringExtra("sourceCode");
        isRob = getIntent().getStringExtra("isRob");
        // The "data" extra supplies the starting ship and port names and codes shown in the two
        // fields.
        TranSportBean tranSportBean=(TranSportBean) getIntent().getSerializableExtra("data");
        shipName=tranSportBean.getShipsName();
        shipCode=tranSportBean.getShipCode();
        portCode=tranSportBean.getPortCode();
        portName=tranSportBean.getPortName();
        tvNameOfVessel.setText(shipName);
        tvPort.setText(portName);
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

        getNetDatasManagerNormal  = new GetNetDatasManagerNormal(this);
        showBottomDialogUtil= new ShowBottomDialogUtil(this);
        // shipList and portList stay null until the callback below runs. Until then, tapping ship
        // or port only shows a toast.
        getNetDatasManagerNormal.getNameOfVesselAndPort();
        //获取船名，港口的数据
        getNetDatasManagerNormal.setMyData(new GetNetDatasManagerNormal.GetMyData() {
            @Override
            public void getData(LocationListBean dict) {
                shipList= dict.getShip();
                portList=dict.getPort();
            }
        });

        // Bill type "2" shows the extra section. Any other value, including null when the extra is
        // absent, hides it.
        if("2".equals(bill_type)){
            linear_visible.setVisibility(View.VISIBLE);
        }else {
            linear_visible.setVisibility(View.GONE);
        }
        // Corporate type "CP" shows the driver row and hides the carrier row. Other types hide the
        // driver row and leave the carrier row as the layout sets it.
        if("CP".equals(corpType)){
            llDriver.setVisibility(View.VISIBLE);
            linear_carrierName.setVisibility(View.GONE);
        }else {
            llDriver.setVisibility(View.GONE);
        }

        //承运商下拉选择的点击事件
        addItemListener();
    }

    @Override
    public void onClick(View view) {
      switch (view.getId()){
          case R.id.onclickLayoutLeft:
              finish();
              break;
          case R.id.onclickLayoutRight:
              // Checks run in the order driver, vehicle, then adapter rows. The first failure
              // shows a toast and returns without sending anything.
              if("1".equals(driverType)){
                  if(TextUtils.isEmpty(userCode)){
                      MyToastView.showToast("司机不能为空",SocialDispatchActivity.this);
                      return;
                  }
              }else {
                  if(driverBean==null){
                      MyToastView.showToast("司机不能为空",SocialDispatchActivity.this);
                      return;
                  }
              }
              if(carbean==null){
                  MyToastView.showToast("车辆不能为空",SocialDispatchActivity.this);
                  return;
              }
              // With no detail list loaded yet, adapter is null and the confirm press ends here
              // without a message.
              if(adapter!=null){
                  // For bill type "2" the adapter's own check must pass first; how a failure is
                  // reported is left to the adapter.
                  if("2".equals(bill_type)&&!adapter.checkMethod()){
                      return;
                  }
                  JSONArray orderInfo=adapter.getOrderInfo();
                  dispatchWeight=adapter.getDispatchWeight();
                  // Only non-empty order info is submitted. Bill type "2" goes through the
                  // daily-limit check first, and other types dispatch at once.
                  if (orderInfo.length()>0) {
                      if("2".equals(bill_type)){
                          selectDailyLimitData(arriveCode,dispatchWeight,orderInfo);
                      }else {
                          setdispatch(orderInfo.toString());
                      }
                  } else {
                      MyToastView.showToast("请选择调度信息", SocialDispatchActivity.this);
                      return;
                  }
              }
              break;

          case R.id.button_search:
              getFilterDatas();
              break;
          case R.id.linear_carrierName:
              // Request code 1 pairs with the check in onActivityResult.
              startActivityForResult(new Intent(this, SelectCarrierActivity.class), 1);
              break;
          case R.id.tv_name_of_vessel:
              // code_flag is set before opening the dialog, so the shared callback writes to
              // shipCode rather than portCode.
              code_flag=1;
              if(shipList!=null){
                  showBottomDialog(shipList,tvNameOfVessel);
              }else {
                  MyToastView.showToast("船名为空",SocialDispatchActivity.this);
              }
              break;
              case R.id.tv_port:
                  code_flag=2;
                  if(portList!=null){
                      showBottomDialog(portList,tvPort);
                  }else {
                      MyToastView.showToast("港口为空",SocialDispatchActivity.this);
                  }

              break;
          case R.id.tvcar://车辆
              // These use startActivity, so no result comes back through onActivityResult. carbean
              // and driverBean are assigned only in RefreshPayReceiver.
              startActivity(new Intent(this,CarActivity.class));
              break;
          case R.id.tvdriver://司机
              startActivity(new Intent(this,DriverActivity.class));
              break;
      }
    }
    //根据用煤计划号获取该用煤计划的单日限定装卸量
    private void selectDailyLimitData(String arriveCode,double dispatchWeight,final JSONArray jsonArray) {
        // Does nothing when no network is reported, so the dispatch is not sent either.
        if (CommonUtils.getNetworkRequest(MyApplication.context)) {
            map.clear();
            map.put("arriveCode",arriveCode);
            // The weight is sent as Java's double-to-string form: 30 becomes "30.0" and 12.5 stays
            // "12.5".
            map.put("dispatchTotalWeight",dispatchWeight+"");
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.selectDailyLimitData(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    mLoadingDialog.dismiss();
                    // Code "0" carries a message for the user: confirming the prompt goes on to
                    // dispatch, and cancelling only closes it. Any other code dispatches at once
                    // without a prompt.
                    if("0".equals(baseBean.getCode())){
                        commonDialogUtil.showDialog(SocialDispatchActivity.this,"提示",baseBean.getMsg());
                        commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
                            @Override
                            public void cancleMethod(AlertDialog dialog) {
                                MyApplication.getInstance().dialogDissMiss();
                            }

                            @Override
                            public void confirmMethod(AlertDialog dialog) {
                                // Sends the order array captured when confirm was pressed, not a
                                // fresh read from the adapter.
                                setdispatch(jsonArray.toString());
                                MyApplication.getInstance().dialogDissMiss();
                            }
                        });
                    }else {
                        setdispatch(jsonArray.toString());
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On a network error nothing is dispatched.
                    mLoadingDialog.dismiss();
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialDispatchActivity.this);
                }
            });     }
    }

    /**
     * Shows the items for the given field and registers a callback that receives the chosen code.
     * code_flag, set by the caller, routes that code to shipCode or portCode.
     */
    private void showBottomDialog(List<DictListBean> items, final TextView textView) {
        showBottomDialogUtil.showBottomDialog(items,textView);
        showBottomDialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
            @Override
            public void getData(String codeValue) {
                    if(code_flag==1){
                        shipCode=codeValue;
                    }else if(code_flag==2){
                        portCode=codeValue;
                    }

            }
        });
    }

    /**
     * Searches carriers by the text typed in tvCarriers, which may be empty, and fills that
     * field's suggestion list.
     */
    private void getFilterDatas() {
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            String carrierName=tvCarriers.getText().toString();
            map.put("carrierName", carrierName);

            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.getFilterDatas(map, new Consumer<BaseBean<TransportDetailBean>>() {
                @Override
                public void accept(BaseBean<TransportDetailBean> transportDetailBeanBaseBean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // Code "0" stores the returned data in carrierList and rebuilds the
                    // suggestions when it is non-null. Code "2" opens the login screen and shows
                    // the message, and any other code only shows the message.
                    if ("0".equals(transportDetailBeanBaseBean.getCode())) {
                        //按承运商名称获取筛选列表
                        carrierList = transportDetailBeanBaseBean.getData();
                        if (carrierList!=null){
                            setFilterAdapter(carrierList);
                        }
                    } else if ("2".equals(transportDetailBeanBaseBean.getCode())) {
                        Intent intent = new Intent(SocialDispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(transportDetailBeanBaseBean.getMsg(), SocialDispatchActivity.this);
                    } else {
                        MyToastView.showToast(transportDetailBeanBaseBean.getMsg(), SocialDispatchActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialDispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Suggestions follow the list order, and two carriers with the same name appear twice.
     */
    private void setFilterAdapter(List<TransportDetailBean> list) {
        List<String> str=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            str.add(list.get(i).getCarrierName());
        }
        // This local adapter is separate from the detail adapter field, which stays bound to
        // lv_list.
        FilterAdapter adapter = new FilterAdapter<String>(MyApplication.context,str);
        tvCarriers.setAdapter(adapter);
    }

    private void addItemListener() {
        tvCarriers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This matches by the name text. With duplicate carrier names the first match's
                // code wins, and no match leaves the previous code and name in place.
                String carrierName=tvCarriers.getText().toString();
                for(int i=0;i<carrierList.size();i++){
                    if(carrierList.get(i).getCarrierName().equals(carrierName)){
                        carriersCodeSelect=carrierList.get(i).getCarrierCode();
                        carriersNameSelect=carrierList.get(i).getCarrierName();
                        break;
                    }
                }
            }
        });
    }

    /**
     * Loads the order's detail rows using transOrderCode, billType and isRob from the intent. On
     * code "0" the result becomes list; code "2" leads to login, as in the other requests.
     */
    private void getDate() {
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("transOrderCode", transOrderCode);
            map.put("billType", bill_type);
            map.put("isRob", isRob);
            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.listDataDispatch(map, new Consumer<BaseBean<TransportDetailBean>>() {
                @Override
                public void accept(BaseBean<TransportDetailBean> transportDetailBeanBaseBean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    if ("0".equals(transportDetailBeanBaseBean.getCode())) {
                        //获取运单的调度明细列表
                         list = transportDetailBeanBaseBean.getData();
                         // The receiver writes vehicle remarks into this same list, so it must be
                         // the list the adapter displays.
                         setAdapter(list);
                    } else if ("2".equals(transportDetailBeanBaseBean.getCode())) {
                        Intent intent = new Intent(SocialDispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(transportDetailBeanBaseBean.getMsg(), SocialDispatchActivity.this);
                    } else {
                        MyToastView.showToast(transportDetailBeanBaseBean.getMsg(), SocialDispatchActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialDispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }
    private void setAdapter(List<TransportDetailBean> list){
        adapter = new SocialTransportDetailAdapter(SocialDispatchActivity.this, list,bill_type);
        lv_list.setAdapter(adapter);
    }

    //车辆信息提交（车辆，司机，运单号，船名，港口，场站，承运商）
    private String getcarInfo() {
        // Returns "{}" when no vehicle is chosen, though confirm blocks that case before any
        // dispatch. A chosen driver overrides the logged-in userCode. For example, carbean code
        // "C1" with no driverBean gives carCode "C1" and userCode from login. org.json's put drops
        // a key whose value is null, so an unset carrier leaves carrierCode and carriersName out.
        JSONObject jsonObject = new JSONObject();
        if (carbean!=null){
            try {
                jsonObject.put("carCode", carbean.getCodeValue());
                if(driverBean!=null){
                    jsonObject.put("userCode", driverBean.getCodeValue());
                }else {
                    jsonObject.put("userCode", userCode);
                }
                jsonObject.put("transOrderCode", transOrderCode);
                jsonObject.put("billType", bill_type);
                jsonObject.put("shipCode", shipCode);//船名
                jsonObject.put("portCode",portCode);//港口
                jsonObject.put("sourceCode",sourceCode);//场站
                jsonObject.put("carrierCode",carriersCodeSelect);
                jsonObject.put("carriersName",carriersNameSelect);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * 集疏运调度
     */
    private void setdispatch(String orderInfo) {
        // Sends carInfo and orderInfo as JSON strings and does nothing when no network is
        // reported.
        if (CommonUtils.getNetworkRequest(this)) {
            map.clear();
            map.put("carInfo", getcarInfo());
            map.put("orderInfo", orderInfo);

            mLoadingDialog = LoginUtils.setDialog_wait(this, "10");
            HttpUtils.dispatch(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> stringBaseBean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // On success it broadcasts "refreshtransport" so listening screens reload,
                    // then closes this one. Code "2" sends the user to login, and this screen
                    // stays open.
                    if ("0".equals(stringBaseBean.getCode())) {
                        //刷新前页面数据、
                        Intent intent=new Intent();
                        intent.setAction("refreshtransport");
                        // A null permission means receivers need no permission to get this
                        // broadcast.
                        sendBroadcast(intent,null);
                        finish();
                    } else if ("2".equals(stringBaseBean.getCode())) {
                        Intent intent = new Intent(SocialDispatchActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(stringBaseBean.getMsg(), SocialDispatchActivity.this);
                    } else {
                        MyToastView.showToast(stringBaseBean.getMsg(), SocialDispatchActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SocialDispatchActivity.this);
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is this app's own value, not RESULT_OK (-1), so the carrier screen must
        // return exactly 1. The returned values overwrite any earlier suggestion choice.
        if (requestCode == 1&&resultCode==1) {
            carriersCodeSelect=data.getStringExtra("carriersCodeSelect");
            carriersNameSelect=data.getStringExtra("carriersNameSelect");

            tv_carrier_name.setText(carriersNameSelect);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate.
        unregisterReceiver(receiver);
    }

    /**
     * Receives the chosen driver and vehicle. Both fields are reassigned on every broadcast, so
     * one carrying only "carbean" sets driverBean to null, and the reverse.
     */
    class RefreshPayReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String[] str;
            driverBean = (DriverBean) intent.getSerializableExtra("driverbean");
            carbean = (DriverBean) intent.getSerializableExtra("carbean");
            if(driverBean!=null){
                // The driver text is the second "|"-separated part of the key: "A|B" shows "B",
                // and a key with no "|" shows empty text.
                str=driverBean.getCodeKey().split("\\|");
                if(str.length>1){
                    tvdriver.setText(str[1]);
                }else {
                    tvdriver.setText("");
                }
            }
            if(carbean!=null){
                // Copies the vehicle's remark onto every detail row in list and redraws the rows,
                // so this relies on the detail load having run.
                tvcar.setText(carbean.getCodeKey());
                for(int i=0;i<list.size();i++){
                    list.get(i).setRemark(carbean.getRemark());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
