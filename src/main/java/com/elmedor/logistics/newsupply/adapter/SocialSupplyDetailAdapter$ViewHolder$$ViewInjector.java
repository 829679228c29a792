/*
 * Binds and unbinds the view references of SocialSupplyDetailAdapter.ViewHolder. inject looks up
 * each widget by its resource id in a source object through the ButterKnife finder and stores it
 * in the matching holder field. reset sets every one of those fields back to null. The holder's
 * constructor calls ButterKnife.inject(this, view), so these lookups run once for each inflated
 * row.
 */
package com.elmedor.logistics.newsupply.adapter;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SocialSupplyDetailAdapter$ViewHolder$$ViewInjector
{
  /**
   * All 23 lookups are required: if an id is absent from source, the finder fails with an error
   * naming the field given in the third argument, so every id listed here must exist in the row
   * layout. The cast then fixes the widget type, so a layout widget of a different class fails
   * with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, SocialSupplyDetailAdapter.ViewHolder holder, Object source)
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
    // Unlike the TextViews around them, these two are cast to EditText. The holder declares them
    // as EditText, and the adapter attaches text watchers to them to read user input.
    holder.tv_jiancount = ((EditText)finder.findRequiredView(source, R.id.tv_jiancount, "field 'tv_jiancount'"));
    holder.tvweightcount = ((EditText)finder.findRequiredView(source, R.id.tvweightcount, "field 'tvweightcount'"));
    holder.tvTotalweight = ((TextView)finder.findRequiredView(source, R.id.tvTotalweight, "field 'tvTotalweight'"));
    holder.tvNumber = ((TextView)finder.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'"));
    holder.tv_note = ((TextView)finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'"));
    holder.llInput = ((LinearLayout)finder.findRequiredView(source, R.id.llInput, "field 'llInput'"));
    holder.tvBillTypeText = ((TextView)finder.findRequiredView(source, R.id.tvBillTypeText, "field 'tvBillTypeText'"));
    holder.tvWarehouseText = ((TextView)finder.findRequiredView(source, R.id.tvWarehouseText, "field 'tvWarehouseText'"));
    holder.tvGoodnameText = ((TextView)finder.findRequiredView(source, R.id.tvGoodnameText, "field 'tvGoodnameText'"));
    holder.tvMaterialText = ((TextView)finder.findRequiredView(source, R.id.tvMaterialText, "field 'tvMaterialText'"));
    holder.llWeight = ((LinearLayout)finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'"));
    holder.lljiancount = ((LinearLayout)finder.findRequiredView(source, R.id.lljiancount, "field 'lljiancount'"));
    holder.llNumber = ((LinearLayout)finder.findRequiredView(source, R.id.llNumber, "field 'llNumber'"));
  }

  /**
   * Clears exactly the 23 fields that inject sets. The watched flag is not a view field and is
   * left untouched, so a holder keeps its watched state across a reset.
   */
  public static void reset(SocialSupplyDetailAdapter.ViewHolder holder)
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
    holder.tvTotalweight = null;
    holder.tvNumber = null;
    holder.tv_note = null;
    holder.llInput = null;
    holder.tvBillTypeText = null;
    holder.tvWarehouseText = null;
    holder.tvGoodnameText = null;
    holder.tvMaterialText = null;
    holder.llWeight = null;
    holder.lljiancount = null;
    holder.llNumber = null;
  }
}
