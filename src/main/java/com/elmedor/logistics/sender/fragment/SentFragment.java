/*
 * Shows a paged list of sent orders fetched from the server, with a right-side drawer of filters.
 * onCreateView binds the views, registers a receiver for the "refresh" action, wires the
 * listeners, builds the time picker and loads page 1. getData packs the filter texts and the
 * stored dictionary codes into one request; its callback replaces the list on page 1 and appends
 * on later pages. page and pageInt track the current page, and clickFlag records which filter
 * control was tapped last so the shared dialog and picker callbacks know which field to fill.
 */
package com.elmedor.logistics.sender.fragment;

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
import com.elmedor.logistics.bean.SentBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.activity.SentDetailActivity;
import com.elmedor.logistics.sender.adapter.SentListAdapter;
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

public class SentFragment extends Fragment implements XListView.IXListViewListener,View.OnClickListener,WordBookView{

	@InjectView(R.id.actionbarText)
	TextView actionbarText;
	@InjectView(R.id.onclickLayoutLeft)
	RelativeLayout onclickLayoutLeft;
	@InjectView(R.id.onclickLayoutRight)
	Button onclickLayoutRight;
	@InjectView(R.id.xl_list)
	XListView xl_list;
	@InjectView(R.id.tvStartTime)
	TextView tvStartTime;
	@InjectView(R.id.tvEndTime)
	TextView tvEndTime;
	@InjectView(R.id.tvStatus)
	TextView tvStatus;
	@InjectView(R.id.goodsOrderType)
	TextView goodsOrderType;
	@InjectView(R.id.itemPriceType)
	TextView itemPriceType;
	@InjectView(R.id.etGoodsBillCode)
	EditText etGoodsBillCode;
	@InjectView(R.id.putGoodsPlace)
	EditText putGoodsPlace;
	@InjectView(R.id.targetPlace)
	EditText targetPlace;
	@InjectView(R.id.etCustomerName)
	EditText etCustomerName;
	@InjectView(R.id.etSourceCode)
	EditText etSourceCode;
	@InjectView(R.id.resetButton)
	TextView resetButton;
	@InjectView(R.id.confirmButton)
	TextView confirmButton;
	@InjectView(R.id.menu_right)
	LinearLayout menu_right;
	@InjectView(R.id.drawerLayout)
	DrawerLayout drawerLayout;

	/**
	 * page is the string sent as "current"; pageInt holds the same number for arithmetic, and
	 * every reset sets both to 1.
	 */
	private String page = "1";
	private int pageInt = 1;
	/**
	 * list holds the last page received; alllist gathers every page shown so far.
	 */
	private List<SentBean> list = new ArrayList<SentBean>();
	private List<SentBean> alllist=new ArrayList<SentBean>();
	private SentListAdapter adapter;
	/**
	 * Reused for each request and cleared before refilling, so no key from an earlier query is
	 * left behind.
	 */
	private HashMap<String, String> map=new HashMap<>();
	private Dialog dialog;
	private RefreshPayReceiver payreceiver;// 刷新列表广播接收
	private TimePickerView pvTime;
	/**
	 * The three dictionary codes hold the codeValue of the chosen entry, while the matching text
	 * views show its codeKey.
	 */
	private String statusCode=""; //状态
	private String stopstime=""; //结束时间
	private String starttime=""; //开始时间
	private String goodsOrderCod=""; //运输方式
	private String itemPriceCode=""; //运费类型
	private DictApi dictApi;
	/**
	 * Tapping status or start time sets 1, transport type or end time sets 2, and price type sets
	 * 3; whichever control was tapped last decides what a dictionary choice or picked time fills.
	 */
	private int clickFlag=0;
	private LoadingDialog mLoadingDialog;
	private View view;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		// ButterKnife.inject needs the inflated view, and initview reads the bound fields, so this
		// order is required.
		view = View.inflate(getActivity(), R.layout.sentfragment, null);
		ButterKnife.inject(this, view);

		// 注册刷新列表广播
		payreceiver = new RefreshPayReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("refresh");
		// Registered on the activity and unregistered in onDestroyView, which keeps one
		// registration per view lifetime.
		getActivity().registerReceiver(payreceiver, filter);

		initview();
		initTimePicker();
		getData();

