/*
 * Shows SentTransferItemBean entries in an AdapterView, one row per entry, with company, contact,
 * weight, transfer order code and creation time as text. getView reuses recycled rows through a
 * ViewHolder kept in the view's tag. It rewrites all six fields from the entry at the requested
 * position.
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
import com.elmedor.logistics.bean.SentTransferItemBean;

import java.util.List;

public class SentSelectTransferAdapter extends BaseAdapter {
    private List<SentTransferItemBean> list;
    private Context context;

    /**
     * Keeps the caller's list object rather than a copy. An empty list yields no rows; a null one
     * makes getCount throw.
     */
    public SentSelectTransferAdapter(Context context, List<SentTransferItemBean> list) {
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
        // The position doubles as the id, so ids shift when entries before it change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no row is offered for reuse. The holder goes into the tag so the else
        // branch can fetch it without new lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sent_select_transfer, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        // All six fields are set on each bind, so recycled rows keep no text from an earlier
        // entry.
        holder.corpName.setText(list.get(position).getCorpName());
        holder.linkman.setText(list.get(position).getLinkman());
        holder.linkmanMobile.setText(list.get(position).getLinkmanMobile());
        holder.totalWeight.setText(list.get(position).getTotalWeight());
        holder.transOrderCode.setText(list.get(position).getTransOrderCode());
        holder.createTime.setText(list.get(position).getCreateTime());
        return convertView;
    }

    /**
     * Caches one row's six TextViews. The fields are package-private so the injector class in this
     * package can assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.corpName)
        TextView corpName;
        @InjectView(R.id.linkman)
        TextView linkman;
        @InjectView(R.id.linkmanMobile)
        TextView linkmanMobile;
        @InjectView(R.id.totalWeight)
        TextView totalWeight;
        @InjectView(R.id.transOrderCode)
        TextView transOrderCode;
        @InjectView(R.id.createTime)
        TextView createTime;

        /**
         * ButterKnife.inject fills each annotated field from view by the id in its annotation.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
