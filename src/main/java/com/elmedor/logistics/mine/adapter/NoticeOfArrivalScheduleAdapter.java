/*
 * Fills a ListView with one arrival-schedule row per AdmissionDriverBean in the supplied list.
 * When ListView offers no recycled view, getView inflates the row layout, builds a ViewHolder
 * whose constructor binds the thirteen TextViews through ButterKnife, and stores it as the view's
 * tag. A recycled view reuses its tagged holder instead. Every row is then overwritten with the
 * bean at its position, so the list and the row layout are the shared state all methods rely on.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.AdmissionDriverBean;

import java.util.List;

public class NoticeOfArrivalScheduleAdapter extends BaseAdapter {
    private Context context;
    private List<AdmissionDriverBean> list;

    /**
     * Keeps the caller's list reference rather than a copy, so edits to that list appear after
     * notifyDataSetChanged. The list must not be null, because getCount calls size on it.
     */
    public NoticeOfArrivalScheduleAdapter(Context context, List<AdmissionDriverBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id stays tied to a bean only while rows keep
        // their order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only one layout type exists here, so any recycled convertView carries a ViewHolder tag
        // and the cast below holds.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_notice_arrival_schedule, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still shows the texts of the bean it held before; the assignments
            // below overwrite all thirteen fields so no stale value remains.
            holder = (ViewHolder) convertView.getTag();
        }
        //赋值
        //运单编号
        holder.tv_transportOrderNo.setText(list.get(position).getTransOrderCode());
        //到货编号
        holder.tv_arriveCode.setText(list.get(position).getArriveCode());
        //采购单号
        holder.tv_PurchaseOrderNo.setText(list.get(position).getSourceCode());
        //收货公司名称
        holder.tv_name_of_receiving_company.setText(list.get(position).getCollectCompany());
        //供应商名称
        holder.tv_supplier_name.setText(list.get(position).getSupplierName());
        //物料名称
        holder.tv_name_of_the_material.setText(list.get(position).getGoodsName());
        //需求量
        holder.tv_demandFor.setText(list.get(position).getNeedWeight());
        //到货时间
        holder.tv_arrivalOfTheGoodsTime.setText(list.get(position).getActualTime());
        //仓库
        holder.tv_warehouse.setText(list.get(position).getWarehouseName());
        //可调度时间
        holder.tv_schedulable_time.setText(list.get(position).getMergeTime());
        //状态
        holder.tv_status.setText(list.get(position).getStatusName());
        //待调度剩余量
        holder.tv_demand_for_goods.setText(list.get(position).getLeftWeight());
        //剩余日调度限制
        holder.tvDailyDispatchLimit.setText(list.get(position).getDailyDispatchLimit());
        return convertView;
    }

    static class ViewHolder {
        //运单编号
        @InjectView(R.id.tv_transportOrderNo)
        TextView tv_transportOrderNo;
        //到货编号
        @InjectView(R.id.tv_arriveCode)
        TextView tv_arriveCode;
        //采购单号
        @InjectView(R.id.tv_PurchaseOrderNo)
        TextView tv_PurchaseOrderNo;
        //收货公司名称
        @InjectView(R.id.tv_name_of_receiving_company)
        TextView tv_name_of_receiving_company;
        //供应商名称
        @InjectView(R.id.tv_supplier_name)
        TextView tv_supplier_name;
        //物料名称
        @InjectView(R.id.tv_name_of_the_material)
        TextView tv_name_of_the_material;
        //到货时间
        @InjectView(R.id.tv_arrivalOfTheGoodsTime)
        TextView tv_arrivalOfTheGoodsTime;
        //需求量
        @InjectView(R.id.tv_demandFor)
        TextView tv_demandFor;
        //仓库
        @InjectView(R.id.tv_warehouse)
        TextView tv_warehouse;
        //可调度时间
        @InjectView(R.id.tv_schedulable_time)
        TextView tv_schedulable_time;
        //状态
        @InjectView(R.id.tv_status)
        TextView tv_status;
        //待调度量
        @InjectView(R.id.tv_demand_for_goods)
        TextView tv_demand_for_goods;
        //剩余日调度限制
        @InjectView(R.id.tvDailyDispatchLimit)
        TextView tvDailyDispatchLimit;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
