/*
 * Binds the bill list screen's views to the fields of a BillActivity and clears them again. inject
 * looks up each of fourteen view IDs on the given source through the ButterKnife finder and casts
 * each result to the field's declared type. reset sets the same fourteen fields back to null.
 * inject must therefore run before the activity touches any of these fields.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class BillActivity$$ViewInjector {
  /**
   * Every lookup is required, and the third argument names the field so the finder can report
   * which view is missing from the layout. Each cast must match the view type in the layout;
   * etBillCode, etMetering, resetButton and confirmButton are all taken as TextView here.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.BillActivity target, Object source) {
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    // xlList is bound to the view ID billXlList, the only binding here whose field name and ID
    // differ.
    target.xlList = (XListView) finder.findRequiredView(source, R.id.billXlList, "field 'xlList'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.etBillCode = (TextView) finder.findRequiredView(source, R.id.etBillCode, "field 'etBillCode'");
    target.etCustomerCode = (EditText) finder.findRequiredView(source, R.id.etCustomerCode, "field 'etCustomerCode'");
    target.etCustomerName = (EditText) finder.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName'");
    target.etMetering = (TextView) finder.findRequiredView(source, R.id.etMetering, "field 'etMetering'");
    target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
  }

  public static void reset(com.elmedor.logistics.mine.activity.BillActivity target) {
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.actionbarText = null;
    target.xlList = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etBillCode = null;
    target.etCustomerCode = null;
    target.etCustomerName = null;
    target.etMetering = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.menu_right = null;
    target.drawerLayout = null;
  }
}
