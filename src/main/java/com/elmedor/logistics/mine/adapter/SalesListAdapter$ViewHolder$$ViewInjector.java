/*
 * Binds each view field of SalesListAdapter.ViewHolder to its view inside one inflated row, and
 * can clear those fields again. The holder's constructor calls ButterKnife.inject, which locates
 * this class by name and runs inject. The reset method reverses inject field by field.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SalesListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each of the 21 lookups searches source for one id through the Finder. findRequiredView throws
   * with the quoted field description when an id is missing, so a row layout lacking any one of
   * them fails when the holder is constructed.
   */
  public static void inject(ButterKnife.Finder finder, final SalesListAdapter.ViewHolder target, Object source) {
    // The result is cast to TextView. An id that resolves to a view of another type fails here
    // with a ClassCastException rather than later during binding.
    target.transOrderCode = (TextView) finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
    target.goodsOrderCode = (TextView) finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
    target.sourceCode = (TextView) finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.customerName = (TextView) finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
    target.corpName = (TextView) finder.findRequiredView(source, R.id.corpName, "field 'corpName'");
    target.warehouseName = (TextView) finder.findRequiredView(source, R.id.warehouseName, "field 'warehouseName'");
    target.targetPlace = (TextView) finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
    target.putGoodsPlace = (TextView) finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'");
    target.orderTotalWeight = (TextView) finder.findRequiredView(source, R.id.orderTotalWeight, "field 'orderTotalWeight'");
    target.leftOrderTotalWeight = (TextView) finder.findRequiredView(source, R.id.leftOrderTotalWeight, "field 'leftOrderTotalWeight'");
    target.goodsName = (TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.itemPrice = (TextView) finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    // itemPriceType and goodsOrderType are bound here as plain TextViews and shown in the row next
    // to the price fields.
    target.itemPriceType = (TextView) finder.findRequiredView(source, R.id.itemPriceType, "field 'itemPriceType'");
    target.goodsOrderType = (TextView) finder.findRequiredView(source, R.id.goodsOrderType, "field 'goodsOrderType'");
    target.totalFare = (TextView) finder.findRequiredView(source, R.id.totalFare, "field 'totalFare'");
    target.status = (TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.createTime = (TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.btn_CargoDetails = (TextView) finder.findRequiredView(source, R.id.btn_CargoDetails, "field 'btn_CargoDetails'");
    target.btn_SchedulDetails = (TextView) finder.findRequiredView(source, R.id.btn_SchedulDetails, "field 'btn_SchedulDetails'");
    target.btn_invalid = (TextView) finder.findRequiredView(source, R.id.btn_invalid, "field 'btn_invalid'");
    // llAll is the one field cast to LinearLayout. The adapter passes it to
    // AppUtils.listLinePadding.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
  }

  /**
   * Clears the same 21 fields that inject sets, so the holder no longer refers to the row's views.
   * The two methods must list the same fields; a field added to one but not the other stays set or
   * is never filled.
   */
  public static void reset(SalesListAdapter.ViewHolder target) {
    target.transOrderCode = null;
    target.goodsOrderCode = null;
    target.sourceCode = null;
    target.customerName = null;
    target.corpName = null;
    target.warehouseName = null;
    target.targetPlace = null;
    target.putGoodsPlace = null;
    target.orderTotalWeight = null;
    target.leftOrderTotalWeight = null;
    target.goodsName = null;
    target.itemPrice = null;
    target.itemPriceType = null;
    target.goodsOrderType = null;
    target.totalFare = null;
    target.status = null;
    target.createTime = null;
    target.btn_CargoDetails = null;
    target.btn_SchedulDetails = null;
    target.btn_invalid = null;
    target.llAll = null;
  }
}
