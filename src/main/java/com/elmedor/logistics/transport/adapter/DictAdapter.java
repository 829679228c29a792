/*
 * Shows DictListBean entries as one text row each, with a divider line under every row except the
 * last. Row views are reused through a ViewHolder stored as the view's tag. A flag of "1" shows
 * address names. Any other flag shows code keys, including the empty default from the two-argument
 * constructor.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DictListBean;

import java.util.List;

public class DictAdapter extends BaseAdapter {
	private Context context;
	private List<DictListBean> list;
	private String flag = "";

	public DictAdapter(Context context, List<DictListBean> list) {
		this.list = list;
		this.context = context;

	}

	public DictAdapter(Context context, List<DictListBean> list, String flag) {
		this.list = list;
		this.context = context;
		this.flag = flag;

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

		ViewHolder holder = null;

		if (convertView == null) {

			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.dictlist_item, null);
			holder.tv_item = convertView.findViewById(R.id.tv_item);
			holder.view = convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The flag is fixed per adapter, so every row uses the same getter.
		if ("1".equals(flag)) {

			holder.tv_item.setText(list.get(position).getAddressName());
		} else {
			holder.tv_item.setText(list.get(position).getCodeKey());
		}

		// Visibility is set in both branches because a recycled row may have been the last one
		// before. For three entries, positions 0 and 1 show the divider and position 2 hides it.
		if (position == list.size() - 1) {
			holder.view.setVisibility(View.GONE);
		} else {
			holder.view.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	class ViewHolder {
		private TextView tv_item;
		private View view;
	}

}
