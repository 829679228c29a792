/*
 * Binds the sixteen views of an UnsendListAdapter.ViewHolder (twelve TextViews, one LinearLayout
 * and three Buttons) to the matching views in a list row, and clears them again. The holder's
 * constructor reaches inject through ButterKnife.inject, and reset nulls the same fields.
 */
package com.elmedor.logistics.sender.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class UnsendListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is cast to the field's declared type, so the view under each id must be that type or
   * a ClassCastException follows. A missing id makes findRequiredView throw with the quoted field
   * description.
   */
  public static void inject(ButterKnife.Finder finder, final UnsendListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodsBillCode, "field 'goodsBillCode'");
    target.goodsBillCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
    target.sourceCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
    target.customerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'");
    target.putGoodsPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.linkman, "field 'linkman'");
    target.linkman = (TextView) view;
    view = finder.findRequiredView(source, R.id.linkmanMobile, "field 'linkmanMobile'");
    target.linkmanMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
    target.targetPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.linkmanTp, "field 'linkmanTp'");
    target.linkmanTp = (TextView) view;
    view = finder.findRequiredView(source, R.id.linkmanMobileTp, "field 'linkmanMobileTp'");
    target.linkmanMobileTp = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderTotalWeight, "field 'orderTotalWeight'");
    target.orderTotalWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.createTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.OrderStatus, "field 'OrderStatus'");
    target.OrderStatus = (TextView) view;
    // llAll is the row container that the adapter later hands to AppUtils.listLinePadding.
    view = finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.llAll = (LinearLayout) view;
    // The button ids use underscores (bt_detail) while the fields use camel case (btDetail). The
    // quoted description names the field, not the id.
    view = finder.findRequiredView(source, R.id.bt_detail, "field 'btDetail'");
    target.btDetail = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_complete, "field 'btComplete'");
    target.btComplete = (Button) view;
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = (Button) view;
  }

  /**
   * Clears all sixteen fields set by inject, including the LinearLayout and the three buttons.
   * Keep this in step with inject when fields change.
   */
  public static void reset(UnsendListAdapter.ViewHolder target) {
    target.goodsBillCode = null;
    target.sourceCode = null;
    target.customerName = null;
    target.putGoodsPlace = null;
    target.linkman = null;
    target.linkmanMobile = null;
    target.targetPlace = null;
    target.linkmanTp = null;
    target.linkmanMobileTp = null;
    target.orderTotalWeight = null;
    target.createTime = null;
    target.OrderStatus = null;
    target.llAll = null;
    target.btDetail = null;
    target.btComplete = null;
    target.btCancel = null;
  }
}
