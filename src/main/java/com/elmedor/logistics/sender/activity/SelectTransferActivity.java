/*
 * Lets the user pick a carrier from a paged, searchable list and returns it to the caller. getDate
 * sends the trimmed name filter, corpType "C", the page number and a page size of 10 to
 * HttpUtils.corpListData. A first-page response replaces the shown rows; a later page is appended
 * to alllist. Search and pull-to-refresh reset the paging to 1, load-more advances it, and
 * rollBackPage steps back after a failed later page. Tapping a row returns it in an Intent with
 * result code 1.
 */
package com.elmedor.logistics.sender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.TransferItemBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.SelectTransferAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择定向承运商界面
 * 请求接口,返回的泛型集合数据类型为承运商的数据类型TransferItemBean
 */
public class SelectTransferActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
	@InjectView(R.id.actionbarText)
	TextView actionbarText;
	@InjectView(R.id.onclickLayoutLeft)
	RelativeLayout onclickLayoutLeft;
	@InjectView(R.id.onclickLayoutRight)
	Button onclickLayoutRight;
	@InjectView(R.id.transfer)
	EditText transfer;//承运商名称编辑框
	@InjectView(R.id.btSearch)
	Button btSearch;//搜索按钮
	@InjectView(R.id.xl_list)
	XListView xl_list;

	/**
	 * Static and shared by all instances of this activity; cleared and refilled on every request.
	 */
	private static HashMap<String, String> map = new HashMap<>();//传输参数值
	private List<TransferItemBean> list;//服务器返回的集合数据
	private LoadingDialog mLoadingDialog; //加载过程提示对话框
	private SelectTransferAdapter adapter;
	/**
	 * The string form of pageInt, sent as "current". Every writer keeps the two in step, except
	 * onLoadMore on an empty list, which sets page to "1" without touching pageInt.
	 */
	private String page = "1"; //网络请求页数
	private int pageInt = 1; //网络请求页数
	private List<TransferItemBean> alllist = new ArrayList<>();//请求的该页面接口的总集合数据


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_transfer);
		ButterKnife.inject(this);
		intView();
		getDate();
	}

	private void intView() {
		actionbarText.setText("选择定向承运商");
		onclickLayoutLeft.setOnClickListener(this);
		btSearch.setOnClickListener(this);
		onclickLayoutRight.setVisibility(View.GONE);
		// Enables load-more and routes refresh and load-more events to onRefresh and onLoadMore.
		xl_list.setPullLoadEnable(true);
		xl_list.setXListViewListener(this);
	}


	/**
	 * 加载数据
	 */
	private void getDate() {
		if (CommonUtils.getNetworkRequest(SelectTransferActivity.this)) {
			// The dialog is created on the first request only and then reused; the callbacks
			// dismiss it only when its isShow flag is set.
			if(mLoadingDialog == null){
				mLoadingDialog = LoginUtils.setDialog_wait(SelectTransferActivity.this, "10");
			}
			map.clear();
			String transferKey = transfer.getText().toString().trim();//承运商名称
			map.put("current", page);//页数从1开始
			map.put("limits", "10");//每页10条数据
			map.put("corpName", transferKey);
			map.put("corpType", "C");
			HttpUtils.corpListData(map, new Consumer<BaseBean<TransferItemBean>>() {
				@Override
				public void accept(BaseBean<TransferItemBean> baseBean) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					// A first-page response clears alllist and redraws before the code check, so a
					// new search never shows rows from an earlier one.
					if ("1".equals(page)) {
						alllist.clear();
						if (adapter != null) adapter.notifyDataSetChanged();
					}
					if ("0".equals(baseBean.getCode())) {
						list = baseBean.getData();
						if (list != null) {
							if(list.size() != 0){
								if(page.equals("1")){
									alllist = list;
									setAdapter(alllist);
								}else{
									if (adapter != null) {
										// Later pages are appended: with 10 rows shown, page 2
										// adds its rows to make 20, then load-more is stopped.
										alllist.addAll(list);
										adapter.notifyDataSetChanged();
										xl_list.stopLoadMore();
									}
								}
							}else{
								if ("1".equals(page)) {
									setAdapter(list);
								} else {
									if (adapter != null) adapter.notifyDataSetChanged();
								}
							}
						}
					}else if("2".equals(baseBean.getCode())){
						rollBackPage();
						Intent intent = new Intent(SelectTransferActivity.this, LoginActivity.class);
						startActivity(intent);
					}else{
						rollBackPage();
						MyToastView.showToast(baseBean.getMsg(), SelectTransferActivity.this);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					rollBackPage();
					MyToastView.showToast(getResources().getString(R.string.net_exception), SelectTransferActivity.this);
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
				}
			});
		}
	}

	/**
	 * Page 1 is never rolled back, so a failed search or refresh stays on page 1. Example: page 3
	 * fails, pageInt becomes 2, and the next onLoadMore requests 3 again.
	 */
	private void rollBackPage() {
		// A failed load-more gives its page back, so the next one asks for it again.
		if (!"1".equals(page)) {
			pageInt--;
			page = String.valueOf(pageInt);
		}
	}

	/**
	 * 适配器
	 *
	 * @param mlist 传入适配器的数据
	 */
	private void setAdapter( final List<TransferItemBean> mlist) {
		adapter = new SelectTransferAdapter(SelectTransferActivity.this, mlist);
		xl_list.setAdapter(adapter);
		xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SelectTransferActivity.this, CompleteLogInfoActivity.class);
				Log.e("KKKK  ---  ", position + " -- " + mlist.size());
				// position is shifted down by one before indexing: tapping position 1 returns
				// mlist element 0, the list this adapter was built with.
				intent.putExtra("corpCode",mlist.get(position-1).getCorpCode());
				intent.putExtra("corpName",mlist.get(position-1).getCorpName());
				intent.putExtra("linkman",mlist.get(position-1).getLinkman());
				intent.putExtra("linkmanMobile",mlist.get(position-1).getLinkmanMobile());
				intent.putExtra("corpTypeName",mlist.get(position-1).getCorpTypeName());
				intent.putExtra("acceptClientStatusName",mlist.get(position-1).getAcceptClientStatusName());
				// The caller receives result code 1 with these extras once finish runs.
				setResult(1, intent);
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
			case R.id.btSearch://搜索按钮
				// A new search restarts paging so the filter applies from the first page.
				page = "1";
				pageInt = 1;
				getDate();
				break;
		}
	}


	@Override
	public void onRefresh() {
		page = "1";
		pageInt = 1;
		getDate();
		// The refresh indicator is stopped after a fixed 2000 ms, whether or not the request has
		// answered by then.
		MyApplication.mhandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				xl_list.stopRefresh();
			}
		}, 2000);
	}

	@Override
	public void onLoadMore() {
		// With nothing loaded, load-more requests page 1 instead of advancing; otherwise pageInt 1
		// becomes page "2".
		if(alllist.size() == 0){
			page = "1";
		}else{
			pageInt = pageInt + 1;
			page = String.valueOf(pageInt);
		}
		getDate();
		// Stopped right after the request is sent, without waiting for its response.
		xl_list.stopLoadMore();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
}
