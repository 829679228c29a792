/*
 * Shows the user's queue entry as a single row in a pull-to-refresh list. onCreate binds the
 * views, turns off load-more and registers this activity as refresh listener, then calls initData;
 * each pull-down calls initData again. initData requests the entry, draws the result as a one-item
 * list through setView, or a blanked row when the code is not "0". Each response ends the refresh
 * and shows the server message, while a failed request only closes the dialog and stops the
 * refresh.
 */
package com.elmedor.logistics.transport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.LineUpInfoBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.LineUpAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 排队信息
 */
public class LineUpInfoActivtiy extends BaseActivity implements XListView.IXListViewListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.listView)
    XListView xListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_info);
        ButterKnife.inject(this);
        initView();
        initData();
    }

    /**
     * 网络请求加载实体对象
     */
    private void initData() {
        if (CommonUtils.getNetworkRequest(LineUpInfoActivtiy.this)) {
            // Final local so both callbacks dismiss the dialog made by this call; each request
            // makes its own.
            final LoadingDialog mLoadingDialog = LoginUtils.setDialog_wait(LineUpInfoActivtiy.this, "10");
            // Empty parameter map; the request carries no filters.
            HashMap<String,String> map = new HashMap<>();
            HttpUtils.getOrderNo(map, new Consumer<LineUpInfoBean>() {
                @Override
                public void accept(LineUpInfoBean bean) throws Exception {
                    if(mLoadingDialog.isShow){
                        mLoadingDialog.dismiss();
                    }
                    // Only code "0" with a non-null result is drawn as is. Any other code blanks
                    // every field and draws that empty row instead, also when there is no result.
                    if ("0".equals(bean.getCode())) {
                        if(bean.getResult()!=null){
                            setView(bean);
                        }
                    } else if (bean.getResult() == null) {
                        //没有排队信息，清空显示
                        List<LineUpInfoBean.ResultBean> empty = new ArrayList<>();
                        // One empty ResultBean makes the adapter draw a single row with no values
                        // rather than an empty list.
                        empty.add(new LineUpInfoBean.ResultBean());
                        xListView.setAdapter(new LineUpAdapter(LineUpInfoActivtiy.this, empty));
                    } else {
                        //没有排队信息，清空显示
                        bean.getResult().setCarNo("");
                        bean.getResult().setApplyTime("");
                        bean.getResult().setInName("");
                        bean.getResult().setOrderNo("");
                        bean.getResult().setOuterBillCode("");
                        bean.getResult().setStatus("");
                        bean.getResult().setWarehouse("");
                        setView(bean);
                    }
                    // Runs on every response so the pull-to-refresh header leaves its loading
                    // state.
                    xListView.stopRefresh();
                    MyToastView.showToast(bean.getMsg(), LineUpInfoActivtiy.this);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if(mLoadingDialog.isShow){
                        mLoadingDialog.dismiss();
                    }
                    xListView.stopRefresh();
                }
            });
        }
    }

    /**
     * 加载排队信息
     */
    private void setView(LineUpInfoBean infoBean){
        // The list holds exactly one element, the result of this response.
        List<LineUpInfoBean.ResultBean> list = new ArrayList<>();
        list.add(infoBean.getResult());
        LineUpAdapter adapter = new LineUpAdapter(LineUpInfoActivtiy.this,list);
        xListView.setAdapter(adapter);
    }

    private void initView() {
        actionbarText.setText("排队信息");
        // INVISIBLE keeps the button's space in the action bar layout, unlike GONE.
        onclickLayoutRight.setVisibility(View.INVISIBLE);
        //添加监听，停用上拉加载
        xListView.setPullLoadEnable(false);//false关闭上拉加载,true为打开上拉加载
        xListView.setXListViewListener(this);//设置刷新监听
    }

    @OnClick(R.id.onclickLayoutLeft)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A pull-down repeats the whole request and replaces the adapter with the new row.
        initData();
    }

    @Override
    public void onLoadMore() {

    }
}
