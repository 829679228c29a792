/*
 * Lists drivers in a ListView, one row per AdmissionDriverBean, showing plate number, name and
 * phone, and opens AdmissionDriverSeeCarActivity for a row when its see-car text is tapped.
 * getView reuses rows through a ViewHolder stored as the view tag, then rebinds every field and
 * the click listener on each call, so a reused row never keeps the previous item's data. The
 * adapter reads the caller's list directly rather than a copy.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.AdmissionDriverBean;
import com.elmedor.logistics.mine.activity.AdmissionDriverSeeCarActivity;

import java.util.List;

public class AdmissionDriverAdapter extends BaseAdapter {

    private Context context;
    private List<AdmissionDriverBean> list;

    public AdmissionDriverAdapter(Context context, List<AdmissionDriverBean> list) {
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
        // The position doubles as the item id, so ids follow the index and change if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // cached in a ViewHolder on the tag; later reuse skips the view lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.driverlist_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvcarNo.setText("车牌号：");
        holder.tvdrivercode.setText(list.get(position).getCarNo());
        holder.tvdrivername.setText(list.get(position).getUserName());
        holder.tvdriverphone.setText(list.get(position).getPhone());
        // Visibility is set on every bind rather than left to the layout, so the see-car section
        // shows on every row.
        holder.llSeeCar.setVisibility(View.VISIBLE);
        // A new listener replaces any earlier one on a reused row and captures this bind's
        // position, so a tap opens the driver now shown in that row.
        holder.tvSeeCar.setOnClickListener(new View.OnClickListener() {
            /**
             * 查看车辆
             */
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, AdmissionDriverSeeCarActivity.class);
                // The target activity receives the driver's user code and plate number under the
                // keys userCode and carNo.
                intent.putExtra("userCode",list.get(position).getUserCode());
                intent.putExtra("carNo",list.get(position).getCarNo());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tvdrivercode)
        TextView tvdrivercode;
        @InjectView(R.id.tvdrivername)
        TextView tvdrivername;
        @InjectView(R.id.tvdriverphone)
        TextView tvdriverphone;
        @InjectView(R.id.tvSeeCar)
        TextView tvSeeCar;
        @InjectView(R.id.tvcarNo)
        TextView tvcarNo;
        @InjectView(R.id.llSeeCar)
        LinearLayout llSeeCar;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
