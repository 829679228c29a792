/*
 * Binds the views of CarAdmissionActivity's layout into its fields: inject looks each view up by
 * id in the source and casts it to the field's type, and reset sets the same fields back to null.
 * The activity's ButterKnife.inject call in onCreate runs inject, so the fields hold views only
 * after that call.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class CarAdmissionActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife fails with the quoted field description when an id is
   * absent, so a layout lacking any of these seven views stops injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.CarAdmissionActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.mjhyEdit = (EditText) finder.findRequiredView(source, R.id.mjhyEdit, "field 'mjhyEdit'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    // The layout id is snake case while the field is camel case, and only the id passed here links
    // them.
    target.linearMjhyEdit = (LinearLayout) finder.findRequiredView(source, R.id.linear_mjhy_edit, "field 'linearMjhyEdit'");
    target.xlList = (XListView) finder.findRequiredView(source, R.id.xlList, "field 'xlList'");
  }

  /**
   * Clears the same seven fields that inject fills, dropping the activity's references to the
   * views.
   */
  public static void reset(com.elmedor.logistics.mine.activity.CarAdmissionActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.mjhyEdit = null;
    target.tvSearch = null;
    target.linearMjhyEdit = null;
    target.xlList = null;
  }
}
