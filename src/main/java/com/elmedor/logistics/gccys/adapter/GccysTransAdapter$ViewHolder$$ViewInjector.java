/*
 * Binds the transport row holder's ten TextView fields to the row view by resource id when
 * ButterKnife.inject runs from the holder's constructor. reset clears those fields again.
 */
package com.elmedor.logistics.gccys.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class GccysTransAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView fails with an error naming the field if source lacks that id, so
   * item_gccys_trans must contain all ten ids.
   */
  public static void inject(ButterKnife.Finder finder, GccysTransAdapter.ViewHolder holder, Object source)
  {
    holder.tv_transCode = ((TextView)finder.findRequiredView(source, R.id.tv_transCode, "field 'tv_transCode'"));
    holder.tv_newgoodsCode = ((TextView)finder.findRequiredView(source, R.id.tv_newgoodsCode, "field 'tv_newgoodsCode'"));
    holder.tvTargetPlace = ((TextView)finder.findRequiredView(source, R.id.tv_targetPlace, "field 'tvTargetPlace'"));
    holder.tvConstructionContent = ((TextView)finder.findRequiredView(source, R.id.tv_constructionContent, "field 'tvConstructionContent'"));
    holder.tvConstructionTime = ((TextView)finder.findRequiredView(source, R.id.tv_constructionTime, "field 'tvConstructionTime'"));
    holder.tvUsetime = ((TextView)finder.findRequiredView(source, R.id.tv_usetime, "field 'tvUsetime'"));
    holder.tvConstructionPrice = ((TextView)finder.findRequiredView(source, R.id.tv_constructionPrice, "field 'tvConstructionPrice'"));
    holder.tv_corpType = ((TextView)finder.findRequiredView(source, R.id.tv_corpType, "field 'tv_corpType'"));
    holder.tv_linkmanMobileTp = ((TextView)finder.findRequiredView(source, R.id.tv_linkmanMobileTp, "field 'tv_linkmanMobileTp'"));
    holder.tvCreateTime = ((TextView)finder.findRequiredView(source, R.id.tvCreateTime, "field 'tvCreateTime'"));
  }
  
  /**
   * Sets every field that inject filled back to null, so the holder drops its references to the
   * row's views.
   */
  public static void reset(GccysTransAdapter.ViewHolder holder)
  {
    holder.tv_transCode = null;
    holder.tv_newgoodsCode = null;
    holder.tvTargetPlace = null;
    holder.tvConstructionContent = null;
    holder.tvConstructionTime = null;
    holder.tvUsetime = null;
    holder.tvConstructionPrice = null;
    holder.tv_corpType = null;
    holder.tv_linkmanMobileTp = null;
    holder.tvCreateTime = null;
  }
}
