/*
 * Shows a paged list of transport orders, with filter inputs for goods order code, destination,
 * start time and end time in a right-side drawer. Pull-to-refresh, the drawer's confirm button and
 * the "refresh_Gccystrans" broadcast reset the shared page counter to 1, while load-more advances
 * it; each then calls getData. getData reads the filter fields, posts the request through
 * HttpUtils, and either installs a new adapter for page 1 or appends to the accumulated list for
 * later pages. One time picker serves both time fields, with clickFlag recording which field
 * opened it. onCreateView injects views before initview and getData use them, and onDestroyView
 * undoes the injection and the receiver registration.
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
import com.elmedor.logistics.bean.GccysTransBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.gccys.adapter.GccysTransAdapter;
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

/**
 * 运输单列表
 */
public class GccysTransFragment extends Fragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    @InjectView(R.id.actionbarText)
    TextView actionbarText;
    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;
    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;
    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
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

    /**
     * Root view inflated in onCreateView and handed to ButterKnife for field injection.
     */
    private View view;

    private DictApi dictApi;

    private GccysTransAdapter adapter;

    /**
     * One-based page number sent as "current"; set to 1 for a fresh load, incremented by load-more
     * and stepped back when a later page fails.
     */
    private int page = 1;

    /**
     * Holds the rows of the most recent response page only.
     */
    private List<GccysTransBean> list = new ArrayList<>();
    /**
     * Rows shown by the adapter; a first page replaces it and later pages are appended to it.
     */
    private List<GccysTransBean> alllist = new ArrayList<>();

    private LoadingDialog mLoadingDialog;
    private Dialog dialog;

    /**
     * Request parameters, cleared and refilled by each getData call.
     */
    private HashMap<String, String> map = new HashMap<>();
    //时间选择器
    private TimePickerView pvTime;
    private int clickFlag = 0; //0 代表默认状态   1代表点击的是开始时间  2代表结束时间

    //收到刷新广播时重新加载列表
    private RefreshPayReceiver payreceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view becomes the fragment's root.
        view = View.inflate(getActivity(), R.layout.gccys_transfragment, null);
        // Must run before initview, since that method dereferences the injected fields.
        ButterKnife.inject(this, view);

        // Registered on the activity and paired with the unregister in onDestroyView, so each
        // created view registers once.
        payreceiver = new RefreshPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_Gccystrans");
        getActivity().registerReceiver(payreceiver, intentFilter);
        initview();
        initTimePicker();
        getData();
        return view;
    }

    private void initview() {
        dictApi = new DictApi();

        actionbarText.setText("运输单");
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("筛选");

        AppUtils.initRecyclerView(getActivity(), recyclerview);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it consume taps so they do not reach the
                // list underneath.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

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
                // Starting over at page 1 applies the drawer's filters to a fresh list rather than
                // to the page after the current one.
                page = 1;
                getData();
                drawerLayout.closeDrawer(menu_right);

                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);

                break;
            case R.id.resetButton:
                // Only clears the filter fields; the list keeps its rows until confirm or a
                // refresh runs getData again.
                resetdata();
                break;
            case R.id.tvEndTime:
                // Records which field the shared picker writes to before showing it.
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
        // When the network check fails nothing is sent and page is not stepped back, so a
        // load-more made offline leaves page one higher.
        if (CommonUtils.getNetworkRequest(getActivity())) {
            // Filters are read from the drawer at request time, so paging uses whatever is entered
            // now even if confirm was not pressed; blank fields are sent as empty strings.
            map.clear();
            map.put("current", page + "");
            // Each request asks for ten rows; a load-more after page 2 sends current=3.
            map.put("limits", "10");
            map.put("goodsOrderCode", etGoodsNo.getText().toString().trim());
            map.put("targetPlace", etPutAddress.getText().toString().trim());
            map.put("beginTime", tvStartTime.getText().toString().trim());
            map.put("endTime", tvEndTime.getText().toString().trim());


            HttpUtils.getGccysTransList(map, new Consumer<BaseBean<GccysTransBean>>() {
                @Override
                public void accept(BaseBean<GccysTransBean> beanBaseBean) throws Exception {
                    // Code "0" is handled as success; the accumulated rows are cleared only for a
                    // successful first page that carries data.
                    if (page == 1 && "0".equals(beanBaseBean.getCode()) && beanBaseBean.getData() != null) {
                        alllist.clear();
                    }
                    if ("0".equals(beanBaseBean.getCode())) {
                        list = beanBaseBean.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page == 1) {
                                    // alllist now refers to the response list itself, and later
                                    // pages are appended into it.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    // Appending needs an existing adapter; if no first page was
                                    // shown yet, a later page is dropped.
                                    if (adapter != null) {
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                // An empty first page still installs an adapter, so the old rows
                                // disappear; an empty later page adds nothing and leaves page as
                                // it is.
                                if (page == 1) {
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else {
                        // Stepping page back lets the next load-more ask for the same page again:
                        // a failing page 3 returns page to 2, and the following load-more requests
                        // 3. Page 1 is never stepped below 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        MyToastView.showToast(beanBaseBean.getMsg(), getActivity());
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (page > 1) {
                        page = page - 1;
                    }
                    // The fragment may be detached when the error arrives; without an activity
                    // there is no context for the toast.
                    if (getActivity() == null) {
                        return;
                    }
                    MyToastView.showToast(getActivity().getResources().getString(R.string.net_exception), getActivity());
                }
            });
        }
    }


    private void setAdapter(List<GccysTransBean> list) {
        // A response can arrive after onDestroyView has nulled the injected views, so nothing is
        // attached then.
        if (recyclerview == null) {
            return;
        }
        adapter = new GccysTransAdapter(getActivity(), list);
        recyclerview.setAdapter(adapter);
    }

    /**
     * Lets callers reload the list from page 1 with the current filters.
     */
    public void trackRefresh(int type1) {
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        getData();
        // The footer indicator is closed right after the request is sent, not when its response
        // arrives.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
        // As with load-more, the refresh header closes before the response comes back.
        refreshLayout.finishRefresh();
    }

    /**
     * 时间选择器：年月日时分秒
     */
    private void initTimePicker() {
        // One picker instance serves both time fields; its callbacks route by clickFlag, and a
        // flag of 0 changes neither field.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (clickFlag == 1) {
                    tvStartTime.setText(getTime(date));
                } else if (clickFlag == 2) {
                    tvEndTime.setText(getTime(date));
                }
            }

            @Override
            public void onTimeempty(View v) {
                // Clears whichever field the picker was opened for.
                if (clickFlag == 1) {
                    tvStartTime.setText("");
                } else if (clickFlag == 2) {
                    tvEndTime.setText("");
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true})

                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTime.getDialog();
        // The dialog exists in dialog mode; its container is stretched to full width at the
        // bottom, and the window is anchored to the bottom with the slide animation.
        if (mDialog != null) {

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
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {
        // Produces 24-hour, zero-padded text in the pattern shown, using the default locale and
        // time zone; a new formatter is made per call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the injected fields are null, which setAdapter checks for.
        ButterKnife.reset(this);
        // Matches the registration in onCreateView; getActivity must still be non-null here.
        getActivity().unregisterReceiver(payreceiver);
    }

    /**
     * Every broadcast with the "refresh_Gccystrans" action reloads from page 1 with the current
     * filters.
     */
    class RefreshPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getData();
        }
    }
}
