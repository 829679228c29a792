/*
 * Binds each goods line of a bill to a row of item_bill_detail, one TextView per field.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseListAdapter;
import com.elmedor.logistics.bean.BillDetailThisBean;

import java.util.List;

/**
 * 提单详情：提单的货物，每行存货编码、货物名称、材质、规格、总件数和总重量
 */
public class BillDetailAdapter extends BaseListAdapter<BillDetailThisBean> {
    /**
     * The layout passed here must hold all six ids that setView looks up, or findViewById returns
     * null and setText throws.
     */
    public BillDetailAdapter(Context context, List<BillDetailThisBean> list) {
        super(context, list, R.layout.item_bill_detail);
    }

    @Override
    protected void setView(View convertView, BillDetailThisBean bean) {
        ((TextView) convertView.findViewById(R.id.inventoryCode)).setText(bean.getInventoryCode());
        ((TextView) convertView.findViewById(R.id.goodsName)).setText(bean.getGoodsName());
        ((TextView) convertView.findViewById(R.id.goodsMaterial)).setText(bean.getGoodsMaterial());
        ((TextView) convertView.findViewById(R.id.goodsSpec)).setText(bean.getGoodsSpec());
        ((TextView) convertView.findViewById(R.id.goodsTotalQuantity)).setText(bean.getGoodsTotalQuantity());
        ((TextView) convertView.findViewById(R.id.goodsTotalWeight)).setText(bean.getGoodsTotalWeight());
    }
}
