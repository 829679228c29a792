/*
 * Fills the view fields of a PurchaseDispatchListAdapter.ViewHolder from a row view and clears
 * them again. inject looks up each view by its id and assigns it; reset drops those references.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class PurchaseDispatchListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is cast to the field's declared type, so a layout view of another type fails with a
   * ClassCastException. findRequiredView fails when the id is not found, and the quoted field text
   * names the field in that error. A layout missing any one of the 17 ids therefore stops
   * injection at that id.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseDispatchListAdapter.ViewHolder target, Object source) {
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.dispatchOrderCode = (TextView) finder.findRequiredView(source, R.id.dispatchOrderCode, "field 'dispatchOrderCode'");
    target.carNo = (TextView) finder.findRequiredView(source, R.id.carNo, "field 'carNo'");
    target.userName = (TextView) finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.phone = (TextView) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.totalData = (TextView) finder.findRequiredView(source, R.id.totalData, "field 'totalData'");
    target.actualData = (TextView) finder.findRequiredView(source, R.id.actualData, "field 'actualData'");
    target.createTime = (TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
    target.statusName = (TextView) finder.findRequiredView(source, R.id.statusName, "field 'statusName'");
    target.warehouseName = (TextView) finder.findRequiredView(source, R.id.warehouseName, "field 'warehouseName'");
    target.goodsName = (TextView) finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsMaterial = (TextView) finder.findRequiredView(source, R.id.goodsMaterial, "field 'goodsMaterial'");
    target.goodsSpec = (TextView) finder.findRequiredView(source, R.id.goodsSpec, "field 'goodsSpec'");
    target.btn_CancelScheduling = (TextView) finder.findRequiredView(source, R.id.btn_CancelScheduling, "field 'btn_CancelScheduling'");
    target.btn_View_Track = (TextView) finder.findRequiredView(source, R.id.btn_View_Track, "field 'btn_View_Track'");
    target.btn_Photo = (TextView) finder.findRequiredView(source, R.id.btn_Photo, "field 'btn_Photo'");
    target.btn_Check = (TextView) finder.findRequiredView(source, R.id.btn_Check, "field 'btn_Check'");
  }

  /**
   * Sets all 17 fields that inject assigned back to null. This releases the row's views while the
   * holder object stays alive.
   */
  public static void reset(PurchaseDispatchListAdapter.ViewHolder target) {
    target.llAll = null;
    target.dispatchOrderCode = null;
    target.carNo = null;
    target.userName = null;
    target.phone = null;
    target.totalData = null;
    target.actualData = null;
    target.createTime = null;
    target.statusName = null;
    target.warehouseName = null;
    target.goodsName = null;
    target.goodsMaterial = null;
    target.goodsSpec = null;
    target.btn_CancelScheduling = null;
    target.btn_View_Track = null;
    target.btn_Photo = null;
    target.btn_Check = null;
  }
}
