/*
 * Drives a ListView for purchase-cargo details whose first row is a header built from one
 * PurchaseBean and whose later rows come from a list of PurchaseCargoDetailsBean. getItemViewType
 * separates position zero from the rest, and getViewTypeCount reports the two kinds, which lets
 * ListView recycle header and detail views separately. getView inflates or reuses the layout for
 * the kind, keeps its holder in the view tag, and fills it from the header bean or from the list
 * element at that position. The row count equals the list size, so the header takes the place of
 * list element zero.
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
import com.elmedor.logistics.bean.PurchaseBean;
import com.elmedor.logistics.bean.PurchaseCargoDetailsBean;

import java.util.List;

/**
 * 采购货物详情 ListView 的适配器
 */
public class PurchaseCargoDetailsListAdapter extends BaseAdapter {
    private final Context context;//上下文
    private final List<PurchaseCargoDetailsBean> list;//采购货物列表
    /**
     * Supplies every field of row zero. It is read on each getView for that row, so it must be
     * non-null whenever the list is non-empty.
     */
    private final PurchaseBean purchaseBean;//采购货物头部

    //ListView 的类型
    private static final int TYPE_ONE = 0;
    /**
     * Type values must stay in 0 to getViewTypeCount()-1, because ListView uses them as indexes
     * into its recycle pools.
     */
    private static final int TYPE_TWO = 1;

    public PurchaseCargoDetailsListAdapter(Context context, List<PurchaseCargoDetailsBean> list, PurchaseBean purchaseBean) {
        this.context = context;
        this.list = list;
        this.purchaseBean = purchaseBean;
    }

    @Override
    public int getCount() {
        // An empty list yields no rows at all, header included. A list of n elements yields the
        // header plus n-1 detail rows, since element zero is never read.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //获取ListView布局的类型
    @Override
    public int getItemViewType(int position) {
        //第一行布局类型
        if (position == 0) {
            // Only position zero gets the header layout; for example, with four rows, position 0
            // returns TYPE_ONE and positions 1 to 3 return TYPE_TWO.
            return TYPE_ONE;
        } else {
            return TYPE_TWO;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values returned above. With fewer, ListView could hand
        // a header view to a detail row and the tag cast in getView would fail.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        ViewHolderFirst holderFirst = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The type is computed once and drives both the inflate-or-reuse choice and which holder
        // is filled, so exactly one of holder and holderFirst is non-null below.
        int itemViewType = getItemViewType(position);

        if (convertView == null) {
            switch (itemViewType) {
                case TYPE_ONE:
                    convertView = inflater.inflate(R.layout.item_purchase_cargo_details_first, null);
                    holderFirst = new ViewHolderFirst(convertView);
                    convertView.setTag(holderFirst);
                    break;
                case TYPE_TWO:
                    convertView = inflater.inflate(R.layout.item_purchase_cargo_details, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                    break;
            }

        } else {
            // Because ListView recycles per view type, the convertView offered here was built for
            // the same type, so its tag is the matching holder class.
            switch (itemViewType) {
                case TYPE_ONE:
                    holderFirst = (ViewHolderFirst) convertView.getTag();
                    break;
                case TYPE_TWO:
                    holder = (ViewHolder) convertView.getTag();
                    break;
            }
        }
        //非第一行
        if (itemViewType != TYPE_ONE) {
            //填充数据
            if (itemViewType == TYPE_TWO) {
                //业务单号
                holder.billSourceCode.setText(list.get(position).getBillSourceCode());
                //供应商名称
                holder.supplyCompany.setText(list.get(position).getSupplyCompany());
                //物料名称
                holder.goodsName.setText(list.get(position).getGoodsName());
                //货物数量
                holder.ordersNumber.setText(list.get(position).getOrdersNumber());
                //货物重量
                holder.goodsTotalWeight.setText(list.get(position).getGoodsTotalWeight());
            }

        } else {//头部数据填充
            //运单编号
            holderFirst.transOrderCode.setText(purchaseBean.getTransOrderCode());
            //货物编号
            holderFirst.goodsOrderCode.setText(purchaseBean.getGoodsOrderCode());
            //采购单号
            holderFirst.sourceCode.setText(purchaseBean.getSourceCode());
            //收货方名称
            holderFirst.collectCompany.setText(purchaseBean.getCollectCompany());
            //供货方名称
            holderFirst.supplyCompany.setText(purchaseBean.getSupplyCompany());
            //物料名称
            holderFirst.goodsName.setText(purchaseBean.getGoodsName());
            //总重量
            holderFirst.totalWeight.setText(purchaseBean.getTotalWeight());
            //总数量
            holderFirst.totalQuantity.setText(purchaseBean.getTotalQuantity());
            //待调度重量(剩余重量)
            holderFirst.leftWeight.setText(purchaseBean.getLeftWeight());
            //待调度数量(剩余数量)
            holderFirst.leftQuantity.setText(purchaseBean.getLeftQuantity());
            //物品单价
            holderFirst.itemPrice.setText(purchaseBean.getItemPrice());
            //运费总价
            holderFirst.totalFare.setText(purchaseBean.getTotalFare());
            //状态值
            holderFirst.status.setText(purchaseBean.getStatusName());
            //创建时间
            holderFirst.createTime.setText(purchaseBean.getCreateTime());
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.billSourceCode)
        TextView billSourceCode;//业务单号
        @InjectView(R.id.supplyCompany)
        TextView supplyCompany;//供应商名称
        @InjectView(R.id.goodsName)
        TextView goodsName;//物料名称
        @InjectView(R.id.ordersNumber)
        TextView ordersNumber;//货物数量
        @InjectView(R.id.goodsTotalWeight)
        TextView goodsTotalWeight;//货物重量
        /**
         * ButterKnife.inject assigns the five fields from view; construction fails if the detail
         * layout lacks any of their ids.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }
    }
    static class ViewHolderFirst {
        //运单编号
        @InjectView(R.id.transOrderCode)
        TextView transOrderCode;
        //货物编号
        @InjectView(R.id.goodsOrderCode)
        TextView goodsOrderCode;
        //采购单号
        @InjectView(R.id.sourceCode)
        TextView sourceCode;
        //收货方名称
        @InjectView(R.id.collectCompany)
        TextView collectCompany;
        //供货方名称
        @InjectView(R.id.supplyCompany)
        TextView supplyCompany;
        //物料名称
        @InjectView(R.id.goodsName)
        TextView goodsName;
        //总重量
        @InjectView(R.id.totalWeight)
        TextView totalWeight;
        //总数量
        @InjectView(R.id.totalQuantity)
        TextView totalQuantity;
        //待调度重量(剩余重量)
        @InjectView(R.id.leftWeight)
        TextView leftWeight;
        //待调度数量(剩余数量)
        @InjectView(R.id.leftQuantity)
        TextView leftQuantity;
        //物品单价
        @InjectView(R.id.itemPrice)
        TextView itemPrice;
        //运费总价
        @InjectView(R.id.totalFare)
        TextView totalFare;
        //状态值
        @InjectView(R.id.status)
        TextView status;
        //创建时间
        @InjectView(R.id.createTime)
        TextView createTime;

        /**
         * Binds all fourteen header fields from the header layout; a missing id there makes
         * construction fail before any text is set.
         */
        public ViewHolderFirst(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
