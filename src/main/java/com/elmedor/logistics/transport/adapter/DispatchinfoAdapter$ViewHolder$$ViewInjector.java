/*
 * Binds a DispatchinfoAdapter.ViewHolder to the views of one inflated row. inject looks up each
 * layout id under source through the ButterKnife Finder, casts the result to TextView or
 * LinearLayout, and stores it in the holder field of the same name. reset sets those same fields
 * back to null, in the same order. The holder relies on inject running before any of its fields is
 * read.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * Holds static helpers only, so no instance is created and all binding state lives in the target
 * holder.
 */
public class DispatchinfoAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the row View handed over by the holder's constructor. findRequiredView throws when
   * the id is not found under source, and the exception message includes the given description,
   * such as field 'tvMaterial'. A layout that lacks any of these ids therefore fails at bind time
   * rather than later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final DispatchinfoAdapter.ViewHolder target, Object source) {
    // Each cast must match the widget class used for that id in the layout. If an id meant for a
    // TextView points at another widget type, the cast throws ClassCastException.
    target.tvMaterial = (TextView) finder.findRequiredView(source, R.id.tvMaterial, "field 'tvMaterial'");
    target.tvSpec = (TextView) finder.findRequiredView(source, R.id.tvSpec, "field 'tvSpec'");
    target.tvdispatchcode = (TextView) finder.findRequiredView(source, R.id.tvdispatchcode, "field 'tvdispatchcode'");
    // The LinearLayout fields are containers whose visibility the adapter switches, and the
    // TextView fields carry text or click listeners. The type in each cast must stay in step with
    // the field's declared type in the holder.
    target.linear_sourceCode_visible = (LinearLayout) finder.findRequiredView(source, R.id.linear_sourceCode_visible, "field 'linear_sourceCode_visible'");
    target.bill_title_text = (TextView) finder.findRequiredView(source, R.id.bill_title_text, "field 'bill_title_text'");
    target.tvbilloflading = (TextView) finder.findRequiredView(source, R.id.tvbilloflading, "field 'tvbilloflading'");
    target.state = (TextView) finder.findRequiredView(source, R.id.state, "field 'state'");
    target.tvcarno = (TextView) finder.findRequiredView(source, R.id.tvcarno, "field 'tvcarno'");
    target.tvdrivername = (TextView) finder.findRequiredView(source, R.id.tvdrivername, "field 'tvdrivername'");
    target.tvdriverphone = (TextView) finder.findRequiredView(source, R.id.tvdriverphone, "field 'tvdriverphone'");
    target.tvweightcount = (TextView) finder.findRequiredView(source, R.id.tvweightcount, "field 'tvweightcount'");
    target.tvrealweightcount = (TextView) finder.findRequiredView(source, R.id.tvrealweightcount, "field 'tvrealweightcount'");
    target.tvtime = (TextView) finder.findRequiredView(source, R.id.tvtime, "field 'tvtime'");
    target.tvmap = (TextView) finder.findRequiredView(source, R.id.tvmap, "field 'tvmap'");
    target.tv_seepicture = (TextView) finder.findRequiredView(source, R.id.tv_seepicture, "field 'tv_seepicture'");
    target.tvrevoke = (TextView) finder.findRequiredView(source, R.id.tvrevoke, "field 'tvrevoke'");
    target.tvdispatchtext = (TextView) finder.findRequiredView(source, R.id.tvdispatchtext, "field 'tvdispatchtext'");
    target.tvCarNotext = (TextView) finder.findRequiredView(source, R.id.tvCarNotext, "field 'tvCarNotext'");
    target.tvDriverNameText = (TextView) finder.findRequiredView(source, R.id.tvDriverNameText, "field 'tvDriverNameText'");
    target.tvdriverphoneText = (TextView) finder.findRequiredView(source, R.id.tvdriverphoneText, "field 'tvdriverphoneText'");
    target.tvWeightCount = (TextView) finder.findRequiredView(source, R.id.tvWeightCount, "field 'tvWeightCount'");
    target.tvRealWeightCounttext = (TextView) finder.findRequiredView(source, R.id.tvRealWeightCounttext, "field 'tvRealWeightCounttext'");
    // llAll goes to AppUtils.listLinePadding with the list size and the row position on every
    // bind, so it must be present in every row.
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.ll_revoke = (LinearLayout) finder.findRequiredView(source, R.id.ll_revoke, "field 'll_revoke'");
    target.ll_map = (LinearLayout) finder.findRequiredView(source, R.id.ll_map, "field 'll_map'");
    target.ll_seepicture = (LinearLayout) finder.findRequiredView(source, R.id.ll_seepicture, "field 'll_seepicture'");
    target.ll_actual = (LinearLayout) finder.findRequiredView(source, R.id.ll_actual, "field 'll_actual'");
    target.llModifyCar = (LinearLayout) finder.findRequiredView(source, R.id.llModifyCar, "field 'llModifyCar'");
    target.llModifyUser = (LinearLayout) finder.findRequiredView(source, R.id.llModifyUser, "field 'llModifyUser'");
    target.tvModifyCar = (TextView) finder.findRequiredView(source, R.id.tvModifyCar, "field 'tvModifyCar'");
    target.tvModifyUser = (TextView) finder.findRequiredView(source, R.id.tvModifyUser, "field 'tvModifyUser'");
    target.tv_actual = (TextView) finder.findRequiredView(source, R.id.tv_actual, "field 'tv_actual'");
    target.linear_visible = (LinearLayout) finder.findRequiredView(source, R.id.linear_visible, "field 'linear_visible'");
    target.tvnameOfTheMaterial = (TextView) finder.findRequiredView(source, R.id.tvnameOfTheMaterial, "field 'tvnameOfTheMaterial'");
    target.tvGrossWeightOfSupply = (TextView) finder.findRequiredView(source, R.id.tvGrossWeightOfSupply, "field 'tvGrossWeightOfSupply'");
    target.tvTareWeightOfSupply = (TextView) finder.findRequiredView(source, R.id.tvTareWeightOfSupply, "field 'tvTareWeightOfSupply'");
    target.tvNetWeightOfSupply = (TextView) finder.findRequiredView(source, R.id.tvNetWeightOfSupply, "field 'tvNetWeightOfSupply'");
    target.tvNameOfVessel = (TextView) finder.findRequiredView(source, R.id.tvNameOfVessel, "field 'tvNameOfVessel'");
    target.tvPort = (TextView) finder.findRequiredView(source, R.id.tvPort, "field 'tvPort'");
    target.tvCarriers = (TextView) finder.findRequiredView(source, R.id.tvCarriers, "field 'tvCarriers'");
    target.tvTotheTime = (TextView) finder.findRequiredView(source, R.id.tvTotheTime, "field 'tvTotheTime'");
    // Like the modify, map and picture rows, the queue row is a container paired with a TextView.
    // The adapter shows or hides the container and attaches the click listener to the TextView
    // inside it.
    target.ll_queue = (LinearLayout) finder.findRequiredView(source, R.id.ll_queue, "field 'll_queue'");
    target.tv_queue = (TextView) finder.findRequiredView(source, R.id.tv_queue, "field 'tv_queue'");
    target.tvTargetPlaceData = (TextView) finder.findRequiredView(source, R.id.tvTargetPlaceData, "field 'tvTargetPlaceData'");
    target.tvDistance = (TextView) finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvCustomerName = (TextView) finder.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName'");
    target.tvChangeCarNo = (TextView) finder.findRequiredView(source, R.id.tvChangeCarNo, "field 'tvChangeCarNo'");
    target.llRealWeightCounttext = (LinearLayout) finder.findRequiredView(source, R.id.llRealWeightCounttext, "field 'llRealWeightCounttext'");
    // Lookups run top to bottom and stop at the first missing id because of the throw, so the
    // fields after that point stay unassigned.
    target.linearChangeCarNo = (LinearLayout) finder.findRequiredView(source, R.id.linearChangeCarNo, "field 'linearChangeCarNo'");
  }

  /**
   * Drops the holder's references to the row's views. After reset, any code that reads one of
   * these fields gets null until inject runs again.
   */
  public static void reset(DispatchinfoAdapter.ViewHolder target) {
    target.tvMaterial = null;
    target.tvSpec = null;
    target.tvdispatchcode = null;
    target.linear_sourceCode_visible = null;
    target.bill_title_text = null;
    target.tvbilloflading = null;
    target.state = null;
    target.tvcarno = null;
    target.tvdrivername = null;
    target.tvdriverphone = null;
    target.tvweightcount = null;
    target.tvrealweightcount = null;
    target.tvtime = null;
    target.tvmap = null;
    target.tv_seepicture = null;
    target.tvrevoke = null;
    target.tvdispatchtext = null;
    target.tvCarNotext = null;
    target.tvDriverNameText = null;
    target.tvdriverphoneText = null;
    target.tvWeightCount = null;
    target.tvRealWeightCounttext = null;
    target.llAll = null;
    target.ll_revoke = null;
    target.ll_map = null;
    target.ll_seepicture = null;
    target.ll_actual = null;
    target.llModifyCar = null;
    target.llModifyUser = null;
    target.tvModifyCar = null;
    target.tvModifyUser = null;
    target.tv_actual = null;
    target.linear_visible = null;
    target.tvnameOfTheMaterial = null;
    target.tvGrossWeightOfSupply = null;
    target.tvTareWeightOfSupply = null;
    target.tvNetWeightOfSupply = null;
    target.tvNameOfVessel = null;
    target.tvPort = null;
    target.tvCarriers = null;
    target.tvTotheTime = null;
    target.ll_queue = null;
    target.tv_queue = null;
    target.tvTargetPlaceData = null;
    target.tvDistance = null;
    target.tvCustomerName = null;
    target.tvChangeCarNo = null;
    target.llRealWeightCounttext = null;
    // This list must name the same fields as inject. A field added there but left out here keeps
    // its old view after reset.
    target.linearChangeCarNo = null;
  }
}
