/*
 * Shows one row per LineUpInfoBean.ResultBean using item_line_up. getView inflates a row and
 * stores a ViewHolder in its tag when no recycled view is given, otherwise it takes the holder
 * from the tag. It then writes six values from the result bean into the holder's TextViews. The
 * list passed in is kept by reference, so its current contents decide the count and the rows.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.LineUpInfoBean;

import java.util.List;

public class LineUpAdapter extends BaseAdapter {

    /**
     * The caller's list, not a copy. getCount and getView read its current size and elements on
     * every call.
     */
    private List<LineUpInfoBean.ResultBean> list;
    private Context context;

    public LineUpAdapter(Context context,  List<LineUpInfoBean.ResultBean> list) {
        this.list=list;
        this.context=context;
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
        // The position is returned as the id, so an id is not tied to a particular entry once the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled view, inflate a new row and keep its holder in the tag so that reused
        // rows skip the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_line_up, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCarNo.setText(list.get(position).getCarNo());
        // tvLineupNo shows getOrderNo and tvOrderNo shows getOuterBillCode, so any change to this
        // mapping must be made in these two lines.
        holder.tvLineupNo.setText(list.get(position).getOrderNo());
        holder.tvOrderNo.setText(list.get(position).getOuterBillCode());
        holder.tvArea.setText(list.get(position).getWarehouse());
        holder.tvTime.setText(list.get(position).getApplyTime());
        holder.tvStatus.setText(list.get(position).getStatus());
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_car_no)
        TextView tvCarNo;
        @InjectView(R.id.tv_lineup_no)
        TextView tvLineupNo;
        @InjectView(R.id.tv_order_no)
        TextView tvOrderNo;
        @InjectView(R.id.tv_area)
        TextView tvArea;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tvStatus)
        TextView tvStatus;

        ViewHolder(View convertView) {
            ButterKnife.inject(this, convertView);
        }
    }

}
