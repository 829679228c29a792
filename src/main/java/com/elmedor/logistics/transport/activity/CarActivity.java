/*
 * Shows a searchable list of vehicles fetched from the server and handles a tap on one in one of
 * two ways. Without a transOrderCode extra, it broadcasts the chosen vehicle with the incoming
 * driverbean under the disfresh action and closes. With one, changeCar swaps the vehicle on that
 * order and broadcasts refreshtransport on success. getData and changeCar share the map field for
 * request parameters and the mLoadingDialog field, which is why each clears the map before filling
 * it.
 */
package com.elmedor.logistics.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DriverAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarActivity extends BaseActivity implements View.OnClickListener{
	@InjectView(R.id.actionbarText)
	TextView actionbarText;
	@InjectView(R.id.onclickLayoutLeft)
	RelativeLayout onclickLayoutLeft;
	@InjectView(R.id.onclickLayoutRight)
	Button onclickLayoutRight;
	@InjectView(R.id.lvlist)
	ListView lvlist;
	@InjectView(R.id.tvName)
	TextView tvName;
	@InjectView(R.id.mjhyEdit)
	EditText mjhyEdit;
	@InjectView(R.id.tvSearch)
	Button tvSearch;
	
	private DriverBean driverbean;
	private DriverAdapter adapter;
	/**
	 * Replaced by the server's list on each successful search; item clicks index into it, so it
	 * must stay the same list the adapter shows.
	 */
	private List<DriverBean> list = new ArrayList<>();
    private HashMap<String, String> map = new HashMap<>();
	private LoadingDialog mLoadingDialog;
	/**
	 * Filled from stored login info in initview and used as the search owner when no driverbean
	 * was passed.
	 */
	private String userCode="";
    private String transOrderCode;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        ButterKnife.inject(this);
		initview();
		// The first load runs with an empty search box, so codeName is sent as an empty string.
		getData();
    }

	private void initview() {
        // Either extra may be absent, leaving driverbean or transOrderCode null; getData and the
        // click handler branch on both cases.
        driverbean = (DriverBean) getIntent().getSerializableExtra("driverbean");
        transOrderCode=getIntent().getStringExtra("transOrderCode");
		userCode=PreforenceUtils.getStringData("loginInfo", "userCode");
		actionbarText.setText("选择车辆");
		tvName.setText("车牌号");
		mjhyEdit.setHint("请输入车牌号");
		onclickLayoutLeft.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
		onclickLayoutRight.setVisibility(View.GONE);
		lvlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!TextUtils.isEmpty(transOrderCode)){//接单后更换车辆
                    // Sends the tapped vehicle's code value as carCode; position indexes the list
                    // field the current adapter was built from.
                    changeCar(transOrderCode,list.get(position).getCodeValue());
                }else{//接单前选择车辆
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Returns the received driverbean, possibly null, together with the tapped
                    // vehicle, so the receiver gets both choices in one broadcast.
                    bundle.putSerializable("driverbean", driverbean);
                    bundle.putSerializable("carbean", list.get(position));
                    intent.putExtras(bundle);
                    intent.setAction("disfresh");
                    sendBroadcast(intent, null);
                    CarActivity.this.finish();
                }
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.onclickLayoutLeft:finish();break;
		// Search reruns getData, which reads the current text of mjhyEdit.
		case R.id.tvSearch:getData();break;
		}
	}
    private void getData() {
 		// When getNetworkRequest returns false, nothing is sent and no dialog appears.
 		if (CommonUtils.getNetworkRequest(this)) {
 			// Cleared first because changeCar puts transOrderCode and carCode into this same map.
 			map.clear();
 			if (TextUtils.isEmpty(transOrderCode)) {//双判断空指针异常
				// Example: opened with neither extra, the request sends userCode from login info
				// and an empty address. Opened with transOrderCode T, it sends an empty userCode
				// and address T.
				if (driverbean == null) {
					map.put("userCode",userCode);
				}else{
					map.put("userCode", driverbean.getCodeValue());
				}
				map.put("address","");
			}else{
				map.put("userCode","");
				map.put("address",transOrderCode);
			}

			map.put("codeName",mjhyEdit.getText().toString().trim());
    		// The dialog is kept in the field so both the success and the error callbacks can
    		// dismiss it.
    		mLoadingDialog=LoginUtils.setDialog_wait(this, "10");
			HttpUtils.carlist(map,new Consumer<BaseBean<DriverBean>>() {
				@Override
				public void accept(BaseBean<DriverBean> carBeans) throws Exception {
					mLoadingDialog.dismiss();
					// Code "0" means success; "2" opens LoginActivity and shows the message; any
					// other code only shows the server message.
					if ("0".equals(carBeans.getCode())) {
						list = carBeans.getData();
						if (list!=null&&list.size()>0) {
							setAdapter(list);
						} else {
							MyToastView.showToast(getResources().getString(R.string.nodatestring),CarActivity.this);
							// The adapter is still rebuilt on an empty result, so rows from an
							// earlier search disappear.
							setAdapter(list);
						}
					} else if("2".equals(carBeans.getCode())){
						CarActivity.this.startActivity(new Intent(CarActivity.this,LoginActivity.class));
						MyToastView.showToast(carBeans.getMsg(), CarActivity.this);
					}
					else{
						MyToastView.showToast(carBeans.getMsg(), CarActivity.this);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					MyToastView.showToast(getResources().getString(R.string.net_exception),CarActivity.this);
					mLoadingDialog.dismiss();
				}
			});
		}
	}
	/**
	 * Builds a fresh DriverAdapter on each call instead of updating the previous one.
	 */
	private void setAdapter(List<DriverBean> list) {
		adapter = new DriverAdapter(this, list, 2);
		lvlist.setAdapter(adapter);
	}

	//实时更换车辆
	private void changeCar(String transOrderCode,String carCode) {
		if (CommonUtils.getNetworkRequest(this)) {
			// Clearing drops the userCode, address and codeName left by getData before the two
			// change parameters are added.
			map.clear();
			map.put("transOrderCode",transOrderCode);
			map.put("carCode",carCode);
			mLoadingDialog=LoginUtils.setDialog_wait(this, "10");
			HttpUtils.changeCar(map,new Consumer<BaseBean<DriverBean>>() {
				@Override
				public void accept(BaseBean<DriverBean> carBean) throws Exception {
					mLoadingDialog.dismiss();
					// On "0" it broadcasts refreshtransport and finishes; on "2" it opens
					// LoginActivity. In every case the server message is then shown as a toast.
					if ("0".equals(carBean.getCode())) {
						Intent intent = new Intent();
						intent.setAction("refreshtransport");
						sendBroadcast(intent, null);
						CarActivity.this.finish();
					} else if("2".equals(carBean.getCode())){
						CarActivity.this.startActivity(new Intent(CarActivity.this,LoginActivity.class));
					}
					MyToastView.showToast(carBean.getMsg(),CarActivity.this);
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// A failed request shows the network exception text and closes the dialog; the
					// activity stays open.
					MyToastView.showToast(getResources().getString(R.string.net_exception),CarActivity.this);
					mLoadingDialog.dismiss();
				}
			});
		}
	}
}
