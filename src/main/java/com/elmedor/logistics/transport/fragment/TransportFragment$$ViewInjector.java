/*
 * Binds each view field of TransportFragment to the view with the matching id and later clears
 * those fields again. inject looks up every id in source through the finder, casts the result to
 * the field's declared type and assigns it to target. reset sets the same fields back to null. The
 * fragment calls ButterKnife.inject right after inflating its layout and ButterKnife.reset in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package com.elmedor.logistics.transport.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

/**
 * Holds only static methods and keeps no state of its own; all work is done on the target passed
 * in.
 */
public class TransportFragment$$ViewInjector {
  /**
   * findRequiredView throws rather than returning null when an id is not found in source, and the
   * quoted text names the field in that error, so a layout missing any of these ids stops
   * injection; fields assigned before the failing one stay set. Each cast must match the view
   * class in the layout or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final TransportFragment target, Object source) {
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
    target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
    target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvInvoiceType = (TextView) finder.findRequiredView(source, R.id.tvInvoiceType, "field 'tvInvoiceType'");
    target.tvPriceType = (TextView) finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    // The layout id ll_taketype is bound to the field named llTaketype; this is the only field
    // whose name differs from its id.
    target.llTaketype = (LinearLayout) finder.findRequiredView(source, R.id.ll_taketype, "field 'llTaketype'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvGoodsNo = (TextView) finder.findRequiredView(source, R.id.tvGoodsNo, "field 'tvGoodsNo'");
    target.etGoodsNo = (EditText) finder.findRequiredView(source, R.id.etGoodsNo, "field 'etGoodsNo'");
    target.etTransNo = (EditText) finder.findRequiredView(source, R.id.etTransNo, "field 'etTransNo'");
    target.tvPutAddress = (TextView) finder.findRequiredView(source, R.id.tvPutAddress, "field 'tvPutAddress'");
    target.etPutAddress = (EditText) finder.findRequiredView(source, R.id.etPutAddress, "field 'etPutAddress'");
    target.etCarrier = (EditText) finder.findRequiredView(source, R.id.etCarrier, "field 'etCarrier'");
    target.llCarrier = (LinearLayout) finder.findRequiredView(source, R.id.llCarrier, "field 'llCarrier'");
    target.etAddress = (EditText) finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etCustomerName = (EditText) finder.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName'");
    target.etPlanNo = (EditText) finder.findRequiredView(source, R.id.etPlanNo, "field 'etPlanNo'");
    // viewPlanNo, like viewDriverName below, is kept as a plain View, so no cast is made and any
    // view type with that id is accepted.
    target.viewPlanNo = finder.findRequiredView(source, R.id.viewPlanNo, "field 'viewPlanNo'");
    target.llPlanNo = (LinearLayout) finder.findRequiredView(source, R.id.llPlanNo, "field 'llPlanNo'");
    target.etBillNo = (EditText) finder.findRequiredView(source, R.id.etBillNo, "field 'etBillNo'");
    target.tvGrabCorpType = (TextView) finder.findRequiredView(source, R.id.tvGrabCorpType, "field 'tvGrabCorpType'");
    target.llBillNo = (LinearLayout) finder.findRequiredView(source, R.id.llBillNo, "field 'llBillNo'");
    target.viewDriverName = finder.findRequiredView(source, R.id.viewDriverName, "field 'viewDriverName'");
  }

  /**
   * Nulls the same thirty fields that inject set, dropping the fragment's references to the old
   * view tree; after this, a call such as etGoodsNo.getText() throws NullPointerException. A new
   * bound field must be added to both methods.
   */
  public static void reset(TransportFragment target) {
    target.drawerLayout = null;
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xl_list = null;
    target.menu_right = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvInvoiceType = null;
    target.tvPriceType = null;
    target.llTaketype = null;
    target.tvStatus = null;
    target.tvGoodsNo = null;
    target.etGoodsNo = null;
    target.etTransNo = null;
    target.tvPutAddress = null;
    target.etPutAddress = null;
    target.etCarrier = null;
    target.llCarrier = null;
    target.etAddress = null;
    target.etCustomerName = null;
    target.etPlanNo = null;
    target.viewPlanNo = null;
    target.llPlanNo = null;
    target.etBillNo = null;
    target.tvGrabCorpType = null;
    target.llBillNo = null;
    target.viewDriverName = null;
  }
}
