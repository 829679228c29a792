package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.TransportDetailBean;

import java.util.List;

/**
 * 承运商列表：每行一个承运商的名称和编码
 */
public class SelectCarrierAdapter extends BaseAdapter {
    private Context context;
    private List<TransportDetailBean> list;

    public SelectCarrierAdapter(Context context, List<TransportDetailBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_carrier, null);
        }
        ((TextView) convertView.findViewById(R.id.tvCarrierName)).setText(list.get(position).getCarrierName());
        ((TextView) convertView.findViewById(R.id.tvCarrierCode)).setText(list.get(position).getCarrierCode());
        return convertView;
    }
}
