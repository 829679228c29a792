/*
 * Shows driver records as list rows and turns row buttons into driver-management actions. getView
 * fills a recycled row from the record at its position and wires buttons that open the edit-info
 * or password screens, or call frozenDate, relieveRelevance or, after a confirmation dialog,
 * modifyDriver. Each request method checks the network, shows one shared loading dialog, fills the
 * static parameter map and hands it to HttpUtils with success and error callbacks. On success the
 * adapter leaves its own list unchanged and only sends a refresh broadcast.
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
import com.elmedor.logistics.bean.DriverManageListBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.activity.ChangeDriverInfoActivity;
import com.elmedor.logistics.mine.activity.ChangePassActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.PreforenceUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DriverManageListAdapter extends BaseAdapter {
	private List<DriverManageListBean.SelfDriverBean> list = new ArrayList<>();
	private Activity context;
	/**
	 * Read once per adapter from the "loginInfo" preferences; when it equals "6", getView shows
	 * the change-driver panel instead of the normal driver panel.
	 */
	private String driverType;
	/**
	 * Created lazily by the first request and reused afterwards; all three request methods share
	 * it, and both callbacks of each request dismiss it.
	 */
	private LoadingDialog mLoadingDialog;
	/**
	 * Static, so every adapter instance shares this one parameter map; each request method clears
	 * it before putting its own keys, so keys from an earlier request never reach the next one.
	 */
	private static HashMap<String, String> map = new HashMap<>();
	//调度单号
	private String dispatchOrderCode;

	public DriverManageListAdapter(Activity context, List<DriverManageListBean.SelfDriverBean> list) {
		this.context = context;
		this.list = list;
		driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
	}

	public DriverManageListAdapter(Activity context,
								   List<DriverManageListBean.SelfDriverBean> list,
								   String dispatchOrderCode) {
		this.context = context;
		this.list = list;
		this.dispatchOrderCode = dispatchOrderCode;
		driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A holder is built and the views looked up only when no recycled row is given; a recycled
		// row carries its holder in its tag.
		if (view == null) {
			view = View.inflate(context, R.layout.item_driverlist_manage, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Only for driverType "6" is the change-driver panel shown with name and phone, and
		// tapping it asks for confirmation before modifyDriver; otherwise the normal panel is
		// shown.
		if ("6".equals(driverType)) {
			holder.linearDriver.setVisibility(View.GONE);
			holder.linearDriver2.setVisibility(View.VISIBLE);

			holder.tvModifyDriverName.setText(list.get(position).getUserName());
			holder.tvmodifyPhone.setText(list.get(position).getPhone());

			//变更司机
			holder.linearDriver2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					clickDialog(list.get(position));
				}
			});

		} else {
			holder.linearDriver.setVisibility(View.VISIBLE);
			holder.linearDriver2.setVisibility(View.GONE);
		}

		// Receives the list size, this row's container and its position; it runs on every bind
		// because a recycled row may land at a different position.
		AppUtils.listLinePadding(list.size(), holder.llAll, position);
		holder.llChangePass.setVisibility(View.GONE);
		holder.tvPhone.setText(list.get(position).getLoginName());
		holder.state.setText(list.get(position).getDriverStatusName());
		holder.tvDriverName.setText(list.get(position).getUserName());
		holder.tvSex.setText(list.get(position).getSexName());
		holder.tvIdCard.setText(list.get(position).getIdCard());
		holder.tvQualificationNo.setText(list.get(position).getQualificationNo());
		holder.tvAddress.setText(list.get(position).getAddressDeatil());
		holder.tvAccountStatus.setText(list.get(position).getStatusName());
		//status 0正常 1冻结
		if ("0".equals(list.get(position).getStatus())) {
			holder.tvFrozen.setText("   冻  结   ");
		} else {
			holder.tvFrozen.setText("   解  冻   ");
		}


		// Listeners are set again on each bind so that a recycled row acts on the record at its
		// current position rather than the one it was first built for.
		holder.tvChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ChangeDriverInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("driverManageBean", (Serializable) list.get(position));
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});

		holder.tvChangePass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, ChangePassActivity.class);
				intent.putExtra("driveruserId", list.get(position).getUserId());
				context.startActivity(intent);
			}
		});

		holder.tvFrozen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String status;
				//status 0 是解冻 1是冻结
				if ("0".equals(list.get(position).getStatus())) {
					status = "1";
				} else {
					status = "0";
				}
				frozenDate(list.get(position).getUserId(), status);
			}
		});

		holder.tvDelectBinding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				relieveRelevance(list.get(position).getUserCode());
			}
		});

		return view;
	}

	/**
	 * The dialog ignores the back key and touches outside it, so only its two buttons close it;
	 * confirming calls modifyDriver and then closes the dialog.
	 */
	private void clickDialog(final DriverManageListBean.SelfDriverBean driverBean) {
		//传入上下文和样式
		final android.app.AlertDialog dlg = new android.app.AlertDialog.Builder(context, R.style.custom_dialog)
				.create();
		dlg.show();

		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);

		Window window = dlg.getWindow();
		// The custom layout is set on the window after show(), so it replaces the content the
		// dialog installs when first shown, and the lookups below search this layout.
		window.setContentView(R.layout.dialog_normal);

		TextView quxiao = window.findViewById(R.id.bt1_quxiao);
		TextView queding = window.findViewById(R.id.bt2_queding);
		TextView text = window.findViewById(R.id.text1);
		TextView title = window.findViewById(R.id.title);
		title.setVisibility(View.GONE);
		text.setVisibility(View.VISIBLE);
		text.setText("确定变更司机吗？");
		quxiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlg.cancel();
			}
		});

		queding.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				modifyDriver(driverBean);
				dlg.cancel();
			}
		});
	}

	//修改司机
	private void modifyDriver(DriverManageListBean.SelfDriverBean bean) {
		// With no network the method returns before showing the dialog or touching the shared map.
		if (!CommonUtils.getNetworkRequest(context)) {
			return;
		}

		if (mLoadingDialog == null)
			mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
		else
			mLoadingDialog.show();

		map.clear();
		map.put("dispatchOrderCode", dispatchOrderCode);
		map.put("userCode", bean.getUserCode());
		map.put("userName", bean.getUserName());
		map.put("modifyUserStatus", "1");

		// Code "0" broadcasts "refreshtransport" and finishes the Activity given to the
		// constructor, code "2" opens the login screen, and any other code shows the server's
		// message.
		HttpUtils.motifyCarAndDriver(map, new Consumer<BaseBean>() {
			@Override
			public void accept(BaseBean baseBean) throws Exception {
				mLoadingDialog.dismiss();
				if ("0".equals(baseBean.getCode())) {
					//修改司机成功, 发送广播
					Intent intent = new Intent();
					intent.setAction("refreshtransport");
					context.sendBroadcast(intent, null);
					context.finish();
				} else if ("2".equals(baseBean.getCode())) {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				} else {
					MyToastView.showToast(baseBean.getMsg(), context);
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

	//司机账号冻结解冻
	private void frozenDate(String userId, String status) {
		// Same flow as modifyDriver, but success only broadcasts "driverManagelistRefresh" and
		// keeps the screen open.
		if (!CommonUtils.getNetworkRequest(context)) {
			return;
		}

		if (mLoadingDialog == null)
			mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
		else
			mLoadingDialog.show();

		map.clear();
		map.put("userId", userId);
		map.put("status", status);

		HttpUtils.driverfrozen(map, new Consumer<BaseBean<DriverManageListBean>>() {
			@Override
			public void accept(BaseBean<DriverManageListBean> baseBean) throws Exception {
				mLoadingDialog.dismiss();
				if ("0".equals(baseBean.getCode())) {
					//冻结解冻成功 发送广播
					Intent intent = new Intent();
					intent.setAction("driverManagelistRefresh");
					context.sendBroadcast(intent, null);

				} else if ("2".equals(baseBean.getCode())) {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				} else {
					MyToastView.showToast(baseBean.getMsg(), context);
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

	//解除司机账号关联
	private void relieveRelevance(String userCode) {
		// Same flow as frozenDate with userCode as the only parameter; success sends the same
		// refresh broadcast.
		if (!CommonUtils.getNetworkRequest(context)) {
			return;
		}

		if (mLoadingDialog == null)
			mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
		else
			mLoadingDialog.show();

		map.clear();
		map.put("userCode", userCode);

		HttpUtils.relieveRelevance(map, new Consumer<BaseBean<DriverManageListBean>>() {
			@Override
			public void accept(BaseBean<DriverManageListBean> baseBean) throws Exception {
				mLoadingDialog.dismiss();
				if ("0".equals(baseBean.getCode())) {
					//解除关联成功 发送广播
					Intent intent = new Intent();
					intent.setAction("driverManagelistRefresh");
					context.sendBroadcast(intent, null);

				} else if ("2".equals(baseBean.getCode())) {
					Intent intent = new Intent(context, LoginActivity.class);
					context.startActivity(intent);
				} else {
					MyToastView.showToast(baseBean.getMsg(), context);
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

	/**
	 * Holds one row's views; the constructor fills every field through ButterKnife, and getView
	 * keeps the holder in the row's tag so later binds skip the lookups.
	 */
	static class ViewHolder {
		@InjectView(R.id.tvPhone)
		TextView tvPhone;
		@InjectView(R.id.state)
		TextView state;
		@InjectView(R.id.tvDriverName)
		TextView tvDriverName;
		@InjectView(R.id.tvSex)
		TextView tvSex;
		@InjectView(R.id.tvIdCard)
		TextView tvIdCard;
		@InjectView(R.id.tvQualificationNo)
		TextView tvQualificationNo;
		@InjectView(R.id.tvAddress)
		TextView tvAddress;
		@InjectView(R.id.tvAccountStatus)
		TextView tvAccountStatus;
		@InjectView(R.id.tvChange)
		Button tvChange;
		@InjectView(R.id.tvChangePass)
		Button tvChangePass;
		@InjectView(R.id.tvFrozen)
		Button tvFrozen;
		@InjectView(R.id.tvDelectBinding)
		Button tvDelectBinding;
		@InjectView(R.id.llChangePass)
		LinearLayout llChangePass;
		@InjectView(R.id.llDelectBinding)
		LinearLayout llDelectBinding;
		@InjectView(R.id.llChangeInfo)
		LinearLayout llChangeInfo;
		@InjectView(R.id.llFrozen)
		LinearLayout llFrozen;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		@InjectView(R.id.linearDriver)
		LinearLayout linearDriver;
		@InjectView(R.id.linearDriver2)
		LinearLayout linearDriver2;
		@InjectView(R.id.tvModifyDriverName)
		TextView tvModifyDriverName;
		@InjectView(R.id.tvmodifyPhone)
		TextView tvmodifyPhone;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
