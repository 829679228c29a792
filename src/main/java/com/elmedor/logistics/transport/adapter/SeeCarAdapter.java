/*
 * Shows SeeCarBean entries as rows of item_seecar. getView reuses a recycled row when one is
 * passed in, reading its ViewHolder from the tag, and otherwise inflates a row and tags it with a
 * new holder. It then fills six TextViews from the bean at that position. Count and items come
 * straight from the list given to the constructor.
 */
package com.elmedor.logistics.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.elmedor.logistics.R;
import com.elmedor.logistics.bean.SeeCarBean;

import java.util.List;

public class SeeCarAdapter extends BaseAdapter {

   private Context context;
   private List<SeeCarBean> list;

   public SeeCarAdapter(Context context, List<SeeCarBean> list) {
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
      // The position serves as the id, so the same entry gets a different id if it moves.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      // A fresh row is inflated only when there is nothing to recycle. Its holder is stored via
      // setTag for later reuse.
      if (convertView == null){
         convertView = View.inflate(context, R.layout.item_seecar, null);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      holder.tvCarNo.setText(list.get(position).getCarNo());
      holder.tvCarWeight.setText(list.get(position).getCarWeight());
      // The type and length fields show the bean's kind and length codes as they are, with no
      // lookup of display names.
      holder.tvCarType.setText(list.get(position).getCarKindCode());
      holder.tvLength.setText(list.get(position).getCarLengthCode());
      holder.tvName.setText(list.get(position).getCarOwnerName());
      holder.tPhone.setText(list.get(position).getCarOwnerMobile());
      return convertView;
   }

   static class ViewHolder{
      @InjectView(R.id.tvCarNo) TextView tvCarNo;
      @InjectView(R.id.tvCarWeight) TextView tvCarWeight;
      @InjectView(R.id.tvCarType) TextView tvCarType;
      @InjectView(R.id.tvLength) TextView tvLength;
      @InjectView(R.id.tvName) TextView tvName;
      @InjectView(R.id.tPhone) TextView tPhone;
      ViewHolder(View convertView){
         ButterKnife.inject(this, convertView);
      }
   }
}
