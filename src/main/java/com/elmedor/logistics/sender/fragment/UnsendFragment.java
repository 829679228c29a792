/*
 * Shows a paged list of unsent source orders, with optional filters entered in a side drawer.
 * onCreateView binds the views, registers a broadcast receiver, sets up listeners and the time
 * picker, then calls getData for page 1. getData reads the filter widgets and sends them with the
 * page number through HttpUtils.unsendList, then either replaces the list (page 1) or appends to
 * it. Pull-to-refresh, the confirm button, a returning add-order screen, the adapter callback,
 * trackRefresh and the broadcast all reset to page 1 before loading. The page, list and
 * status-code fields are shared by all these paths, and a failed request steps the page back.
 */
package com.elmedor.logistics.sender.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elmedor.logistics.R;
import com.elmedor.logistics.base.MyApplication;
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.UnsendBean;
import com.elmedor.logistics.defaultView.LoadingDialog;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.sender.activity.AddOrderActivity;
import com.elmedor.logistics.sender.activity.UnsendDetailActivity;
import com.elmedor.logistics.sender.adapter.UnsendListAdapter;
import com.elmedor.logistics.transport.adapter.DictAdapter;
import com.elmedor.logistics.transport.dictapi.DictApi;
import com.elmedor.logistics.transport.interfaceview.WordBookView;
import com.elmedor.logistics.util.CommonUtils;
import com.elmedor.logistics.util.LoginUtils;
import com.elmedor.logistics.util.ScreenSizeUtil;
import com.elmedor.logistics.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UnsendFragment extends Fragment implements XListView.IXListViewListener, View.OnClickListener, WordBookView{
    /**
     * Each injected field is set by UnsendFragment$$ViewInjector.inject and set back to null by
     * its reset, so these are non-null only between onCreateView and onDestroyView.
     */
    @InjectView(R.id.actionbarText)
    TextView actionbarText;

    @InjectView(R.id.onclickLayoutLeft)
    RelativeLayout onclickLayoutLeft;

    @InjectView(R.id.onclickLayoutRight)
    Button onclickLayoutRight;

    @InjectView(R.id.btnAdd)
    Button btnAdd;
    @InjectView(R.id.xl_list)
    XListView xl_list;
    @InjectView(R.id.tvStartTime)
    TextView tvStartTime;
    @InjectView(R.id.tvEndTime)
    TextView tvEndTime;
    @InjectView(R.id.tvStatus)
    TextView tvStatus;
    @InjectView(R.id.etGoodsBillCode)
    EditText etGoodsBillCode;
    @InjectView(R.id.putGoodsPlace)
    EditText putGoodsPlace;
    @InjectView(R.id.targetPlace)
    EditText targetPlace;
    @InjectView(R.id.etCustomerName)
    EditText etCustomerName;
    @InjectView(R.id.etSourceCode)
    EditText etSourceCode;
    @InjectView(R.id.resetButton)
    TextView resetButton;
    @InjectView(R.id.confirmButton)
    TextView confirmButton;
    @InjectView(R.id.menu_right)
    LinearLayout menu_right;
    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    private View view;
    private LoadingDialog mLoadingDialog;
    /**
     * page and pageInt hold the same page number, as text and as int; every writer updates both,
     * and page is what getData sends as current and compares with "1".
     */
    private String page = "1";
    private int pageInt = 1;
    private UnsendListAdapter adapter;
    /**
     * list holds the latest response page; alllist holds the rows loaded so far and is what an
     * item click reads from.
     */
    private List<UnsendBean> list = new ArrayList<>();
    private List<UnsendBean> alllist = new ArrayList<>();
    /**
     * Request parameters, cleared and refilled by every getData call.
     */
    private HashMap<String,String> map = new HashMap<>();
    /**
     * Code value of the status picked in the dictionary dialog, sent as status; empty means no
     * status filter.
     */
    private String statusCode = "";

    private Dialog dialog;


    private TimePickerView pvTime;
    private String stopstime ="";
    private String starttime ="";
    /**
     * Tells the shared time picker which field to fill: 1 for start time, 2 for end time. While it
     * is still 0, a pick changes nothing.
     */
    private int clickFlag = 0;

    private DictApi dictApi;

    private RefreshPayReceiver payreceiver;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.unsendfragment, null);
        // Injection has to run before initview, which uses the bound views.
        ButterKnife.inject(this, view);
        // Registered here and unregistered in onDestroyView, so each created view has one matching
        // registration.
        payreceiver = new RefreshPayReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("unSendRefresh");
        getActivity().registerReceiver(payreceiver,filter);
        initview();
        initTimePicker();
        // page starts at "1", so this first load replaces the list.
        getData();
        return view;
    }
    //初始化
    private void initview() {

        dictApi = new DictApi();
        actionbarText.setText("待发货源单");
        // The left action is hidden and the right one becomes the filter button that opens the
        // drawer.
        onclickLayoutLeft.setVisibility(View.GONE);
        onclickLayoutRight.setVisibility(View.VISIBLE);
        onclickLayoutRight.setText("筛选");

        xl_list.setPullLoadEnable(true);
        xl_list.setXListViewListener(this);

        xl_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("ATagasd", position +"");
                Intent intent = new Intent(getActivity(), UnsendDetailActivity.class);
                // The list position is one higher than the alllist index, so position 1 opens
                // alllist.get(0); that row goes to the detail screen as the extra bean.
                intent.putExtra("bean",alllist.get(position-1));
                getActivity().startActivity(intent);
            }
        });
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Making the opened drawer clickable lets it consume touches so they do not reach
                // the list beneath it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        tvStatus.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        onclickLayoutRight.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                Intent intent = new Intent(getActivity(),AddOrderActivity.class);
                // Started for a result so that a result code of 11 coming back can trigger a
                // reload.
                startActivityForResult(intent,11);
                break;
            case R.id.resetButton://重置
                // Only clears the filters; the list is not reloaded until confirm is pressed.
                resetdata();
                break;
            case R.id.confirmButton://确定
                // Filters apply from page 1, so confirm resets the page before loading.
                page = "1";
                pageInt = 1;
                getData();
                drawerLayout.closeDrawer(menu_right);
                break;
            case R.id.onclickLayoutRight:
                drawerLayout.openDrawer(menu_right);
                break;
            case R.id.tvStartTime:
                clickFlag = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickFlag = 2;
                pvTime.show();
                break;
            case R.id.tvStatus:
                // Requests the goodsbill_status dictionary entries; they come back through
                // getData(List, TextView) below, which opens the picker dialog for tvStatus.
                DictApi.sendResqus(getActivity(),this,"goodsbill_status",tvStatus);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks the result code, not the request code. It reloads from page 1.
        if(resultCode ==11){
            page = "1";
            pageInt = 1;
            getData();
        }
    }

    //重置
    private void resetdata() {
        stopstime = "";
        starttime = "";
        // statusCode is cleared together with tvStatus's text, since getData sends statusCode
        // rather than the text shown.
        statusCode = "";

        tvEndTime.setText("");
        tvStartTime.setText("");
        tvStatus.setText("");

        etGoodsBillCode.setText("");
        putGoodsPlace.setText("");
        targetPlace.setText("");
        etCustomerName.setText("");
        etSourceCode.setText("");
    }


    //网络请求获取列表数据
    private void getData() {
        // The time filters are read back from the text views that the time picker writes, so
        // clearing a view clears that filter.
        stopstime = tvEndTime.getText().toString().trim();
        starttime = tvStartTime.getText().toString().trim();

        String GoodsBillCode = etGoodsBillCode.getText().toString().trim();
        String PutGoodsPlace = putGoodsPlace.getText().toString().trim();
        String TargetPlace = targetPlace.getText().toString().trim();
        String CustomerName = etCustomerName.getText().toString().trim();
        String SourceCode = etSourceCode.getText().toString().trim();

        // With no network nothing is requested and no dialog is shown; page and pageInt keep
        // whatever value the caller set.
        if (CommonUtils.getNetworkRequest(getActivity())) {
            mLoadingDialog = LoginUtils.setDialog_wait(getActivity(), "10");
            map.clear();
            map.put("current", page);
            // Ten rows per page; empty filter fields are sent as empty strings rather than left
            // out.
            map.put("limits", "10");
            map.put("goodsBillCode",GoodsBillCode);
            map.put("putGoodsPlace",PutGoodsPlace);
            map.put("targetPlace",TargetPlace);
            map.put("customerName",CustomerName);
            map.put("sourceCode",SourceCode);
            map.put("status",statusCode);

            map.put("beginTime",starttime);
            map.put("endTime",stopstime);


            HttpUtils.unsendList(map,new Consumer<BaseBean<UnsendBean>>() {
                @Override
                public void accept(BaseBean<UnsendBean> result) throws Exception {
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                    // On a page-1 response the loaded rows are dropped first, whatever the result
                    // code, so a failed refresh leaves the list empty.
                    if ("1".equals(page)) {
                        alllist.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if ("0".equals(result.getCode())) {
                        list = result.getData();
                        if (list != null) {
                            if (list.size() != 0) {
                                if (page.equals("1")) {
                                    // alllist now refers to the same list object that the new
                                    // adapter shows, so later pages appended to it appear after
                                    // notifyDataSetChanged.
                                    alllist = list;
                                    setAdapter(alllist);
                                } else {
                                    if (adapter != null) {
                                        // Example: page 1 gave 10 rows and page 2 gives 4, so
                                        // alllist grows to 14 and list positions 1 to 14 map to
                                        // indexes 0 to 13.
                                        alllist.addAll(list);
                                        adapter.notifyDataSetChanged();
                                        xl_list.stopLoadMore();
                                    }
                                }
                            } else {
                                // An empty first page still gets an adapter so the list shows no
                                // rows; an empty later page only redraws.
                                if ("1".equals(page)) {
                                    setAdapter(list);
                                } else {
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } else{
                        // Any code other than "0" is shown as a toast and the page step is undone.
                        MyToastView.showToast(result.getMsg(), getActivity());
                        rollbackPage();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Transport failures also undo the page step; the dialog is dismissed only if
                    // it is still showing.
                    MyToastView.showToast(getActivity().getResources().getString(R.string.net_exception), getActivity());
                    rollbackPage();
                    if (mLoadingDialog.isShow) {
                        mLoadingDialog.dismiss();
                    }
                }
            });
        }
    }




    //填充数据到Listview
    private void setAdapter(List<UnsendBean> alllist) {
        // Every call creates a new adapter and sets its refresh callback again. The callback
        // reloads from page 1.
        adapter = new UnsendListAdapter(getActivity(), alllist);
        xl_list.setAdapter(adapter);
        // The id passed to setSelectID is ignored.
        adapter.setOncheckChanged(new UnsendListAdapter.OnUnSendRefreshListener() {
            @Override
            public void setSelectID(int id) {
                page = "1";
                pageInt = 1;
                getData();
            }
        });
    }


//list下拉刷新
    @Override
    public void onRefresh() {
        pageInt = 1;
        page = "1";
        getData();
        // stopRefresh is scheduled 2000 ms later whether or not the request has finished or
        // failed.
        MyApplication.mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                xl_list.stopRefresh();
            }
        }, 2000);
    }
//list上拉加载更多
    @Override
    public void onLoadMore() {
        // The page number moves forward before the request runs. An empty page is not rolled
        // back, so the next pull asks for the page after it; a failed page is rolled back.
        pageInt++;
        page = String.valueOf(pageInt);
        getData();
        // stopLoadMore runs right away rather than when the response arrives; a non-empty later
        // page calls it again.
        xl_list.stopLoadMore();
    }

    /**
     * Steps back one page unless already on page 1, e.g. page "3" becomes "2", so the next pull
     * asks for page 3 again; page 1 never goes lower.
     */
    private void rollbackPage() {
        if (!"1".equals(page)) {
            pageInt--;
            page = String.valueOf(pageInt);
        }
    }


    //从第一页重新加载
    public void trackRefresh(int id){
        // Public entry for callers outside this fragment; the id argument is not used.
        page = "1";
        pageInt = 1;
        getData();
    }




    /**
     * WordBookView callback from DictApi.sendResqus with the dictionary entries and the view that
     * asked for them; it only opens the picker.
     */
    @Override
    public void getData(List<DictListBean> result, TextView textView) {
        showBottomDialog(result,textView);
    }

    //字典列表弹框
    private void showBottomDialog(final List<DictListBean> result,final TextView textView) {

        //1、使用Dialog、设置style
        dialog = new Dialog(getActivity(), R.style.dialog_bottom_style);
        //2、设置布局
        View view1 = View.inflate(getActivity(), R.layout.bottom_dialog, null);
        // The type row is hidden and the list is shown, so this layout works as a plain list
        // picker.
        LinearLayout ll_type = view1.findViewById(R.id.ll_type);
        ll_type.setVisibility(View.GONE);
        ListView listView = view1.findViewById(R.id.lv_list);
        listView.setVisibility(View.VISIBLE);
        //设置取消按钮的点击事件
        TextView btn_cancel = view1.findViewById(R.id.tv_cancel);
        // A new dialog is built on each call and kept in the dialog field so the cancel and item
        // listeners can dismiss it.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        DictAdapter dictAdapter = new DictAdapter(getActivity(),result);
        listView.setAdapter(dictAdapter);

        dialog.setContentView(view1);
        //3、设置dialog的可取消性（点击外面是否取消Dialog）
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //4、获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //5、设置Dialog的从底部弹出
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置宽度为屏幕宽度的93%
        int Width = (int) (ScreenSizeUtil.getScreenWidth(getActivity()) * 0.93);
        // Example: a 1080-pixel-wide screen gives 1080 × 0.93 = 1004.4, truncated by the int cast
        // to 1004.
        layoutParams.width = Width;
        dialogWindow.setAttributes(layoutParams);
        //设置dialog的位置为底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置Dialog的从底部弹出的动画
        dialogWindow.setWindowAnimations(R.style.dialog_select_pic);
        //6、显示Dialog
        dialog.show();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text view shows the entry's code key while statusCode takes its code value;
                // getData sends the value, not the shown text.
                textView.setText(result.get(position).getCodeKey());
                statusCode = result.get(position).getCodeValue();
                dialog.dismiss();
            }
        });

    }


    private void initTimePicker() {

        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // onClick sets clickFlag just before show, so it routes the picked time to the
                // field that was tapped.
                if(clickFlag ==1){
                    tvStartTime.setText(getTime(date));
                }else if(clickFlag == 2){
                    tvEndTime.setText(getTime(date));
                }
            }
            @Override
            public void onTimeempty( View v) {//清空事件回调
                // The clear action empties the tapped field, which drops that time filter on the
                // next load.
                if(clickFlag ==1){
                    tvStartTime.setText("");
                }else if(clickFlag == 2){
                    tvEndTime.setText("");
                }

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })

                .setType(new boolean[]{true, true, true, true, true, true})//年月日时分秒全部显示
                .isDialog(true) //以对话框形式显示
                .build();
        // The container is stretched to full width at the bottom with no side margins, and the
        // dialog window slides in from the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null)
        {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null)
            {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    private String getTime(Date date) {
        // Gives year-month-day hour:minute:second on a 24-hour clock, the text getData later sends
        // as beginTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, since both happen once per
        // created view.
        ButterKnife.reset(this);//解绑
        getActivity().unregisterReceiver(payreceiver);
    }

    /**
     * Reloads from page 1 on each broadcast matched by the unSendRefresh filter.
     */
    class RefreshPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageInt = 1;
            page = "1";
            getData();
        }
    }
}
