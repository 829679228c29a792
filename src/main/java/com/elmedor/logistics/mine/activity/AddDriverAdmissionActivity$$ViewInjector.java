/*
 * Binds the six views that AddDriverAdmissionActivity uses to its fields by resource id, and
 * clears them again. Each lookup goes through findRequiredView, which throws when the id is absent
 * from the layout, so inject must run after the layout is set. reset nulls the same six fields so
 * the activity no longer holds the views.
 */
package com.elmedor.logistics.mine.activity;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class AddDriverAdmissionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.AddDriverAdmissionActivity target, Object source) {
    target.actionbarText = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (android.widget.Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    // etPhone is cast to TextView, matching the type the activity declares for that field.
    target.etPhone = (android.widget.TextView) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.tvSelect = (android.widget.Button) finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.lvList = (android.widget.ListView) finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
  }

  public static void reset(com.elmedor.logistics.mine.activity.AddDriverAdmissionActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etPhone = null;
    target.tvSelect = null;
    target.lvList = null;
  }
}
