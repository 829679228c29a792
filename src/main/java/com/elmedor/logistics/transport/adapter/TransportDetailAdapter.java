/*
 * Shows transport detail lines in a list, lets the user select lines and edit quantities and
 * weights, and turns the selected lines into a JSON array. getView binds each TransportDetailBean
 * to a recycled row and writes user edits straight back into the caller's list, so the beans also
 * hold the form state. bill_type picks the mode: "1" hides linear_visible, shows the notes and
 * allows several selections, while "2" shows linear_visible, hides the notes, allows one selection
 * and derives net weight from gross and tare. getOrderInfo does no checking of its own, so it
 * relies on checkMethod having passed first.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.TransportDetailBean;
import com.elmedor.logistics.defaultView.MyToastView;
import com.elmedor.logistics.util.AppUtils;
import com.elmedor.logistics.util.CommonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransportDetailAdapter extends BaseAdapter {

	/**
	 * Maximum digits kept after the decimal point by the weight watchers; any further digits typed
	 * are cut off.
	 */
	private int digits = 3;
	private List<TransportDetailBean> list;
	private Context context;
	/**
	 * "0" disables the dispatch weight and count fields; any other value, null included, leaves
	 * them editable.
	 */
	private String issplit;
	/**
	 * Only "1" and "2" get mode-specific visibility, selection rules and text watchers; other
	 * values get only the notes watcher.
	 */
	private String bill_type;
	private EditText editText;

	/**
	 * Keeps the caller's list by reference, so check states and edits land in that same list.
	 */
	public TransportDetailAdapter(Context context,
			List<TransportDetailBean> list, String issplit, String bill_type) {
		this.context = context;
		this.list = list;
		this.issplit = issplit;
		this.bill_type = bill_type;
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

	/**
	 * Reuses the ViewHolder stored in a recycled row's tag, rebinds all text and the checked state
	 * from the bean at position, and attaches text watchers only the first time a holder is bound.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.transportdetail_item,
					null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Watchers are installed once per holder and read this tag on every change, so a recycled
		// row writes into the bean it now shows instead of the one it was first built for.
		holder.checkBox.setTag(position);
		holder.tareWeight.setTag(position);
		holder.etGrossWeight.setTag(position);
		holder.etdispatchweight.setTag(position);
		holder.etdispatchcount.setTag(position);
		holder.et_notes.setTag(position);
		// With any other bill_type the visibility and the tvweight text left over from the
		// recycled row stay unchanged.
		if ("1".equals(bill_type)) {
			holder.linear_visible.setVisibility(View.GONE);
			holder.linear_notes.setVisibility(View.VISIBLE);
			holder.tvweight.setText(list.get(position).getLeftWeight());
		} else if ("2".equals(bill_type)) {
			holder.linear_visible.setVisibility(View.VISIBLE);
			holder.linear_notes.setVisibility(View.GONE);
			holder.tvweight.setText(list.get(position).getLeftWeightCg());
		}
		holder.checkBox.setChecked(list.get(position).isIscheck());
		holder.tvgoodname.setText(list.get(position).getGoodsName());
		holder.tvmaterial.setText(list.get(position).getGoodsMaterial());
		holder.tvspec.setText(list.get(position).getGoodsSpec());
		holder.tvlength.setText(list.get(position).getGoodsLength());
		holder.tvproducer.setText(list.get(position).getGoodsProducer());
		holder.tvjiancount.setText(list.get(position).getLeftQuantity());
		holder.etdispatchweight.setText(list.get(position).getWeight());
		// When CommonUtils.isNull is true for the quantity, "1" is written into the bean itself,
		// not only on screen, so getOrderInfo sends 1 for rows the user never edited.
		if(CommonUtils.isNull(list.get(position).getQuantity())){
			list.get(position).setQuantity("1");
		}
		holder.etdispatchcount.setText(list.get(position).getQuantity());
		holder.etGrossWeight.setText(list.get(position).getSupplyWeight());
		holder.tareWeight.setText(list.get(position).getSupplyTareWeight());
		holder.etNetWeight.setText(list.get(position).getPackWeight());

		if ("0".equals(issplit)) {
			holder.etdispatchweight.setEnabled(false);
			holder.etdispatchcount.setEnabled(false);
		} else {
			holder.etdispatchweight.setEnabled(true);
			holder.etdispatchcount.setEnabled(true);
		}
		// A check in mode "2" goes through singcheck and redraws the list so the other boxes
		// clear; unchecking, or checking in other modes, only updates this bean.
		holder.checkBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				boolean isChecked = ((CheckBox) v).isChecked();
				if (isChecked) {
					if ("2".equals(bill_type)) {
						singcheck(position);
						notifyDataSetChanged();
					} else {
						list.get(position).setIscheck(isChecked);
					}
				} else {
					list.get(position).setIscheck(isChecked);
				}

			}
		});
		// Tapping the row toggles its selection: a checked line is cleared, and an unchecked one
		// is checked alone in mode "2" or added to the selection otherwise.
		holder.llAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (list.get(position).isIscheck()) {
					list.get(position).setIscheck(false);
				} else {
					if ("2".equals(bill_type)) {
						singcheck(position);
					} else {
						list.get(position).setIscheck(true);
					}

				}
				notifyDataSetChanged();
			}
		});
		// watched stops a recycled holder from collecting another set of watchers on each bind; it
		// is set below in every mode.
		if (!holder.watched && "1".equals(bill_type)) {
			holder.etdispatchweight.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					// Example: "1.23456" has five digits after the point at index 1, so it is cut
					// to subSequence(0, 5) = "1.234"; setText fires this watcher again with the
					// shortened text, which is then stored as weight.
					int tag = (Integer) holder.etdispatchweight.getTag();
					TransportDetailBean transportDetailBean = list.get(tag);
					if ((s.toString()).contains(".")) {
						if (s.length() - 1 - s.toString().indexOf(".") > digits) {
							s = s.toString().subSequence(0,
									s.toString().indexOf(".") + digits + 1);
							holder.etdispatchweight.setText(s);
							holder.etdispatchweight.setSelection(s.length());
						}
					}
					// A lone "." becomes "0." with the cursor placed after both characters.
					if (s.toString().trim().substring(0).equals(".")) {
						s = "0" + s;
						holder.etdispatchweight.setText(s);
						holder.etdispatchweight.setSelection(2);
					}

					// A leading zero may only be followed by a point: "05" is cut back to "0",
					// that "0" is stored as weight and the method returns early.
					if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
						if (!s.toString().substring(1, 2).equals(".")) {
							holder.etdispatchweight.setText(s.subSequence(0, 1));
							holder.etdispatchweight.setSelection(1);
							transportDetailBean.setWeight(s.subSequence(0, 1)
									.toString());
							return;
						}
					}
					transportDetailBean.setWeight(s.toString());

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			holder.etdispatchcount.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// An empty field changes nothing, and "0" shows a toast; in both cases the
					// bean keeps its previous quantity.
					int tag = (Integer) holder.etdispatchcount.getTag();
					String trim = s.toString();
					if (!AppUtils.isNull(trim)) {
						int parseInt = Integer.parseInt(trim);
						if (parseInt == 0) {
							AppUtils.showToast("请输入大于0的件数", context);
						} else {
							list.get(tag).setQuantity(s.toString().trim());
						}
					}

				}
			});
		} else if (!holder.watched && "2".equals(bill_type)) {
			// Cleans the gross weight by the same three rules, stores it as supplyWeight, then
			// recomputes the net weight once tare is also present.
			holder.etGrossWeight.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					int tag = (Integer) holder.etGrossWeight.getTag();
					TransportDetailBean transportDetailBean = list.get(tag);
					if ((s.toString()).contains(".")) {
						if (s.length() - 1 - s.toString().indexOf(".") > digits) {
							s = s.toString().subSequence(0,
									s.toString().indexOf(".") + digits + 1);
							holder.etGrossWeight.setText(s);
							holder.etGrossWeight.setSelection(s.length());
						}
					}
					if (s.toString().trim().substring(0).equals(".")) {
						s = "0" + s;
						holder.etGrossWeight.setText(s);
						holder.etGrossWeight.setSelection(2);
					}

					if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
						if (!s.toString().substring(1, 2).equals(".")) {
							holder.etGrossWeight.setText(s.subSequence(0, 1));
							holder.etGrossWeight.setSelection(1);
							transportDetailBean.setSupplyWeight(s.subSequence(
									0, 1).toString());
							return;
						}
					}
					transportDetailBean.setSupplyWeight(s.toString());
					// 获取供货毛重，供货皮重，然后自动算出 供货净重；
					String supplyWeight = transportDetailBean.getSupplyWeight();
					String supplyTareWeight = transportDetailBean
							.getSupplyTareWeight();

					// Example: gross "12.5" and tare "2.25" give 10.25, formatted by
					// AppUtils.decimalFormat with "3", stored as packWeight and shown in
					// etNetWeight. A tare above the gross shows a toast and leaves packWeight at
					// its old value.
					if (!AppUtils.isNull(supplyWeight)
							&& !AppUtils.isNull(supplyTareWeight)) {
						double netWeight = Double.parseDouble(supplyWeight)
								- Double.parseDouble(supplyTareWeight);
						if (netWeight < 0) {
							MyToastView.showToast("供货毛重不可小于供货皮重", context);
							return;
						}
						transportDetailBean.setPackWeight(AppUtils.decimalFormat(
								netWeight, "3"));
						holder.etNetWeight.setText(transportDetailBean.getPackWeight());
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
			// Same cleanup for the tare, stored as supplyTareWeight. When both weights are
			// present, the net result goes to packWeight and etNetWeight and is also copied into
			// the bean's weight, which getOrderInfo sends as "weight".
			holder.tareWeight.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

					int tag = (Integer) holder.tareWeight.getTag();
					TransportDetailBean transportDetailBean = list.get(tag);
					if ((s.toString()).contains(".")) {
						if (s.length() - 1 - s.toString().indexOf(".") > digits) {
							s = s.toString().subSequence(0,
									s.toString().indexOf(".") + digits + 1);
							holder.tareWeight.setText(s);
							holder.tareWeight.setSelection(s.length());
						}
					}
					if (s.toString().trim().substring(0).equals(".")) {
						s = "0" + s;
						holder.tareWeight.setText(s);
						holder.tareWeight.setSelection(2);
					}

					if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
						if (!s.toString().substring(1, 2).equals(".")) {
							holder.tareWeight.setText(s.subSequence(0, 1));
							holder.tareWeight.setSelection(1);
							transportDetailBean.setSupplyTareWeight(s
									.subSequence(0, 1).toString());
							return;
						}
					}
					transportDetailBean.setSupplyTareWeight(s.toString());
					// 获取供货毛重，供货皮重，然后自动算出 供货净重；
					String supplyWeight = transportDetailBean.getSupplyWeight();
					String supplyTareWeight = transportDetailBean
							.getSupplyTareWeight();

					if (!AppUtils.isNull(supplyWeight)
							&& !AppUtils.isNull(supplyTareWeight)) {
						double netWeight = Double.parseDouble(supplyWeight)
								- Double.parseDouble(supplyTareWeight);
						if (netWeight < 0) {
							MyToastView.showToast("供货毛重不可小于供货皮重", context);
							return;
						}
						transportDetailBean.setPackWeight(AppUtils.decimalFormat(
								netWeight, "3"));
						holder.etNetWeight.setText(transportDetailBean.getPackWeight());
						transportDetailBean.setWeight(AppUtils.decimalFormat(
								netWeight, "3"));
					}

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
		// Attached in every mode; stores the trimmed text as the remark of the row named by the
		// tag.
		if (!holder.watched) holder.et_notes.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int tag = (Integer) holder.et_notes.getTag();
				list.get(tag).setRemark(s.toString().trim());
			}
		});
		holder.watched = true;
		return convertView;
	}

	/**
	 * In mode "2", each checked bean needs gross, tare and net weight, and a gross not below the
	 * tare. The first failure shows a toast and returns false; the empty-field toasts number lines
	 * from 1. Other modes always pass.
	 */
	public boolean checkMethod() {
		if ("2".equals(bill_type)) {
			for (int i = 0; i < list.size(); i++) {
				TransportDetailBean transportDetailBean = list.get(i);
				if (list.get(i).isIscheck()) {
					if (AppUtils.isNull(transportDetailBean.getSupplyWeight())) {
						AppUtils.showToast("第" + (i + 1) + "条供货毛重不能为空", context);
						return false;
					}
					if (AppUtils.isNull(transportDetailBean.getSupplyTareWeight())) {
						AppUtils.showToast("第" + (i + 1) + "条供货皮重不能为空", context);
						return false;
					}
					if (AppUtils.isNull(transportDetailBean.getPackWeight())) {
						AppUtils.showToast("第" + (i + 1) + "条供货净重不能为空", context);
						return false;
					}
					double netWeight = Double.parseDouble(transportDetailBean.getSupplyWeight())
							- Double.parseDouble(transportDetailBean.getSupplyTareWeight());
					if (netWeight < 0) {
						MyToastView.showToast("供货毛重不可小于供货皮重", context);
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Adds one JSON object per checked bean, in list order, using the values as they stand in the
	 * beans; with nothing checked the array is empty. On a JSONException the stack trace is
	 * printed and the partly filled object is still added.
	 */
	public JSONArray getOrderInfo() {
		JSONArray results = new JSONArray();
		for (int i = 0; i < list.size(); i++) {
			TransportDetailBean transportDetailBean = list.get(i);
			if (list.get(i).isIscheck()) {
				JSONObject obj = new JSONObject();
				try {
					obj.put("goodsBillDetailCode",
							transportDetailBean.getTransOrderDetailCode());// 运输订单详情id
					obj.put("quantity", transportDetailBean.getQuantity());// 件数
					obj.put("weight", transportDetailBean.getWeight());// 发货重量
					obj.put("supplyWeight", transportDetailBean.getSupplyWeight());// 供货毛重
					obj.put("packWeight",
							transportDetailBean.getPackWeight());// 供货净重
					obj.put("supplyTareWeight",
							transportDetailBean.getSupplyTareWeight());// 供货皮重
					obj.put("remark", transportDetailBean.getRemark());// 备注
					obj.put("sourceDetailId", transportDetailBean.getSourceDetailId());
					obj.put("sourceCode", transportDetailBean.getSourceCode());
					obj.put("operaType", transportDetailBean.getOperaType());//操作类型
					obj.put("isCompare", transportDetailBean.getIsCompare());//是否比对
				} catch (JSONException e) {
					e.printStackTrace();
				}
				results.put(obj);
			}
		}
		return results;
	}

	/**
	 * Checks the line at currentPostion and clears every other line; callers refresh the list to
	 * show the change.
	 */
	private void singcheck(int currentPostion) {
		for (int i = 0; i < list.size(); i++) {
			if (i == currentPostion) {
				list.get(i).setIscheck(true);
			} else {
				list.get(i).setIscheck(false);
			}
		}
	}

	static class ViewHolder {
		@InjectView(R.id.tvgoodname)
		TextView tvgoodname;
		@InjectView(R.id.tvspec)
		TextView tvspec;
		@InjectView(R.id.tvmaterial)
		TextView tvmaterial;
		@InjectView(R.id.tvproducer)
		TextView tvproducer;
		@InjectView(R.id.tvlength)
		TextView tvlength;
		@InjectView(R.id.tvweight)
		TextView tvweight;
		@InjectView(R.id.tvjiancount)
		TextView tvjiancount;
		@InjectView(R.id.etdispatchweight)
		EditText etdispatchweight;
		@InjectView(R.id.etdispatchcount)
		EditText etdispatchcount;
		@InjectView(R.id.linear_visible)
		LinearLayout linear_visible;
		@InjectView(R.id.etGrossWeight)
		EditText etGrossWeight;
		@InjectView(R.id.tareWeight)
		EditText tareWeight;
		@InjectView(R.id.etNetWeight)
		EditText etNetWeight;
		@InjectView(R.id.linear_notes)
		LinearLayout linear_notes;
		@InjectView(R.id.et_notes)
		EditText et_notes;
		@InjectView(R.id.checkBox)
		CheckBox checkBox;
		@InjectView(R.id.llAll)
		LinearLayout llAll;
		boolean watched;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
