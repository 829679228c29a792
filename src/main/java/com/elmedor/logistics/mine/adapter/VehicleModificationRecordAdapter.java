package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.DriverBean;

import java.util.List;

/**
 * 车辆修改记录：司机、车牌号、修改内容和修改时间
 */
public class VehicleModificationRecordAdapter extends BaseAdapter {
    private Context context;
    private List<DriverBean> list;

    public VehicleModificationRecordAdapter(Context context, List<DriverBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_vehicle_modification_record, null);
        }
        DriverBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvUserName)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.tvCarNo)).setText(bean.getCarNo());
        ((TextView) convertView.findViewById(R.id.tvRemark)).setText(bean.getRemark());
        ((TextView) convertView.findViewById(R.id.tvCreateTime)).setText(bean.getCreateTime());
        return convertView;
    }
}
