/*
 * Lists the detail lines of a supply bill for display only. getView binds each NewSupplyDetailBean
 * in the list to a supplydetail_item row, including its total piece count and weight, and relabels
 * the row for the bill type. Rows are recycled through a ViewHolder kept in the row's tag, and
 * nothing is written back to the beans.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.NewSupplyDetailBean;

import java.util.List;

public class SupplyDetailAdapter extends BaseAdapter{

	private Context context;
	private List<NewSupplyDetailBean> list;
	/**
	 * The constructor always replaces the "" default. Only "2" changes the labels, so null or ""
	 * gives the bill-of-lading layout.
	 */
	private String billType = "";	//单据类型，1-提单，2-订单
	
	public SupplyDetailAdapter(Context context, List<NewSupplyDetailBean> list, String billType) {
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
		ViewHolder vh = null;
		// A new row is inflated and its holder stored in the tag, while a recycled row gets its
		// holder back from the tag. Either way, every field below is rebound to the current item.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.supplydetail_item, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		vh.bill_no.setText(list.get(position).getOrderSourceCode());
		vh.customer_name.setText(list.get(position).getCustomerName());
		vh.warehouse.setText(list.get(position).getFactoryName());

		vh.tv_type.setText(list.get(position).getParentTypeName());
		vh.tv_leixing.setText(list.get(position).getTypeName());
		vh.tv_goodname.setText(list.get(position).getGoodsName());
		vh.tv_material.setText(list.get(position).getGoodsMaterial());
		vh.tv_spec.setText(list.get(position).getGoodsSpec());
		vh.tv_length.setText(list.get(position).getGoodsLength());
		vh.tv_weight.setText(list.get(position).getGoodsWeight());
		// These are shown exactly as the bean gives them, without parsing, so any text the bean
		// holds appears unchanged.
		vh.tv_jiancount.setText(list.get(position).getQuantity());
		vh.tvweightcount.setText(list.get(position).getWeight());
		vh.tv_note.setText(list.get(position).getGoodsDesc());
		
		// Type "2" switches the labels and hides the weight and piece-count rows. The else branch
		// must set them all back, because a recycled row may come from either branch.
		if ("2".equals(billType)) {	//显示订单类型
			vh.tvBillNoText.setText("订单号：");
			vh.tvWarehouseText.setText("到货仓库：");
			vh.tvGoodnameText.setText("物料名称：");
			vh.tvMaterialText.setText("型号：");
			
			vh.llWeight.setVisibility(View.GONE);
			vh.lljiancount.setVisibility(View.GONE);
		} else {
			vh.tvBillNoText.setText("提单号：");
			vh.tvWarehouseText.setText("仓库：");
			vh.tvGoodnameText.setText("货物名称：");
			vh.tvMaterialText.setText("材质：");
			
			vh.llWeight.setVisibility(View.VISIBLE);
			vh.lljiancount.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	/**
	 * The constructor fills its annotated fields through ButterKnife.inject. Unlike the holder in
	 * SocialSupplyDetailAdapter, it keeps no watcher state.
	 */
	static class ViewHolder {
		@InjectView(R.id.bill_no)
		TextView bill_no;
		@InjectView(R.id.customer_name)
		TextView customer_name;
		@InjectView(R.id.warehouse)
		TextView warehouse;
		@InjectView(R.id.tv_type)
		TextView tv_type;
		@InjectView(R.id.tv_leixing)
		TextView tv_leixing;
		@InjectView(R.id.tv_goodname)
		TextView tv_goodname;
		@InjectView(R.id.tv_material)
		TextView tv_material;
		@InjectView(R.id.tv_spec)
		TextView tv_spec;
		@InjectView(R.id.tv_length)
		TextView tv_length;
		@InjectView(R.id.tv_weight)
		TextView tv_weight;
		@InjectView(R.id.tv_jiancount)
		TextView tv_jiancount;
		@InjectView(R.id.tvweightcount)
		TextView tvweightcount;
		@InjectView(R.id.tv_note)
		TextView tv_note;
		@InjectView(R.id.tvBillNoText)
		TextView tvBillNoText;
		@InjectView(R.id.tvWarehouseText)
		TextView tvWarehouseText;
		@InjectView(R.id.tvGoodnameText)
		TextView tvGoodnameText;
		@InjectView(R.id.tvMaterialText)
		TextView tvMaterialText;
		@InjectView(R.id.llWeight)
		LinearLayout llWeight;
		@InjectView(R.id.lljiancount)
		LinearLayout lljiancount;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	
}
