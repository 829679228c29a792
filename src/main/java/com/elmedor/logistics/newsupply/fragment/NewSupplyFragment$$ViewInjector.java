/*
 * Generated-style binder for NewSupplyFragment's view fields: inject looks up each view by id in
 * the given source, casts it to the field's declared type and stores it on the fragment, and reset
 * nulls the same fields again. The fragment calls ButterKnife.inject in onCreateView before it
 * touches any of these fields, and ButterKnife.reset in onDestroyView. Both methods must cover the
 * same fields so that no view reference outlives the view hierarchy.
 */
package com.elmedor.logistics.newsupply.fragment;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class NewSupplyFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout fails at once with the
   * quoted field description in the error, rather than leaving a null field. A view whose class
   * does not match the declared field type fails on the cast, for example if onclickLayoutRight
   * were not a Button.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.newsupply.fragment.NewSupplyFragment target, Object source) {
    target.actionbarText = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (android.widget.Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.xl_list = (com.elmedor.logistics.view.xlistview.XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
    target.tvStartTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (android.widget.TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvInvoiceType = (android.widget.TextView) finder.findRequiredView(source, R.id.tvInvoiceType, "field 'tvInvoiceType'");
    target.tvPriceType = (android.widget.TextView) finder.findRequiredView(source, R.id.tvPriceType, "field 'tvPriceType'");
    target.etGoodsNo = (android.widget.EditText) finder.findRequiredView(source, R.id.etGoodsNo, "field 'etGoodsNo'");
    target.etPutAddress = (android.widget.EditText) finder.findRequiredView(source, R.id.etPutAddress, "field 'etPutAddress'");
    target.etReceivingAddress = (android.widget.EditText) finder.findRequiredView(source, R.id.etReceivingAddress, "field 'etReceivingAddress'");
    target.etAddress = (android.widget.EditText) finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etCustomerName = (android.widget.EditText) finder.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName'");
    target.etNumber = (android.widget.EditText) finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    target.resetButton = (android.widget.TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (android.widget.TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.menu_right = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
    target.drawerLayout = (androidx.drawerlayout.widget.DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.tvScrollnext = (android.widget.TextView) finder.findRequiredView(source, R.id.tvScrollnext, "field 'tvScrollnext'");
  }

  /**
   * Clears exactly the nineteen fields that inject assigns. Code that runs after this, such as the
   * delayed stopRefresh in the fragment, must check for null.
   */
  public static void reset(com.elmedor.logistics.newsupply.fragment.NewSupplyFragment target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xl_list = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvInvoiceType = null;
    target.tvPriceType = null;
    target.etGoodsNo = null;
    target.etPutAddress = null;
    target.etReceivingAddress = null;
    target.etAddress = null;
    target.etCustomerName = null;
    target.etNumber = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.menu_right = null;
    target.drawerLayout = null;
    target.tvScrollnext = null;
  }
}
