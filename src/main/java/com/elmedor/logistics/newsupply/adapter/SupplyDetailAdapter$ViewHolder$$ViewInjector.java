/*
 * Binds and clears the view fields of SupplyDetailAdapter.ViewHolder. inject finds each widget by
 * resource id in the source through the ButterKnife finder and stores it in the holder, and reset
 * nulls the same fields. It is reached through ButterKnife.inject(this, view) in the holder's
 * constructor, once for each inflated row.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SupplyDetailAdapter$ViewHolder$$ViewInjector
{
  /**
   * Every lookup is required, so a missing id fails with an error naming the field given in the
   * third argument. The casts fail if a widget's class differs from the one declared here.
   */
  public static void inject(ButterKnife.Finder finder, SupplyDetailAdapter.ViewHolder holder, Object source)
  {
    holder.bill_no = ((TextView)finder.findRequiredView(source, R.id.bill_no, "field 'bill_no'"));
    holder.customer_name = ((TextView)finder.findRequiredView(source, R.id.customer_name, "field 'customer_name'"));
    holder.warehouse = ((TextView)finder.findRequiredView(source, R.id.warehouse, "field 'warehouse'"));
    holder.tv_type = ((TextView)finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"));
    holder.tv_leixing = ((TextView)finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'"));
    holder.tv_goodname = ((TextView)finder.findRequiredView(source, R.id.tv_goodname, "field 'tv_goodname'"));
    holder.tv_material = ((TextView)finder.findRequiredView(source, R.id.tv_material, "field 'tv_material'"));
    holder.tv_spec = ((TextView)finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'"));
    holder.tv_length = ((TextView)finder.findRequiredView(source, R.id.tv_length, "field 'tv_length'"));
    holder.tv_weight = ((TextView)finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'"));
    // Here the piece-count and weight views are plain TextViews, because this holder only displays
    // the bean's totals and takes no input.
    holder.tv_jiancount = ((TextView)finder.findRequiredView(source, R.id.tv_jiancount, "field 'tv_jiancount'"));
    holder.tvweightcount = ((TextView)finder.findRequiredView(source, R.id.tvweightcount, "field 'tvweightcount'"));
    holder.tv_note = ((TextView)finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"));
    holder.tvBillNoText = ((TextView)finder.findRequiredView(source, R.id.tvBillNoText, "field 'tvBillNoText'"));
    holder.tvWarehouseText = ((TextView)finder.findRequiredView(source, R.id.tvWarehouseText, "field 'tvWarehouseText'"));
    holder.tvGoodnameText = ((TextView)finder.findRequiredView(source, R.id.tvGoodnameText, "field 'tvGoodnameText'"));
    holder.tvMaterialText = ((TextView)finder.findRequiredView(source, R.id.tvMaterialText, "field 'tvMaterialText'"));
    holder.llWeight = ((LinearLayout)finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'"));
    holder.lljiancount = ((LinearLayout)finder.findRequiredView(source, R.id.lljiancount, "field 'lljiancount'"));
  }

  /**
   * Clears the nineteen fields that inject sets, in the same order. Using a holder field after
   * this and before the next inject fails with NullPointerException.
   */
  public static void reset(SupplyDetailAdapter.ViewHolder holder)
  {
    holder.bill_no = null;
    holder.customer_name = null;
    holder.warehouse = null;
    holder.tv_type = null;
    holder.tv_leixing = null;
    holder.tv_goodname = null;
    holder.tv_material = null;
    holder.tv_spec = null;
    holder.tv_length = null;
    holder.tv_weight = null;
    holder.tv_jiancount = null;
    holder.tvweightcount = null;
    holder.tv_note = null;
    holder.tvBillNoText = null;
    holder.tvWarehouseText = null;
    holder.tvGoodnameText = null;
    holder.tvMaterialText = null;
    holder.llWeight = null;
    holder.lljiancount = null;
  }
}
