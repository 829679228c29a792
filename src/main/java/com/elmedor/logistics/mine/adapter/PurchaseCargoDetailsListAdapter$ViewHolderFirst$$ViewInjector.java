/*
 * Binds and clears the fourteen TextView fields of the header-row holder shown at position zero of
 * the purchase-cargo list. inject is reached through ButterKnife.inject in the ViewHolderFirst
 * constructor, with the inflated header layout as source. reset nulls those same fourteen fields.
 */
package com.elmedor.logistics.mine.adapter;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class PurchaseCargoDetailsListAdapter$ViewHolderFirst$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with an error naming the quoted field
   * if the header layout lacks that id. supplyCompany and goodsName share their ids with the
   * detail-row holder; this works because each holder searches only its own inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.adapter.PurchaseCargoDetailsListAdapter.ViewHolderFirst target, Object source) {
    target.transOrderCode = (android.widget.TextView) finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
    target.goodsOrderCode = (android.widget.TextView) finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
    target.sourceCode = (android.widget.TextView) finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.collectCompany = (android.widget.TextView) finder.findRequiredView(source, R.id.collectCompany, "field 'collectCompany'");
    target.supplyCompany = (android.widget.TextView) finder.findRequiredView(source, R.id.supplyCompany, "field 'supplyCompany'");
    target.goodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.totalWeight = (android.widget.TextView) finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'");
    target.totalQuantity = (android.widget.TextView) finder.findRequiredView(source, R.id.totalQuantity, "field 'totalQuantity'");
    target.leftWeight = (android.widget.TextView) finder.findRequiredView(source, R.id.leftWeight, "field 'leftWeight'");
    target.leftQuantity = (android.widget.TextView) finder.findRequiredView(source, R.id.leftQuantity, "field 'leftQuantity'");
    target.itemPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.totalFare = (android.widget.TextView) finder.findRequiredView(source, R.id.totalFare, "field 'totalFare'");
    target.status = (android.widget.TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.createTime = (android.widget.TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
  }

  /**
   * Mirrors inject line for line, so any field added to inject needs a matching null assignment
   * here to be released on reset.
   */
  public static void reset(com.elmedor.logistics.mine.adapter.PurchaseCargoDetailsListAdapter.ViewHolderFirst target) {
    target.transOrderCode = null;
    target.goodsOrderCode = null;
    target.sourceCode = null;
    target.collectCompany = null;
    target.supplyCompany = null;
    target.goodsName = null;
    target.totalWeight = null;
    target.totalQuantity = null;
    target.leftWeight = null;
    target.leftQuantity = null;
    target.itemPrice = null;
    target.totalFare = null;
    target.status = null;
    target.createTime = null;
  }
}
