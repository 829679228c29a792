/*
 * Binds one driver-list row holder to its widgets. inject looks up each view of an inflated row by
 * resource id through the ButterKnife finder, casts it to the field's widget type and stores it on
 * the holder; reset sets those same fields back to null. The holder's constructor calls
 * ButterKnife.inject, which reaches inject here, so every field is filled before the adapter reads
 * it. inject and reset cover the same 21 fields, so a field added to one must be added to the
 * other.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DriverManageListAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row view handed over by the holder constructor. findRequiredView fails with an
   * error naming the quoted field when an id is missing, so the row layout must contain every id
   * below, including views the adapter only hides or shows.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.adapter.DriverManageListAdapter.ViewHolder target, Object source) {
    target.tvPhone = (TextView) finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.state = (TextView) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.tvDriverName = (TextView) finder.findRequiredView(source, R.id.tvDriverName, "field 'tvDriverName'");
    target.tvSex = (TextView) finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvIdCard = (TextView) finder.findRequiredView(source, R.id.tvIdCard, "field 'tvIdCard'");
    target.tvQualificationNo = (TextView) finder.findRequiredView(source, R.id.tvQualificationNo, "field 'tvQualificationNo'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAccountStatus = (TextView) finder.findRequiredView(source, R.id.tvAccountStatus, "field 'tvAccountStatus'");
    target.tvChange = (Button) finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'");
    target.tvChangePass = (Button) finder.findRequiredView(source, R.id.tvChangePass, "field 'tvChangePass'");
    target.tvFrozen = (Button) finder.findRequiredView(source, R.id.tvFrozen, "field 'tvFrozen'");
    target.tvDelectBinding = (Button) finder.findRequiredView(source, R.id.tvDelectBinding, "field 'tvDelectBinding'");
    target.llChangePass = (LinearLayout) finder.findRequiredView(source, R.id.llChangePass, "field 'llChangePass'");
    target.llDelectBinding = (LinearLayout) finder.findRequiredView(source, R.id.llDelectBinding, "field 'llDelectBinding'");
    target.llChangeInfo = (LinearLayout) finder.findRequiredView(source, R.id.llChangeInfo, "field 'llChangeInfo'");
    target.llFrozen = (LinearLayout) finder.findRequiredView(source, R.id.llFrozen, "field 'llFrozen'");
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.linearDriver = (LinearLayout) finder.findRequiredView(source, R.id.linearDriver, "field 'linearDriver'");
    target.linearDriver2 = (LinearLayout) finder.findRequiredView(source, R.id.linearDriver2, "field 'linearDriver2'");
    target.tvModifyDriverName = (TextView) finder.findRequiredView(source, R.id.tvModifyDriverName, "field 'tvModifyDriverName'");
    target.tvmodifyPhone = (TextView) finder.findRequiredView(source, R.id.tvmodifyPhone, "field 'tvmodifyPhone'");
  }

  /**
   * Clears each of the 21 references set by inject, in the same order, so the holder no longer
   * keeps the row's widgets alive; any later read through this holder gets null.
   */
  public static void reset(com.elmedor.logistics.mine.adapter.DriverManageListAdapter.ViewHolder target) {
    target.tvPhone = null;
    target.state = null;
    target.tvDriverName = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.tvQualificationNo = null;
    target.tvAddress = null;
    target.tvAccountStatus = null;
    target.tvChange = null;
    target.tvChangePass = null;
    target.tvFrozen = null;
    target.tvDelectBinding = null;
    target.llChangePass = null;
    target.llDelectBinding = null;
    target.llChangeInfo = null;
    target.llFrozen = null;
    target.llAll = null;
    target.linearDriver = null;
    target.linearDriver2 = null;
    target.tvModifyDriverName = null;
    target.tvmodifyPhone = null;
  }
}
