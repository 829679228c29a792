/*
 * Shows a list of UnsendBean goods bills. Each row has a detail button and, depending on the
 * bill's status, buttons that open the logistics-info editor or ask to publish or cancel the bill.
 * A confirmation from showDialogMethod leads to relase or cancel. Both send the bill's
 * goodsBillCode and id as a one-element JSON array through HttpUtils and handle the reply. On a
 * success code the adapter leaves its own list unchanged and only reports the row position to the
 * OnUnSendRefreshListener given to setOncheckChanged.
 */
package com.elmedor.logistics.sender.adapter;

import android.app.AlertDialog;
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
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.NormalResultBean;
import com.elmedor.logistics.bean.UnsendBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.activity.CompleteLogInfoActivity;
import com.elmedor.logistics.sender.activity.UnsendDetailActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 未发布列表适配器
 * 
 * 
 */
public class UnsendListAdapter extends BaseAdapter {

	private Context context;
	private List<UnsendBean> list;
	private CommonDialogUtil commonDialogUtil;
	/**
	 * Shared by relase and cancel. It is reused while still showing and replaced otherwise, and
	 * whichever request callback arrives dismisses it.
	 */
	private LoadingDialog mLoadingDialog;
	private static HashMap<String, String> map = new HashMap<String, String>();
	private String parent;
	/**
	 * Receives the position of a bill after a successful publish or cancel. When it is null,
	 * success produces no visible effect from this class.
	 */
	private OnUnSendRefreshListener mCheckChange;

	public UnsendListAdapter(Context context, List<UnsendBean> list) {
		this.context = context;
		this.list = list;
		commonDialogUtil = new CommonDialogUtil();

	}

