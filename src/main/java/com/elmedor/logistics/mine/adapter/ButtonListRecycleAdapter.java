/*
 * Shows a list of strings as tappable RecyclerView items and passes the tapped item's text to a
 * GetMyData callback. Each ItemViewHolder sets its click listener once, when it is created. The
 * listener reads the text currently shown rather than a position, so it stays correct after the
 * holder is rebound to another item. setMyData must be called before any item is tapped, because
 * the listener calls the callback without checking it.
 */
package com.elmedor.logistics.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;

import java.util.List;

public class ButtonListRecycleAdapter extends RecyclerView.Adapter<ButtonListRecycleAdapter.ItemViewHolder>{

    private List<String> list;
    private Context mContext;


    public ButtonListRecycleAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so layout parameters on the item's root are not
        // applied against the RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_button, null));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.button_text.setText(list.get(position));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.button_text)
        TextView button_text;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initListener(itemView);
        }

        private void initListener(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is read back from the view at click time, so the value sent is
                    // whatever onBindViewHolder last set on this holder.
                    TextView text = view.findViewById(R.id.button_text);
                    String str = text.getText().toString();
                    getMyData.getData(str);
                }
            });
        }
    }

    private GetMyData getMyData;

    public void setMyData(GetMyData getMyData) {
        this.getMyData = getMyData;
    }

    public interface GetMyData {
        void getData(String data);
    }
}
