/*
 * Fills the address row holder's name, address and whole-row container views by id from the
 * finder, and nulls all three in reset so the holder drops its view references.
 */
package com.elmedor.logistics.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

// Generated code from Butter Knife. Do not modify!
public class SWMapAddrAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SWMapAddrAdapter.ViewHolder target, Object source) {
    target.tvName = (TextView) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
  }

  public static void reset(SWMapAddrAdapter.ViewHolder target) {
    target.tvName = null;
    target.tvAddress = null;
    target.llAll = null;
  }
}
