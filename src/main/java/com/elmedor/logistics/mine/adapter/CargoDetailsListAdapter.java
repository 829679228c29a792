/*
 * Shows cargo details as a list with two layouts: row 0 is a header built from one SalesBean, and
 * every later row i shows the goods fields of list.get(i). getItemViewType picks the layout from
 * the position. getView then inflates or reuses a row for that layout, caches a ButterKnife-bound
 * holder in the row tag, and copies bean getters into the holder's TextViews. The row count is
 * list.size(), so an empty list shows no rows at all, not even the header.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.CargoDetailsBean;
import com.elmedor.logistics.bean.SalesBean;

import java.util.List;

public class CargoDetailsListAdapter extends BaseAdapter {
    /**
     * These constants are also the values getItemViewType returns, so they must stay in the range
     * 0 to getViewTypeCount() minus 1.
     */
    private static final int TYPE_ONE = 0;// 代表您第一种类型布局
    private static final int TYPE_TWO = 1;// 代表您第二种类型布局

    private final Context context;
    private final List<CargoDetailsBean> list;
    /**
     * Source of every header field; only row 0 reads it.
     */
    private final SalesBean salesBean;

    public CargoDetailsListAdapter(Context context, List<CargoDetailsBean> list, SalesBean salesBean) {
        this.context = context;
        this.list = list;
        this.salesBean = salesBean;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Two layouts means the list keeps separate recycle pools and only hands getView a convertView
     * that was built for the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // 根据position来进行view type的判断
    @Override
    public int getItemViewType(int position) {

        // Only position 0 gets the header layout. For example, with list.size() of 4, positions 1
        // to 3 use item_cargo_details and show list.get(1) to list.get(3).
        if (position == 0) {
            return TYPE_ONE;
        } else {

            return TYPE_TWO;

        }
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // The type is computed once and drives inflation, the tag cast and binding, so all three
        // agree for this row.
        int type = getItemViewType(i);

        ViewHolderFirst holder1 = null;
        ViewHolder holder2 = null;

        // New rows get a holder whose constructor binds its fields by id. Exactly one of holder1
        // and holder2 is set, matching type.
        if (convertView==null){
            if (type == TYPE_ONE) {
                convertView = inflater.inflate(R.layout.item_cargo_details_first, null);
                holder1 = new ViewHolderFirst(convertView);
                convertView.setTag(holder1);
            } else if (type == TYPE_TWO) {
                convertView = inflater.inflate(R.layout.item_cargo_details, null);
                holder2 = new ViewHolder(convertView);
                convertView.setTag(holder2);
            }
        }else {
            // The tag cast relies on the list returning a convertView from the same type's pool. A
            // view from the other layout would throw ClassCastException here.
            if (type == TYPE_ONE) {
                holder1 = (ViewHolderFirst) convertView.getTag();
            } else if (type == TYPE_TWO) {
                holder2 = (ViewHolder) convertView.getTag();
            }
        }


        switch (type) {
            case TYPE_ONE:
                // The header reads only salesBean, never list, so it shows the same values however
                // many goods rows follow. The status view is filled from getStatusName.
                holder1.transOrderCode.setText(salesBean.getTransOrderCode());
                holder1.goodsOrderCode.setText(salesBean.getGoodsOrderCode());
                holder1.sourceCode.setText(salesBean.getSourceCode());
                holder1.customerName.setText(salesBean.getCustomerName());
                holder1.corpName.setText(salesBean.getCorpName());
                holder1.warehouseName.setText(salesBean.getWarehouseName());
                holder1.targetPlace.setText(salesBean.getTargetPlace());
                holder1.putGoodsPlace.setText(salesBean.getPutGoodsPlace());
                holder1.orderTotalWeight.setText(salesBean.getOrderTotalWeight());
                holder1.leftOrderTotalWeight.setText(salesBean.getLeftOrderTotalWeight());
                holder1.goodsName.setText(salesBean.getGoodsName());
                holder1.itemPriceType.setText(salesBean.getItemPriceType());
                holder1.itemPrice.setText(salesBean.getItemPrice());
                holder1.totalFare.setText(salesBean.getTotalFare());
                holder1.status.setText(salesBean.getStatusName());
                holder1.createTime.setText(salesBean.getCreateTime());
                holder1.goodsOrderType.setText(salesBean.getGoodsOrderType());
                break;
            case TYPE_TWO:
                // Goods rows read list.get(i) at the row position itself, with no offset for the
                // header row. The goodsTypeName view shows getTypeName.
                holder2.goodsCategoryName.setText(list.get(i).getGoodsCategoryName());
                holder2.goodsTypeName.setText(list.get(i).getTypeName());
                holder2.goodsName.setText(list.get(i).getGoodsName());
                holder2.goodsMaterial.setText(list.get(i).getGoodsMaterial());
                holder2.goodsSpec.setText(list.get(i).getGoodsSpec());
                holder2.goodsLength.setText(list.get(i).getGoodsLength());
                holder2.goodsWeight.setText(list.get(i).getGoodsWeight());
                holder2.quantity.setText(list.get(i).getQuantity());
                holder2.weight.setText(list.get(i).getWeight());
                holder2.goodsDesc.setText(list.get(i).getGoodsDesc());

                break;
        }

        return convertView;
    }

    /**
     * Holder for the header layout; its constructor binds all seventeen fields from the given row
     * view through ButterKnife.inject.
     */
    static class ViewHolderFirst {
        @InjectView(R.id.transOrderCode)
        TextView transOrderCode;
        @InjectView(R.id.goodsOrderCode)
        TextView goodsOrderCode;
        @InjectView(R.id.sourceCode)
        TextView sourceCode;
        @InjectView(R.id.customerName)
        TextView customerName;
        @InjectView(R.id.corpName)
        TextView corpName;
        @InjectView(R.id.warehouseName)
        TextView warehouseName;
        @InjectView(R.id.targetPlace)
        TextView targetPlace;
        @InjectView(R.id.putGoodsPlace)
        TextView putGoodsPlace;
        @InjectView(R.id.orderTotalWeight)
        TextView orderTotalWeight;
        @InjectView(R.id.leftOrderTotalWeight)
        TextView leftOrderTotalWeight;
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.itemPriceType)
        TextView itemPriceType;
        @InjectView(R.id.itemPrice)
        TextView itemPrice;
        @InjectView(R.id.totalFare)
        TextView totalFare;
        @InjectView(R.id.status)
        TextView status;
        @InjectView(R.id.createTime)
        TextView createTime;
        @InjectView(R.id.goodsOrderType)
        TextView goodsOrderType;

        public ViewHolderFirst(View view) {
            ButterKnife.inject(this,view);
        }
    }

    /**
     * Holder for goods rows; binds ten fields from item_cargo_details, including its own goodsName
     * view, separate from the header's.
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

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
}
