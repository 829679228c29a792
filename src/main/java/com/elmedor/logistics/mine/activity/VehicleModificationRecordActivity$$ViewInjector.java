/*
 * Binds and unbinds the view fields of VehicleModificationRecordActivity. inject finds each
 * required view by layout id through the ButterKnife finder, casts it, and stores it on the
 * target. reset sets those seven fields back to null.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class VehicleModificationRecordActivity$$ViewInjector {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, inject fails, naming the
   * field, rather than leaving a null behind for onCreate to dereference.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.VehicleModificationRecordActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.etDriverName = (EditText) finder.findRequiredView(source, R.id.etDriverName, "field 'etDriverName'");
    target.etCarNo = (EditText) finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.tvSelect = (Button) finder.findRequiredView(source, R.id.tvSelect, "field 'tvSelect'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  /**
   * Clears exactly the fields that inject assigns, so the activity keeps no view references after
   * unbinding.
   */
  public static void reset(com.elmedor.logistics.mine.activity.VehicleModificationRecordActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etDriverName = null;
    target.etCarNo = null;
    target.tvSelect = null;
    target.xl_list = null;
  }
}
