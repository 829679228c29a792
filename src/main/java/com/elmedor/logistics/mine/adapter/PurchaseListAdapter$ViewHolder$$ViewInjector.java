/*
 * Binds each view field of PurchaseListAdapter.ViewHolder to its view inside one inflated row, and
 * can clear those fields again. ButterKnife.inject, called from the holder's constructor, finds
 * this class by name and runs inject. The reset method undoes inject field by field.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class PurchaseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each of the 18 lookups asks the Finder for a view by id inside source. If the id is absent,
   * findRequiredView throws with the quoted field description. So a layout that lacks any one of
   * these ids fails as soon as a holder is built, not later when setText is called.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseListAdapter.ViewHolder target, Object source) {
    // The result is cast to TextView, so an id that points at a view of another type fails here
    // with a ClassCastException.
    target.transOrderCode = (TextView) finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
    target.goodsOrderCode = (TextView) finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
    target.sourceCode = (TextView) finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.collectCompany = (TextView) finder.findRequiredView(source, R.id.collectCompany, "field 'collectCompany'");
    target.supplyCompany = (TextView) finder.findRequiredView(source, R.id.supplyCompany, "field 'supplyCompany'");
    target.goodsName = (TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.totalWeight = (TextView) finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'");
    target.totalQuantity = (TextView) finder.findRequiredView(source, R.id.totalQuantity, "field 'totalQuantity'");
    target.leftWeight = (TextView) finder.findRequiredView(source, R.id.leftWeight, "field 'leftWeight'");
    target.leftQuantity = (TextView) finder.findRequiredView(source, R.id.leftQuantity, "field 'leftQuantity'");
    target.itemPrice = (TextView) finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.totalFare = (TextView) finder.findRequiredView(source, R.id.totalFare, "field 'totalFare'");
    target.status = (TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.createTime = (TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.btn_CargoDetails = (TextView) finder.findRequiredView(source, R.id.btn_CargoDetails, "field 'btn_CargoDetails'");
    target.btn_SchedulDetails = (TextView) finder.findRequiredView(source, R.id.btn_SchedulDetails, "field 'btn_SchedulDetails'");
    target.btn_invalid = (TextView) finder.findRequiredView(source, R.id.btn_invalid, "field 'btn_invalid'");
    // llAll is the only field cast to LinearLayout. The adapter later hands it to
    // AppUtils.listLinePadding.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
  }

  /**
   * Sets to null the same 18 fields that inject fills, so the holder stops referring to the row's
   * views. Any field added to inject must also be cleared here.
   */
  public static void reset(PurchaseListAdapter.ViewHolder target) {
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
    target.btn_CargoDetails = null;
    target.btn_SchedulDetails = null;
    target.btn_invalid = null;
    target.llAll = null;
  }
}
