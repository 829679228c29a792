/*
 * Feeds a photo list to an AdapterView, one row per PhotoBean, labeled and loaded according to its
 * type. Type "1" is marked as uploaded and its image is fetched from a file-server URL built from
 * the file path. Type "2" is marked as new in red and loaded straight from its path.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.PhotoBean;

import java.util.List;

public class ArrivlePhotoAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoBean> photoList;

	public ArrivlePhotoAdapter(Context context, List<PhotoBean> photoList) {
		super();
		this.context = context;
		this.photoList = photoList;
	}

	@Override
	public int getCount() {
		return photoList.size();
	}

	@Override
	public Object getItem(int position) {
		return photoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so the red label color
		// set for type "2" never carries over into a type "1" row.
		View view = View.inflate(context, R.layout.item_arrivle_photo, null);
		ImageView iv = view.findViewById(R.id.ivPhoto);
		TextView tvTypeName = view.findViewById(R.id.tvTypeName);

		// Types other than "1" and "2" keep the layout's default label and image.
		if ("1".equals(photoList.get(position).getType())) {
			tvTypeName.setText("已上传");
		} else if ("2".equals(photoList.get(position).getType())) {
			tvTypeName.setTextColor(Color.parseColor("#ff0000"));
			tvTypeName.setText("新   增");

		}

		if ("1".equals(photoList.get(position).getType())) {
			// Disk caching is off for both types, while skipMemoryCache(false) keeps in-memory
			// caching. A failed load shows load_error.
			Glide.with(context).load("http://files.example:8190//file/" + photoList.get(position).getFilePath())
					.error(R.drawable.load_error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(iv);
		}
		if ("2".equals(photoList.get(position).getType())) {

			Glide.with(context).load(photoList.get(position).getFilePath())
					.error(R.drawable.load_error).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
					.into(iv);
		}

		return view;

	}

}
