/*
 * Binds each field of CarAdmissionAdapter.ViewHolder to the view with the matching id under a
 * given source, and clears those fields again; the holder's constructor reaches inject through
 * ButterKnife.inject.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CarAdmissionAdapter$ViewHolder$$ViewInjector {
  /**
   * Every view is looked up as required, so a row layout that lacks any of these ids fails here
   * instead of leaving a null field. The quoted text names the field in that failure message, and
   * each result is cast to the field's declared widget type.
   */
  public static void inject(ButterKnife.Finder finder, final CarAdmissionAdapter.ViewHolder target, Object source) {
    target.tvCarNo = (TextView) finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.tvCarWeight = (TextView) finder.findRequiredView(source, R.id.tvCarWeight, "field 'tvCarWeight'");
    target.tvCarType = (TextView) finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarLength = (TextView) finder.findRequiredView(source, R.id.tvCarLength, "field 'tvCarLength'");
    target.tvCarAxle = (TextView) finder.findRequiredView(source, R.id.tvCarAxle, "field 'tvCarAxle'");
    target.tvTransportNo = (TextView) finder.findRequiredView(source, R.id.tvTransportNo, "field 'tvTransportNo'");
    target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tvCompany, "field 'tvCompany'");
    target.tvRelieve = (Button) finder.findRequiredView(source, R.id.tvRelieve, "field 'tvRelieve'");
    target.lldiaodu = (LinearLayout) finder.findRequiredView(source, R.id.lldiaodu, "field 'lldiaodu'");
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
  }

  /**
   * Sets every bound field back to null so the holder stops referencing its views.
   */
  public static void reset(CarAdmissionAdapter.ViewHolder target) {
    target.tvCarNo = null;
    target.tvCarWeight = null;
    target.tvCarType = null;
    target.tvCarLength = null;
    target.tvCarAxle = null;
    target.tvTransportNo = null;
    target.tvCompany = null;
    target.tvRelieve = null;
    target.lldiaodu = null;
    target.llAll = null;
  }
}
