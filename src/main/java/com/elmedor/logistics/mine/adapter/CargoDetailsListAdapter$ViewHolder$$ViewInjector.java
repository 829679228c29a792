/*
 * Fills the ten TextView fields of CargoDetailsListAdapter.ViewHolder from a row view, and clears
 * them again. inject looks up each id in source through the ButterKnife finder and casts the
 * result to TextView. reset sets every field back to null, so the holder no longer points at that
 * row's views.
 */
package com.elmedor.logistics.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CargoDetailsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CargoDetailsListAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source. So a
    // row layout missing any of these ids stops injection at that step and leaves the later fields
    // unset.
    view = finder.findRequiredView(source, R.id.goodsCategoryName, "field 'goodsCategoryName'");
    // The cast throws ClassCastException if the view under this id is not a TextView.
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
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = (TextView) view;
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsDesc, "field 'goodsDesc'");
    target.goodsDesc = (TextView) view;
  }

  public static void reset(CargoDetailsListAdapter.ViewHolder target) {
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
