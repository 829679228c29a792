/*
 * Connects the four view fields of AddOrderCargoDetailActivity to views looked up by resource id,
 * and detaches them again; inject fills them and reset nulls them.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class AddOrderCargoDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through the finder on source and fails if that id is missing, so the layout
   * must contain all four views before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.AddOrderCargoDetailActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  /**
   * Clears the same fields that inject sets.
   */
  public static void reset(com.elmedor.logistics.sender.activity.AddOrderCargoDetailActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xl_list = null;
  }
}
