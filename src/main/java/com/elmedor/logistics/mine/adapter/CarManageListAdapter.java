/*
 * Lists CarBean rows and offers per-row actions that call the server: open ChangeCarInfoActivity,
 * set a default car, release a binding, or, for driver type "6", change the car on a dispatch
 * order. getView chooses which actions are visible from the driver type read at construction and
 * from the row's own status fields. Each action method fills the shared static map and shows a
 * wait dialog. Response code "0" leads to a broadcast (a car change also finishes the host
 * activity), "2" opens LoginActivity, and any other code shows a toast of the server message.
 */
package com.elmedor.logistics.mine.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarManageListBean;
import com.elmedor.logistics.bean.CarManageListBean.CarBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.ChangeCarInfoActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CarManageListAdapter extends BaseAdapter {
	/**
	 * Kept as an Activity rather than a plain Context because modifyCar finishes it after a
	 * successful car change.
	 */
	private Activity context;
	private List<CarBean> list;
	/**
	 * Static, so all instances of this adapter share one map; each request clears it before adding
	 * its own keys.
	 */
	private static HashMap<String, String> map=new HashMap<>();
	private LoadingDialog mLoadingDialog;
	/**
	 * Read once from the "loginInfo" preferences in the constructor, so a later change to the
	 * stored value does not reach an existing adapter.
	 */
	private String driverType;
	/**
	 * Only the three-argument constructor sets it; with the two-argument constructor it stays
	 * null, and modifyCar sends that null.
	 */
	private String dispatchOrderCode ;  //订单号

	public CarManageListAdapter(Activity context, List<CarBean> list) {
		this.context = context;
		this.list = list;
		this.driverType = PreforenceUtils.getStringData("loginInfo",  "driverType");
	}
	
	public CarManageListAdapter(Activity context, List<CarBean> list,String dispatchOrderCode) {
		this.context = context;
		this.list = list;
		this.dispatchOrderCode = dispatchOrderCode;
		this.driverType = PreforenceUtils.getStringData("loginInfo",  "driverType");
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row carries its holder in the tag set below; only a fresh inflate creates a
		// new one.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_carlist_manage,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AppUtils.listLinePadding(list.size(), holder.llAll, position);
		holder.tvCarNo.setText(list.get(position).getCarNo());
		holder.state.setText(list.get(position).getCarCheckStatusName());
		holder.tvOwnerName.setText(list.get(position).getCarOwnerName());
		holder.tvOwnerPhone.setText(list.get(position).getCarOwnerMobile());
		holder.tvCarWeight.setText(list.get(position).getCarWeight());
		holder.tvCarType.setText(list.get(position).getCarKindName());
		holder.tvCarlength.setText(list.get(position).getCarLengthName());
		holder.tvAxle.setText(list.get(position).getCarAxle());
		holder.tvTransCertificate.setText(list.get(position).getCarTransportNo());
		// Driver type "6" hides the whole button row and makes a tap anywhere on the row ask to
		// switch to that car; every other type shows the buttons.
		if ("6".equals(driverType)) {
			holder.linearAllButtons.setVisibility(View.GONE);
			holder.llAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//弹框提醒是否切换车辆
					clickDialog(list.get(position));
				}
			});
		}else {
			holder.linearAllButtons.setVisibility(View.VISIBLE);
		}

		//默认车不在显示解除绑定
		if ("1".equals(list.get(position).getIsDefault())){
			holder.llDelectBinding.setVisibility(View.GONE);
		}else {
			if ("0".equals(list.get(position).getStatus())) {
				holder.llDelectBinding.setVisibility(View.VISIBLE);
			}else {
				holder.llDelectBinding.setVisibility(View.GONE);
			}
		}
		
		// Applied after the status check, so driver type "2" hides release in every case, even
		// when the rules above showed it.
		if ("2".equals(driverType)) {
			holder.llDelectBinding.setVisibility(View.GONE);
		}
		
		// All three button listeners are replaced on every bind so each one captures the current
		// position of a recycled row.
		holder.tvChange.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A car whose check status is "1" cannot be edited. Otherwise the whole CarBean is
				// passed under "carManageBean", and the cast requires it to be Serializable or it
				// throws ClassCastException.
				if ("1".equals(list.get(position).getCarCheckStatus())) {
					MyToastView.showToast("当前车辆已审核通过");
				}else{
					Intent changeCarInfo = new Intent(context,ChangeCarInfoActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("carManageBean", (Serializable) list.get(position));
					changeCarInfo.putExtras(mBundle);
					context.startActivity(changeCarInfo);
				}
			}
		});
		
		holder.tvDelectBinding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				relieveBinding(list.get(position).getCarCode());
			}
		});
		
		// 默认车
		holder.tvDefaultCar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				defaultCar(list.get( position).getCarCode());
			}
		});

		// The carrier name line shows only when AppUtils.isNull reports a value, and it is hidden
		// again for recycled rows whose record has none.
		if (!AppUtils.isNull(list.get(position).getCarrierName())){
			holder.nameofcarrier.setText(list.get(position).getCarrierName());
			holder. nameofcarrier.setVisibility(View.VISIBLE);
		}else {
			holder.nameofcarrier.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {
		@InjectView(R.id.tvCarNo)
		TextView tvCarNo;
		@InjectView(R.id.state)
		TextView state;
		@InjectView(R.id.tvOwnerName)
		TextView tvOwnerName;
		@InjectView(R.id.tvOwnerPhone)
		TextView tvOwnerPhone;
		@InjectView(R.id.tvCarWeight)
		TextView tvCarWeight;
		@InjectView(R.id.tvCarType)
		TextView tvCarType;
		@InjectView(R.id.tvCarlength)
		TextView tvCarlength;
		@InjectView(R.id.tvAxle)
		TextView tvAxle;
		@InjectView(R.id.tvTransCertificate)
		TextView tvTransCertificate;
		@InjectView(R.id.tvChange)
		Button tvChange;
		@InjectView(R.id.llChange)
		LinearLayout llChange;
		@InjectView(R.id.tvDefaultCar)
		Button tvDefaultCar;
		@InjectView(R.id.llDefaultCar)
		LinearLayout llDefaultCar;
		@InjectView(R.id.tvDelectBinding)
		Button tvDelectBinding;
		@InjectView(R.id.llDelectBinding)
		LinearLayout llDelectBinding;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		@InjectView(R.id.linearAllButtons)
		LinearLayout linearAllButtons;
		@InjectView(R.id.nameofcarrier)
		TextView nameofcarrier;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * 切换车辆 弹出确定修改提醒
	 */
	private void clickDialog(final CarBean carBean){
		// Cancelling by back key or outside touch is turned off, so the dialog closes only through
		// its two buttons; confirming runs modifyCar before the dialog is cancelled.
		final AlertDialog dlg = new AlertDialog.Builder(context, R.style.custom_dialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_normal);
		TextView bt1_quxiao = (TextView) window
				.findViewById(R.id.bt1_quxiao);
		TextView bt2_queding = (TextView) window
				.findViewById(R.id.bt2_queding);
		TextView text1 = (TextView) window
				.findViewById(R.id.text1);
		TextView title = (TextView) window
				.findViewById(R.id.title);
		// dialog_normal is reused with its title hidden and only the message line shown.
		title.setVisibility(View.GONE);
		text1.setVisibility(View.VISIBLE);
		text1.setText("确定变更车辆吗？");
		bt1_quxiao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
		bt2_queding.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//变更车辆
				modifyCar(carBean);
				dlg.cancel();
			}
		});
	}

	/**
	 * 变更车辆
	 */
	private void modifyCar(CarBean carBean){
		// Unlike the other actions, this always makes a new wait dialog without checking for one
		// already showing. The request sends the dispatch order code, car code, car number and a
		// fixed modifyCarStatus of "1".
		if (CommonUtils.getNetworkRequest(context)) {
			mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
			
			map.clear();
			map.put("dispatchOrderCode", dispatchOrderCode);
			map.put("carCode", carBean.getCarCode());
			map.put("carNo",carBean.getCarNo());
			map.put("modifyCarStatus", "1");
			
			HttpUtils.motifyCarAndDriver(map, new Consumer<BaseBean>() {
				@Override
				public void accept(BaseBean bean) throws Exception {
					mLoadingDialog.dismiss();
					if ("0".equals(bean.getCode())) {
						Intent intent = new Intent();
						intent.setAction("refreshtransport");
						context.sendBroadcast(intent, null);
						// On success the "refreshtransport" broadcast is sent before the hosting
						// activity is finished.
						context.finish();
					}else if ("2".equals(bean.getCode())) {
		    			Intent intent = new Intent(context, LoginActivity.class);
		    			context.startActivity(intent);
					}else {
						MyToastView.showToast(bean.getMsg(), context);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
					mLoadingDialog.dismiss();
				}
			});
		}
	}


	/**
	 * 解除绑定
	 */
	private void relieveBinding(String carCode){
		// Sends only the car code. On code "0" it broadcasts "carManageRefresh" rather than
		// editing the list here, so the rows change only if something reloads the data. The dialog
		// argument differs from the other actions and is passed to LoginUtils.setDialog_wait
		// unchanged.
		if (CommonUtils.getNetworkRequest(context)) {
			// A dialog is built for a request whenever none is already showing.
			if (mLoadingDialog == null || !mLoadingDialog.isShow){
				mLoadingDialog = LoginUtils.setDialog_wait(context, "102");
			}
			
			map.clear();
			map.put("carCode", carCode);
			HttpUtils.relieveBinding(map, new Consumer<BaseBean<CarManageListBean>>() {
				@Override
				public void accept(BaseBean<CarManageListBean> bean) throws Exception {
					// Both callbacks dismiss whatever dialog the field holds when the response
					// arrives, whether this call made it or reused one already open.
					mLoadingDialog.dismiss();
					if ("0".equals(bean.getCode())) {
						Intent intent = new Intent();
		            	intent.setAction("carManageRefresh");
		            	context.sendBroadcast(intent, null);
					}else if ("2".equals(bean.getCode())) {
		    			Intent intent = new Intent(context, LoginActivity.class);
		    			context.startActivity(intent);
					}else {
						MyToastView.showToast(bean.getMsg(),context);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
					mLoadingDialog.dismiss();
				}
			});
		}
	}
	
	// 默认车
	private void defaultCar(String carCode){
		// Sends only the car code to HttpUtils.defaultCar; on success it broadcasts
		// "carManageRefresh", the same action relieveBinding uses.
		if (CommonUtils.getNetworkRequest(context)) {
			// Follows the same rule as relieveBinding.
			if (mLoadingDialog == null || !mLoadingDialog.isShow){
				mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
			}
			
			map.clear();
			map.put("carCode", carCode);
			HttpUtils.defaultCar(map, new Consumer<BaseBean<DriverBean>>() {
				@Override
				public void accept(BaseBean<DriverBean> bean) throws Exception {
					mLoadingDialog.dismiss();
					if ("0".equals(bean.getCode())) {
						Intent intent = new Intent();
		            	intent.setAction("carManageRefresh");
		            	context.sendBroadcast(intent, null);
					}else if ("2".equals(bean.getCode())) {
		    			Intent intent = new Intent(context, LoginActivity.class);
		    			context.startActivity(intent);
					}else {
						MyToastView.showToast(bean.getMsg(), context);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
					mLoadingDialog.dismiss();
				}
			});
		}
	}

}
