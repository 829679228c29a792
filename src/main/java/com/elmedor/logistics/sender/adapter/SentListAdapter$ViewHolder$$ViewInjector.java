/*
 * Binds the twenty-three views of a SentListAdapter row holder to views found by id in a source:
 * nineteen TextViews, one LinearLayout and three Buttons. reset sets each of them back to null.
 * inject runs when the holder's constructor calls ButterKnife.inject, before getView fills in any
 * text or listeners.
 */
package com.elmedor.logistics.sender.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SentListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView. A row layout missing any of these ids therefore fails at
   * bind time with the quoted field name in the error, rather than leaving a null field that
   * getView would hit later.
   */
  public static void inject(ButterKnife.Finder finder, final SentListAdapter.ViewHolder target, Object source) {
    target.goodsOrderCode = (TextView) finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
    target.sourceCode = (TextView) finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.customerName = (TextView) finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
    target.putGoodsPlace = (TextView) finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'");
    target.linkman = (TextView) finder.findRequiredView(source, R.id.linkman, "field 'linkman'");
    target.linkmanMobile = (TextView) finder.findRequiredView(source, R.id.linkmanMobile, "field 'linkmanMobile'");
    target.targetPlace = (TextView) finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
    target.linkmanTp = (TextView) finder.findRequiredView(source, R.id.linkmanTp, "field 'linkmanTp'");
    target.linkmanMobileTp = (TextView) finder.findRequiredView(source, R.id.linkmanMobileTp, "field 'linkmanMobileTp'");
    target.orderTotalWeight = (TextView) finder.findRequiredView(source, R.id.orderTotalWeight, "field 'orderTotalWeight'");
    target.goodsOrderTypeName = (TextView) finder.findRequiredView(source, R.id.goodsOrderTypeName, "field 'goodsOrderTypeName'");
    target.itemPriceTypeName = (TextView) finder.findRequiredView(source, R.id.itemPriceTypeName, "field 'itemPriceTypeName'");
    target.itemSplitName = (TextView) finder.findRequiredView(source, R.id.itemSplitName, "field 'itemSplitName'");
    target.itemPrice = (TextView) finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemTotalPrice = (TextView) finder.findRequiredView(source, R.id.itemTotalPrice, "field 'itemTotalPrice'");
    target.status = (TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
    target.createTime = (TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.notes = (TextView) finder.findRequiredView(source, R.id.notes, "field 'notes'");
    // OrderStatus and status are separate views. getView fills both with the same status name.
    target.OrderStatus = (TextView) finder.findRequiredView(source, R.id.OrderStatus, "field 'OrderStatus'");
    // llAll is the row container that getView hands to AppUtils.listLinePadding together with the
    // position and list size.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    // The three buttons use snake_case ids (bt_detail, bt_trans_detail, bt_cancel) that differ
    // from their camelCase field names. The quoted text in a missing-view error is the field name,
    // not the id.
    target.btDetail = (Button) finder.findRequiredView(source, R.id.bt_detail, "field 'btDetail'");
    target.btTransDetail = (Button) finder.findRequiredView(source, R.id.bt_trans_detail, "field 'btTransDetail'");
    target.btCancel = (Button) finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
  }

  /**
   * Mirrors inject field for field, so the two methods must stay in step when a view is added or
   * removed.
   */
  public static void reset(SentListAdapter.ViewHolder target) {
    target.goodsOrderCode = null;
    target.sourceCode = null;
    target.customerName = null;
    target.putGoodsPlace = null;
    target.linkman = null;
    target.linkmanMobile = null;
    target.targetPlace = null;
    target.linkmanTp = null;
    target.linkmanMobileTp = null;
    target.orderTotalWeight = null;
    target.goodsOrderTypeName = null;
    target.itemPriceTypeName = null;
    target.itemSplitName = null;
    target.itemPrice = null;
    target.itemTotalPrice = null;
    target.status = null;
    target.createTime = null;
    target.notes = null;
    target.OrderStatus = null;
    target.llAll = null;
    target.btDetail = null;
    target.btTransDetail = null;
    target.btCancel = null;
  }
}
