/*
 * Binds each of SelectAddressActivity's seven view fields to its layout view by resource id, and
 * clears them again. inject casts each found view to its field's type, and reset sets every one of
 * those fields back to null.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SelectAddressActivity$$ViewInjector {
  /**
   * Each id is looked up through finder in source, which is the activity itself when
   * ButterKnife.inject(this) is called. The quoted field name is the text the failure message
   * carries if a required view is absent from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.SelectAddressActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.etAddress = (EditText) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.et_log = (TextView) finder.findRequiredView(source, R.id.et_log, "field 'et_log'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  public static void reset(com.elmedor.logistics.sender.activity.SelectAddressActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etAddress = null;
    target.et_log = null;
    target.tvSearch = null;
    target.xl_list = null;
  }
}
