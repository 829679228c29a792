/*
 * The same activity serves two roles, chosen by the boolean search extra. In plain mode it shows
 * the navigation view and a link to the violation records, and a tap on the destination opens a
 * second instance in search mode for result 1. In search mode it sends the keywords to the POI
 * search and lists the places. When that result returns, the plain instance starts navigation to
 * poiX and poiY and shows the returned addressTextView text.
 */
package com.elmedor.logistics.home.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseActivity;
import com.elmedor.logistics.bean.SWAddressItemBean;
import com.elmedor.logistics.bean.SWMapResultBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.home.adapter.SWMapAddrAdapter;
import com.elmedor.logistics.net.QClitent;
import com.elmedor.logistics.net.QNewsService;
import com.elmedor.logistics.util.AppUtils;
import com.minedata.minenavi.navi.Navigation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车辆导航。Started plainly it is the navigation screen: tapping the destination opens this
 * screen again with "search" set, which searches places and lists them with SWMapAddrAdapter; the
 * adapter returns the picked place (name, poiX, poiY) and the navigation is started to it.
 */
public class NaviActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Base of the POI search (QNewsService.getSWAddressList). NetURL.SWBASEURL names a fixed
     * address that is never called; this machine's server answers the search here.
     */
    private static final String SEARCH_BASE_URL = "http://logistics.example:8190/";

    /**
     * Fixed for the instance's lifetime from the search extra, and false when the extra is absent.
     * It decides which views get bound and whether onDestroy stops navigation.
     */
    private boolean searchMode;
    /**
     * Bound only in plain mode, while etSearch and rvAddress are bound only in search mode. Each
     * one therefore stays null in the other mode.
     */
    private TextView addressTextView;
    private EditText etSearch;
    private RecyclerView rvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        searchMode = getIntent().getBooleanExtra("search", false);
        TextView actionbarText = findViewById(R.id.actionbarText);
        Button onclickLayoutRight = findViewById(R.id.onclickLayoutRight);
        findViewById(R.id.onclickLayoutLeft).setOnClickListener(this);
        // Search mode hides the navigation block and the right button and shows the search block.
        // Only that mode's own views get listeners, so every click reaching onClick comes from a
        // view of the current mode.
        if (searchMode) {
            actionbarText.setText("搜索目的地");
            onclickLayoutRight.setVisibility(View.GONE);
            findViewById(R.id.llNavi).setVisibility(View.GONE);
            findViewById(R.id.llSearch).setVisibility(View.VISIBLE);
            etSearch = findViewById(R.id.etSearch);
            rvAddress = findViewById(R.id.rvAddress);
            AppUtils.initRecyclerView(this, rvAddress);
            findViewById(R.id.btnSearch).setOnClickListener(this);
        } else {
            actionbarText.setText("车辆导航");
            onclickLayoutRight.setText("违章记录");
            onclickLayoutRight.setOnClickListener(this);
            addressTextView = findViewById(R.id.addressTextView);
            addressTextView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onclickLayoutLeft:
                finish();
                break;
            case R.id.onclickLayoutRight:
                AppUtils.launchActivity(this, ViolationCarRecordActivity.class);
                break;
            case R.id.addressTextView:
                // Opens this activity again in search mode. Request code 1 is checked in
                // onActivityResult.
                startActivityForResult(new Intent(this, NaviActivity.class).putExtra("search", true), 1);
                break;
            case R.id.btnSearch:
                search();
                break;
        }
    }

    /**
     * Empty or blank keywords show a prompt and send nothing. Otherwise the request runs on the io
     * scheduler, and its reply is handled on the main thread, where the adapter can be set.
     */
    private void search() {
        String keywords = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            MyToastView.showToast("请输入目的地", this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        QClitent.getInstance().create(QNewsService.class, SEARCH_BASE_URL).getSWAddressList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SWMapResultBean>() {
                    @Override
                    public void accept(SWMapResultBean result) throws Exception {
                        // A missing data list counts as empty. An empty list shows the no-data
                        // message but still replaces the adapter, which clears the results of the
                        // previous search.
                        List<SWAddressItemBean> list = result.getData() == null ? new ArrayList<SWAddressItemBean>() : result.getData();
                        if (list.isEmpty()) {
                            MyToastView.showToast(getResources().getString(R.string.nodatestring), NaviActivity.this);
                        }
                        rvAddress.setAdapter(new SWMapAddrAdapter(NaviActivity.this, list));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the previous results stay in place.
                        MyToastView.showToast(getResources().getString(R.string.net_exception), NaviActivity.this);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing poiX or poiY falls back to 0 on that axis. Only the plain instance starts
        // request 1, so addressTextView is bound here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Point destination = new Point(data.getIntExtra("poiX", 0), data.getIntExtra("poiY", 0));
            Navigation.getInstance().start(destination, data.getStringExtra("name"));
            addressTextView.setText(data.getStringExtra("addressTextView"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search instance must not stop navigation. It closes while the plain instance
        // underneath still owns the navigation.
        if (!searchMode) {
            Navigation.getInstance().stop();
        }
    }
}
