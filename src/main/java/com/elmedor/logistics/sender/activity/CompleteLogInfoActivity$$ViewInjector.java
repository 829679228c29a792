/*
 * Connects each view field of CompleteLogInfoActivity to its view in the loaded layout, and
 * disconnects them again. inject looks up every view by resource id through the ButterKnife
 * finder, casts it to the field's declared type and assigns it directly into the activity's
 * fields. reset sets the same fields back to null. inject has to run after the layout has been
 * set, as the activity's onCreate does right after setContentView, or the required lookups fail.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CompleteLogInfoActivity$$ViewInjector {
  /**
   * source is the object searched for views, here the activity itself, and the Finder decides how
   * that search is done. findRequiredView fails when the id is not in the layout and uses the
   * quoted field description in its error. A missing view therefore stops the screen at startup
   * instead of leaving a null field behind.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.CompleteLogInfoActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    // Each cast must agree with the widget type in the layout. onclickLayoutRight is cast to
    // Button here, so changing that view's type in the layout or the field's type in the activity
    // has to be matched in both places, or the cast throws.
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.select_ok = (TextView) finder.findRequiredView(source, R.id.select_ok, "field 'select_ok'");
    target.select_no = (TextView) finder.findRequiredView(source, R.id.select_no, "field 'select_no'");
    target.select = (TextView) finder.findRequiredView(source, R.id.select, "field 'select'");
    target.delete = (TextView) finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.goodsBillCode = (TextView) finder.findRequiredView(source, R.id.goodsBillCode, "field 'goodsBillCode'");
    target.targetPlace = (TextView) finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
    target.linkmanTp = (TextView) finder.findRequiredView(source, R.id.linkmanTp, "field 'linkmanTp'");
    target.linkmanMobileTp = (TextView) finder.findRequiredView(source, R.id.linkmanMobileTp, "field 'linkmanMobileTp'");
    target.totalQuantity = (TextView) finder.findRequiredView(source, R.id.totalQuantity, "field 'totalQuantity'");
    target.totalWeight = (TextView) finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'");
    target.totalPrice = (TextView) finder.findRequiredView(source, R.id.totalPrice, "field 'totalPrice'");
    target.goodsOrderType = (TextView) finder.findRequiredView(source, R.id.goodsOrderType, "field 'goodsOrderType'");
    target.itemPriceType = (TextView) finder.findRequiredView(source, R.id.itemPriceType, "field 'itemPriceType'");
    // itemPrice, linkmanMobile and notes are cast to EditText, and the activity reads their typed
    // text when it saves.
    target.itemPrice = (EditText) finder.findRequiredView(source, R.id.itemPrice, "field 'itemPrice'");
    target.itemSplit = (TextView) finder.findRequiredView(source, R.id.itemSplit, "field 'itemSplit'");
    target.linkmanMobile = (EditText) finder.findRequiredView(source, R.id.linkmanMobile, "field 'linkmanMobile'");
    target.validTime = (TextView) finder.findRequiredView(source, R.id.validTime, "field 'validTime'");
    target.notes = (EditText) finder.findRequiredView(source, R.id.notes, "field 'notes'");
    target.corpName = (TextView) finder.findRequiredView(source, R.id.corpName, "field 'corpName'");
    target.corpLinkman = (TextView) finder.findRequiredView(source, R.id.corpLinkman, "field 'corpLinkman'");
    target.corpLinkmanMobile = (TextView) finder.findRequiredView(source, R.id.corpLinkmanMobile, "field 'corpLinkmanMobile'");
    target.corpTypeName = (TextView) finder.findRequiredView(source, R.id.corpTypeName, "field 'corpTypeName'");
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity no longer holds its
   * views. A field added to inject should also be cleared here.
   */
  public static void reset(com.elmedor.logistics.sender.activity.CompleteLogInfoActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.select_ok = null;
    target.select_no = null;
    target.select = null;
    target.delete = null;
    target.goodsBillCode = null;
    target.targetPlace = null;
    target.linkmanTp = null;
    target.linkmanMobileTp = null;
    target.totalQuantity = null;
    target.totalWeight = null;
    target.totalPrice = null;
    target.goodsOrderType = null;
    target.itemPriceType = null;
    target.itemPrice = null;
    target.itemSplit = null;
    target.linkmanMobile = null;
    target.validTime = null;
    target.notes = null;
    target.corpName = null;
    target.corpLinkman = null;
    target.corpLinkmanMobile = null;
    target.corpTypeName = null;
  }
}
