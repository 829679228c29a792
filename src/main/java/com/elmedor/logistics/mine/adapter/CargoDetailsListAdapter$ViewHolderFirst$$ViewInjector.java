/*
 * Fills the seventeen TextView fields of CargoDetailsListAdapter.ViewHolderFirst, the holder for
 * the adapter's header row, and clears them in reset. ButterKnife.inject in that holder's
 * constructor reaches inject with the inflated item_cargo_details_first view as source. Each step
 * finds one id through the finder, then casts it to TextView, in the same order the fields are
 * declared.
 */
package com.elmedor.logistics.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CargoDetailsListAdapter$ViewHolderFirst$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CargoDetailsListAdapter.ViewHolderFirst target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source, so fields
    // after a missing id stay unset. The TextView cast throws ClassCastException if the id names
    // another kind of view.
    view = finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
    target.transOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
    target.goodsOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.sourceCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
    target.customerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.corpName, "field 'corpName'");
    target.corpName = (TextView) view;
    view = finder.findRequiredView(source, R.id.warehouseName, "field 'warehouseName'");
    target.warehouseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
    target.targetPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'");
    target.putGoodsPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderTotalWeight, "field 'orderTotalWeight'");
    target.orderTotalWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.leftOrderTotalWeight, "field 'leftOrderTotalWeight'");
    target.leftOrderTotalWeight = (TextView) view;
    // The goodsName id also appears in ViewHolder's lookups. Each holder searches only its own row
    // view, so the shared id resolves to a different TextView in each layout.
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = (TextView) view;
    view = finder.findRequiredView(source, R.id.itemPriceType, "field 'itemPriceType'");
    target.itemPriceType = (TextView) view;
    view = finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalFare, "field 'totalFare'");
    target.totalFare = (TextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodsOrderType, "field 'goodsOrderType'");
    target.goodsOrderType = (TextView) view;
  }

  /**
   * Writes null to all seventeen fields. After this, any setText through the holder fails until
   * inject runs again on a row view.
   */
  public static void reset(CargoDetailsListAdapter.ViewHolderFirst target) {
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
    target.itemPriceType = null;
    target.itemPrice = null;
    target.totalFare = null;
    target.status = null;
    target.createTime = null;
    target.goodsOrderType = null;
  }
}
