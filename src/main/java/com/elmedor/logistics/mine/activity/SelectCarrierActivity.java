/*
 * Lists carriers whose name matches the search box, page by page in an XListView, and returns the
 * tapped carrier to the calling screen. onCreate binds the views, wires the listeners and loads
 * page 1. Search, pull-to-refresh and load-more each set the page, then call getDate. getDate's
 * callback either replaces alllist or extends it, depending on whether the page it asked for was
 * "1". A row tap puts the carrier code and name into a result intent with result code 1 and
 * finishes.
 */
package com.elmedor.logistics.mine.activity;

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
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.loginandreg.activity.LoginActivity;
import com.elmedor.logistics.mine.adapter.SelectCarrierAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.activity.DispatchInfoActivity;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectCarrierActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener{

    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.mjhyEdit)
    EditText mjhyEdit;
    @InjectView(R.id.tvSearch)
    Button tvSearch;
    @InjectView(R.id.xl_list)
    XListView xl_list;

    /**
     * Built on the first request and then reused for every later request, since getDate only
     * creates it while it is still null.
     */
    private LoadingDialog mLoadingDialog;
    private List<TransportDetailBean> list;//网络请求回来的list
    /**
     * Static, so all instances of this screen share one map. getDate clears and refills it before
     * each request, so no key from an earlier search carries over.
     */
    private static HashMap<String, String> map=new HashMap<String, String>();
    /**
     * pageInt counts loaded pages and page is the string form of the page requested, sent as
     * "current". For example, page 3 is sent as "3". The string "1" is what marks a first-page load.
     */
    private int pageInt = 1;
    private String page="1";
    private SelectCarrierAdapter adapter;
    /**
     * Holds the rows shown so far. After a non-empty first page it becomes the response list
     * itself, so the adapter and later addAll calls work on one shared list.
     */
    private List<TransportDetailBean> alllist=new ArrayList<TransportDetailBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_carrier);
        // Must run before intView, because the bound fields stay null until inject fills them.
        ButterKnife.inject(this);
        intView();
        getDate();
    }

    private void intView() {
        actionbarText.setText("选择承运商");
        onclickLayoutLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        onclickLayoutRight.setVisibility(View.GONE);
        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);
    }

    /**
     * getDate:获取数据
     */
    private void getDate() {
        // Without a network nothing is sent and no message is shown from here.
        if (CommonUtils.getNetworkRequest(this)) {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoginUtils.setDialog_wait(SelectCarrierActivity.this,
                        "10");
            }
            map.clear();
            String str = mjhyEdit.getText().toString().trim();
            map.put("carrierName", str);
            map.put("current", page);
            // Captures the page this request asked for, so the callback decides between replace
            // and append by the page that was sent. A later change to page, for example from a
            // second tap, does not affect it.
            final String reqPage = page;
            HttpUtils.getFilterDatas(map, new Consumer<BaseBean<TransportDetailBean>>() {
                @Override
                public void accept(BaseBean<TransportDetailBean> entity) throws Exception {
                    if (mLoadingDialog.isShow) mLoadingDialog.dismiss();
                    // A first-page response empties the old rows before anything else, even when
                    // the code is not "0".
                    if ("1".equals(reqPage)) {
                        alllist.clear();
                        if (null != adapter) adapter.notifyDataSetChanged();
                    }
                    if ("0".equals(entity.getCode())) {
                        list = entity.getData();
                        if (null != list) {
                            if (list.size() != 0) {
                                if (reqPage.equals("1")) {
                                    // pageInt drops back to 1 so the next load-more asks for "2".
                                    alllist = list;
                                    pageInt = 1;
                                    setAdapter(alllist);
                                } else {
                                    if (null != adapter) {
                                        // 如果加载下一页，
                                        alllist.addAll(list);
                                        // pageInt advances only when a later page actually
                                        // returned rows. For example, a request for "4" that
                                        // returns 10 rows sets pageInt to 4, and the next
                                        // load-more asks for "5".
                                        pageInt = Integer.parseInt(reqPage);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                if ("1".equals(reqPage)) {
                                    setAdapter(list);
                                } else {
                                    if (null != adapter) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else if ("2".equals(entity.getCode())) {
                        Intent intent = new Intent(SelectCarrierActivity.this,
                                LoginActivity.class);
                        startActivity(intent);
                    } else {
                        MyToastView.showToast(entity.getMsg(), SelectCarrierActivity.this);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A transport failure only shows the network error and closes the dialog. The
                    // rows and the page counters stay as they were.
                    MyToastView.showToast(getResources().getString(R.string.net_exception), SelectCarrierActivity.this);
                    if (mLoadingDialog.isShow) mLoadingDialog.dismiss();
                }
            });
        }
    }

    private void setAdapter(final List<TransportDetailBean> list) {
        // Each first-page load builds a new adapter and registers a new click listener over the
        // given list.
        adapter=new SelectCarrierAdapter(this,list);
        xl_list.setAdapter(adapter);
        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 使用适配器所展示的列表（含已加载的所有页），position 含下拉头部
                Intent intent=new Intent(SelectCarrierActivity.this,DispatchInfoActivity.class);
                // Position 0 is the list header, so position 3 maps to list index 2.
                intent.putExtra("carriersCodeSelect", list.get(position - 1).getCarrierCode());
                intent.putExtra("carriersNameSelect", list.get(position - 1).getCarrierName());
                // Result code 1 with the two extras is what this screen hands back on selection.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
            break;
        // Reads the search box again in getDate, so the new text becomes carrierName.
        case R.id.tvSearch:
                // Search starts again from page 1.
                pageInt = 1;
                page = "1";
                getDate();
            break;
        default:
            break;
        }
    }

    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getDate();

        // Stops the refresh animation after 2000 ms, whether or not the response has arrived by
        // then.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xl_list.stopRefresh();
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // With no rows loaded yet, load-more asks for the first page again. Otherwise it asks for
        // pageInt + 1, so with pageInt 2 it sends "3".
        if (alllist.size() == 0) {
            page = "1";
        } else {
            page = String.valueOf(pageInt + 1);// 页码
        }
        getDate();
        // The load-more footer stops as soon as the request is sent. The callback stops it again
        // when a later page returns rows.
        xl_list.stopLoadMore();
    }
}
