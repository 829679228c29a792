/*
 * Binds each field of CarManageListAdapter.ViewHolder to the view with the matching id under a
 * given source, and clears them again; ButterKnife.inject in the holder's constructor reaches
 * inject here.
 */
package com.elmedor.logistics.mine.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class CarManageListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails during binding rather
   * than later, when getView touches the field; the quoted text names the field in that failure.
   * Buttons and LinearLayouts are cast to those exact types, so changing a widget's type in the
   * layout breaks the cast here.
   */
  public static void inject(ButterKnife.Finder finder, final CarManageListAdapter.ViewHolder target, Object source) {
    target.tvCarNo = (TextView) finder.findRequiredView(source, R.id.tvCarNo, "field 'tvCarNo'");
    target.state = (TextView) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.tvOwnerName = (TextView) finder.findRequiredView(source, R.id.tvOwnerName, "field 'tvOwnerName'");
    target.tvOwnerPhone = (TextView) finder.findRequiredView(source, R.id.tvOwnerPhone, "field 'tvOwnerPhone'");
    target.tvCarWeight = (TextView) finder.findRequiredView(source, R.id.tvCarWeight, "field 'tvCarWeight'");
    target.tvCarType = (TextView) finder.findRequiredView(source, R.id.tvCarType, "field 'tvCarType'");
    target.tvCarlength = (TextView) finder.findRequiredView(source, R.id.tvCarlength, "field 'tvCarlength'");
    target.tvAxle = (TextView) finder.findRequiredView(source, R.id.tvAxle, "field 'tvAxle'");
    target.tvTransCertificate = (TextView) finder.findRequiredView(source, R.id.tvTransCertificate, "field 'tvTransCertificate'");
    target.tvChange = (Button) finder.findRequiredView(source, R.id.tvChange, "field 'tvChange'");
    target.llChange = (LinearLayout) finder.findRequiredView(source, R.id.llChange, "field 'llChange'");
    target.tvDefaultCar = (Button) finder.findRequiredView(source, R.id.tvDefaultCar, "field 'tvDefaultCar'");
    target.llDefaultCar = (LinearLayout) finder.findRequiredView(source, R.id.llDefaultCar, "field 'llDefaultCar'");
    target.tvDelectBinding = (Button) finder.findRequiredView(source, R.id.tvDelectBinding, "field 'tvDelectBinding'");
    target.llDelectBinding = (LinearLayout) finder.findRequiredView(source, R.id.llDelectBinding, "field 'llDelectBinding'");
    // llAll and linearAllButtons are the views getView uses for the whole-row click and for hiding
    // all the action buttons as a group.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.linearAllButtons = (LinearLayout) finder.findRequiredView(source, R.id.linearAllButtons, "field 'linearAllButtons'");
    target.nameofcarrier = (TextView) finder.findRequiredView(source, R.id.nameofcarrier, "field 'nameofcarrier'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  public static void reset(CarManageListAdapter.ViewHolder target) {
    target.tvCarNo = null;
    target.state = null;
    target.tvOwnerName = null;
    target.tvOwnerPhone = null;
    target.tvCarWeight = null;
    target.tvCarType = null;
    target.tvCarlength = null;
    target.tvAxle = null;
    target.tvTransCertificate = null;
    target.tvChange = null;
    target.llChange = null;
    target.tvDefaultCar = null;
    target.llDefaultCar = null;
    target.tvDelectBinding = null;
    target.llDelectBinding = null;
    target.llAll = null;
    target.linearAllButtons = null;
    target.nameofcarrier = null;
  }
}
