/*
 * Shows car admission records, one row per CarAdmissionListBean, and lets the user release a car
 * through a network call. getView recycles rows through a ViewHolder kept as the view's tag, fills
 * the text fields, and wires the release button to relieveDate. relieveDate puts the car code in
 * the shared static map, shows a wait dialog, and on a success code broadcasts
 * "carAdmissionRefresh". The adapter never edits its own list.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.CarAdmissionListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class CarAdmissionAdapter extends BaseAdapter {
	private Context context;
	private List<CarAdmissionListBean> list;
	/**
	 * Static, so one map serves every instance of this adapter; each request clears it and then
	 * puts only the car code.
	 */
	private static HashMap<String, String> map=new HashMap<>();
	private LoadingDialog mLoadingDialog;

	public CarAdmissionAdapter(Context context,
			List<CarAdmissionListBean> list) {
		this.context = context;
		this.list = list;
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
		// Row ids are just positions, so an id does not follow a record if the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so a new row is inflated and its
		// holder is attached as the tag; otherwise the holder tagged earlier is reused.
		if (null == convertView) {
			convertView = View.inflate(context, R.layout.item_car_admission,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tvCarNo.setText(list.get(position).getCarNo());
		holder.tvCarWeight.setText(list.get(position).getCarWeight());
		holder.tvCarType.setText(list.get(position).getCarKindName());
		holder.tvCarLength.setText(list.get(position).getCarLengthName());
		holder.tvCarAxle.setText(list.get(position).getCarAxle());
		holder.tvTransportNo.setText(list.get(position).getCarTransportNo());
		holder.tvCompany.setText(list.get(position).getCompanyName());
		
		// Both branches set visibility because a recycled row keeps whatever the previous record
		// left. The lldiaodu block shows only when status is exactly "0", so null or any other
		// value hides it.
		if ("0".equals(list.get(position).getStatus())) {
			holder.lldiaodu.setVisibility(View.VISIBLE);
		}else {
			holder.lldiaodu.setVisibility(View.GONE);
		}
		// A new listener is set on every bind so that the captured position matches the record now
		// shown in a recycled row.
		holder.tvRelieve.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				relieveDate(list.get(position).getCarCode());
			}
		});

		AppUtils.listLinePadding(list.size(), holder.llAll, position);
		return convertView;
	}
	
	
	static class ViewHolder {
		@InjectView(R.id.tvCarNo)
		TextView tvCarNo;
		@InjectView(R.id.tvCarWeight)
		TextView tvCarWeight;
		@InjectView(R.id.tvCarType)
		TextView tvCarType;
		@InjectView(R.id.tvCarLength)
		TextView tvCarLength;
		@InjectView(R.id.tvCarAxle)
		TextView tvCarAxle;
		@InjectView(R.id.tvTransportNo)
		TextView tvTransportNo;
		@InjectView(R.id.tvCompany)
		TextView tvCompany;
		@InjectView(R.id.tvRelieve)
		Button tvRelieve;
		@InjectView(R.id.lldiaodu)
		LinearLayout lldiaodu;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	/**
	 * 解除绑定
	 */
	private void relieveDate(String carCode){
		// Does nothing when CommonUtils.getNetworkRequest returns false. Response code "0"
		// broadcasts the refresh action, "2" opens LoginActivity, and any other code shows the
		// server message; a failed call shows the network error string. In both callbacks the wait
		// dialog is dismissed only if it is still showing.
		if (CommonUtils.getNetworkRequest(context)) {
			// A dialog is built for a request whenever none is already showing.
			if (mLoadingDialog == null || !mLoadingDialog.isShow){
				mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
			}
			
			map.clear();
			map.put("carCode", carCode);
			HttpUtils.unbindDriver(map, new Consumer<BaseBean<AdmissionDriverBean>>() {
				@Override
				public void accept(BaseBean<AdmissionDriverBean> bean) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					if ("0".equals(bean.getCode())) {
						Intent intent = new Intent();
		            	intent.setAction("carAdmissionRefresh");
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
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
				}
			});
		}
	}
}
