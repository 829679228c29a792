/*
 * Adapts a list of addOrderGoodsDataBean to rows showing goods name, material, spec, total
 * quantity and total weight, with a radio button that marks one row as selected. The selected
 * position lives in selectID; the caller can set it, and a tap on a row's radio button updates it
 * and reports it to the registered listener. Row views are recycled through a ViewHolder stored as
 * the view's tag.
 */
package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.addOrderGoodsDataBean;

import java.util.List;

public class AddOrderCargoDetailAdapter
        extends BaseAdapter {
    private Context context;
    private List<addOrderGoodsDataBean> list;
    private OnMyCheckChangedListener mCheckChange;
    public void setOncheckChanged(OnMyCheckChangedListener onCheckChange) {
        mCheckChange = onCheckChange;

    }

    private addOrderGoodsDataBean addOrderGoodsDataBean;

    public void setSelectID(int selectID) {
        this.selectID = selectID;
    }

    /**
     * Position of the selected row; -1 matches no position, so no radio button is checked.
     */
    private int selectID = -1;

    public AddOrderCargoDetailAdapter(Context context, List<addOrderGoodsDataBean> list) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_order_cargo_detail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.goodsName.setText(list.get(position).getGoodsName());
        viewHolder.goodsMaterial.setText(list.get(position).getGoodsMaterial());
        viewHolder.goodsSpec.setText(list.get(position).getGoodsSpec());
        viewHolder.goodsTotalQuantity.setText(list.get(position).getGoodsTotalQuantity());
        viewHolder.goodsTotalWeight.setText(list.get(position).getGoodsTotalWeight());

        // Both branches are needed because recycled views keep their old state: with selectID 2,
        // the view bound at position 2 is checked, and if it is reused for position 5 the else
        // branch unchecks it.
        if (selectID == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
        viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored position and the listener change here; other rows show the new
                // selection only when they are bound again.
                selectID = position;
                if (mCheckChange != null) {
                    mCheckChange.setSelectID(selectID);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.goodsName)
        TextView goodsName;
        @InjectView(R.id.goodsMaterial)
        TextView goodsMaterial;
        @InjectView(R.id.goodsSpec)
        TextView goodsSpec;
        @InjectView(R.id.goodsTotalQuantity)
        TextView goodsTotalQuantity;
        @InjectView(R.id.goodsTotalWeight)
        TextView goodsTotalWeight;
        @InjectView(R.id.radioButton)
        RadioButton radioButton;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
    /**
     * Callback that receives the position of the row whose radio button was tapped.
     */
    public interface OnMyCheckChangedListener {
        public void setSelectID(int selectID);
    }
}
