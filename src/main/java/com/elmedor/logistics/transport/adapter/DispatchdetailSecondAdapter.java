/*
 * Supplies one row per DispatchDetailBean to a list view, showing eight text values from the bean
 * in each row. getView inflates supplydetail_second_item only when no recycled view is passed in,
 * and stores a ViewHolder in that view's tag. On reuse it reads the holder back from the tag, then
 * copies the bean's values into the holder's TextViews. The constructor keeps the caller's list by
 * reference, so the count and the rows follow whatever the caller puts into that list.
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
import com.elmedor.logistics.bean.DispatchDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DispatchdetailSecondAdapter extends BaseAdapter {
   
   private Context context;
   /**
    * The constructor always replaces this empty list with its argument, so the initial value is
    * never read by the adapter's methods.
    */
   private List<DispatchDetailBean> list = new ArrayList<>();
   /**
    * Set to the bean of the row being bound at the start of each getView call. It is overwritten
    * on the next call, so it stays tied to a row only during that call.
    */
   private DispatchDetailBean bean;

   public DispatchdetailSecondAdapter(Context context, List<DispatchDetailBean> list) {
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
      // The position is used as the id, so an item's id changes whenever its place in the list
      // changes.
      return position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      bean = list.get(position);
      // A null convertView means there is no recycled row. The new row gets its holder through
      // setTag so that later reuse skips the view lookups.
      if(convertView == null) {
      convertView = View.inflate(context, R.layout.supplydetail_second_item, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
   
      // All eight fields are written on every call, including for recycled rows, so no text from a
      // previously shown bean remains.
      holder.materialCode.setText(bean.getMaterialCode());
      holder.materialName.setText(bean.getMaterialName());
      holder.materialType.setText(bean.getMaterialType());
      holder.sizerange.setText(bean.getSizerange());
      holder.quantity.setText(bean.getQuantity());
      holder.totalWeight.setText(bean.getTotalWeight());
      holder.packWeight.setText(bean.getPackWeight());
      holder.actualWeight.setText(bean.getActualWeight());
	   return convertView;
   }

   static class ViewHolder {
     @InjectView(R.id.materialCode) TextView materialCode;
     @InjectView(R.id.materialName) TextView materialName;
     @InjectView(R.id.materialType) TextView materialType;
     @InjectView(R.id.sizerange) TextView sizerange;
     @InjectView(R.id.quantity) TextView quantity;
     @InjectView(R.id.totalWeight) TextView totalWeight;
     @InjectView(R.id.packWeight) TextView packWeight;
     @InjectView(R.id.actualWeight) TextView actualWeight;
     
      ViewHolder(View view) {
      ButterKnife.inject(this, view);
      }
   }

}
