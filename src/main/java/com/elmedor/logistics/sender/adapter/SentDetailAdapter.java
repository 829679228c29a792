/*
 * Shows a list of SentBillDetailBean goods lines as rows of ten text fields in an AdapterView.
 * getView inflates the row layout only when no recycled view is offered. It keeps a ViewHolder in
 * the view's tag so later calls skip the id lookups, then copies one bean's getters into the
 * holder's TextViews. The adapter holds the caller's list object itself, so the count and rows
 * follow that list each time the AdapterView asks.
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
import com.elmedor.logistics.bean.SentBillDetailBean;

import java.util.List;

public class SentDetailAdapter extends BaseAdapter {
    private List<SentBillDetailBean> list;
    private Context context;

    /**
     * An empty list yields no rows. A null list makes the first getCount call throw.
     */
    public SentDetailAdapter(Context context, List<SentBillDetailBean> list) {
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
        // The id is just the position, so the same bean gets a different id once items before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means the AdapterView has no row to recycle. The new row is tagged
        // with its holder so the else branch can recover the views without searching the layout
        // again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.sentdetail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // Every field is written on each call, recycled rows included, so no text from a bean
        // shown earlier in this row survives.
        holder.goodsCategoryName.setText(list.get(position).getGoodsCategoryName());
        holder.goodsTypeName.setText(list.get(position).getGoodsTypeName());
        holder.goodsName.setText(list.get(position).getGoodsName());
        holder.goodsMaterial.setText(list.get(position).getGoodsMaterial());
        holder.goodsSpec.setText(list.get(position).getGoodsSpec());
        holder.goodsLength.setText(list.get(position).getGoodsLength());
        holder.quantity.setText(list.get(position).getQuantity());
        holder.weight.setText(list.get(position).getWeight());
        holder.goodsDesc.setText(list.get(position).getGoodsDesc());
        holder.goodsWeight.setText(list.get(position).getGoodsWeight());
        return convertView;
    }

    /**
     * Caches one row's views for reuse across binds. The fields are package-private so the
     * injector class in this package can assign them directly.
     */
    static class ViewHolder {
        @InjectView(R.id.goodsCategoryName)
        TextView goodsCategoryName;
        @InjectView(R.id.goodsTypeName)
        TextView goodsTypeName;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.goodsMaterial)
        TextView goodsMaterial;
        @InjectView(R.id.goodsSpec)
        TextView goodsSpec;
        @InjectView(R.id.goodsLength)
        TextView goodsLength;
        @InjectView(R.id.goodsWeight)
        TextView goodsWeight;
        @InjectView(R.id.quantity)
        TextView quantity;
        @InjectView(R.id.weight)
        TextView weight;
        @InjectView(R.id.goodsDesc)
        TextView goodsDesc;

        /**
         * ButterKnife.inject fills each annotated field from view, using the id named in its
         * annotation.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
