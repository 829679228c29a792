/*
 * Binds the view fields of TransportAdapter.ViewHolder to the views with matching ids inside one
 * inflated row, and clears them again. inject looks up each id through the finder against source,
 * casts the result to the field's declared type and stores it on the holder. reset sets the same
 * fields back to null. ButterKnife.inject, which the ViewHolder constructor calls, reaches inject
 * through this class's name, so the class name must stay paired with the holder's. inject must
 * finish before getView reads any holder field, and after reset each field is null until inject
 * runs again.
 */
package com.elmedor.logistics.transport.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * Holds no state. Both methods are static and work only on the holder passed in, so one class
 * serves every row of the list.
 */
public class TransportAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row's root view given to the holder's constructor, and every id is searched for
   * inside it. findRequiredView stops with an error that carries the quoted field text when an id
   * is absent from the layout, so a field added here needs the matching id in teansport_item. The
   * one local view is reused for each lookup; only the cast to the field's type keeps the
   * assignments apart.
   */
  public static void inject(ButterKnife.Finder finder, final TransportAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTextName, "field 'tvTextName'");
    // Each cast must match the class of the view in the layout. A mismatch fails here with a
    // ClassCastException rather than later, when the field is used.
    target.tvTextName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBillNo, "field 'tvBillNo'");
    target.tvBillNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvGrabName, "field 'tvGrabName'");
    target.tvGrabName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
    target.tvDriverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDriverPhone, "field 'tvDriverPhone'");
    target.tvDriverPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvtransportcode, "field 'tvtransportcode'");
    target.tvtransportcode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvsupplycode, "field 'tvsupplycode'");
    target.tvsupplycode = (TextView) view;
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tv_customer'");
    target.tv_customer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_targetPlace, "field 'tv_targetPlace'");
    target.tv_targetPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_putGoodsPlace, "field 'tv_putGoodsPlace'");
    target.tv_putGoodsPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allweight, "field 'tv_allweight'");
    target.tv_allweight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_residueweight, "field 'tv_residueweight'");
    target.tv_residueweight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendform, "field 'tv_sendform'");
    target.tv_sendform = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_privcetype, "field 'tv_privcetype'");
    target.tv_privcetype = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_transportprice, "field 'tv_transportprice'");
    target.tv_transportprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allprice, "field 'tv_allprice'");
    target.tv_allprice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_creattime, "field 'tv_creattime'");
    target.tv_creattime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvValidTime, "field 'tvValidTime'");
    target.tvValidTime = (TextView) view;
    // linearValidTime and the other LinearLayout fields are containers whose visibility getView
    // switches, so they are cast to LinearLayout, not TextView.
    view = finder.findRequiredView(source, R.id.linearValidTime, "field 'linearValidTime'");
    target.linearValidTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvWarehouseName, "field 'tvWarehouseName'");
    target.tvWarehouseName = (TextView) view;
    // tv_ddinfo, tv_to_void and tv_diaodu are cast to Button, so their views in the layout must be
    // Button or a subclass despite the tv prefix. getView attaches click listeners to these three.
    view = finder.findRequiredView(source, R.id.tv_ddinfo, "field 'tv_ddinfo'");
    target.tv_ddinfo = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_to_void, "field 'tv_to_void'");
    target.tv_to_void = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_diaodu, "field 'tv_diaodu'");
    target.tv_diaodu = (Button) view;
    view = finder.findRequiredView(source, R.id.lldiaodu, "field 'lldiaodu'");
    target.lldiaodu = (LinearLayout) view;
    // llAll is the row's outer container, which getView passes to AppUtils.listLinePadding
    // together with the row position.
    view = finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.llAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_purchaseOrderNo, "field 'linear_purchaseOrderNo'");
    target.linear_purchaseOrderNo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvPurchaseOrderNo, "field 'tvPurchaseOrderNo'");
    target.tvPurchaseOrderNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.llDriverPhone, "field 'llDriverPhone'");
    target.llDriverPhone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_adjustable_weight, "field 'linear_adjustable_weight'");
    target.linear_adjustable_weight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linearToVoid, "field 'linearToVoid'");
    target.linearToVoid = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llCumulativeSchedu, "field 'llCumulativeSchedu'");
    target.llCumulativeSchedu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.llAccumulatedSurplus, "field 'llAccumulatedSurplus'");
    target.llAccumulatedSurplus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvAdjustableWeight, "field 'tvAdjustableWeight'");
    target.tvAdjustableWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.linear_visible, "field 'linear_visible'");
    target.linear_visible = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_visible_custom, "field 'linear_visible_custom'");
    target.linear_visible_custom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvArrivalplanNo, "field 'tvArrivalplanNo'");
    target.tvArrivalplanNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNameOfReceivingCompany, "field 'tvNameOfReceivingCompany'");
    target.tvNameOfReceivingCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvSupplierName, "field 'tvSupplierName'");
    target.tvSupplierName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvNameOfTheMaterial, "field 'tvNameOfTheMaterial'");
    target.tvNameOfTheMaterial = (TextView) view;
    // linear_type_visible and linear_procurement_weight are toggled as a pair by getView: one is
    // shown and the other hidden, depending on whether the bill type is "2".
    view = finder.findRequiredView(source, R.id.linear_type_visible, "field 'linear_type_visible'");
    target.linear_type_visible = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.linear_procurement_weight, "field 'linear_procurement_weight'");
    target.linear_procurement_weight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tvCumulativeDispatchingWeight, "field 'tvCumulativeDispatchingWeight'");
    target.tvCumulativeDispatchingWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCumulativeSchedulingSurplus, "field 'tvCumulativeSchedulingSurplus'");
    target.tvCumulativeSchedulingSurplus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCumulativeDeliveredWeight, "field 'tvCumulativeDeliveredWeight'");
    target.tvCumulativeDeliveredWeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAccumulatedSurplusQuantity, "field 'tvAccumulatedSurplusQuantity'");
    target.tvAccumulatedSurplusQuantity = (TextView) view;
    // tvResidueText, tvWarehouseText, tvAllweightText, tvBillTypeText and tvCustomerText are label
    // views. getView swaps their text between the bill type "2" wording and the default wording,
    // while the value views beside them get the data.
    view = finder.findRequiredView(source, R.id.tvResidueText, "field 'tvResidueText'");
    target.tvResidueText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvWarehouseText, "field 'tvWarehouseText'");
    target.tvWarehouseText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAllweightText, "field 'tvAllweightText'");
    target.tvAllweightText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvBillTypeText, "field 'tvBillTypeText'");
    target.tvBillTypeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCustomerText, "field 'tvCustomerText'");
    target.tvCustomerText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvCarrierName, "field 'tvCarrierName'");
    target.tvCarrierName = (TextView) view;
    // Within bill type "2" rows, getView shows llDailyDispatchLimit only when isRob is "1".
    // tvDailyDispatchLimit gets its text on every bill type "2" row.
    view = finder.findRequiredView(source, R.id.llDailyDispatchLimit, "field 'llDailyDispatchLimit'");
    target.llDailyDispatchLimit = (LinearLayout) view;
    // The last lookup. The order of lookups has no effect on the result, since each writes a
    // different field and none reads another.
    view = finder.findRequiredView(source, R.id.tvDailyDispatchLimit, "field 'tvDailyDispatchLimit'");
    target.tvDailyDispatchLimit = (TextView) view;
  }

  /**
   * Undoes inject by nulling every field it set, in the same order. It touches no view, so the
   * views stay in the layout and only the holder drops its references.
   */
  public static void reset(TransportAdapter.ViewHolder target) {
    // A field added to inject needs a matching null here, otherwise the holder keeps that one view
    // after reset.
    target.tvTextName = null;
    target.tvBillNo = null;
    target.tvGrabName = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.tvtransportcode = null;
    target.tvsupplycode = null;
    target.state = null;
    target.tv_customer = null;
    target.tv_targetPlace = null;
    target.tv_putGoodsPlace = null;
    target.tv_allweight = null;
    target.tv_residueweight = null;
    target.tv_sendform = null;
    target.tv_privcetype = null;
    target.tv_transportprice = null;
    target.tv_allprice = null;
    target.tv_creattime = null;
    target.tvValidTime = null;
    target.linearValidTime = null;
    target.tvWarehouseName = null;
    target.tv_ddinfo = null;
    target.tv_to_void = null;
    target.tv_diaodu = null;
    target.lldiaodu = null;
    target.llAll = null;
    target.linear_purchaseOrderNo = null;
    target.tvPurchaseOrderNo = null;
    target.llDriverPhone = null;
    target.linear_adjustable_weight = null;
    target.linearToVoid = null;
    target.llCumulativeSchedu = null;
    target.llAccumulatedSurplus = null;
    target.tvAdjustableWeight = null;
    target.linear_visible = null;
    target.linear_visible_custom = null;
    target.tvArrivalplanNo = null;
    target.tvNameOfReceivingCompany = null;
    target.tvSupplierName = null;
    target.tvDistance = null;
    target.tvNameOfTheMaterial = null;
    target.linear_type_visible = null;
    target.linear_procurement_weight = null;
    target.tvCumulativeDispatchingWeight = null;
    target.tvCumulativeSchedulingSurplus = null;
    target.tvCumulativeDeliveredWeight = null;
    target.tvAccumulatedSurplusQuantity = null;
    target.tvResidueText = null;
    target.tvWarehouseText = null;
    target.tvAllweightText = null;
    target.tvBillTypeText = null;
    target.tvCustomerText = null;
    target.tvCarrierName = null;
    target.llDailyDispatchLimit = null;
    target.tvDailyDispatchLimit = null;
  }
}
