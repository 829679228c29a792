/*
 * Binds CarManageActivity's seven views into its fields by id: inject looks each one up in the
 * source and casts it, and reset sets the same fields back to null. ButterKnife.inject in the
 * activity's onCreate runs inject, so the fields hold views only afterwards.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class CarManageActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing one of these ids fails injection with the quoted
   * field description.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.CarManageActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.etCarNo = (EditText) finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvSelect = (Button) finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    // The xl_list id feeds the xlList field, and this call is the only link between them.
    target.xlList = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xlList'");
  }

  public static void reset(com.elmedor.logistics.mine.activity.CarManageActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etCarNo = null;
    target.tvStatus = null;
    target.tvSelect = null;
    target.xlList = null;
  }
}
