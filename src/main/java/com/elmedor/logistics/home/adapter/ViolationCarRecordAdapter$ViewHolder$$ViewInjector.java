/*
 * Looks up the eight text views and the button RecyclerView of a violation record row by id and
 * assigns them to the holder. reset nulls the same nine fields, so the holder keeps no view
 * references once it is cleared.
 */
package com.elmedor.logistics.home.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

// Generated code from Butter Knife. Do not modify!
public class ViolationCarRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup fails with an error naming the field when its id is absent, so
   * item_violationcar_record must contain all nine ids.
   */
  public static void inject(ButterKnife.Finder finder, final ViolationCarRecordAdapter.ViewHolder target, Object source) {
    target.tvCarNo = (TextView) finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.tvCarNoColor = (TextView) finder.findRequiredView(source, R.id.tvCarNoColor, "field 'tvCarNoColor'");
    target.tvCreateUser = (TextView) finder.findRequiredView(source, R.id.tvCreateUser, "field 'tvCreateUser'");
    target.tvErrorMsg = (TextView) finder.findRequiredView(source, R.id.tvErrorMsg, "field 'tvErrorMsg'");
    target.tvErrorTime = (TextView) finder.findRequiredView(source, R.id.tvErrorTime, "field 'tvErrorTime'");
    target.tvCheckUser = (TextView) finder.findRequiredView(source, R.id.tvCheckUser, "field 'tvCheckUser'");
    target.tvCheckTime = (TextView) finder.findRequiredView(source, R.id.tvCheckTime, "field 'tvCheckTime'");
    target.tvCheckStatus = (TextView) finder.findRequiredView(source, R.id.tvCheckStatus, "field 'tvCheckStatus'");
    // The RecyclerView that the adapter fills with the row's action buttons.
    target.recycle = (RecyclerView) finder.findRequiredView(source, R.id.recycle, "field 'recycle'");
  }

  public static void reset(ViolationCarRecordAdapter.ViewHolder target) {
    target.tvCarNo = null;
    target.tvCarNoColor = null;
    target.tvCreateUser = null;
    target.tvErrorMsg = null;
    target.tvErrorTime = null;
    target.tvCheckUser = null;
    target.tvCheckTime = null;
    target.tvCheckStatus = null;
    target.recycle = null;
  }
}
