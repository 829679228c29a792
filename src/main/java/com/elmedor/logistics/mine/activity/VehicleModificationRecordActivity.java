/*
 * Shows vehicle modification records filtered by driver name and car number, loaded page by page
 * into an XListView. page is the only paging state. Refresh and the select button reset it to 1,
 * load-more raises it before calling getData, and a failed load of a later page lowers it again so
 * the same page is retried. getData's callback replaces alllist on page 1 and appends to it
 * otherwise, then stops whichever list animation matches the page.
 */
package com.elmedor.logistics.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.elmedor.logistics.mine.adapter.VehicleModificationRecordAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleModificationRecordActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.etDriverName)
    EditText etDriverName;
    @InjectView(R.id.etCarNo)
    EditText etCarNo;
    @InjectView(R.id.tvSelect)
    Button tvSelect;
    @InjectView(R.id.xl_list)
    XListView xl_list;

    private LoadingDialog mLoadingDialog;
    private HashMap<String, String> map = new HashMap<>();
    /**
     * The page number sent as "current". onLoadMore raises it before the request, not after the
     * response.
     */
    private int page = 1;
    private VehicleModificationRecordAdapter adapter;
    private List<DriverBean> alllist = new ArrayList<DriverBean>();//汇集所有数据用于分页
    private List<DriverBean> list;//网络请求回来的list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_modification_record);
        ButterKnife.inject(this);
        initview();
        getData();
    }

    private void initview() {
        actionbarText.setText("车辆修改记录");
        onclickLayoutLeft.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.tvSelect:
                // Search starts again from page 1, as a refresh does.
                page = 1;
                getData();
                break;
        }
    }

    private void getData() {
        if (CommonUtils.getNetworkRequest(VehicleModificationRecordActivity.this)) {
            // Builds a fresh wait dialog whenever the previous one has been dismissed.
            if (mLoadingDialog == null || !mLoadingDialog.isShow) {
                // A wait dialog is shown for each request unless one is already showing.
                mLoadingDialog = LoginUtils.setDialog_wait(VehicleModificationRecordActivity.this, "10");
            }
            map.clear();
            String driverName = etDriverName.getText().toString().trim();
            String carNo = etCarNo.getText().toString().trim();
            map.put("userName", driverName);
            map.put("carNo", carNo);
            // The page is sent as text, for example 3 becomes "3".
            map.put("current", page + "");

            HttpUtils.modifyRecordList(map, new Consumer<BaseBean<DriverBean>>() {

                @Override
                public void accept(BaseBean<DriverBean> baseBean) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // The callback reads the page field at response time, not the value that was
                    // sent. A refresh that starts before an older response arrives changes how
                    // that response is handled.
                    if (page == 1) {
                        alllist.clear();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(baseBean.getCode())) {
                        list = baseBean.getData();
                        if (null != list) {
                            if (list.size() != 0) {
                                if (page == 1) {
                                    // alllist becomes the response list itself, which the new
                                    // adapter wraps, so later addAll calls show up through
                                    // notifyDataSetChanged.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (null != adapter) {
                                        // 如果加载下一页，
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // alllist was cleared just above, so an empty first page binds an
                                // empty list.
                                if (page == 1) {
                                    setAdapter(alllist);
                                } else {
                                    if (null != adapter) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if ("2".equals(baseBean.getCode())) {
                        Intent intent = new Intent(VehicleModificationRecordActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(baseBean.getMsg(), VehicleModificationRecordActivity.this);
                    }
                    // An empty but successful later page keeps the raised page. For example, an
                    // empty page 3 leaves page at 3, and the next load-more asks for 4.
                    if (page == 1) {
                        xl_list.stopRefresh();
                    } else {
                        xl_list.stopLoadMore();
                        // A later page that comes back with a non-"0" code lowers page again, so
                        // load-more retries that page.
                        if (!"0".equals(baseBean.getCode())) {
                            page--;
                        }
                    }
                }
            }, new Consumer<Throwable>() {

                @Override
                public void accept(Throwable throwable) throws Exception {
                    MyToastView.showToast(getResources().getString(R.string.net_exception), VehicleModificationRecordActivity.this);
                    if (mLoadingDialog.isShow) mLoadingDialog.dismiss();
                    // The same rollback as above: a failed later page steps page back. For
                    // example, 3 goes back to 2, so the next load-more asks for 3 again.
                    if (page == 1) {
                        xl_list.stopRefresh();
                    } else {
                        xl_list.stopLoadMore();
                        page--;
                    }
                }
            });
        } else {
            // With no network, page 1 only stops the refresh. A later page undoes the increment
            // from onLoadMore.
            if (page == 1) {
                xl_list.stopRefresh();
            } else {
                xl_list.stopLoadMore();
                page--;
            }
        }
    }

    private void setAdapter(List<DriverBean> list) {
        // Replaces the adapter on each first-page load. No click listener is attached, so rows
        // only display.
        adapter = new VehicleModificationRecordAdapter(VehicleModificationRecordActivity.this, list);
        xl_list.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Increments before loading, so 2 becomes 3 and page 3 is requested. getData rolls this
        // back if the load fails.
        page++;
        getData();
    }
}
