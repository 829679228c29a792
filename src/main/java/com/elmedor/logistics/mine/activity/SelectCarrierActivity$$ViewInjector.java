/*
 * Binds and unbinds the view fields of SelectCarrierActivity. inject looks up each layout id
 * through the ButterKnife finder and casts it onto the matching field of the target. reset clears
 * the same six fields.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SelectCarrierActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here with the quoted field
   * name, instead of leaving a null field for later code to hit.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.SelectCarrierActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.mjhyEdit = (EditText) finder.findRequiredView(source, R.id.mjhyEdit, "field 'mjhyEdit'");
    target.tvSearch = (Button) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  /**
   * Sets every field that inject fills back to null, so the activity holds no view references
   * after unbinding.
   */
  public static void reset(com.elmedor.logistics.mine.activity.SelectCarrierActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.mjhyEdit = null;
    target.tvSearch = null;
    target.xl_list = null;
  }
}
