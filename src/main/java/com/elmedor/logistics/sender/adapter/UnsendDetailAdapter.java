/*
 * Renders a list of UnsendBillDetailBean records as rows of ten text fields in an AdapterView.
 * getView inflates the unsenddetail_item layout only when there is no row to recycle. A ViewHolder
 * binds that row's TextViews through ButterKnife and is stored in the row's tag, so reused rows
 * skip the lookups. Every call then copies the goods fields of the bean at that position into the
 * holder.
 */
package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.UnsendBillDetailBean;

import java.util.List;

/**
 * 
 * 详情界面适配器
 * 
 * 
 */
public class UnsendDetailAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The caller's list is stored by reference, so its current size and order drive getCount and
	 * every row.
	 */
	private List<UnsendBillDetailBean> list;

	public UnsendDetailAdapter(Context context, List<UnsendBillDetailBean> list) {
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
		// The position serves as the id, so ids follow the row's place rather than the bean: row 2
		// has id 2 whichever bean sits there.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means there is no row to recycle, so a new row is inflated and its
		// views are bound once. Otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.unsenddetail_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All ten fields are overwritten on every call. A recycled row would otherwise keep the
		// text of the bean it showed before.
		holder.goodsCategoryName.setText(list.get(position).getGoodsCategoryName());
		holder.goodsTypeName.setText(list.get(position).getGoodsTypeName());
		holder.goodsName.setText(list.get(position).getGoodsName());
		holder.goodsMaterial.setText(list.get(position).getGoodsMaterial());
		holder.goodsSpec.setText(list.get(position).getGoodsSpec());
		holder.goodsLength.setText(list.get(position).getGoodsLength());
		holder.goodsTotalQuantity.setText(list.get(position).getGoodsTotalQuantity());
		holder.goodsTotalWeight.setText(list.get(position).getGoodsTotalWeight());
		holder.goodsDesc.setText(list.get(position).getGoodsDesc());
		holder.goodsWeight.setText(list.get(position).getGoodsWeight());
		return convertView;
	}

	/**
	 * Caches the row's TextViews so the view lookups happen once per inflated row. The fields are
	 * package-private so the injector class in this package can assign them directly.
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
		@InjectView(R.id.goodsTotalQuantity)
		TextView goodsTotalQuantity;
		@InjectView(R.id.goodsTotalWeight)
		TextView goodsTotalWeight;
		@InjectView(R.id.goodsDesc)
		TextView goodsDesc;
		
		
		ViewHolder(View view) {
			ButterKnife.inject(this,view);
		}


	}

}
