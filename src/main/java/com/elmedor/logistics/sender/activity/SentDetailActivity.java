/*
 * Shows the detail rows of one goods order. onCreate reads the order code from the
 * "goodsOrderCode" extra and initview sets the title and hides the right button. getData sends the
 * code to HttpUtils.sentBillDetail and puts the returned rows into a plain ListView. Code "2"
 * opens login and shows the server message; any other failure shows a toast.
 */
package com.elmedor.logistics.sender.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.SentBean;
import com.elmedor.logistics.bean.SentBillDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.adapter.SentDetailAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SentDetailActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.actionbarText)
	TextView actionbarText;
	@InjectView(R.id.onclickLayoutLeft)
	RelativeLayout onclickLayoutLeft;
	@InjectView(R.id.onclickLayoutRight)
	Button onclickLayoutRight;



	@InjectView(R.id.lv_list)
	ListView lv_list;

	private LoadingDialog mLoadingDialog;

	private HashMap<String, String> map = new HashMap<>();
	private List<SentBillDetailBean> list = new ArrayList<>();
	private SentDetailAdapter adapter;
	private SentBean sentBean;
	private String goodsOrderCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sentdetailactivity);
		ButterKnife.inject(this);
		// Read before getData runs; without the extra it stays null, and that null is what goes
		// into the request map.
		goodsOrderCode = getIntent().getStringExtra("goodsOrderCode");


		initview();
		getData();
	}

	private void initview() {
		sentBean = (SentBean) getIntent().getSerializableExtra("bean");
		actionbarText.setText("货物详情");
		onclickLayoutRight.setVisibility(View.GONE);
		onclickLayoutLeft.setOnClickListener(this);
		// The right button is hidden, and onClick has no case for its id, so its clicks would do
		// nothing.
		onclickLayoutRight.setOnClickListener(this);
	}

	/**
	 * 获取数据
	 */
	private void getData() {
		// With no network this method shows no dialog and sends no request.
		if (CommonUtils.getNetworkRequest(SentDetailActivity.this)) {
			mLoadingDialog = LoginUtils.setDialog_wait(SentDetailActivity.this, "10");
			map.clear();
			map.put("goodsOrderCode", goodsOrderCode);
			HttpUtils.sentBillDetail(map, new Consumer<BaseBean<SentBillDetailBean>>() {
				@Override
				public void accept(BaseBean<SentBillDetailBean> baseBean) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					if ("0".equals(baseBean.getCode())) {
						list = baseBean.getData();
						// Each success builds a new adapter over the returned list rather than
						// updating an earlier one.
						setAdapter(list);
					}else if("2".equals(baseBean.getCode())){
						Intent intent = new Intent(SentDetailActivity.this, LoginActivity.class);
						startActivity(intent);
						// The toast is shown after the login screen is started, with the server's
						// message.
						MyToastView.showToast(baseBean.getMsg(), SentDetailActivity.this);
					}else{
						MyToastView.showToast(baseBean.getMsg(), SentDetailActivity.this);
					}
				}
			}, new Consumer<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					if (mLoadingDialog.isShow) {
						mLoadingDialog.dismiss();
					}
					MyToastView.showToast(getResources().getString(R.string.net_exception), SentDetailActivity.this);
				}
			});
		}
	}


	private void setAdapter(List<SentBillDetailBean> list) {
		adapter = new SentDetailAdapter(SentDetailActivity.this, list);
		lv_list.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		// Only the back button has a case; it simply closes the screen.
		switch (v.getId()) {
			case R.id.onclickLayoutLeft:
				finish();
				break;


		}
	}


}
