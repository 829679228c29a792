/*
 * Renders DispatchDetailBean entries as goods-detail rows whose labels and visible rows depend on
 * a bill type fixed at construction. getView reuses rows through a ViewHolder whose fields
 * ButterKnife binds once per inflated row. Each call writes every value and then applies the
 * bill-type branch, so a recycled row is fully overwritten. getCount, getItem and getItemId all
 * read the list given to the constructor.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DispatchDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DispatchdetailAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The empty initial list is always replaced by the constructor argument.
	 */
	private List<DispatchDetailBean> list = new ArrayList<>();
	/**
	 * Holds the entry for the current getView call only, and is overwritten on the next call.
	 */
	private DispatchDetailBean bean;
	/**
	 * Bill type "2" switches to order-style labels. Any other value, including null, uses the
	 * bill-of-lading labels.
	 */
	private String billType = "";

	public DispatchdetailAdapter(Context context, List<DispatchDetailBean> list, String billType) {
		this.context = context;
		this.list = list;
		this.billType = billType;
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
		bean = list.get(position);
		ViewHolder holder;
		// A new row is inflated and bound only when nothing is recycled. The holder stored as the
		// tag lets later calls skip the view lookups.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.supplydetail_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.bill_no.setText(bean.getOrderSourceCode());
		holder.customer_name.setText( bean.getCustomerName());
		holder.warehouse.setText( bean.getWarehouseName());
		holder.tv_type.setText(bean.getParentTypeName());
		holder.tv_leixing.setText(bean.getTypeName());
		holder.tv_goodname.setText(bean.getGoodsName());
		holder.tv_material.setText(bean.getGoodsMaterial());
		holder.tv_spec.setText( bean.getGoodsSpec());
		holder.tv_length.setText(bean.getGoodsLength());
		holder.tv_weight.setText(bean.getGoodsWeight());
		holder.tv_jiancount.setText( bean.getQuantity());
		holder.tvweightcount.setText(bean.getWeight());
		holder.tv_note.setText(bean.getGoodsDesc());
		// Every row of one adapter takes the same branch. For "2" the labels become order number,
		// arrival warehouse, material name and model, and the weight and piece-count rows are
		// hidden.
		if ("2".equals(billType)) {

			holder.tvBillNoText.setText("订单号：");
			holder.tvWarehouseText.setText("到货仓库：");
			holder.tvGoodnameText.setText("物料名称：");
			holder.tvMaterialText.setText("型号：");
			holder.llWeight.setVisibility(View.GONE);
			holder.lljiancount.setVisibility(View.GONE);

		} else {
			holder.tvBillNoText.setText("提单号：");
			holder.tvWarehouseText.setText("仓库：");
			holder.tvGoodnameText.setText("货物名称：");
			holder.tvMaterialText.setText("材质：");
			holder.llWeight.setVisibility(View.VISIBLE);
			holder.lljiancount.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Static, so it keeps no reference to the adapter. Its fields are package-private because the
	 * generated injector assigns them directly.
	 */
	static class ViewHolder {
        @InjectView(R.id.tvBillNoText)
        TextView tvBillNoText;
        @InjectView(R.id.bill_no)
        TextView bill_no;
        @InjectView(R.id.customer_name)
        TextView customer_name;
        @InjectView(R.id.tvWarehouseText)
        TextView tvWarehouseText;
        @InjectView(R.id.warehouse)
        TextView warehouse;
        @InjectView(R.id.tvGoodnameText)
        TextView tvGoodnameText;

        @InjectView(R.id.tv_goodname)
        TextView tv_goodname;
        @InjectView(R.id.tv_type)
        TextView tv_type;
        @InjectView(R.id.tv_length)
        TextView tv_length;
        @InjectView(R.id.tv_leixing)
        TextView tv_leixing;
        @InjectView(R.id.tv_material)
        TextView tv_material;
        @InjectView(R.id.tv_spec)
        TextView tv_spec;
        @InjectView(R.id.tv_weight)
        TextView tv_weight;
        @InjectView(R.id.tv_jiancount)
        TextView tv_jiancount;
        @InjectView(R.id.tvweightcount)
        TextView tvweightcount;
        @InjectView(R.id.tv_note)
        TextView tv_note;
        @InjectView(R.id.tvMaterialText)
        TextView tvMaterialText;
        @InjectView(R.id.llWeight)
        LinearLayout llWeight;
        @InjectView(R.id.lljiancount)
        LinearLayout lljiancount;

        ViewHolder(View view) {
            // Fills every annotated field from the row view. It fails if any of the ids is missing
            // from the layout.
            ButterKnife.inject(this, view);
        }
    }
}
