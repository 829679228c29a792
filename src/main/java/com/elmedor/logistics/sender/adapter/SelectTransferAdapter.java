/*
 * Fills one row of the carrier list from a TransferItemBean, putting the company name, contact,
 * phone, company type and order-acceptance status into five text fields of item_select_transfer.
 */
package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.base.BaseListAdapter;
import com.elmedor.logistics.bean.TransferItemBean;

import java.util.List;

/**
 * 可选的定向承运商：名称、联系人、电话、企业类型和接单状态
 */
public class SelectTransferAdapter extends BaseListAdapter<TransferItemBean> {
    public SelectTransferAdapter(Context context, List<TransferItemBean> list) {
        // The row layout is handed to BaseListAdapter here, and setView fills that layout's
        // fields.
        super(context, list, R.layout.item_select_transfer);
    }

    /**
     * All five fields are written on every call, so a reused row view keeps no text from the
     * carrier it showed before.
     */
    @Override
    protected void setView(View convertView, TransferItemBean bean) {
        ((TextView) convertView.findViewById(R.id.corpName)).setText(bean.getCorpName());
        ((TextView) convertView.findViewById(R.id.linkman)).setText(bean.getLinkman());
        ((TextView) convertView.findViewById(R.id.linkmanMobile)).setText(bean.getLinkmanMobile());
        ((TextView) convertView.findViewById(R.id.corpTypeName)).setText(bean.getCorpTypeName());
        ((TextView) convertView.findViewById(R.id.acceptClientStatusName)).setText(bean.getAcceptClientStatusName());
    }
}
