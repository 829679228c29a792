/*
 * Wires the views of SentDetailActivity's layout into its four fields: inject fetches each
 * required id through the ButterKnife finder, casts it and assigns it, and reset sets the same
 * fields back to null.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SentDetailActivity$$ViewInjector {
  /**
   * Every id is required; an absent one makes the finder fail with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.SentDetailActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.lv_list = (ListView) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
  }

  public static void reset(com.elmedor.logistics.sender.activity.SentDetailActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lv_list = null;
  }
}
