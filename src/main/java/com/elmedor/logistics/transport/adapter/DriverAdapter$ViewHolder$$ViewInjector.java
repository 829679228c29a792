/*
 * Binds and unbinds the six TextView fields of DriverAdapter.ViewHolder. inject finds each view by
 * resource id in the source through the finder, and reset nulls every field.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DriverAdapter$ViewHolder$$ViewInjector
{
  /**
   * The string argument names the field being filled, so a missing view can be reported by that
   * name.
   */
  public static void inject(ButterKnife.Finder finder, DriverAdapter.ViewHolder target, Object source) {
    target.tvdrivercode = ((TextView)finder.findRequiredView(source, R.id.tvdrivercode, "field 'tvdrivercode'"));
    target.tvdrivername = ((TextView)finder.findRequiredView(source, R.id.tvdrivername, "field 'tvdrivername'"));
    target.tvdriverphone = ((TextView)finder.findRequiredView(source, R.id.tvdriverphone, "field 'tvdriverphone'"));
    target.tvcarNo = ((TextView)finder.findRequiredView(source, R.id.tvcarNo, "field 'tvcarNo'"));
    target.tvname = ((TextView)finder.findRequiredView(source, R.id.tvname, "field 'tvname'"));
    target.tvphonetext = ((TextView)finder.findRequiredView(source, R.id.tvphonetext, "field 'tvphonetext'"));
  }

  /**
   * After reset the holder holds no views until inject runs again.
   */
  public static void reset(DriverAdapter.ViewHolder target) {
    target.tvdrivercode = null;
    target.tvdrivername = null;
    target.tvdriverphone = null;
    target.tvcarNo = null;
    target.tvname = null;
    target.tvphonetext = null;
  }
}
