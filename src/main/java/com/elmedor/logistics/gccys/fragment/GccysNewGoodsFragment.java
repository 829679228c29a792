/*
 * Shows a paged list of goods orders, ten per request, that can be filtered by goods number,
 * destination and a start and end time held in a right-side drawer. getData builds a shared
 * parameter map from page and the filter fields, then sends it through HttpUtils. A first-page
 * reply replaces the list with a new adapter, and a later page is appended to alllist.
 * Pull-to-refresh, the confirm button, trackRefresh and a refresh_GccysNewGoods broadcast all
 * reset page to 1 before fetching, while load-more increments it. The broadcast receiver is
 * registered in onCreateView and unregistered in onDestroyView, which also clears the injected
 * views.
 */
package com.elmedor.logistics.gccys.fragment;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.GccysNewGoodsBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.gccys.adapter.GccysNewGoodsAdapter;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GccysNewGoodsFragment extends Fragment implements OnRefreshLoadMoreListener, View.OnClickListener {

    private View view;
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The 1-based page sent as "current". Refresh paths set it to 1, onLoadMore adds 1, and a
     * failed later page rolls it back by one.
     */
    private int page = 1;
    /**
     * list holds the latest reply's data, while alllist is what the current adapter was built
     * with. On page 1, alllist is replaced by the reply list object itself, so later pages are
     * appended into that same object.
     */
    private List<GccysNewGoodsBean> list = new ArrayList<>();
    private List<GccysNewGoodsBean> alllist = new ArrayList<>();
    /**
     * Reused for every request and cleared at the start of each getData call.
     */
    private HashMap<String, String> map = new HashMap<>();
    private GccysNewGoodsAdapter adapter;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.etGoodsNo)
    EditText etGoodsNo;
    @InjectView(R.id.etPutAddress)
    EditText etPutAddress;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TimePickerView pvTime;
    private Dialog dialog;
    /**
     * 1 means the picker edits the start time and 2 means the end time. At its initial 0, a picked
     * time is written to neither field.
     */
    private int clickFlag = 0;
    private LoadingDialog mLoadingDialog;

    private DictApi dictApi;

    private RefreshPayReceiver payreceiver;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.gccys_newgoodsfragment, null);
        ButterKnife.inject(this, view);
        payreceiver = new RefreshPayReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("refresh_GccysNewGoods");
        // Registered here and unregistered in onDestroyView, so each created view holds exactly
        // one registration.
        getActivity().registerReceiver(payreceiver, intentFilter1);
        // initview must run after inject because it uses the bound views. The first getData sends
        // empty filter values because the fields are still blank.
        initview();
        initTimePicker();
        getData();
        return view;
    }

    private void initview() {
        dictApi = new DictApi();
        actionbarText.setText("货源单");
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("筛选");
        AppUtils.initRecyclerView(getActivity(), recyclerview);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Making the opened drawer view clickable lets it consume taps on its empty areas, so they
        // are not handled by the list underneath.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirmButton:
                // Going back to page 1 makes the filtered reply replace the list instead of being
                // appended to it.
                page = 1;
                getData();
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.resetButton:
                // Only clears the filter fields. Nothing is fetched until confirm is pressed,
                // which then sends empty filters.
                resetdata();
                break;
            case R.id.tvEndTime:
                // clickFlag is set before show() so the picker callback writes to the field that
                // was tapped.
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvStartTime:
                clickFlag = 1;
                pvTime.show();
                break;
        }
    }

    private void resetdata() {
        tvEndTime.setText("");
        tvStartTime.setText("");
        etPutAddress.setText("");
        etGoodsNo.setText("");
    }

    private void getData() {
        // Nothing is sent when CommonUtils.getNetworkRequest returns false, and page keeps
        // whatever value the caller gave it.
        if (CommonUtils.getNetworkRequest(getActivity())) {
            map.clear();
            // For example, after two load-mores from a fresh refresh this sends current "3" with
            // limits "10".
            map.put("current", "" + page);
            map.put("limits", "10");
            map.put("goodsOrderCode", etGoodsNo.getText().toString().trim());
            map.put("targetPlace", etPutAddress.getText().toString().trim());
            map.put("beginTime", tvStartTime.getText().toString().trim());
            map.put("endTime", tvEndTime.getText().toString().trim());
            // The page this request asked for. page may be changed by another refresh before the
            // reply arrives, so the callbacks use reqPage instead.
            final int reqPage = page;
            HttpUtils.getGccysNewGoodsList(map, new Consumer<BaseBean<GccysNewGoodsBean>>() {
                @Override
                public void accept(BaseBean<GccysNewGoodsBean> bean) throws Exception {
                    // The reply can arrive after the view is destroyed, when reset has nulled
                    // recyclerview, or after the fragment has detached.
                    if (recyclerview == null || getActivity() == null) {
                        return;
                    }
                    // Cleared before the code check, so a page-1 reply empties alllist even when
                    // the code is not "0".
                    if (reqPage == 1) {
                        alllist.clear();
                    }
                    if ("0".equals(bean.getCode())) {
                        list = bean.getData();
                        if (list != null) {
                            // An empty later page appends nothing and only redraws. An empty first
                            // page installs an adapter over the empty list. When the data is null,
                            // nothing changes.
                            if (list.size() == 0) {
                                if (reqPage == 1) {
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Example: page 1 returns 10 items, so alllist has 10; page 2 then
                                // returns 4, giving 14 rows after notifyDataSetChanged.
                                if (reqPage == 1) {
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    // Appending needs an adapter from an earlier page-1 reply.
                                    // Without one, this page's items are dropped.
                                    if (adapter != null) {
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else {
                        MyToastView.showToast(bean.getMsg(), getActivity());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Undoes a failed load-more so the next one asks for the same page again. For
                    // example, page 3 fails while page is still 3, so page becomes 2. This is
                    // skipped for page 1, or when another call has already changed page. It runs
                    // before the activity check so the page state is kept even after detach.
                    if (reqPage > 1 && page == reqPage) {
                        page = reqPage - 1;
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    MyToastView.showToast(getActivity().getResources().getString(R.string.net_exception), getActivity());
                }
            });
        }
    }

    /**
     * Builds a fresh adapter on each first-page reply, replacing whatever the RecyclerView showed.
     */
    private void setAdapter(List<GccysNewGoodsBean> list) {
        adapter = new GccysNewGoodsAdapter(getActivity(), list);
        recyclerview.setAdapter(adapter);
    }

    /**
     * position is not used; this always reloads the first page with the current filters.
     */
    public void trackRefresh(int position) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
        // The load-more indicator is finished right after sending, not when the reply arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // As with load-more, the refresh indicator stops before the reply is handled.
        refreshLayout.finishRefresh();
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (clickFlag == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    tvEndTime.setText(getTime(date));
                }
            }

            @Override
            public void onTimeempty(View view) {
                if (clickFlag == 1) {
                    tvStartTime.setText("");
                } else if (clickFlag == 2) {
                    tvEndTime.setText("");
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();

        // This local variable is separate from the dialog field, which this method leaves
        // untouched.
        Dialog dialog = pvTime.getDialog();
        if (dialog != null) {
            // Full width, content height and bottom gravity with zero side margins make the picker
            // span the screen's bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Uses HH for 24-hour time, so a pick of 2:05:09 in the afternoon gives a time part of
     * "14:05:09". A new formatter is created on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the pending network callback relies on to detect a
        // destroyed view.
        ButterKnife.reset(this);
        // Pairs with the registration in onCreateView.
        getActivity().unregisterReceiver(payreceiver);
    }

    /**
     * An inner class so it can reset the fragment's page. Any broadcast with the
     * refresh_GccysNewGoods action reloads the first page using the current filters.
     */
    class RefreshPayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getData();
        }
    }

}
