/*
 * Binds carrier records to rows of item_select_carrier, showing each carrier's name and code.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseListAdapter;
import com.elmedor.logistics.bean.TransportDetailBean;

import java.util.List;

/**
 * 承运商列表：每行一个承运商的名称和编码
 */
public class SelectCarrierAdapter extends BaseListAdapter<TransportDetailBean> {
    /**
     * item_select_carrier must contain tvCarrierName and tvCarrierCode, the only two views setView
     * fills.
     */
    public SelectCarrierAdapter(Context context, List<TransportDetailBean> list) {
        super(context, list, R.layout.item_select_carrier);
    }

    @Override
    protected void setView(View convertView, TransportDetailBean bean) {
        ((TextView) convertView.findViewById(R.id.tvCarrierName)).setText(bean.getCarrierName());
        ((TextView) convertView.findViewById(R.id.tvCarrierCode)).setText(bean.getCarrierCode());
    }
}
