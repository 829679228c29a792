/*
 * Binds each TextView field of the arrival-schedule row holder to the view with the matching id
 * inside a row layout, and clears those fields again. ButterKnife.inject(this, view) in the holder
 * constructor reaches inject with the row view as source. reset nulls exactly the thirteen fields
 * that inject sets, so the holder stops referencing that row's views.
 */
package com.elmedor.logistics.mine.adapter;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class NoticeOfArrivalScheduleAdapter$ViewHolder$$ViewInjector {
  /**
   * Looks up each id under source through the finder and casts the result to TextView.
   * findRequiredView fails with an error naming the quoted field when the id is absent from the
   * layout, so every id listed here must exist in the inflated row layout or the holder
   * constructor throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.adapter.NoticeOfArrivalScheduleAdapter.ViewHolder target, Object source) {
    target.tv_transportOrderNo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_transportOrderNo, "field 'tv_transportOrderNo'");
    target.tv_arriveCode = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_arriveCode, "field 'tv_arriveCode'");
    target.tv_PurchaseOrderNo = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_PurchaseOrderNo, "field 'tv_PurchaseOrderNo'");
    target.tv_name_of_receiving_company = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name_of_receiving_company, "field 'tv_name_of_receiving_company'");
    target.tv_supplier_name = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tv_supplier_name'");
    target.tv_name_of_the_material = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name_of_the_material, "field 'tv_name_of_the_material'");
    target.tv_arrivalOfTheGoodsTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_arrivalOfTheGoodsTime, "field 'tv_arrivalOfTheGoodsTime'");
    target.tv_demandFor = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_demandFor, "field 'tv_demandFor'");
    target.tv_warehouse = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_schedulable_time = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_schedulable_time, "field 'tv_schedulable_time'");
    target.tv_status = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_demand_for_goods = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_demand_for_goods, "field 'tv_demand_for_goods'");
    target.tvDailyDispatchLimit = (android.widget.TextView) finder.findRequiredView(source, R.id.tvDailyDispatchLimit, "field 'tvDailyDispatchLimit'");
  }

  /**
   * Each assignment mirrors one line of inject; a field added there but not cleared here stays
   * referenced after reset.
   */
  public static void reset(com.elmedor.logistics.mine.adapter.NoticeOfArrivalScheduleAdapter.ViewHolder target) {
    target.tv_transportOrderNo = null;
    target.tv_arriveCode = null;
    target.tv_PurchaseOrderNo = null;
    target.tv_name_of_receiving_company = null;
    target.tv_supplier_name = null;
    target.tv_name_of_the_material = null;
    target.tv_arrivalOfTheGoodsTime = null;
    target.tv_demandFor = null;
    target.tv_warehouse = null;
    target.tv_schedulable_time = null;
    target.tv_status = null;
    target.tv_demand_for_goods = null;
    target.tvDailyDispatchLimit = null;
  }
}
