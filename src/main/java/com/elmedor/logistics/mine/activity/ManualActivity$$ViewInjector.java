/*
 * Binds the views of ManualActivity's layout to its fields and later releases them. inject looks
 * up each id in source through the finder and casts the view to the field's type. reset sets the
 * same five fields back to null, so the activity stops holding the views.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class ManualActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManualActivity target, Object source) {
    // Each lookup is required, and the quoted text names the field if the view cannot be found.
    target.et_manual = (EditText) finder.findRequiredView(source, R.id.et_manual, "field 'et_manual'");
    target.tv_manual_ok = (TextView) finder.findRequiredView(source, R.id.tv_manual_ok, "field 'tv_manual_ok'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
  }

  public static void reset(ManualActivity target) {
    target.et_manual = null;
    target.tv_manual_ok = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.actionbarText = null;
  }
}
