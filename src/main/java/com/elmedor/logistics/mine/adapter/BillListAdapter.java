/*
 * Binds BillBean bills to ListView rows. Each row shows the bill number, customer, delivery and
 * measure types, freight, price, the total, released and extracted weights, creation time and
 * status. getView reuses rows through a ViewHolder kept in the view tag and rebinds every field on
 * each call. Tapping a row's detail control opens BillDetailActivity with that bill's sourceCode,
 * the key that screen uses to load the bill's lines. AppUtils.listLinePadding then adjusts the row
 * container from the row's position and the list size.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BillBean;
import com.elmedor.logistics.util.AppUtils;

import java.util.List;

public class BillListAdapter extends BaseAdapter {

    private final Context context;
    private View convertView;
    /**
     * Being final fixes which list the adapter reads, but the caller can still change its
     * contents, since the list is not copied.
     */
    private final List<BillBean> list;

    public BillListAdapter(Context context, List<BillBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // With no view to reuse, a row is inflated and its views are cached in a ViewHolder on the
        // tag, so reused rows skip the view lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bill, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind, even for reused rows, so a reused view never shows
        // another bill's values.
        holder.tv_billNo.setText(list.get(position).getSourceCode());
        holder.tv_customerCode.setText(list.get(position).getCustomerCode());
        holder.tv_customerName.setText(list.get(position).getCustomerName());
        holder.tv_send.setText(list.get(position).getDeliveryTypeName());
        holder.tv_metering.setText(list.get(position).getMeasureTypeName());
        holder.tv_freight.setText(list.get(position).getFreight());
        holder.tv_money.setText(list.get(position).getPrice());
        holder.tv_allWeight.setText(list.get(position).getTotalWeight());
        holder.tv_outWeight.setText(list.get(position).getReleaseWeight());
        holder.tv_receiveWeight.setText(list.get(position).getExtractWeight());
        holder.tv_create_time.setText(list.get(position).getCreateTime());
        holder.orderStatus.setText(list.get(position).getSourceStatusName());
        // The listener is replaced on each bind and captures this bind's position, so a tap on a
        // reused row opens the bill currently shown in it.
        holder.btn_billDetailed.setOnClickListener(new View.OnClickListener() {
            /**
             * 查看提单详情
             * @param v
             */
            @Override
            public void onClick(View v) {
                Intent intent;
                intent=new Intent(context,BillDetailActivity.class);
                // The sourceCode is the only data passed; BillDetailActivity reads it under the
                // same key and requests the bill's details with it.
                intent.putExtra("sourceCode",list.get(position).getSourceCode());
                context.startActivity(intent);
            }
        });
        // The helper gets the total count and this row's position after binding, so the
        // container's padding can depend on where the row sits in the list.
        AppUtils.listLinePadding(list.size(), holder.llAll, position);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_billNo)
        TextView tv_billNo;
        @InjectView(R.id.tv_customerCode)
        TextView tv_customerCode;
        @InjectView(R.id.tv_customerName)
        TextView tv_customerName;
        @InjectView(R.id.tv_send)
        TextView tv_send;
        @InjectView(R.id.tv_metering)
        TextView tv_metering;
        @InjectView(R.id.tv_freight)
        TextView tv_freight;
        @InjectView(R.id.tv_money)
        TextView tv_money;
        @InjectView(R.id.tv_allWeight)
        TextView tv_allWeight;
        @InjectView(R.id.tv_outWeight)
        TextView tv_outWeight;
        @InjectView(R.id.tv_receiveWeight)
        TextView tv_receiveWeight;
        @InjectView(R.id.tv_create_time)
        TextView tv_create_time;
        /**
         * The detail control is bound as a TextView, and only its click is used.
         */
        @InjectView(R.id.btn_billDetailed)
        TextView btn_billDetailed;
        @InjectView(R.id.OrderStatus)
        TextView orderStatus;
        @InjectView(R.id.llAll)
        LinearLayout llAll;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
