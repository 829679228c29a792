/*
 * Lets the user look up bills of lading by bill number and shipper name, and hands the chosen one
 * back to the screen that opened it. onCreate binds the views, intView sets the title and click
 * listeners, and getDate sends the two trimmed filter texts to HttpUtils.billLadingData. The
 * success callback dismisses the loading dialog, then shows the returned rows, opens login on code
 * "2", or toasts the server message. setAdapter adds a click listener that packs the tapped row
 * into an Intent and finishes with result code 2.
 */
package com.elmedor.logistics.sender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.BillDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.SelectOrderAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 调用提单界面
 * 请求接口,返回的泛型集合数据类型为调用提单的数据类型BillDetailBean
 */
public class SelectOrderActivity extends BaseActivity implements View.OnClickListener {


	@InjectView(R.id.actionbarText)
	TextView actionbarText;
	@InjectView(R.id.onclickLayoutLeft)
	RelativeLayout onclickLayoutLeft;
	@InjectView(R.id.onclickLayoutRight)
	Button onclickLayoutRight;
	@InjectView(R.id.et_blNo)
	EditText blNo;//提单号
	@InjectView(R.id.et_personName)
	EditText personName;//发货人名称
	@InjectView(R.id.tvSearch)
	Button tvSearch;//搜索按钮
	@InjectView(R.id.xl_list)
	XListView xl_list;

	private LoadingDialog mLoadingDialog;
	private  SelectOrderAdapter adapter;
	/**
	 * Static, so one map is shared by every instance of this activity; getDate clears and refills
	 * it before each request, so keys from an earlier search never ride along.
	 */
	private static HashMap<String, String> map = new HashMap<>();//传输参数值
	private List<BillDetailBean> list = new ArrayList<>();//服务器返回的集合数据
	private List<BillDetailBean> alllist = new ArrayList<>();//请求的该页面接口的总集合数据
	/**
	 * Only read in this class and compared with "1", so every response takes the first-page branch
	 * and replaces what is shown.
	 */
	private String page = "1"; //网络请求页数
	private int pageInt = 1; //网络请求页数


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_order);
		// Must follow setContentView, because the injector looks the ids up in the layout just
		// set.
		ButterKnife.inject(this);

		intView();
		// Runs at start while both fields are still empty, so the first request carries empty
		// filters.
		getDate();
	}


	private void intView() {
		actionbarText.setText("调用提单");
		onclickLayoutLeft.setOnClickListener(this);
		tvSearch.setOnClickListener(this);
		onclickLayoutRight.setVisibility(View.GONE);

	}


	/**
	 * 加载数据
	 */
	private void getDate() {
		// With no network this method shows no dialog and sends no request.
		if (CommonUtils.getNetworkRequest(SelectOrderActivity.this)) {
			mLoadingDialog = LoginUtils.setDialog_wait(SelectOrderActivity.this, "10");
			map.clear();
			String  sourceCode = blNo.getText().toString().trim();//提单号
			String  customerName = personName.getText().toString().trim();//发货人名称
			map.put("sourceCode", sourceCode);
			map.put("customerName", customerName);

			HttpUtils.billLadingData(map, new Consumer<BaseBean<BillDetailBean>>() {
				@Override
				public void accept(BaseBean<BillDetailBean> baseBean) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					// A first-page response clears the accumulated rows and redraws before the
					// code is checked, so old results disappear even when the server returns an
					// error code.
					if("1".equals(page)) { alllist.clear(); if (adapter != null) adapter.notifyDataSetChanged(); }
					if ("0".equals(baseBean.getCode())) {
						list = baseBean.getData();
						if (list != null) {
							if(list.size() != 0){
								if(page.equals("1")){
									// The returned list becomes alllist itself and backs a freshly
									// built adapter.
									alllist = list;
									setAdapter(alllist);
								}else{
									if (adapter != null) {
										alllist.addAll(list);
										adapter.notifyDataSetChanged();
										xl_list.stopLoadMore();
									}
								}
							}else{
								if ("1".equals(page)) {
									// An empty first page still gets an adapter, so the list shows
									// no rows instead of the previous ones.
									setAdapter(list);
								} else {
									if (adapter != null) adapter.notifyDataSetChanged();
								}
							}
						}
					}else if("2".equals(baseBean.getCode())){
						Intent intent = new Intent(SelectOrderActivity.this, LoginActivity.class);
						startActivity(intent);
					}else{
						MyToastView.showToast(baseBean.getMsg(), SelectOrderActivity.this);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					MyToastView.showToast(getResources().getString(R.string.net_exception), SelectOrderActivity.this);
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * 适配器
	 *
	 * @param mlist 传入适配器的数据
	 */
	private void setAdapter(List<BillDetailBean> mlist) {
		adapter = new SelectOrderAdapter(SelectOrderActivity.this, mlist);
		xl_list.setAdapter(adapter);
		xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SelectOrderActivity.this, AddOrderActivity.class);
				// position is shifted down by one before indexing: tapping position 1 reads
				// element 0. The row comes from the field list, the latest response, not from the
				// adapter's argument.
				intent.putExtra("sourceCode",list.get(position-1).getSourceCode());
				intent.putExtra("customerName",list.get(position-1).getCustomerName());
				intent.putExtra("deliveryTypeName",list.get(position-1).getDeliveryTypeName());
				intent.putExtra("totalWeight",list.get(position-1).getTotalWeight());
				intent.putExtra("freight",list.get(position-1).getFreight());
				intent.putExtra("price",list.get(position-1).getPrice());
				intent.putExtra("measureTypeName",list.get(position-1).getMeasureTypeName());
				// The caller receives result code 2 with these extras once finish runs.
				setResult(2, intent);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.onclickLayoutLeft://返回按钮
				finish();
				break;
			case R.id.tvSearch://搜索按钮
				getDate();
				break;
		}
	}


}
