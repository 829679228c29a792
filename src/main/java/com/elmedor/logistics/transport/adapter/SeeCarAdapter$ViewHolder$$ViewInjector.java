/*
 * Binds and unbinds the six TextView fields of SeeCarAdapter.ViewHolder. inject looks each view up
 * by resource id through the finder, and reset nulls every field.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SeeCarAdapter$ViewHolder$$ViewInjector
{
  /**
   * The string argument names the field being filled, so a lookup that fails can say which one.
   */
  public static void inject(ButterKnife.Finder finder, SeeCarAdapter.ViewHolder target, Object source) {
    target.tvCarNo = ((TextView)finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'"));
    target.tvCarWeight = ((TextView)finder.findRequiredView(source, R.id.tvCarWeight, "field 'tvCarWeight'"));
    target.tvCarType = ((TextView)finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'"));
    target.tvLength = ((TextView)finder.findRequiredView(source, R.id.tvLength, "field 'tvLength'"));
    target.tvName = ((TextView)finder.findRequiredView(source, R.id.tvName, "field 'tvName'"));
    target.tPhone = ((TextView)finder.findRequiredView(source, R.id.tPhone, "field 'tPhone'"));
  }

  /**
   * All six fields are cleared, so inject must run again before the holder is used.
   */
  public static void reset(SeeCarAdapter.ViewHolder target) {
    target.tvCarNo = null;
    target.tvCarWeight = null;
    target.tvCarType = null;
    target.tvLength = null;
    target.tvName = null;
    target.tPhone = null;
  }
}
