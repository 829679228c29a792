/*
 * Lists SentBean orders as rows of order, contact, weight, price and status text, with three
 * buttons per row. The detail button opens SentDetailActivity and the transfer button opens
 * TranserInfoActivity, each passing the order code as the goodsOrderCode extra. The cancel button
 * starts a flow: showDialogMethod shows a confirmation dialog from CommonDialogUtil, its confirm
 * callback calls cancel, and cancel checks the network, shows a wait dialog and posts the order to
 * HttpUtils.cancelLadingBill. On a success code, the listener set through setOncheckChanged is
 * told, and reloading the list is left to that listener.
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
import com.elmedor.logistics.bean.SentBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.activity.SentDetailActivity;
import com.elmedor.logistics.sender.activity.TranserInfoActivity;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonDialogUtil;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SentListAdapter extends BaseAdapter {

	private List<SentBean> list;
	private Context context;
	private String jsonParent;
	private String flag;
	private LoadingDialog mLoadingDialog;
	private CommonDialogUtil commonDialogUtil;
	/**
	 * Set through setOncheckChanged. While it stays null, a successful cancel only shows a toast.
	 */
	private OnSendRefreshListener mCheckChange;

	private static HashMap<String, String> map = new HashMap<String, String>();

	/**
	 * This constructor sets the list and the dialog helper that getView and the cancel flow read.
	 */
	public SentListAdapter(Context context, List<SentBean> list) {
		this.context = context;
		this.list = list;
		commonDialogUtil = new CommonDialogUtil();
	}

	public SentListAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A null convertView means a fresh row must be inflated. Its holder is stored in the tag
		// so recycled rows skip the id lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.sentfragment_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every text field is overwritten on each bind, so a recycled row shows only the current
		// order's values.
		holder.goodsOrderCode.setText(list.get(position).getGoodsOrderCode());
		holder.sourceCode.setText(list.get(position).getSourceCode());
		holder.customerName.setText(list.get(position).getCustomerName());
		holder.putGoodsPlace.setText(list.get(position).getPutGoodsPlace());
		holder.linkman.setText(list.get(position).getLinkmanGB());
		holder.linkmanMobile.setText(list.get(position).getLinkmanMobile());
		holder.targetPlace.setText(list.get(position).getTargetPlace());
		holder.linkmanTp.setText(list.get(position).getLinkmanTp());
		holder.linkmanMobileTp.setText(list.get(position).getLinkmanMobileTp());
		holder.orderTotalWeight.setText(list.get(position).getOrderTotalWeight());
		holder.goodsOrderTypeName.setText(list.get(position).getGoodsOrderTypeName());
		holder.itemPriceTypeName.setText(list.get(position).getItemPriceTypeName());
		holder.itemSplitName.setText(list.get(position).getItemSplitName());
		holder.itemPrice.setText(list.get(position).getItemPrice());
		holder.itemTotalPrice.setText(list.get(position).getItemTotalPrice());
		holder.status.setText(list.get(position).getStatusName());
		holder.createTime.setText(list.get(position).getCreateTime());
		holder.notes.setText(list.get(position).getNotes());

		// The same status name as the status field above, shown in a second place in the row.
		holder.OrderStatus.setText(list.get(position).getStatusName());

		// recycled rows may carry hidden buttons from an earlier status
		holder.btCancel.setVisibility(View.VISIBLE);
		holder.btTransDetail.setVisibility(View.VISIBLE);
		// The buttons' visibility depends on the status code. Status "2" hides only cancel. Status
		// "3" hides cancel and transfer detail, leaving just the detail button. Status "1", any
		// other value and null keep both visible, because equals is called on the literals. The
		// list.size() test is always true here, since getView is only asked for existing
		// positions.
		if(list.size()>0 && !"1".equals(list.get(position).getStatus())){
			if("2".equals(list.get(position).getStatus())){
				holder.btCancel.setVisibility(View.GONE);
			}else if("3".equals(list.get(position).getStatus())){
				holder.btCancel.setVisibility(View.GONE);
				holder.btTransDetail.setVisibility(View.GONE);
			}
		}

		// Listeners are set anew on each bind, so a recycled row's buttons act on this call's
		// position and not the one the row showed before.
		holder.btTransDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, TranserInfoActivity.class);
				intent.putExtra("goodsOrderCode",list.get(position).getGoodsOrderCode());
				context.startActivity(intent);
			}
		});

		holder.btDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, SentDetailActivity.class);
				intent.putExtra("goodsOrderCode",list.get(position).getGoodsOrderCode());
				context.startActivity(intent);
			}
		});

		holder.btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "1" is the only flag that showDialogMethod's confirm branch acts on. The bean is
				// read from list at click time.
				showDialogMethod("1","确认撤销吗？",list.get(position));
			}
		});

		// Runs on every bind, recycled rows included, with the current position and the list size.
		AppUtils.listLinePadding(list.size(), holder.llAll, position);
		return convertView;
	}
	
	
	/**
	 * Shows a titled confirmation dialog and registers its click handlers. Both buttons close the
	 * dialog through MyApplication. Only confirm with flag "1" goes on to cancel; any other flag
	 * makes confirm just close the dialog.
	 */
	private void showDialogMethod(final String flag, String contentString, final SentBean sentBean) {
	    commonDialogUtil.showDialog(context, "提示", contentString);
		commonDialogUtil.setCommonDialogUtil(new CommonDialogUtil.GetClickMethod() {

			@Override
			public void cancleMethod(AlertDialog alertDialog) {
				MyApplication.getInstance().dialogDissMiss();
			}

			@Override
			public void confirmMethod(AlertDialog alertDialog) {
				MyApplication.getInstance().dialogDissMiss();
				if ("1".equals(flag)) {
					cancel(sentBean);
				}
			}

		});
	}

	/**
	 * Returns at once, before any dialog, when CommonUtils.getNetworkRequest reports no network.
	 * Otherwise it builds a JSON array holding one object with the order code, bill code and id,
	 * shaped like [{"goodsOrderCode":…,"goodsBillCode":…,"id":…}], and sends the array's text.
	 */
	private void cancel(SentBean sentBean) {

		if(!CommonUtils.getNetworkRequest(context)){
			return;
		}
		// A new wait dialog is created unless the previous one is still showing.
		if(mLoadingDialog==null || !mLoadingDialog.isShow){
			mLoadingDialog = LoginUtils.setDialog_wait(context, "10");
		}
		JSONObject object1 = new JSONObject();
		JSONArray jsonArray=new JSONArray();
		JSONObject jsonObject = new JSONObject();
		// If a put throws JSONException, the catch only prints it, and the request still goes out
		// with whatever the array holds at that point.
		try {
			jsonObject.put("goodsOrderCode", sentBean.getGoodsOrderCode());
			jsonObject.put("goodsBillCode", sentBean.getGoodsBillCode());
			jsonObject.put("id", sentBean.getId());
			jsonArray.put(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both callbacks close the wait dialog, if it is still showing, before reporting the
		// outcome.
		HttpUtils.cancelLadingBill(jsonArray.toString(), new Consumer<NormalResultBean>() {
			@Override
			public void accept(NormalResultBean bean) throws Exception {
				if (mLoadingDialog.isShow) {
					mLoadingDialog.dismiss();
				}
				// Code "0" counts as success. Any other code shows the server's msg text as the
				// toast.
				if("0".equals(bean.getCode())){
					MyToastView.showToast("撤销成功",context);
					if(mCheckChange!=null){
						// Passes 1 to the listener after a successful cancel. The adapter itself
						// leaves list unchanged.
						mCheckChange.setSelectID(1);
					}
				}else{
					MyToastView.showToast(bean.getMsg(),context);
				}
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
				// Any error delivered to this consumer shows the app's net_exception string,
				// whatever the cause.
				MyToastView.showToast(context.getResources().getString(R.string.net_exception), context);
				if (mLoadingDialog.isShow) {
					mLoadingDialog.dismiss();
				}
			}
		});

	}





	/**
	 * Caches one row's views, including the three buttons whose listeners getView replaces on
	 * every bind.
	 */
	static class ViewHolder {
		@InjectView(R.id.goodsOrderCode)
		TextView goodsOrderCode;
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
		@InjectView(R.id.goodsOrderTypeName)
		TextView goodsOrderTypeName;
		@InjectView(R.id.itemPriceTypeName)
		TextView itemPriceTypeName;
		@InjectView(R.id.itemSplitName)
		TextView itemSplitName;
		@InjectView(R.id.itemPrice)
		TextView itemPrice;
		@InjectView(R.id.itemTotalPrice)
		TextView itemTotalPrice;
		@InjectView(R.id.status)
		TextView status;
		@InjectView(R.id.createTime)
		TextView createTime;
		@InjectView(R.id.notes)
		TextView notes;
		@InjectView(R.id.OrderStatus)
		TextView OrderStatus;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		@InjectView(R.id.bt_detail)
		Button btDetail;
		@InjectView(R.id.bt_trans_detail)
		Button btTransDetail;
		@InjectView(R.id.bt_cancel)
		Button btCancel;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	// 撤销运单接口回调
	public void setOncheckChanged(OnSendRefreshListener checkChange) {
		// Replaces any earlier listener. Passing null turns off the notice after a successful
		// cancel.
		mCheckChange = checkChange;
	}

	/**
	 * Implemented by the list's owner to react after a successful cancel. This adapter only ever
	 * passes 1.
	 */
	public interface OnSendRefreshListener {
		void setSelectID(int id);
	}

}
