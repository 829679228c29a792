/*
 * Binds the six TextViews of a SentSelectTransferAdapter row holder to views found by id in a
 * source. reset sets the same six fields back to null, so the holder stops referring to the row.
 */
package com.elmedor.logistics.sender.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SentSelectTransferAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView makes a layout missing any of these ids fail here, naming the field, rather
   * than later when getView sets the text.
   */
  public static void inject(ButterKnife.Finder finder, final SentSelectTransferAdapter.ViewHolder target, Object source) {
    target.corpName = (TextView) finder.findRequiredView(source, R.id.corpName, "field 'corpName'");
    target.linkman = (TextView) finder.findRequiredView(source, R.id.linkman, "field 'linkman'");
    target.linkmanMobile = (TextView) finder.findRequiredView(source, R.id.linkmanMobile, "field 'linkmanMobile'");
    target.totalWeight = (TextView) finder.findRequiredView(source, R.id.totalWeight, "field 'totalWeight'");
    target.transOrderCode = (TextView) finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
    target.createTime = (TextView) finder.findRequiredView(source, R.id.createTime, "field 'createTime'");
  }

  public static void reset(SentSelectTransferAdapter.ViewHolder target) {
    target.corpName = null;
    target.linkman = null;
    target.linkmanMobile = null;
    target.totalWeight = null;
    target.transOrderCode = null;
    target.createTime = null;
  }
}
