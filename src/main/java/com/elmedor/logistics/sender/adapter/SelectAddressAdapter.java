package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.AddressDetailBean;

import java.util.List;

/**
 * 已保存的地址：地点、联系人类型、联系人、电话和详细地址
 */
public class SelectAddressAdapter extends BaseAdapter {
    private Context context;
    private List<AddressDetailBean> list;

    public SelectAddressAdapter(Context context, List<AddressDetailBean> list) {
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
            convertView = View.inflate(context, R.layout.item_select_address, null);
        }
        AddressDetailBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.placeName)).setText(bean.getPlaceName());
        ((TextView) convertView.findViewById(R.id.linkmanType)).setText(bean.getLinkmanTypeName());
        ((TextView) convertView.findViewById(R.id.linkman)).setText(bean.getLinkman());
        ((TextView) convertView.findViewById(R.id.linkmanMobile)).setText(bean.getLinkmanMobile());
        ((TextView) convertView.findViewById(R.id.address)).setText(bean.getAddress());
        return convertView;
    }
}
