/*
 * Binds the views of AddCarAdmissionActivity to its fields and unbinds them. inject looks up
 * thirteen ids through the ButterKnife finder and casts each result to the type of its field;
 * reset sets the same thirteen fields back to null. inject must run after the layout has been set,
 * because the lookup searches the views under source.
 */
package com.elmedor.logistics.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class AddCarAdmissionActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife's findRequiredView fails when the id is absent, and the
   * quoted field name appears in that failure. A view whose type in the layout differs from the
   * cast, for example onclickLayoutRight, which is cast to Button, throws a ClassCastException
   * here.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.AddCarAdmissionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.actionbarText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvVinNO, "field 'tvVinNO'");
    target.tvVinNO = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvDischargeStage, "field 'tvDischargeStage'");
    target.tvDischargeStage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvAuditStatus, "field 'tvAuditStatus'");
    target.tvAuditStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.onclickLayoutRight = (Button) view;
    view = finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.etCarNo = (EditText) view;
    view = finder.findRequiredView(source, R.id.etTransCard, "field 'etTransCard'");
    target.etTransCard = (EditText) view;
    view = finder.findRequiredView(source, R.id.etOwnerName, "field 'etOwnerName'");
    target.etOwnerName = (EditText) view;
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCarType, "field 'etCarType'");
    target.etCarType = (EditText) view;
    view = finder.findRequiredView(source, R.id.etCarLength, "field 'etCarLength'");
    target.etCarLength = (EditText) view;
    view = finder.findRequiredView(source, R.id.llMainAll, "field 'llMainAll'");
    target.llMainAll = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so the activity keeps no view references afterwards; any
   * use of these fields before another inject sees null.
   */
  public static void reset(com.elmedor.logistics.mine.activity.AddCarAdmissionActivity target) {
    target.actionbarText = null;
    target.tvVinNO = null;
    target.tvDischargeStage = null;
    target.tvAuditStatus = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etCarNo = null;
    target.etTransCard = null;
    target.etOwnerName = null;
    target.etPhone = null;
    target.etCarType = null;
    target.etCarLength = null;
    target.llMainAll = null;
  }
}
