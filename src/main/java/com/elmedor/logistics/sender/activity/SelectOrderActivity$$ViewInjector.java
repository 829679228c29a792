/*
 * Wires the views of SelectOrderActivity's layout into that activity's fields and clears them
 * again. inject looks up each id through the ButterKnife finder in the given source, casts the
 * view to the field's type and assigns it. reset sets the same seven fields back to null. The
 * activity injects right after setContentView, so every id here must exist in that layout.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SelectOrderActivity$$ViewInjector {
  /**
   * Each lookup is required: the finder reports the quoted field name if the id is absent, and a
   * view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.SelectOrderActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.blNo = (EditText) finder.findRequiredView(source, R.id.et_blNo, "field 'blNo'");
    target.personName = (EditText) finder.findRequiredView(source, R.id.et_personName, "field 'personName'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  /**
   * Undoes inject field by field; after it, any use of these fields in the activity meets null.
   */
  public static void reset(com.elmedor.logistics.sender.activity.SelectOrderActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.blNo = null;
    target.personName = null;
    target.tvSearch = null;
    target.xl_list = null;
  }
}
