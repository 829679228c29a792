/*
 * Binds the views of a DriverActivity to its fields and later clears them. inject looks up each of
 * seven ids in the given source through the ButterKnife finder and casts each view to its field's
 * type. The label passed with each lookup names the field, for use in the error when a required
 * view is absent. reset sets the same seven fields back to null, so the activity no longer holds
 * the views.
 */
package com.elmedor.logistics.transport.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DriverActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DriverActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.mjhyEdit = (EditText) finder.findRequiredView(source, R.id.mjhyEdit, "field 'mjhyEdit'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.lvlist = (ListView) finder.findRequiredView(source, R.id.lvlist, "field 'lvlist'");
  }

  public static void reset(DriverActivity target) {
    target.actionbarText = null;
    target.tvName = null;
    target.mjhyEdit = null;
    target.tvSearch = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lvlist = null;
  }
}
