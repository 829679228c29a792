/*
 * Supplies rows for a list of CarTypeBean entries: each row inflates dictlist_item, shows the
 * entry's getValue text, and hides its extra view on the final row only. The list reference is
 * stored as given, so the count and the rows follow whatever that list holds when the list view
 * asks.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.CarTypeBean;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {
	
	private Context context;
	private List<CarTypeBean> list;
	
	public CarTypeAdapter(Context context, List<CarTypeBean> list) {
		super();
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// Only new rows inflate the layout and look up the two child views; recycled rows reuse
		// the holder kept in the tag, which avoids repeated findViewById calls.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.dictlist_item, null);
			holder.tv_item = convertView.findViewById(R.id.tv_item);
			holder.view = convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_item.setText(list.get(position).getValue());
		
		// Both branches are needed because a recycled row may still be GONE from when it was last.
		// For example, with 3 items only position 2 hides the view, and positions 0 and 1 are set
		// back to VISIBLE.
		if(position == list.size()-1){
			holder.view.setVisibility(View.GONE);
		}else{
			holder.view.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	
	class ViewHolder{
		private TextView tv_item;
		private View view;
	}

}
