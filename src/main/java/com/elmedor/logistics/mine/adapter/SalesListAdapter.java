/*
 * Displays SalesBean records as rows of the item_sales layout and gives each row three actions:
 * open CargoDetailActivity, open DispatchDetailsActivity, or void the order through the network.
 * getView recycles rows through a ViewHolder stored as the view's tag, copies each bean's fields
 * into the row, and rebinds the click listeners on every call. Voiding goes through
 * modifyDataDestroy, which fills the shared map and calls HttpUtils.modifyDataDestroy. On a "0"
 * result code it calls the registered OnSalesRefreshListener with 1.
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
import com.elmedor.logistics.bean.BaseBean;
import com.elmedor.logistics.bean.SalesBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.mine.activity.CargoDetailActivity;
import com.elmedor.logistics.mine.activity.DispatchDetailsActivity;
import com.elmedor.logistics.net.HttpUtils;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 物流 购销
 */
public class SalesListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list is held, not a copy. Every adapter method reads it directly, so the
     * caller's edits appear once the list view is told the data changed.
     */
    private final List<SalesBean> list;
    private View convertView;
    /**
     * One map serves every void request. Each call overwrites transOrderCode, version and billType
     * before sending.
     */
    private HashMap<String, String> map = new HashMap<>();

    public SalesListAdapter(Context context, List<SalesBean> list) {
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
        // The position itself is the id, so ids move when items are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when no recycled view is offered. The holder is built once per
        // inflated view and kept as its tag, so later binds avoid the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sales, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast is valid because every view inflated above gets its holder tag before it is
            // returned.
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every bind, because a reused row still shows the texts of the
        // position it last held.
        holder.transOrderCode.setText(list.get(position).getTransOrderCode());
        holder.goodsOrderCode.setText(list.get(position).getGoodsOrderCode());
        holder.sourceCode.setText(list.get(position).getSourceCode());
        holder.customerName.setText(list.get(position).getCustomerName());
        holder.corpName.setText(list.get(position).getCorpName());
        holder.warehouseName.setText(list.get(position).getWarehouseName());
        holder.targetPlace.setText(list.get(position).getTargetPlace());
        holder.putGoodsPlace.setText(list.get(position).getPutGoodsPlace());
        holder.orderTotalWeight.setText(list.get(position).getOrderTotalWeight());
        holder.leftOrderTotalWeight.setText(list.get(position).getLeftOrderTotalWeight());
        holder.goodsName.setText(list.get(position).getGoodsName());
        // itemPriceType is set before itemPrice, unlike the holder's field order. The order has no
        // effect because each call sets a separate view.
        holder.itemPriceType.setText(list.get(position).getItemPriceType());
        holder.itemPrice.setText(list.get(position).getItemPrice());
        holder.goodsOrderType.setText(list.get(position).getGoodsOrderType());
        holder.totalFare.setText(list.get(position).getTotalFare());
        holder.status.setText(list.get(position).getStatusName());
        holder.createTime.setText(list.get(position).getCreateTime());
        // Status "9" hides the void button; every other status, null included, shows it. Both
        // branches matter for recycled rows. For example, a row hidden for a "9" item and then
        // reused for a "2" item would keep the button hidden without the else branch.
        if("9".equals(list.get(position).getStatus())){
            holder.btn_invalid.setVisibility(View.GONE);
        } else {
            holder.btn_invalid.setVisibility(View.VISIBLE);
        }

        // 货物详情
        holder.btn_CargoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CargoDetailActivity.class);
                // The full bean is sent as an extra, so SalesBean must be Serializable or
                // Parcelable for this putExtra overload to compile. It is sent alongside
                // goodsOrderCode, unlike the purchase adapter, which sends transOrderCode here.
                intent.putExtra("SalesBean",list.get(position));
                intent.putExtra("goodsOrderCode",list.get(position).getGoodsOrderCode());
                context.startActivity(intent);
            }
        });

        // 调度单详情
        holder.btn_SchedulDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DispatchDetailsActivity.class);
                // Only transOrderCode is passed to the dispatch screen; no dispatch order code is
                // included.
                intent.putExtra("transOrderCode",list.get(position).getTransOrderCode());
                context.startActivity(intent);
            }
        });

        // 作废
        holder.btn_invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 购货单作废
                modifyDataDestroy(list.get(position).getTransOrderCode(),list.get(position).getBillType(),list.get(position).getVersion());
            }
        });

        //listLine 白线处理
        AppUtils.listLinePadding(list.size(), holder.llAll, position);
        return convertView;
    }

    /**
     * 购货单（购销单）作废接口
     */
    private void  modifyDataDestroy(String transOrderCode,String billType, String version) {
        // Nothing is sent unless CommonUtils.getNetworkRequest returns true. In that case the
        // method returns without touching the map.
        if (CommonUtils.getNetworkRequest(context)) {
            map.put("transOrderCode", transOrderCode);
            map.put("version", version);
            map.put("billType", billType);
            // The first consumer handles the parsed BaseBean; the second handles any Throwable
            // from the request.
            HttpUtils.modifyDataDestroy(map, new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean bean) throws Exception {
                    // Code "0" is the only success: it shows "已作废" and calls the listener with 1.
                    // Any other code, or null, shows the response message instead.
                    if ("0".equals(bean.getCode())) {
                        MyToastView.showToast("已作废", context);
                        // The listener may be absent, since it is null until setOncheckChanged
                        // runs.
                        if (mCheckChange != null) {
                            mCheckChange.setSelectID(1);
                        }
                    } else {
                        MyToastView.showToast(bean.getMsg(), context);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // A failed request shows a fixed "作废失败" message and never calls the listener.
                    MyToastView.showToast("作废失败", context);
                }
            });
        }
    }

    static class ViewHolder {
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
        @InjectView(R.id.goodsOrderType)
        TextView goodsOrderType;
        @InjectView(R.id.totalFare)
        TextView totalFare;
        @InjectView(R.id.status)
        TextView status;
        @InjectView(R.id.createTime)
        TextView createTime;
        @InjectView(R.id.btn_CargoDetails)
        TextView btn_CargoDetails;
        @InjectView(R.id.btn_SchedulDetails)
        TextView btn_SchedulDetails;
        @InjectView(R.id.btn_invalid)
        TextView btn_invalid;
        @InjectView(R.id.llAll)
        LinearLayout llAll;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The owner implements this callback. The adapter invokes it only after a successful void, and
     * always with 1.
     */
    public interface OnSalesRefreshListener {
        void setSelectID(int position);
    }

    private SalesListAdapter.OnSalesRefreshListener mCheckChange;

    /**
     * Only one listener is stored. A later call overwrites the previous one, and passing null
     * turns notifications off.
     */
    public void setOncheckChanged(SalesListAdapter.OnSalesRefreshListener mCheckChange) {
        this.mCheckChange = mCheckChange;
    }
}
