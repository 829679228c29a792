/*
 * Shows each BillDetailBean as a row of seven text fields, copying the bean's values straight into
 * the TextViews held by a ViewHolder. getView inflates item_select_order only when no recycled
 * view is passed in, and otherwise reuses the holder stored in the view's tag. Every field is
 * rewritten on each bind, so no value from a previous row remains.
 */
package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.BillDetailBean;

import java.util.List;

public class SelectOrderAdapter extends BaseAdapter {

    private Context context;
    private List<BillDetailBean> list;

    /**
     * The list is kept by reference and must not be null, since getCount calls size on it.
     */
    public SelectOrderAdapter(Context context, List<BillDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.sourceCode.setText(list.get(position).getSourceCode());
        viewHolder.customerName.setText(list.get(position).getCustomerName());
        viewHolder.deliveryTypeName.setText(list.get(position).getDeliveryTypeName());
        viewHolder.totalWeight.setText(list.get(position).getTotalWeight());
        viewHolder.freight.setText(list.get(position).getFreight());
        viewHolder.price.setText(list.get(position).getPrice());
        viewHolder.measureTypeName.setText(list.get(position).getMeasureTypeName());
        return convertView;
    }

    /**
     * Holds the seven row views so the lookups happen once per inflated row, not on each bind.
     */
    static class ViewHolder {
        @InjectView(R.id.sourceCode)
        TextView sourceCode;
        @InjectView(R.id.customerName)
        TextView customerName;
        @InjectView(R.id.deliveryTypeName)
        TextView deliveryTypeName;
        @InjectView(R.id.totalWeight)
        TextView totalWeight;
        @InjectView(R.id.freight)
        TextView freight;
        @InjectView(R.id.price)
        TextView price;
        @InjectView(R.id.measureTypeName)
        TextView measureTypeName;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
