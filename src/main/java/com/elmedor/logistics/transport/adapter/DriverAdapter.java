/*
 * Shows DriverBean entries in rows of driverlist_item. The flag, fixed at construction, picks one
 * of two ways to fill the same row. With flag 2, three caption labels get fixed texts, and code,
 * codeValue and codeKey are shown unchanged. With any other flag, codeDesc and codeValue are
 * shown, along with only the second '|'-separated part of codeKey. Rows are recycled through a
 * ViewHolder kept in each view's tag.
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
import com.elmedor.logistics.bean.DriverBean;

import java.util.List;

public class DriverAdapter extends BaseAdapter {
    
    private Context context;
    private List<DriverBean> list;
    /**
     * The value 2 selects the relabelled display, and every other value selects the default one.
     */
    int flag;

   public DriverAdapter(Context context, List<DriverBean> list, int flag) {
      this.context = context;
      this.list = list;
      this.flag=flag;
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
      ViewHolder holder;
      if(convertView == null) {
         convertView = View.inflate(context, R.layout.driverlist_item, null);
         holder = new ViewHolder(convertView);
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }
      // The captions are written only in this branch. With any other flag the three labels keep
      // the text they got from the layout.
      if(flag==2){
         holder.tvcarNo.setText("车辆编码：");
         holder.tvname.setText("车牌号：");
         holder.tvphonetext.setText("车辆类型：");
         holder.tvdriverphone.setText(list.get(position).getCode());
      }else{
         holder.tvdriverphone.setText(list.get(position).getCodeDesc());
      }
      // codeValue goes into the same field in both modes.
      holder.tvdrivercode.setText(list.get(position).getCodeValue());
      if(flag==2){
         holder.tvdrivername.setText(list.get(position).getCodeKey());
      }else{
         // split takes a regular expression, so the bar is escaped. "A01|B02" shows B02,
         // "A01|B02|C03" still shows only B02, and "A01" has a single part, so the label is
         // cleared to "".
         String[] ss = list.get(position).getCodeKey().split("\\|");
         if(ss.length>1) {
            holder.tvdrivername.setText(ss[1]);
         }else {
            holder.tvdrivername.setText("");
         }
      }
      return convertView;
   }

   static class ViewHolder {
     @InjectView(R.id.tvdrivercode) TextView tvdrivercode;
     @InjectView(R.id.tvdrivername) TextView tvdrivername;
     @InjectView(R.id.tvdriverphone) TextView tvdriverphone;
     @InjectView(R.id.tvcarNo) TextView tvcarNo;
     @InjectView(R.id.tvname) TextView tvname;
     @InjectView(R.id.tvphonetext) TextView tvphonetext;

     ViewHolder(View view) {
        ButterKnife.inject(this, view);
     }
   }

}
