/*
 * Lets the user pick a driver from a searchable list and passes the choice on to CarActivity.
 * onCreate binds the views, sets the labels and listeners, then calls getData once with an empty
 * name filter; the search button calls getData again with the typed text. getData sends the
 * trimmed name as "codeName" and, on code "0", replaces the shared list and rebuilds the adapter,
 * so the item-click handler reads the list that is on screen. A tap sends the chosen DriverBean as
 * the "driverbean" extra and closes this screen.
 */
package com.elmedor.logistics.transport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.adapter.DriverAdapter;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DriverActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.tvName)
    TextView tvName;
    @InjectView(R.id.mjhyEdit)
    EditText mjhyEdit;
    @InjectView(R.id.tvSearch)
    Button tvSearch;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.lvlist)
    ListView lvlist;
    private DriverAdapter adapter;
    /**
     * Request parameters reused by every getData call; cleared first so only the current filter is
     * sent.
     */
    private HashMap<String, String> map=new HashMap<>();
    /**
     * Rows last shown; replaced as a whole by each successful response and indexed by position
     * when a row is tapped.
     */
    private List<DriverBean> list=new ArrayList<>();
    private LoadingDialog mLoadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver);
        // Must follow setContentView, because injection looks up the views in the layout just set.
        ButterKnife.inject(this);
        initview();
        getData();
    }

    private void initview() {
        actionbarText.setText("选择司机");
        tvName.setText("司机姓名");
        mjhyEdit.setHint("请输入司机姓名");
        onclickLayoutLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        lvlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(DriverActivity.this,CarActivity.class);
                // The position indexes the list last handed to setAdapter, so the tapped row and
                // the bean sent match.
                intent.putExtra("driverbean",(Serializable)list.get(position));
                startActivity(intent);
                // Finishing here removes this screen, so going back from CarActivity skips the
                // driver list.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back layout and the search button register this listener; the right button is
        // hidden in initview.
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvSearch:
                getData();
                break;
        }
    }
    private void getData(){
        // With no network no request is sent and the list on screen stays as it is.
        if (CommonUtils.getNetworkRequest(DriverActivity.this)) {
            map.clear();
            map.put("codeName",mjhyEdit.getText().toString().trim());
            // Kept in a field so both the success and the error callback can dismiss the same
            // dialog.
            mLoadingDialog = LoginUtils.setDialog_wait(DriverActivity.this, "10");
            HttpUtils.driverlist(map, new Consumer<BaseBean<DriverBean>>() {
                @Override
                public void accept(BaseBean<DriverBean> baseBean) throws Exception {
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                    // 检测返回状态
                    if ("0".equals(baseBean.getCode())) {
                        // The response data becomes the new backing list even when it is empty, so
                        // an empty result also clears the rows on screen.
                        list =baseBean.getData();
                        if (list != null && list.size() > 0) {
                            setAdapter(list);
                        } else {
                            MyToastView.showToast("无数据", DriverActivity.this);
                            setAdapter(list);
                        }
                    } else if ("2".equals(baseBean.getCode())) {

                        Intent intent = new Intent(DriverActivity.this, LoginActivity.class);
                        startActivity(intent);
                        MyToastView.showToast(baseBean.getMsg(), DriverActivity.this);

                    } else {
                        MyToastView.showToast(baseBean.getMsg(), DriverActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(DriverActivity.this.getResources().getString(R.string.net_exception), DriverActivity.this);
                    if (mLoadingDialog.isShow)
                        mLoadingDialog.dismiss();
                }
            });
        }
    }
    private void setAdapter(List<DriverBean> list) {
        // A new adapter is built for each result rather than updating the old one.
        adapter = new DriverAdapter(DriverActivity.this, list,1);
        lvlist.setAdapter(adapter);
    }
}
