/*
 * Binds the row views of DispatchListAdapter.ViewHolder to their layout ids, and clears them
 * again. inject looks up each id in source through the ButterKnife finder and casts the result to
 * the field's type. reset sets the same fields back to null. The fields handled here must match
 * the annotated fields of ViewHolder, so adding or removing a view there needs the same change in
 * both methods.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DispatchListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required. findRequiredView fails with the quoted field description if the id
   * is absent from source, so a layout without, say, btn_Check stops injection instead of leaving
   * that field null. Each cast must match the view's real type in the inflated row layout.
   */
  public static void inject(ButterKnife.Finder finder, final DispatchListAdapter.ViewHolder target, Object source) {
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
   * Drops every view reference that inject set, so the holder no longer keeps its views alive.
   * Reading any of these fields afterwards gives null until inject runs again.
   */
  public static void reset(DispatchListAdapter.ViewHolder target) {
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
