/*
 * Shows a grid of home-screen entries built from parallel name and icon arrays, and routes a tap
 * on an entry by its displayed title. The constructor pairs each name with its icon, then builds
 * the two-choice list and bottom-dialog helper used by the admission entry. Each holder gets its
 * views and one click listener when it is created, and binding only sets text and image. The
 * handler casts the context to MainActivity on every tap, so the adapter must be built with that
 * activity. It switches tabs through myClick or launches other screens.
 */
package com.elmedor.logistics.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DictListBean;
import com.elmedor.logistics.bean.DriverBean;
import com.elmedor.logistics.home.activity.MainActivity;
import com.elmedor.logistics.home.activity.NaviActivity;
import com.elmedor.logistics.mine.activity.BillActivity;
import com.elmedor.logistics.mine.activity.CarAdmissionActivity;
import com.elmedor.logistics.mine.activity.CarManageActivity;
import com.elmedor.logistics.mine.activity.DriverAdmissionActivity;
import com.elmedor.logistics.mine.activity.DriverManageActivity;
import com.elmedor.logistics.mine.activity.InformationActivity;
import com.elmedor.logistics.mine.activity.NoticeOfArrivalScheduleActivity;
import com.elmedor.logistics.mine.activity.PurchaseTransportationActivity;
import com.elmedor.logistics.mine.activity.SalesTransportationActivity;
import com.elmedor.logistics.mine.activity.VehicleModificationRecordActivity;
import com.elmedor.logistics.transport.activity.DispatchInfoActivity;
import com.elmedor.logistics.transport.activity.LineUpInfoActivtiy;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.PreforenceUtils;
import com.elmedor.logistics.util.ShowBottomDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能入口适配器
 */

public class MyHomeRecycleAdapter extends RecyclerView.Adapter<MyHomeRecycleAdapter.ItemViewHolder> {
    /**
     * One DriverBean per grid cell, in the order of the names array.
     */
    private List<DriverBean> pictures;
    private Context mContext;
    /**
     * Raw list of DictListBean choices for the admission dialog; the callback below compares
     * against their codeValue strings "1" and "2".
     */
    private List dataList;
    /**
     * Read once when the adapter is created, so a later change to the stored login info is not
     * seen by this adapter.
     */
    private String driverType = PreforenceUtils.getStringData("loginInfo", "driverType");
    /**
     * One dialog helper shared by every tap on the admission entry.
     */
    private ShowBottomDialogUtil showBottomDialogUtil;

