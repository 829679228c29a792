/*
 * Shows a list of WareHouseBean entries as rows that carry the codeKey text and a divider. Each
 * row's text view and divider are cached in a ViewHolder stored in the row's tag, so recycled rows
 * skip findViewById.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.WareHouseBean;

import java.util.List;

public class WearHouseAdapter extends BaseAdapter {

	private List<WareHouseBean> list;
	private Context context;

	public WearHouseAdapter(Context context, List<WareHouseBean> list) {
		this.list = list;
		this.context = context;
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
	 * The divider is hidden only on the last row. It is set visible on every other row because a
	 * recycled view may come from the last position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.dictlist_item, null);
			holder.tv_item = convertView.findViewById(R.id.tv_item);
			holder.view =  convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item.setText(list.get(position).getCodeKey());
		if(position == list.size()-1){
			holder.view.setVisibility(View.GONE);
		}else{
			holder.view.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Caches one inflated row's text view and divider view.
	 */
	class ViewHolder {
		private TextView tv_item;
		private View view;
	}
}
