/*
 * Lists transport orders in a RecyclerView, one row per GccysTransBean, as read-only text. It has
 * no buttons, dialogs or network calls. onBindViewHolder only copies ten bean values into the
 * TextViews that ButterKnife binds when each holder is built.
 */
package com.elmedor.logistics.gccys.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.GccysTransBean;

import java.util.List;

public class GccysTransAdapter extends RecyclerView.Adapter<GccysTransAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so the caller owns the contents and getItemCount follows its current
     * size.
     */
    private List<GccysTransBean> list;
    public GccysTransAdapter(Context context, List<GccysTransBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the row root's layout parameters are not resolved against the
        // RecyclerView.
        View view = View.inflate(context, R.layout.item_gccys_trans, null);
        ViewHolder myVh = new ViewHolder(view);
        return myVh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {

        // Each row shows both the transport order code and the goods order code it belongs to.
        viewHolder.tv_transCode.setText(list.get(i).getTransOrderCode());
        viewHolder.tv_newgoodsCode.setText(list.get(i).getGoodsOrderCode());
        viewHolder.tvTargetPlace.setText(list.get(i).getTargetPlace());
        viewHolder.tvConstructionContent.setText(list.get(i).getConstructionContent());
        viewHolder.tvConstructionTime.setText(list.get(i).getConstructionTime());
        viewHolder.tvUsetime.setText(list.get(i).getConstructionUsedTime());
        viewHolder.tvConstructionPrice.setText(list.get(i).getConstructionPrice());
        viewHolder.tv_corpType.setText(list.get(i).getCorpType());
        // The view named for the linkman mobile shows getLinkmanMobile.
        viewHolder.tv_linkmanMobileTp.setText(list.get(i).getLinkmanMobile());
        viewHolder.tvCreateTime.setText(list.get(i).getCreateTime());

    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }
    /**
     * ButterKnife.inject in the constructor sets every annotated field before onBindViewHolder
     * reads it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.tv_transCode)
        TextView tv_transCode;
        @InjectView(R.id.tv_newgoodsCode)
        TextView tv_newgoodsCode;
        @InjectView(R.id.tv_targetPlace)
        TextView tvTargetPlace;
        @InjectView(R.id.tv_constructionContent)
        TextView tvConstructionContent;
        @InjectView(R.id.tv_constructionTime)
        TextView tvConstructionTime;
        @InjectView(R.id.tv_usetime)
        TextView tvUsetime;
        @InjectView(R.id.tv_constructionPrice)
        TextView tvConstructionPrice;
        @InjectView(R.id.tv_corpType)
        TextView tv_corpType;
        @InjectView(R.id.tv_linkmanMobileTp)
        TextView tv_linkmanMobileTp;
        @InjectView(R.id.tvCreateTime)
        TextView tvCreateTime;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }
}
