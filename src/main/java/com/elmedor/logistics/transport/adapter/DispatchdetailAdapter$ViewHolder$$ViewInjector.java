/*
 * Binds the nineteen annotated fields of DispatchdetailAdapter.ViewHolder from a row view, and
 * clears them again. The ViewHolder constructor's ButterKnife.inject call reaches inject here,
 * with the inflated row as the source.
 */
package com.elmedor.logistics.transport.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DispatchdetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup requires its id in the supplydetail_item row, so a missing id makes building the
   * holder fail instead of leaving a null field. Each cast must match the widget class declared in
   * that layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.transport.adapter.DispatchdetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bill_no, "field 'bill_no'");
    target.bill_no = (TextView) view;
    view = finder.findRequiredView(source, R.id.customer_name, "field 'customer_name'");
    target.customer_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.warehouse, "field 'warehouse'");
    target.warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_goodname, "field 'tv_goodname'");
    target.tv_goodname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tv_material'");
    target.tv_material = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_length, "field 'tv_length'");
    target.tv_length = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jiancount, "field 'tv_jiancount'");
    target.tv_jiancount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvweightcount, "field 'tvweightcount'");
    target.tvweightcount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = (TextView) view;
    // These four label views are rewritten by the adapter on each bind to suit the bill type.
    view = finder.findRequiredView(source, R.id.tvBillNoText, "field 'tvBillNoText'");
    target.tvBillNoText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvWarehouseText, "field 'tvWarehouseText'");
    target.tvWarehouseText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGoodnameText, "field 'tvGoodnameText'");
    target.tvGoodnameText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvMaterialText, "field 'tvMaterialText'");
    target.tvMaterialText = (TextView) view;
    // These two are LinearLayouts, not TextViews. The adapter hides them for bill type "2" and
    // shows them otherwise.
    view = finder.findRequiredView(source, R.id.llWeight, "field 'llWeight'");
    target.llWeight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lljiancount, "field 'lljiancount'");
    target.lljiancount = (LinearLayout) view;
  }

  /**
   * Nulls each field that inject assigns, in the same order, so the holder no longer refers to the
   * row's views.
   */
  public static void reset(com.elmedor.logistics.transport.adapter.DispatchdetailAdapter.ViewHolder target) {
    target.bill_no = null;
    target.customer_name = null;
    target.warehouse = null;
    target.tv_type = null;
    target.tv_leixing = null;
    target.tv_goodname = null;
    target.tv_material = null;
    target.tv_spec = null;
    target.tv_length = null;
    target.tv_weight = null;
    target.tv_jiancount = null;
    target.tvweightcount = null;
    target.tv_note = null;
    target.tvBillNoText = null;
    target.tvWarehouseText = null;
    target.tvGoodnameText = null;
    target.tvMaterialText = null;
    target.llWeight = null;
    target.lljiancount = null;
  }
}