		return view;
	}

	private void initview() {
		dictApi=new DictApi();
		actionbarText.setText("已发货源单");
		onclickLayoutLeft.setVisibility(View.GONE);
		onclickLayoutRight.setVisibility(View.VISIBLE);
		onclickLayoutRight.setText("筛选");
		tvStatus.setOnClickListener(this);
		goodsOrderType.setOnClickListener(this);
		itemPriceType.setOnClickListener(this);
		tvStartTime.setOnClickListener(this);
		tvEndTime.setOnClickListener(this);
		onclickLayoutRight.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		xl_list.setPullLoadEnable(true);
		xl_list.setXListViewListener(this);
		xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), SentDetailActivity.class);
				// The tapped position is shifted down by one before indexing alllist, so position
				// 1 opens alllist[0].
				intent.putExtra("goodsOrderCode", alllist.get(position-1).getGoodsOrderCode());
				getActivity().startActivity(intent);
			}
		});
		drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// Keeps taps on blank parts of the open drawer from reaching the list beneath it.
				drawerView.setClickable(true); // 拦截点击事件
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
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvStatus:
				clickFlag=1;
				// The fragment goes in as the WordBookView together with the text view to fill;
				// its getData(list, text) override opens the choice dialog.
				dictApi.sendResqus(getActivity(),this,"goodsOrder_status",tvStatus);
				break;
			case R.id.goodsOrderType:
				clickFlag=2;
				dictApi.sendResqus(getActivity(),this,"trans_way",goodsOrderType);
				break;
			case R.id.itemPriceType:
				clickFlag=3;
				dictApi.sendResqus(getActivity(),this,"goodsOrder_itemPriceType",itemPriceType);
				break;
			case R.id.tvStartTime:
				clickFlag=1;
				pvTime.show();
				break;
			case R.id.tvEndTime:
				clickFlag=2;
				pvTime.show();
				break;
			case R.id.onclickLayoutRight:
				drawerLayout.openDrawer(menu_right);
				break;
			case R.id.resetButton:
				resetdata();
				break;
			case R.id.confirmButton:
				// Going back to page 1 makes the response replace the list instead of being
				// appended to it.
				page = "1";
				pageInt = 1;
				getData();
				drawerLayout.closeDrawer(menu_right);
				break;
		}
	}

	/**重置条件数据**/
	private void resetdata() {
		// Clears the filters only; the list keeps its results until confirm or a refresh reloads
		// it.
		stopstime="";
		starttime="";
		statusCode="";
		tvEndTime.setText("");
		tvStartTime.setText("");
		tvStatus.setText("");
		etGoodsBillCode.setText("");
		putGoodsPlace.setText("");
		targetPlace.setText("");
		etCustomerName.setText("");
		etSourceCode.setText("");
		goodsOrderType.setText("");
		itemPriceType.setText("");
		goodsOrderCod="";
		itemPriceCode="";
	}

	private void getData() {
		// Times are read back from the text views, which hold getTime output such as "yyyy-MM-dd
		// HH:mm:ss", or blank when cleared.
		stopstime=tvEndTime.getText().toString().trim();
		starttime=tvStartTime.getText().toString().trim();
		String etBillCode=etGoodsBillCode.getText().toString().trim();
		String putGoodsPlaceCode=putGoodsPlace.getText().toString().trim();
		String targetPlaceCode=targetPlace.getText().toString().trim();
		String customeName=etCustomerName.getText().toString().trim();
		String etSourceBillCode=etSourceCode.getText().toString().trim();

		// With no network nothing is sent and no loading dialog appears.
		if (CommonUtils.getNetworkRequest(getActivity())) {
			mLoadingDialog = LoginUtils.setDialog_wait(getActivity(), "10");
			// Captured so the callback knows which page this response answers, even if page
			// changes before it arrives.
			final String requestPage = page;
			map.clear();
			map.put("current", page);
			map.put("limits", "10");
			map.put("goodsOrderCode",etBillCode);
			map.put("putGoodsPlace",putGoodsPlaceCode);
			map.put("targetPlace",targetPlaceCode);
			map.put("customerName",customeName);
			map.put("sourceCode",etSourceBillCode);
			map.put("goodsOrderType",goodsOrderCod);
			map.put("itemPriceType",itemPriceCode);
			map.put("status",statusCode);
			map.put("beginTime",starttime);
			map.put("endTime",stopstime);

			HttpUtils.sentList(map, new Consumer<BaseBean<SentBean>>() {
				@Override
				public void accept(BaseBean<SentBean> baseBean) throws Exception {
					// Dismissed before any early return so the loading dialog cannot stay up.
					mLoadingDialog.dismiss();
					// The view may be gone by the time the response arrives; reset has already
					// nulled xl_list.
					if (xl_list == null || getActivity() == null) {
						return;
					}
					// Drops a stale later page: if load-more asked for page 3 and a refresh then
					// set page back to "1", the page-3 rows must not be appended to the fresh
					// list.
					if (!"1".equals(requestPage) && "1".equals(page)) {
						return;
					}

					if ("1".equals(requestPage)) {
						alllist.clear();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
					}
					// "0" is the success code; any other code shows the server's message.
					if ("0".equals(baseBean.getCode())) {
						list = baseBean.getData();
						if (list != null) {
							// An empty first page installs an adapter with no rows; an empty later
							// page only refreshes what is shown.
							if (list.size() == 0) {
								if ("1".equals(requestPage)) {
									setAdapter(list);
								} else if (adapter != null) {
									adapter.notifyDataSetChanged();
								}
							} else {
								if (requestPage.equals("1")) {
									// alllist becomes the response list itself, which is also
									// handed to the adapter, so later appends to alllist appear
									// after notifyDataSetChanged.
									alllist = list;
									setAdapter(alllist);
								} else {
									if (adapter != null) {
										alllist.addAll(list);
										adapter.notifyDataSetChanged();
										xl_list.stopLoadMore();
									}
								}
							}
						}
					} else {
						MyToastView.showToast(baseBean.getMsg(), getActivity());
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					// The dismissal comes before the attachment check for the same reason as on
					// success; the toast needs a live activity.
					mLoadingDialog.dismiss();
					if (getActivity() == null) {
						return;
					}
					MyToastView.showToast(getActivity().getResources().getString(R.string.net_exception), getActivity());
				}
			});
		}
	}

	private void setAdapter(List<SentBean> list) {
		// A new adapter is built for every non-empty or empty first page. Its refresh callback
		// reloads from page 1 with the current filters.
		adapter=new SentListAdapter(getActivity(),list);
		xl_list.setAdapter(adapter);
		adapter.setOncheckChanged(new SentListAdapter.OnSendRefreshListener() {
			@Override
			public void setSelectID(int weigh) {
				pageInt=1;
				page="1";
				getData();
			}
		});
	}

	@Override
	public void onRefresh() {
		pageInt=1;
		page="1";
		getData();
		// The refresh spinner stops after 2000 ms, whether or not the response has arrived.
		MyApplication.mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				xl_list.stopRefresh();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// With pageInt at 2, this requests page "3".
		pageInt = pageInt + 1;
		page = String.valueOf(pageInt);
		getData();
		xl_list.stopLoadMore();
	}
	class RefreshPayReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent arg1) {
			// Every broadcast with the "refresh" action reloads page 1 with the current filters.
			pageInt = 1;
			page = "1";
			getData();

		}
	}
		/*刷新当前列表*/
		public void trackRefresh(int code) {
			// Reloads the first page with the filters currently set.
			page = "1";
			pageInt = 1;
			getData();
		}

	@Override
	public void getData(List<DictListBean> list, TextView text) {
		// This overload is the WordBookView callback and is separate from the no-argument loader.
		showBottomDialog(list,text);
	}
	private void showBottomDialog(final List<DictListBean> list, final TextView text) {
		View view;
		// Kept in a field so the cancel and item listeners can dismiss it.
		dialog = new Dialog(getActivity(), R.style.dialog_bottom_style);
		view = View.inflate(getActivity(), R.layout.bottom_dialog, null);
		LinearLayout ll_type= view.findViewById(R.id.ll_type);
		ll_type.setVisibility(View.GONE);
		ListView lv_list= view.findViewById(R.id.lv_list);
		lv_list.setVisibility(View.VISIBLE);
		TextView tv_cancel = view.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lv_list.setAdapter(new DictAdapter(getActivity(), list));
		dialog.setContentView(view);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// The dialog takes 93% of the screen width; on a 1080-pixel screen, 1080 * 0.93 = 1004.4,
		// truncated to 1004.
		lp.width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.93); // 宽度
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialog_select_pic); // 添加动画
		dialog.show();
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The label shows the readable codeKey, while the codeValue stored below is what
				// getData sends.
				text.setText(list.get(position).getCodeKey());
				if (1==clickFlag){ //状态
					statusCode=list.get(position).getCodeValue();
				}else if (2==clickFlag){ //运输方式
					goodsOrderCod=list.get(position).getCodeValue();
				}else if (3==clickFlag){//运费类型
					itemPriceCode=list.get(position).getCodeValue();
				}
				dialog.dismiss();
			}
		});
	}

	/*时间选择*/
	private void initTimePicker() {
		pvTime= new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// A picked time fills the start or end field chosen by clickFlag; any other value
				// leaves both alone.
				if (clickFlag==1){
					tvStartTime.setText(getTime(date));
				}else if (clickFlag==2){
					tvEndTime.setText(getTime(date));
				}
			}

			@Override
			public void onTimeempty(View v) {
				// Clearing in the picker empties the same field, so getData then sends a blank
				// time.
				if (clickFlag==1){
					tvStartTime.setText("");
				}else if (clickFlag==2){
					tvEndTime.setText("");
				}
			}
		})
				.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
					@Override
					public void onTimeSelectChanged(Date date) {
					}
				})
				.setType(new boolean[]{true, true, true, true, true, true})// 年月日时分秒全部显示
				.isDialog(true)
				.build();


		Dialog mDialog = pvTime.getDialog();
		if (mDialog != null) {

			// Makes the picker container span the full width at the bottom, with no side margins.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);

			params.leftMargin = 0;
			params.rightMargin = 0;
			pvTime.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
			}
		}

	}
	private String getTime(Date date) {
		// Produces the text that getData later sends as beginTime or endTime.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound views so late network callbacks see xl_list == null and stop; the
		// receiver is then unregistered to pair with onCreateView.
		ButterKnife.reset(this);
		getActivity().unregisterReceiver(payreceiver);
	}
}
