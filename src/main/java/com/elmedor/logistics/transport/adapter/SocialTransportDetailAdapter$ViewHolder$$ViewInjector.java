/*
 * Binds the 22 view fields of SocialTransportDetailAdapter.ViewHolder to the widgets of an
 * inflated row, and unbinds them again. inject looks up each id in source through ButterKnife's
 * Finder and casts the result to the field's widget type. reset nulls the same fields, so the
 * holder stops referencing the row's widgets.
 */
package com.elmedor.logistics.transport.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SocialTransportDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView gets a description string to use in its failure report, so a row layout
   * missing any of these ids makes inject fail instead of leaving a field null. Each cast assumes
   * the id names a widget of the declared type; for example, etdispatchweight must be an EditText
   * and llAll a LinearLayout, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final SocialTransportDetailAdapter.ViewHolder target, Object source) {
    target.tvgoodname = (TextView) finder.findRequiredView(source, R.id.tvgoodname, "field 'tvgoodname'");
    target.tvspec = (TextView) finder.findRequiredView(source, R.id.tvspec, "field 'tvspec'");
    target.tvmaterial = (TextView) finder.findRequiredView(source, R.id.tvmaterial, "field 'tvmaterial'");
    target.tvproducer = (TextView) finder.findRequiredView(source, R.id.tvproducer, "field 'tvproducer'");
    target.tvlength = (TextView) finder.findRequiredView(source, R.id.tvlength, "field 'tvlength'");
    target.tvweight = (TextView) finder.findRequiredView(source, R.id.tvweight, "field 'tvweight'");
    target.tvjiancount = (TextView) finder.findRequiredView(source, R.id.tvjiancount, "field 'tvjiancount'");
    target.etdispatchweight = (EditText) finder.findRequiredView(source, R.id.etdispatchweight, "field 'etdispatchweight'");
    target.etdispatchcount = (EditText) finder.findRequiredView(source, R.id.etdispatchcount, "field 'etdispatchcount'");
    target.linear_visible = (LinearLayout) finder.findRequiredView(source, R.id.linear_visible, "field 'linear_visible'");
    target.etGrossWeight = (EditText) finder.findRequiredView(source, R.id.etGrossWeight, "field 'etGrossWeight'");
    target.tareWeight = (EditText) finder.findRequiredView(source, R.id.tareWeight, "field 'tareWeight'");
    target.etNetWeight = (EditText) finder.findRequiredView(source, R.id.etNetWeight, "field 'etNetWeight'");
    target.linear_notes = (LinearLayout) finder.findRequiredView(source, R.id.linear_notes, "field 'linear_notes'");
    target.et_notes = (EditText) finder.findRequiredView(source, R.id.et_notes, "field 'et_notes'");
    target.checkBox = (CheckBox) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.llAll = (LinearLayout) finder.findRequiredView(source, R.id.llAll, "field 'llAll'");
    target.tvGoodnameText = (TextView) finder.findRequiredView(source, R.id.tvGoodnameText, "field 'tvGoodnameText'");
    target.tvMaterialText = (TextView) finder.findRequiredView(source, R.id.tvMaterialText, "field 'tvMaterialText'");
    target.llLength = (LinearLayout) finder.findRequiredView(source, R.id.llLength, "field 'llLength'");
    target.llJiancount = (LinearLayout) finder.findRequiredView(source, R.id.llJiancount, "field 'llJiancount'");
    target.llDispatchcount = (LinearLayout) finder.findRequiredView(source, R.id.llDispatchcount, "field 'llDispatchcount'");
  }

  /**
   * Clears every field that inject assigns, in the same order. After this call the holder holds no
   * view references, and any code reading its fields before another inject would see null.
   */
  public static void reset(SocialTransportDetailAdapter.ViewHolder target) {
    target.tvgoodname = null;
    target.tvspec = null;
    target.tvmaterial = null;
    target.tvproducer = null;
    target.tvlength = null;
    target.tvweight = null;
    target.tvjiancount = null;
    target.etdispatchweight = null;
    target.etdispatchcount = null;
    target.linear_visible = null;
    target.etGrossWeight = null;
    target.tareWeight = null;
    target.etNetWeight = null;
    target.linear_notes = null;
    target.et_notes = null;
    target.checkBox = null;
    target.llAll = null;
    target.tvGoodnameText = null;
    target.tvMaterialText = null;
    target.llLength = null;
    target.llJiancount = null;
    target.llDispatchcount = null;
  }
}
