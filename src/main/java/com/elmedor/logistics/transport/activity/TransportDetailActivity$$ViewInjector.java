/*
 * Binds the four ButterKnife-annotated views of TransportDetailActivity from a source view tree,
 * and clears them again. inject looks up each id through the Finder and casts the result to the
 * field's declared type. reset sets the same fields back to null.
 */
package com.elmedor.logistics.transport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class TransportDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.transport.activity.TransportDetailActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and its description string names the field in
    // that failure. Each cast must match the widget class in the layout, or it throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.actionbarText = (TextView) view;
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.onclickLayoutRight = (Button) view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.lv_list = (ListView) view;
  }

  public static void reset(com.elmedor.logistics.transport.activity.TransportDetailActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lv_list = null;
  }
}
