/*
 * Binds five views of the detail screen's layout into the activity's package-private fields, then
 * clears them again. Inject must run against the inflated layout before any of those fields are
 * read.
 */
package com.elmedor.logistics.transport.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DispatchDeteilActivity$$ViewInjector {
  /**
   * Each view is looked up by id in source and cast to the field's type. ButterKnife's
   * findRequiredView fails if the id is absent, and the quoted field name goes into that error.
   */
  public static void inject(ButterKnife.Finder finder, final DispatchDeteilActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.lv_list = (ListView) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list_bill = (ListView) finder.findRequiredView(source, R.id.lv_list_bill, "field 'lv_list_bill'");
  }

  /**
   * Sets all five injected fields back to null, so they stay unusable until inject runs again.
   */
  public static void reset(DispatchDeteilActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lv_list = null;
    target.lv_list_bill = null;
  }
}
