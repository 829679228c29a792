package com.elmedor.logistics.sender.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.TransferItemBean;

import java.util.List;

/**
 * 可选的定向承运商：名称、联系人、电话、企业类型和接单状态
 */
public class SelectTransferAdapter extends BaseAdapter {
    private Context context;
    private List<TransferItemBean> list;

    public SelectTransferAdapter(Context context, List<TransferItemBean> list) {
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
            convertView = View.inflate(context, R.layout.item_select_transfer, null);
        }
        TransferItemBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.corpName)).setText(bean.getCorpName());
        ((TextView) convertView.findViewById(R.id.linkman)).setText(bean.getLinkman());
        ((TextView) convertView.findViewById(R.id.linkmanMobile)).setText(bean.getLinkmanMobile());
        ((TextView) convertView.findViewById(R.id.corpTypeName)).setText(bean.getCorpTypeName());
        ((TextView) convertView.findViewById(R.id.acceptClientStatusName)).setText(bean.getAcceptClientStatusName());
        return convertView;
    }
}
