/*
 * Adapter for a ListView-style list of violation vehicle records. getView reuses rows through a
 * holder kept in the view tag, fills the text fields from the record, then rebuilds a per-row
 * button grid from the record's comma-separated buttons string. Tapping "审核" hands the record id
 * to the caller's DealLisener. Tapping "查看照片" opens the photo screen with the record's errorImg
 * value.
 */
package com.elmedor.logistics.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.ViolationCarRecordBean;
import com.elmedor.logistics.home.activity.ViolationSeePhotoActivity;
import com.elmedor.logistics.mine.adapter.ButtonListRecycleAdapter;
import com.elmedor.logistics.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ViolationCarRecordAdapter extends BaseAdapter {
    private Context context;
    private List<ViolationCarRecordBean> list;
    /**
     * Supplied by the caller and called with the id of the record being reviewed.
     */
    private DealLisener dealLisener;

    public ViolationCarRecordAdapter(Context context, List<ViolationCarRecordBean> list, DealLisener dealLisener) {
        this.context = context;
        this.list = list;
        this.dealLisener = dealLisener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not the record id, so it changes when the list order changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse; a reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_* attributes are not applied.
            convertView = View.inflate(context, R.layout.item_violationcar_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }




        holder.tvCarNo.setText(list.get(position).getCarNo());
        holder.tvCarNoColor.setText(list.get(position).getCarNoColorName());
        holder.tvCreateUser.setText(list.get(position).getCreateUser());
        holder.tvErrorMsg.setText(list.get(position).getErrorMsg());
        holder.tvErrorTime.setText(list.get(position).getErrorTime());
        holder.tvCheckUser.setText(list.get(position).getCheckUser());
        holder.tvCheckTime.setText(list.get(position).getCheckTime());
        holder.tvCheckStatus.setText(list.get(position).getCheckStatusName());


        //创建所有的按钮
        holder.recycle.removeAllViews();
        // Each row gets its own list, so row adapters do not share one.
        List<String> buttonNameList = new ArrayList<>();
        // A null or empty buttons string leaves the list empty and shows no buttons. "审核,查看照片,"
        // gives two entries, because split drops trailing empty strings; any piece for which
        // AppUtils.isNull is true is skipped.
        if (!TextUtils.isEmpty(list.get(position).getButtons())) {
            String[] split = list.get(position).getButtons().split(",");
            for (int i = 0; i < split.length; i++) {
                if (!AppUtils.isNull(split[i])) {
                    buttonNameList.add(split[i]);
                }
            }
        }
        // Called on every bind, so each row gets a fresh button adapter for its current record.
        createButtonMethod(holder, position, buttonNameList);


        return convertView;
    }


    class ViewHolder {
        @InjectView(R.id.tvCarNo)
        TextView tvCarNo;
        @InjectView(R.id.tvCarNoColor)
        TextView tvCarNoColor;
        @InjectView(R.id.tvCreateUser)
        TextView tvCreateUser;
        @InjectView(R.id.tvErrorMsg)
        TextView tvErrorMsg;
        @InjectView(R.id.tvErrorTime)
        TextView tvErrorTime;
        @InjectView(R.id.tvCheckUser)
        TextView tvCheckUser;
        @InjectView(R.id.tvCheckTime)
        TextView tvCheckTime;
        @InjectView(R.id.tvCheckStatus)
        TextView tvCheckStatus;
        @InjectView(R.id.recycle)
        RecyclerView recycle;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }
    }

    /**
     * The row's RecyclerView is passed to AppUtils.gridButton with the names before the adapter is
     * attached.
     */
    private void createButtonMethod(ViewHolder holder, final int postion, List<String> buttonNameList) {
        AppUtils.gridButton(buttonNameList, holder.recycle, context);
        ButtonListRecycleAdapter myRecycleAdapter = new ButtonListRecycleAdapter(context, buttonNameList);
        holder.recycle.setAdapter(myRecycleAdapter);
        // The callback captures the bind-time position to find the record. Labels other than the
        // two below do nothing.
        myRecycleAdapter.setMyData(new ButtonListRecycleAdapter.GetMyData() {
            @Override
            public void getData(String content) {
                if ("审核".equals(content)) {
                    // Only the record id leaves the adapter; the caller decides what the review
                    // does.
                    dealLisener.deal(list.get(postion).getId());
                } else if ("查看照片".equals(content)) {
                    Intent intent=new Intent(context, ViolationSeePhotoActivity.class);
                    // errorImg is passed as is under the key "photoList".
                    intent.putExtra("photoList", list.get(postion).getErrorImg());
                    context.startActivity(intent);

                }

            }
        });
    }

    /*处理的接口*/
    public interface DealLisener {
        /**
         * Receives the id of the record whose "审核" button was tapped.
         */
        void deal(String id);
    }


}
