/*
 * Fills the seven TextViews of SelectOrderAdapter.ViewHolder from an inflated row: source code,
 * customer name, delivery type, total weight, freight, price and measure type. Each view is looked
 * up as required and cast to TextView, so the row layout must contain all seven ids as text views.
 * reset nulls the same seven fields again.
 */
package com.elmedor.logistics.sender.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SelectOrderAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SelectOrderAdapter.ViewHolder holder, Object source)
  {
    holder.sourceCode = ((TextView)finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'"));
    holder.customerName = ((TextView)finder.findRequiredView(source, R.id.customerName, "field 'customerName'"));
    holder.deliveryTypeName = ((TextView)finder.findRequiredView(source, R.id.deliveryTypeName, "field 'deliveryTypeName'"));
    holder.totalWeight = ((TextView)finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'"));
    holder.freight = ((TextView)finder.findRequiredView(source, R.id.freight, "field 'freight'"));
    holder.price = ((TextView)finder.findRequiredView(source, R.id.price, "field 'price'"));
    holder.measureTypeName = ((TextView)finder.findRequiredView(source, R.id.measureTypeName, "field 'measureTypeName'"));
  }
  
  public static void reset(SelectOrderAdapter.ViewHolder holder)
  {
    holder.sourceCode = null;
    holder.customerName = null;
    holder.deliveryTypeName = null;
    holder.totalWeight = null;
    holder.freight = null;
    holder.price = null;
    holder.measureTypeName = null;
  }
}
