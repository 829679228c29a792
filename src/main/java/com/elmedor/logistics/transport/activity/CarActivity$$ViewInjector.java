/*
 * Binds CarActivity's seven view fields to their layout IDs and nulls them again, in the static
 * inject and reset form that ButterKnife.inject uses.
 */
package com.elmedor.logistics.transport.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CarActivity$$ViewInjector {
  /**
   * Each findRequiredView looks up the ID in source through the finder. The quoted field name
   * labels the error raised when a view is missing, so every listed ID must exist in the inflated
   * layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.transport.activity.CarActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.lvlist = (ListView) finder.findRequiredView(source, R.id.lvlist, "field 'lvlist'");
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.mjhyEdit = (EditText) finder.findRequiredView(source, R.id.mjhyEdit, "field 'mjhyEdit'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
  }

  /**
   * Nulls exactly the fields set in inject, so the activity stops holding those view references.
   */
  public static void reset(com.elmedor.logistics.transport.activity.CarActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lvlist = null;
    target.tvName = null;
    target.mjhyEdit = null;
    target.tvSearch = null;
  }
}
