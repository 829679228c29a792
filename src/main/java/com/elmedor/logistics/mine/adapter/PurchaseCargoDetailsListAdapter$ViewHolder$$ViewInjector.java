/*
 * Binds and clears the five TextView fields of the holder used for every purchase-cargo row after
 * the first. inject takes each view from source by id through findRequiredView, which fails with
 * an error naming the field when an id is missing. reset nulls the same five fields.
 */
package com.elmedor.logistics.mine.adapter;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class PurchaseCargoDetailsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.adapter.PurchaseCargoDetailsListAdapter.ViewHolder target, Object source) {
    target.billSourceCode = (android.widget.TextView) finder.findRequiredView(source, R.id.billSourceCode, "field 'billSourceCode'");
    target.supplyCompany = (android.widget.TextView) finder.findRequiredView(source, R.id.supplyCompany, "field 'supplyCompany'");
    target.goodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.ordersNumber = (android.widget.TextView) finder.findRequiredView(source, R.id.ordersNumber, "field 'ordersNumber'");
    target.goodsTotalWeight = (android.widget.TextView) finder.findRequiredView(source, R.id.goodsTotalWeight, "field 'goodsTotalWeight'");
  }

  /**
   * Clears exactly the fields that inject assigned, dropping the holder's references to the row
   * views.
   */
  public static void reset(com.elmedor.logistics.mine.adapter.PurchaseCargoDetailsListAdapter.ViewHolder target) {
    target.billSourceCode = null;
    target.supplyCompany = null;
    target.goodsName = null;
    target.ordersNumber = null;
    target.goodsTotalWeight = null;
  }
}