	public UnsendListAdapter(Context context) {
		this.context = context;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.unsendfragment_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.goodsBillCode.setText(list.get(position).getGoodsBillCode());
		holder.sourceCode.setText(list.get(position).getSourceCode());
		holder.customerName.setText(list.get(position).getCustomerName());
		holder.putGoodsPlace.setText(list.get(position).getPutGoodsPlace());
		holder.linkman.setText(list.get(position).getLinkman());
		holder.linkmanMobile.setText(list.get(position).getLinkmanMobile());
		holder.targetPlace.setText(list.get(position).getTargetPlace());
		holder.linkmanTp.setText(list.get(position).getLinkmanTp());
		holder.linkmanMobileTp.setText(list.get(position).getLinkmanMobileTp());
		holder.orderTotalWeight.setText(list.get(position).getOrderTotalWeight());
		holder.OrderStatus.setText(list.get(position).getStatusName());
		holder.createTime.setText(list.get(position).getCreateTime());
		// Status "0" labels the action button as the logistics-info editor entry, and any other
		// status makes it a publish button. The click handler below applies the same test, so the
		// label and the action agree.
		if ("0".equals(list.get(position).getStatus())) {
			holder.btComplete.setText("完善物流信息");
		} else {
			holder.btComplete.setText("发布");
		}
		// Status "3" hides both the cancel and action buttons, leaving only details. The else
		// branch is needed because a recycled row may still have them hidden from an earlier bean.
		if ("3".equals(list.get(position).getStatus())) {
			holder.btCancel.setVisibility(View.GONE);
			holder.btComplete.setVisibility(View.GONE);
		} else {
			holder.btCancel.setVisibility(View.VISIBLE);
			holder.btComplete.setVisibility(View.VISIBLE);
		}

		// Listeners are set again on every bind, so a recycled row's buttons act on the current
		// position. The bean is read from the list at click time, not at bind time.
		holder.btComplete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ("0".equals(list.get(position).getStatus())) {
					// 完善物流界面
					Intent intent = new Intent(context, CompleteLogInfoActivity.class);
					// The bean travels as the "bean" extra through a Serializable cast, which
					// throws at click time unless UnsendBean implements Serializable.
					intent.putExtra("bean", (Serializable) list.get(position));
					context.startActivity(intent);
				} else {
					// Any status other than "0" asks for confirmation with flag "0", which routes
					// to relase.
					showDialogMethod("0", "确认发布吗？", list.get(position).getGoodsBillCode(), list.get(position).getId(),
							position);
				}
			}
		});
		holder.btDetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 未发布详情界面
				Intent intent = new Intent(context, UnsendDetailActivity.class);
				intent.putExtra("bean", (Serializable) list.get(position));
				context.startActivity(intent);
			}
		});
		holder.btCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A bill in status "0" cannot be cancelled: a toast refuses and no dialog opens.
				// Other statuses confirm with flag "1", which routes to cancel.
				if ("0".equals(list.get(position).getStatus())) {
					MyToastView.showToast("该货物单不是已完善状态，不能撤销", context);
				} else {
					showDialogMethod("1", "确认撤销吗？", list.get(position).getGoodsBillCode(), list.get(position).getId(),
							position);
				}
			}
		});

		// Lets AppUtils adjust the llAll container using the row's position and the list size.
		AppUtils.listLinePadding(list.size(), holder.llAll, position);
		return convertView;
	}

	/**
	 * 发布/撤销确认对话框
	 * 
	 * @param flag "0" 发布, "1" 撤销
	 * @param string
	 * @param goodsBillCode
	 * @param id
	 * @param position
	 */
	private void showDialogMethod(final String flag, String string, final String goodsBillCode, final String id,
			final int position) {
		// The click handler is registered right after the dialog is shown and captures this row's
		// flag, bill code, id and position.
		commonDialogUtil.showDialog(context, "提示", string);
		commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {
			@Override
			public void cancleMethod(AlertDialog dialog) {
				MyApplication.getInstance().dialogDissMiss();
			}

			@Override
			public void confirmMethod(AlertDialog dialog) {
				// The dialog is dismissed through MyApplication before any request starts. A flag
				// other than "0" or "1" then does nothing.
				MyApplication.getInstance().dialogDissMiss();
				// 确认
				if ("0".equals(flag)) {
					relase(goodsBillCode, id, position);
				} else if ("1".equals(flag)) {
					cancel(goodsBillCode, id, position);
				}

			}

		});
	}

	/**
	 * 发布
	 * 
	 * @param string
	 * @param id
	 * @param position
	 */
	private void relase(String string, String id, final int position) {

		// When CommonUtils.getNetworkRequest returns false, the method ends without a dialog or a
		// request.
		if (CommonUtils.getNetworkRequest(context)) {

			// A new loading dialog is created whenever the previous one is no longer showing.
			if (null == mLoadingDialog || !mLoadingDialog.isShow) {
				mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
			}
			// Builds a one-element array; for example, code "GB01" and id "7" give
			// [{"goodsBillCode":"GB01","id":"7"}]. A JSONException would only print a stack trace.
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			try {
				jsonObject.put("goodsBillCode", string);
				jsonObject.put("id", id);
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The first Consumer receives the parsed NormalResultBean and the second receives any
			// error. Both close the loading dialog.
			HttpUtils.modifyDataStatus(jsonArray.toString(), new Consumer<NormalResultBean>() {

				@Override
				public void accept(NormalResultBean t) throws Exception {
					// Dismisses only if the dialog is still showing, since it may already be
					// closed.
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					// Code "0" reports the position to the listener, code "2" opens LoginActivity,
					// and any other code toasts the server's msg.
					if ("0".equals(t.getCode())) {

						if (null != mCheckChange) {
							mCheckChange.setSelectID(position);
						}

					} else if ("2".equals(t.getCode())) {
						// 重新登陆
						Intent intent = new Intent(context, LoginActivity.class);
						context.startActivity(intent);
					} else {
						MyToastView.showToast(t.getMsg(), context);
						
					}
				}
			}, new Consumer<Throwable>() {

				@Override
				public void accept(Throwable t) throws Exception {
					// On failure the net_exception string is toasted and the loading dialog is
					// closed if still showing.
					MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * 撤销
	 * 
	 * @param string
	 * @param id
	 * @param position
	 */
	private void cancel(String string, String id, final int position) {

		// Follows the same flow as relase: network check, shared loading dialog, and a one-element
		// JSON array. The only difference is the call to HttpUtils.cancelWaitGoodsBill, with
		// identical result handling.
		if (CommonUtils.getNetworkRequest(context)) {

			if (null == mLoadingDialog || !mLoadingDialog.isShow) {
				mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
			}
			JSONObject jsonObject = new JSONObject();
			JSONArray jsonArray = new JSONArray();
			try {
				jsonObject.put("goodsBillCode", string);
				jsonObject.put("id", id);
				jsonArray.put(jsonObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			HttpUtils.cancelWaitGoodsBill(jsonArray.toString(), new Consumer<NormalResultBean>() {

				@Override
				public void accept(NormalResultBean t) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					if ("0".equals(t.getCode())) {
						
						if (null != mCheckChange) {
							mCheckChange.setSelectID(position);
						}

					} else if ("2".equals(t.getCode())) {
						// 重新登陆
						Intent intent = new Intent(context, LoginActivity.class);
						context.startActivity(intent);
					} else {
						MyToastView.showToast(t.getMsg(), context);
					}
				}
			}, new Consumer<Throwable>() {

				@Override
				public void accept(Throwable t) throws Exception {
					MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Stores a single listener, so a later call replaces the earlier one.
	 */
	public void setOncheckChanged(OnUnSendRefreshListener onUnSendRefreshListener) {
		this.mCheckChange = onUnSendRefreshListener;
	}

	/**
	 * The field types must match the casts in the injector, and the fields stay package-private so
	 * the injector can assign them.
	 */
	static class ViewHolder {

		@InjectView(R.id.goodsBillCode)
		TextView goodsBillCode;
		@InjectView(R.id.sourceCode)
		TextView sourceCode;
		@InjectView(R.id.customerName)
		TextView customerName;
		@InjectView(R.id.putGoodsPlace)
		TextView putGoodsPlace;
		@InjectView(R.id.linkman)
		TextView linkman;
		@InjectView(R.id.linkmanMobile)
		TextView linkmanMobile;
		@InjectView(R.id.targetPlace)
		TextView targetPlace;
		@InjectView(R.id.linkmanTp)
		TextView linkmanTp;
		@InjectView(R.id.linkmanMobileTp)
		TextView linkmanMobileTp;
		@InjectView(R.id.orderTotalWeight)
		TextView orderTotalWeight;
		@InjectView(R.id.createTime)
		TextView createTime;
		@InjectView(R.id.OrderStatus)
		TextView OrderStatus;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		@InjectView(R.id.bt_detail)
		Button btDetail;
		@InjectView(R.id.bt_complete)
		Button btComplete;
		@InjectView(R.id.bt_cancel)
		Button btCancel;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
	/**
	 * setSelectID receives the list position of the bill whose publish or cancel request returned
	 * code "0".
	 */
	public interface OnUnSendRefreshListener {
		void setSelectID(int position);
	}

}