    /**
     * icons must be at least as long as names: with 3 names and 2 icons, i = 2 throws
     * ArrayIndexOutOfBoundsException; extra icons are ignored.
     */
    public MyHomeRecycleAdapter(String[] names, int[] icons, Context context) {
        mContext = context;
        pictures = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            DriverBean DriverBean = new DriverBean(names[i], icons[i]);
            pictures.add(DriverBean);
        }
        // Runs after mContext is set because the dialog helper is built from it.
        intDatas();
    }

    private void intDatas() {
        dataList = new ArrayList();
        //司机收纳
        DictListBean dictListBean = new DictListBean();
        dictListBean.setCodeValue("1");
        dictListBean.setCodeKey("司机收纳");
        dataList.add(dictListBean);

        //自营车辆收纳
        DictListBean dictListBean1 = new DictListBean();
        dictListBean1.setCodeValue("2");
        dictListBean1.setCodeKey("自营车辆收纳");
        dataList.add(dictListBean1);

        // Created here so every tap reuses one helper instead of building a new one.
        showBottomDialogUtil = new ShowBottomDialogUtil(mContext);
    }

    @Override
    public int getItemCount() {
        // The count comes from pictures only; dataList feeds the dialog, not the grid.
        return pictures.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes of the item root are not applied.
        View v = LayoutInflater.from(mContext).inflate(R.layout.home_grid_item, null);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        //往holer中设置名字和图片


        holder.tvItem.setText(pictures.get(position).getTitle());
        // getImage must be a drawable resource id, since setImageResource is used.
        holder.ivItem.setImageResource(pictures.get(position).getImage());
    }

    /**
     * Non-static so the click listener can reach mContext, driverType and the dialog helper.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_item)
        ImageView ivItem;
        @InjectView(R.id.tv_item)
        TextView tvItem;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            // The listener is attached once per holder, not per bind; it reads the title at click
            // time, so it stays right after the holder is recycled.
            initListener(view);


        }

        private void initListener(View view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing matches the exact displayed text, so renaming an entry in the names
                    // array changes where it leads. The checks are independent ifs, and a title
                    // matching none of them does nothing.
                    String s = ((TextView) view.findViewById(R.id.tv_item)).getText().toString();
                    // Cast on every tap: a context that is not MainActivity throws
                    // ClassCastException on any click.
                    MainActivity activity = (MainActivity) mContext;

                    //货源单
                    if ("货源单".equals(s)) {
                        activity.myClick(1);
                    }

                      //运输单
                    if ("运输单".equals(s)) {
                        // driverType "6" and corpType "R" (three-tab bars) go to tab 1, "2" opens
                        // the queue screen, and any other value, including null, goes to tab 2.
                        if ("6".equals(driverType) || "R".equals(PreforenceUtils.getStringData("loginInfo", "corpType"))) {
                            activity.myClick(1);
                        } else if ("2".equals(driverType)) { //显示排队信息
                            AppUtils.launchActivity(mContext, LineUpInfoActivtiy.class);
                        } else {
                            activity.myClick(2);
                        }
                    }

                    //信息维护
                    if ("信息维护".equals(s)) {
                        AppUtils.launchActivity(mContext, InformationActivity.class);
                    }

                    //车辆管理
                    if ("自营车辆管理".equals(s)) {
                        AppUtils.launchActivity(mContext, CarManageActivity.class);
                    }

                    //自营司机管理
                    if ("自营司机管理".equals(s)) {
                        AppUtils.launchActivity(mContext, DriverManageActivity.class);
                    }

                    //收纳管理
                    if ("收纳管理".equals(s)) {
                        // The dialog is shown first and the callback is set right after. Each tap
                        // installs a new callback, replacing the one before.
                        showBottomDialogUtil.showBottomDialog(dataList, null);
                        showBottomDialogUtil.setMyData(new ShowBottomDialogUtil.GetMyData() {
                            @Override
                            public void getData(String content) {
                                // A value other than "1" or "2" starts nothing.
                                if ("1".equals(content)) {  //司机收纳
                                    AppUtils.launchActivity(mContext, DriverAdmissionActivity.class);
                                } else if ("2".equals(content)) { //自营车辆收纳
                                    AppUtils.launchActivity(mContext, CarAdmissionActivity.class);
                                }
                            }
                        });
                    }

                    //通知单
                    if ("到货计划通知".equals(s)) {
                        AppUtils.launchActivity(mContext, NoticeOfArrivalScheduleActivity.class);
                    }

                    //调度明细
                    if ("调度明细".equals(s)) {
                        Intent intent = new Intent(mContext, DispatchInfoActivity.class);
                        // bill_type is sent as an empty string for this entry.
                        intent.putExtra("bill_type", "");
                        mContext.startActivity(intent);
                    }

                    //车辆变更记录
                    if ("车辆修改记录".equals(s)) {
                        AppUtils.launchActivity(mContext, VehicleModificationRecordActivity.class);
                    }



                    //车辆管理
                    if ("车辆管理".equals(s)) {
                        // Opens the same screen as the "自营车辆管理" entry.
                        AppUtils.launchActivity(mContext, CarManageActivity.class);
                    }

                    //排队信息
                    if ("排队信息".equals(s)) {
                        // Same screen as the transport entry opens for driverType "2".
                        Intent intent = new Intent(mContext, LineUpInfoActivtiy.class);
                        mContext.startActivity(intent);
                    }

                    //待发货源单
                    if ("待发货源单".equals(s)) {
                        // Same tab index as the "货源单" entry.
                        activity.myClick(1);
                    }

                    //已发货源单
                    if ("已发货源单".equals(s)) {
                        activity.myClick(2);
                    }

                    //销售运输单
                    if ("销售运输单".equals(s)) {
                        AppUtils.launchActivity(mContext, SalesTransportationActivity.class);
                    }

                    //采购运输单
                    if ("采购运输单".equals(s)) {
                        AppUtils.launchActivity(mContext, PurchaseTransportationActivity.class);
                    }
                    //提单管理
                    if ("提单管理".equals(s)) {
                        AppUtils.launchActivity(mContext, BillActivity.class);

                    }

                    if ("车辆导航".equals(s)) {
                        // Only when the stored isLogin flag is true; otherwise the tap does
                        // nothing and shows no message.
                        boolean isLogin = PreforenceUtils.getBooleanData("loginInfo", "isLogin");
                        if (isLogin) {
                            AppUtils.launchActivity(mContext, NaviActivity.class);
                        }


                    }

                }
            });
        }
    }
}
