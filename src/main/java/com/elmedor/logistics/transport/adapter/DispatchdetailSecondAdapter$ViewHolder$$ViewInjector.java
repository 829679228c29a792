/*
 * Binds and unbinds the eight TextView fields of DispatchdetailSecondAdapter.ViewHolder. inject
 * looks up each view by its resource id in the given source through the finder, and reset sets
 * every field back to null so the holder stops referencing those views.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class DispatchdetailSecondAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each id is looked up in turn. The string argument names the target field, so a failed lookup
   * can report which field it could not fill.
   */
  public static void inject(ButterKnife.Finder finder, DispatchdetailSecondAdapter.ViewHolder target, Object source) {
    target.materialCode = ((TextView)finder.findRequiredView(source, R.id.materialCode, "field 'materialCode'"));
    target.materialName = ((TextView)finder.findRequiredView(source, R.id.materialName, "field 'materialName'"));
    target.materialType = ((TextView)finder.findRequiredView(source, R.id.materialType, "field 'materialType'"));
    target.sizerange = ((TextView)finder.findRequiredView(source, R.id.sizerange, "field 'sizerange'"));
    target.quantity = ((TextView)finder.findRequiredView(source, R.id.quantity, "field 'quantity'"));
    target.totalWeight = ((TextView)finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'"));
    target.packWeight = ((TextView)finder.findRequiredView(source, R.id.packWeight, "field 'packWeight'"));
    target.actualWeight = ((TextView)finder.findRequiredView(source, R.id.actualWeight, "field 'actualWeight'"));
  }

  /**
   * All eight fields are cleared, so inject must run again before this holder's setText calls can
   * be used.
   */
  public static void reset(DispatchdetailSecondAdapter.ViewHolder target) {
    target.materialCode = null;
    target.materialName = null;
    target.materialType = null;
    target.sizerange = null;
    target.quantity = null;
    target.totalWeight = null;
    target.packWeight = null;
    target.actualWeight = null;
  }
}
