/*
 * Fills one row of the saved-address list from an AddressDetailBean, putting the place name,
 * contact type, contact, phone and address into five text fields of item_select_address.
 */
package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseListAdapter;
import com.elmedor.logistics.bean.AddressDetailBean;

import java.util.List;

/**
 * 已保存的地址：地点、联系人类型、联系人、电话和详细地址
 */
public class SelectAddressAdapter extends BaseListAdapter<AddressDetailBean> {
    public SelectAddressAdapter(Context context, List<AddressDetailBean> list) {
        // The row layout is handed to BaseListAdapter here, and setView fills that layout's
        // fields.
        super(context, list, R.layout.item_select_address);
    }

    /**
     * All five fields are written on every call, so a reused row view keeps no text from the
     * address it showed before.
     */
    @Override
    protected void setView(View convertView, AddressDetailBean bean) {
        ((TextView) convertView.findViewById(R.id.placeName)).setText(bean.getPlaceName());
        ((TextView) convertView.findViewById(R.id.linkmanType)).setText(bean.getLinkmanTypeName());
        ((TextView) convertView.findViewById(R.id.linkman)).setText(bean.getLinkman());
        ((TextView) convertView.findViewById(R.id.linkmanMobile)).setText(bean.getLinkmanMobile());
        ((TextView) convertView.findViewById(R.id.address)).setText(bean.getAddress());
    }
}
