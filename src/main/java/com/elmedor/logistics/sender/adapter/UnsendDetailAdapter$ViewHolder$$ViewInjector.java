/*
 * Binds the ten TextViews of an UnsendDetailAdapter.ViewHolder to the matching views in an item
 * layout, and can clear them again. The ViewHolder constructor calls ButterKnife.inject, and
 * ButterKnife then runs inject here. reset undoes that binding field by field.
 */
package com.elmedor.logistics.sender.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class UnsendDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id is looked up in source through the finder and the result is cast to TextView.
   * findRequiredView throws an exception carrying the quoted field description when the layout has
   * no view with that id, so every id listed must exist in the inflated row layout.
   */
  public static void inject(ButterKnife.Finder finder, final UnsendDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsCategoryName, "field 'goodsCategoryName'");
    target.goodsCategoryName = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsTypeName, "field 'goodsTypeName'");
    target.goodsTypeName = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsMaterial, "field 'goodsMaterial'");
    target.goodsMaterial = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsSpec, "field 'goodsSpec'");
    target.goodsSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsLength, "field 'goodsLength'");
    target.goodsLength = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsWeight, "field 'goodsWeight'");
    target.goodsWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsTotalQuantity, "field 'goodsTotalQuantity'");
    target.goodsTotalQuantity = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsTotalWeight, "field 'goodsTotalWeight'");
    target.goodsTotalWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsDesc, "field 'goodsDesc'");
    target.goodsDesc = (TextView) view;
  }

  /**
   * Nulls exactly the ten fields that inject assigns, dropping the holder's references to the
   * row's views. A field added to inject needs a matching line here.
   */
  public static void reset(UnsendDetailAdapter.ViewHolder target) {
    target.goodsCategoryName = null;
    target.goodsTypeName = null;
    target.goodsName = null;
    target.goodsMaterial = null;
    target.goodsSpec = null;
    target.goodsLength = null;
    target.goodsWeight = null;
    target.goodsTotalQuantity = null;
    target.goodsTotalWeight = null;
    target.goodsDesc = null;
  }
}
