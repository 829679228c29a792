/*
 * Binds the nine views of ModifyCarAndDriverActivity's layout to its fields and clears them again.
 * inject finds each required view by id in source and casts it to the field's type. reset nulls
 * the same fields in the same order, so the activity keeps no reference to the views afterwards.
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

public class ModifyCarAndDriverActivity$$ViewInjector {
  /**
   * Runs after the target's layout is set, since every lookup is by id in source.
   */
  public static void inject(ButterKnife.Finder finder, final ModifyCarAndDriverActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.etCarNo = (EditText) finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.etDriverName = (EditText) finder.findRequiredView(source, R.id.etDriverName, "field 'etDriverName'");
    target.linearCarNo = (LinearLayout) finder.findRequiredView(source, R.id.linearCarNo, "field 'linearCarNo'");
    target.linearDriverName = (LinearLayout) finder.findRequiredView(source, R.id.linearDriverName, "field 'linearDriverName'");
    target.tvSelect = (Button) finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    // The layout id is xl_list while the field is xlList; the quoted name refers to the field.
    target.xlList = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xlList'");
  }

  public static void reset(ModifyCarAndDriverActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etCarNo = null;
    target.etDriverName = null;
    target.linearCarNo = null;
    target.linearDriverName = null;
    target.tvSelect = null;
    target.xlList = null;
  }
}
