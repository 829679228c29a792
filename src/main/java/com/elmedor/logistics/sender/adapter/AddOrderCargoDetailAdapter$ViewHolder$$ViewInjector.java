/*
 * Fills the six row views of AddOrderCargoDetailAdapter.ViewHolder from an inflated item layout:
 * five TextViews for the goods fields and the RadioButton that marks the selected row. Each lookup
 * is required and cast to the field's type, so the item layout must hold every id with a matching
 * view type. reset sets all six fields back to null.
 */
package com.elmedor.logistics.sender.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class AddOrderCargoDetailAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final AddOrderCargoDetailAdapter.ViewHolder holder, Object source)
  {
    holder.goodsName = ((TextView)finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'"));
    holder.goodsMaterial = ((TextView)finder.findRequiredView(source, R.id.goodsMaterial, "field 'goodsMaterial'"));
    holder.goodsSpec = ((TextView)finder.findRequiredView(source, R.id.goodsSpec, "field 'goodsSpec'"));
    holder.goodsTotalQuantity = ((TextView)finder.findRequiredView(source, R.id.goodsTotalQuantity, "field 'goodsTotalQuantity'"));
    holder.goodsTotalWeight = ((TextView)finder.findRequiredView(source, R.id.goodsTotalWeight, "field 'goodsTotalWeight'"));
    holder.radioButton = ((RadioButton)finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'"));
  }
  
  public static void reset(AddOrderCargoDetailAdapter.ViewHolder holder)
  {
    holder.goodsName = null;
    holder.goodsMaterial = null;
    holder.goodsSpec = null;
    holder.goodsTotalQuantity = null;
    holder.goodsTotalWeight = null;
    holder.radioButton = null;
  }
}
