/*
 * Binds the ten TextViews of a SentDetailAdapter row holder to views looked up by id in a given
 * source, and clears them again. inject runs when the holder's constructor calls
 * ButterKnife.inject. reset sets the same fields back to null so the holder no longer refers to
 * the row's views.
 */
package com.elmedor.logistics.sender.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SentDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView. If a layout lacks one of these ids, binding fails
   * right here with the quoted field name in the message, instead of leaving a null field that
   * would fail later in getView.
   */
  public static void inject(ButterKnife.Finder finder, final SentDetailAdapter.ViewHolder target, Object source) {
    target.goodsCategoryName = (TextView) finder.findRequiredView(source, R.id.goodsCategoryName, "field 'goodsCategoryName'");
    target.goodsTypeName = (TextView) finder.findRequiredView(source, R.id.goodsTypeName, "field 'goodsTypeName'");
    target.goodsName = (TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsMaterial = (TextView) finder.findRequiredView(source, R.id.goodsMaterial, "field 'goodsMaterial'");
    target.goodsSpec = (TextView) finder.findRequiredView(source, R.id.goodsSpec, "field 'goodsSpec'");
    target.goodsLength = (TextView) finder.findRequiredView(source, R.id.goodsLength, "field 'goodsLength'");
    target.goodsWeight = (TextView) finder.findRequiredView(source, R.id.goodsWeight, "field 'goodsWeight'");
    target.quantity = (TextView) finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.weight = (TextView) finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.goodsDesc = (TextView) finder.findRequiredView(source, R.id.goodsDesc, "field 'goodsDesc'");
  }

  /**
   * Clears exactly the fields that inject assigns, so a field added to one method must also be
   * added to the other.
   */
  public static void reset(SentDetailAdapter.ViewHolder target) {
    target.goodsCategoryName = null;
    target.goodsTypeName = null;
    target.goodsName = null;
    target.goodsMaterial = null;
    target.goodsSpec = null;
    target.goodsLength = null;
    target.goodsWeight = null;
    target.quantity = null;
    target.weight = null;
    target.goodsDesc = null;
  }
}
