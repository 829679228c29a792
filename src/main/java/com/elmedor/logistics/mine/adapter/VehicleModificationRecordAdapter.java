/*
 * Lists vehicle change records, which arrive as DriverBean items, one row of
 * item_vehicle_modification_record each.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseListAdapter;
import com.elmedor.logistics.bean.DriverBean;

import java.util.List;

/**
 * 车辆修改记录：司机、车牌号、修改内容和修改时间
 */
public class VehicleModificationRecordAdapter extends BaseListAdapter<DriverBean> {
    public VehicleModificationRecordAdapter(Context context, List<DriverBean> list) {
        super(context, list, R.layout.item_vehicle_modification_record);
    }

    /**
     * Writes the user name, plate number, remark and creation time into the row's four TextViews;
     * the layout must contain all four ids or setText throws on a null view.
     */
    @Override
    protected void setView(View convertView, DriverBean bean) {
        ((TextView) convertView.findViewById(R.id.tvUserName)).setText(bean.getUserName());
        ((TextView) convertView.findViewById(R.id.tvCarNo)).setText(bean.getCarNo());
        ((TextView) convertView.findViewById(R.id.tvRemark)).setText(bean.getRemark());
        ((TextView) convertView.findViewById(R.id.tvCreateTime)).setText(bean.getCreateTime());
    }
}
