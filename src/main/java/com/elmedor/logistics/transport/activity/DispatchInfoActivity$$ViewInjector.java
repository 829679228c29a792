/*
 * Binds each view field of DispatchInfoActivity to a view looked up by resource id, and clears
 * those same fields again. inject fetches each view through the ButterKnife finder and casts it to
 * the field's declared type. reset sets each of those fields back to null, so both methods must
 * list the same eighteen fields.
 */
package com.elmedor.logistics.transport.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class DispatchInfoActivity$$ViewInjector {

  /**
   * Each lookup goes through findRequiredView, which fails with a message naming the field when
   * the id is not found in source instead of leaving the field null. The quoted text after each id
   * supplies that name.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.transport.activity.DispatchInfoActivity target, Object source) {
    target.actionbarText = (TextView)finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'"); 
    target.onclickLayoutLeft = (RelativeLayout)finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'"); 
    // onclickLayoutRight is cast to Button, and confirmButton and resetButton below are cast to
    // TextView. Each cast must match the class of the view in the inflated layout, or the
    // assignment throws ClassCastException.
    target.onclickLayoutRight = (Button)finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'"); 
    target.xl_list = (XListView)finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'"); 
    target.drawerLayout = (DrawerLayout)finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"); 
    target.menu_right = (LinearLayout)finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'"); 
    target.tvStartTime = (TextView)finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'"); 
    target.tvEndTime = (TextView)finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'"); 
    target.tvStatus = (TextView)finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"); 
    target.etSchedulingOrder = (EditText)finder.findRequiredView(source, R.id.etSchedulingOrder, "field 'etSchedulingOrder'"); 
    target.etTransNo = (EditText)finder.findRequiredView(source, R.id.etTransNo, "field 'etTransNo'"); 
    target.etDriver = (EditText)finder.findRequiredView(source, R.id.etDriver, "field 'etDriver'"); 
    target.etDriverTel = (EditText)finder.findRequiredView(source, R.id.etDriverTel, "field 'etDriverTel'"); 
    target.etCarNo = (EditText)finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'"); 
    target.etCustomerName = (EditText)finder.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName'"); 
    target.etOrderNumber = (EditText)finder.findRequiredView(source, R.id.etOrderNumber, "field 'etOrderNumber'"); 
    target.confirmButton = (TextView)finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'"); 
    target.resetButton = (TextView)finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'"); 
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the target no longer holds
   * references to those views. A field added to inject but left out here would keep its view
   * reachable from the target.
   */
  public static void reset(com.elmedor.logistics.transport.activity.DispatchInfoActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xl_list = null;
    target.drawerLayout = null;
    target.menu_right = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStatus = null;
    target.etSchedulingOrder = null;
    target.etTransNo = null;
    target.etDriver = null;
    target.etDriverTel = null;
    target.etCarNo = null;
    target.etCustomerName = null;
    target.etOrderNumber = null;
    target.confirmButton = null;
    target.resetButton = null;
  }

}
