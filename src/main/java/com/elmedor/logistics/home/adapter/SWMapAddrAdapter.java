/*
 * Lists address search results by name and address. Tapping a row converts its latitude and
 * longitude to a map Point and returns the name and point coordinates as the hosting activity's
 * result. The activity then finishes, so the caller receives the choice as an activity result. The
 * list is kept by reference, so changes the caller makes show after a notify.
 */
package com.elmedor.logistics.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.minedata.minenavi.mapdal.LatLng;
import com.minedata.minenavi.mapdal.Tools;
import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.SWAddressItemBean;

import java.util.List;

/**
 * 地图地址列表
 */

public class SWMapAddrAdapter extends RecyclerView.Adapter<SWMapAddrAdapter.ViewHolder> {
    /**
     * Typed as Activity because the click handler sets its result and finishes it.
     */
    private Activity context;
    private List<SWAddressItemBean> list;

    public SWMapAddrAdapter(Activity context, List<SWAddressItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params apply and
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sw_mapaddress, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvAddress.setText(list.get(position).getAddress());
        holder.tvName.setText(list.get(position).getName());

        //选择某一个地点
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LatLng takes latitude first, then longitude.
                LatLng latLng = new LatLng(list.get(position).getLat(), list.get(position).getLon());
                Point center = Tools.latLngToPoint(latLng);

                Intent intent = new Intent();
                intent.putExtra("name", list.get(position).getName());
                // Extras are the integer x and y of the converted Point, not the raw latitude and
                // longitude.
                intent.putExtra("poiX", center.x);
                intent.putExtra("poiY", center.y);
                // This extra also carries the place name, not its address.
                intent.putExtra("addressTextView", list.get(position).getName());
                // RESULT_OK with the intent, then finish, so the caller sees it on return.
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must not be null; an empty list shows no rows.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.tvName)
        TextView tvName;
        @InjectView(R.id.tvAddress)
        TextView tvAddress;
        @InjectView(R.id.llAll)
        LinearLayout llAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
