/*
 * Supplies a list widget with one row per HistorySupplyBean, each showing the company name,
 * company type name, bid status name, price and creation time. getView inflates historysupply_item
 * only when no recycled view is passed, keeps a ViewHolder as that view's tag, and reuses the
 * holder on later calls so the child views are looked up once per inflated row. Rows are read from
 * the list given to the constructor each time they are bound, so changes to that list appear on
 * the next refresh.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.HistorySupplyBean;

import java.util.List;

/**
 * 历史报价adapter
 */
public class HistorySupplyAdapter extends BaseAdapter {
    private Context context;
    private List<HistorySupplyBean> list;

    public HistorySupplyAdapter(Context context, List<HistorySupplyBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves list unset; only the two-argument constructor supplies rows.
     */
    public HistorySupplyAdapter(Context context) {
        this.context = context;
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
        // The id is simply the position, so it does not stay attached to a bean if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.historysupply_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder stored at inflation, which assumes every view
            // passed back here was inflated by this method.
            holder = (ViewHolder) view.getTag();
        }
        // All five fields are rewritten on every bind, so a recycled row never keeps text from the
        // entry it showed before.
        holder.tvname.setText(list.get(position).getCorpName());
        holder.tvtype.setText(list.get(position).getCorpTypeName());
        holder.tvisbid.setText(list.get(position).getIsGetBidName());
        holder.tvprice.setText(list.get(position).getItemPrice());
        holder.tvtime.setText(list.get(position).getCreateTime());
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.tvname)
        TextView tvname;
        @InjectView(R.id.tvtype)
        TextView tvtype;
        @InjectView(R.id.tvisbid)
        TextView tvisbid;
        @InjectView(R.id.tvprice)
        TextView tvprice;
        @InjectView(R.id.tvtime)
        TextView tvtime;

        /**
         * Fills the annotated fields from the row view through ButterKnife, which requires every
         * listed id to exist in the layout.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
