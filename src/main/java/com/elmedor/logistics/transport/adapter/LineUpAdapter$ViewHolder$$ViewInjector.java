/*
 * Binds and unbinds the six TextView fields of LineUpAdapter.ViewHolder. inject finds each view by
 * resource id through the finder, and reset nulls every field.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class LineUpAdapter$ViewHolder$$ViewInjector
{
  /**
   * Most ids here use underscores while the fields use camel case, for example tv_car_no for
   * tvCarNo. The string argument names the field so a failed lookup can identify it.
   */
  public static void inject(ButterKnife.Finder finder, LineUpAdapter.ViewHolder target, Object source) {
    target.tvCarNo = ((TextView)finder.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo'"));
    target.tvLineupNo = ((TextView)finder.findRequiredView(source, R.id.tv_lineup_no, "field 'tvLineupNo'"));
    target.tvOrderNo = ((TextView)finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'"));
    target.tvArea = ((TextView)finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'"));
    target.tvTime = ((TextView)finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"));
    target.tvStatus = ((TextView)finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'"));
  }

  /**
   * Clears the six fields, so the holder must be injected again before reuse.
   */
  public static void reset(LineUpAdapter.ViewHolder target) {
    target.tvCarNo = null;
    target.tvLineupNo = null;
    target.tvOrderNo = null;
    target.tvArea = null;
    target.tvTime = null;
    target.tvStatus = null;
  }
}
