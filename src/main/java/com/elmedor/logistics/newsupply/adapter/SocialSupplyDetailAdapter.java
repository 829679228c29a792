/*
 * Shows the detail lines of a supply bill and lets the user enter, for each line, a piece count
 * and a weight capped by that line's totals. getView binds each NewSupplyDetailBean to a recycled
 * row, sets the labels and visible rows by bill type, and attaches one text watcher to each input
 * box. The watchers check the typed value against the line's totals and store it in the bean
 * through setInputQuantity or setInputWeight. The caller therefore reads the entered amounts from
 * the list it passed in; rows and watchers share that list and find their item through the
 * position kept in each input box's tag.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.NewSupplyDetailBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.util.AppUtils;

import java.util.List;

public class SocialSupplyDetailAdapter extends BaseAdapter{

	private Context context;
	private List<NewSupplyDetailBean> list;
	private String issplit;	//是否是可拆分的
	/**
	 * Only "2" is tested for, so null or any other value gives the bill-of-lading labels.
	 */
	private String billType;	//单据类型，1-提单，2-订单
	
	public SocialSupplyDetailAdapter(Context c, List<NewSupplyDetailBean> list ,String issplit, String billType) {
		this.context = c;
		this.list = list;
		this.issplit = issplit;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// A new holder starts with watched false, which makes this bind attach the watchers; a
		// recycled row reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_social_supplydetail, null);
			vh = new ViewHolder(convertView);
			convertView.setTag(vh);
			
			// The watchers read the boxed position from this tag, so it is refreshed on every
			// bind, before any setText below can fire them.
			vh.tv_jiancount.setTag(position);
			vh.tvweightcount.setTag(position);
		} else {
			vh = (ViewHolder) convertView.getTag();
			vh.tv_jiancount.setTag(position);
			vh.tvweightcount.setTag(position);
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
		vh.tv_note.setText(list.get(position).getGoodsDesc());
		
		// Reset on every bind, so a recycled row shows its inputs enabled and visible whatever
		// state its views held before.
		vh.tv_jiancount.setEnabled(true);
		vh.tvweightcount.setEnabled(true);
		vh.llInput.setVisibility(View.VISIBLE);
		
		vh.tvTotalweight.setText(list.get(position).getWeight());
		vh.tvNumber.setText(list.get(position).getQuantity());
		
		
		// Type "2" relabels the header and hides the weight, piece-count and number rows. The else
		// branch shows them again, which is needed because rows are recycled across types.
		if ("2".equals(billType)) {	//显示订单类型
			vh.tvBillTypeText.setText("订单号：");
			vh.tvWarehouseText.setText("到货仓库：");
			vh.tvGoodnameText.setText("物料名称：");
			vh.tvMaterialText.setText("型号：");
			
			vh.llWeight.setVisibility(View.GONE);
			vh.lljiancount.setVisibility(View.GONE);
			vh.llNumber.setVisibility(View.GONE);
		} else {
			vh.tvBillTypeText.setText("提单号：");
			vh.tvWarehouseText.setText("仓库：");
			vh.tvGoodnameText.setText("货物名称：");
			vh.tvMaterialText.setText("材质：");
			
			vh.llWeight.setVisibility(View.VISIBLE);
			vh.lljiancount.setVisibility(View.VISIBLE);
			vh.llNumber.setVisibility(View.VISIBLE);
		}
		
		
		//监听
		// A row's watchers are added once, on its first bind, and read the row's current position
		// from the tag, so a recycled row neither stacks watchers nor writes to the row it showed.
		final ViewHolder holder = vh;
		if (!vh.watched) vh.tv_jiancount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Blank or whitespace-only text leaves the stored quantity unchanged, and so does a
				// non-numeric entry such as a lone ".".
				int position = (Integer) holder.tv_jiancount.getTag();
				if (!TextUtils.isEmpty(s.toString().trim())) {
					double jiancount;
					try {
						jiancount = Double.parseDouble(s.toString().trim());
					} catch (NumberFormatException e) {
						return;
					}
					// An empty total counts as 0. For example, with total "10", the entry "4"
					// stores 4.0 formatted by AppUtils.decimalFormat with "3", and the entry "12"
					// is rejected.
					double total = 0;
					if (!TextUtils.isEmpty(list.get(position).getQuantity())) {
						total = Double.parseDouble(list.get(position).getQuantity());
					}
					if (jiancount > total) {
						MyToastView.showToast("抢单件数不能大于总件数", context);
						// A rejected entry stores "0" and redraws the list, so the rebind writes
						// "0" over what the user typed.
						list.get(position).setInputQuantity("0");
						notifyDataSetChanged();
					} else {
						list.get(position).setInputQuantity(AppUtils.decimalFormat(jiancount, "3"));
					}
					
				} 
			}
		});
		
		if (!vh.watched) vh.tvweightcount.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rule as the quantity box, applied to weight. An empty total weight counts
				// as 0.
				int position = (Integer) holder.tvweightcount.getTag();
				if (!TextUtils.isEmpty(s.toString().trim())) {
					double weight;
					try {
						weight = Double.parseDouble(s.toString().trim());
					} catch (NumberFormatException e) {
						return;
					}
					double total = 0;
					if (!TextUtils.isEmpty(list.get(position).getWeight())) {
						total = Double.parseDouble(list.get(position).getWeight());
					}
					if (weight > total) {
						MyToastView.showToast("抢单重量不能大于总重量", context);
						list.get(position).setInputWeight("0");
						notifyDataSetChanged();
					} else {
						list.get(position).setInputWeight(AppUtils.decimalFormat(weight, "3"));
					}
					
				} 
			}
		});
		// Set only after both addTextChangedListener calls, so each holder gets exactly one
		// watcher per box.
		vh.watched = true;
		
		// An empty input quantity defaults to the line's full quantity. The watcher ignores the
		// blank setText just before that.
		if (TextUtils.isEmpty(list.get(position).getInputQuantity())) {	
			vh.tv_jiancount.setText(list.get(position).getInputQuantity());
			list.get(position).setInputQuantity(list.get(position).getQuantity());
		}
		// This setText fires the quantity watcher, which parses the text again and stores it back
		// in formatted form.
		vh.tv_jiancount.setText(list.get(position).getInputQuantity());
		
		// Weight has no default: an empty input weight shows an empty box, and since the watcher
		// skips blank text, the bean's input weight stays empty.
		if (!TextUtils.isEmpty(list.get(position).getInputWeight())) {
			vh.tvweightcount.setText(list.get(position).getInputWeight());
		} else {
				vh.tvweightcount.setText("");
		}
		
		
		return convertView;
	}
	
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
		EditText tv_jiancount;
		@InjectView(R.id.tvweightcount)
		EditText tvweightcount;
		@InjectView(R.id.tvTotalweight)
		TextView tvTotalweight;
		@InjectView(R.id.tvNumber)
		TextView tvNumber;
		@InjectView(R.id.tv_note)
		TextView tv_note;
		@InjectView(R.id.llInput)
		LinearLayout llInput;
		
		@InjectView(R.id.tvBillTypeText)
		TextView tvBillTypeText;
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
		@InjectView(R.id.llNumber)
		LinearLayout llNumber;
		/**
		 * getView sets this to true once the watchers are attached and never clears it, and the
		 * watchers stay on the boxes for the holder's life.
		 */
		boolean watched;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
