/*
 * Holds the lookup code that the new-goods row holder uses to bind its view fields. The holder's
 * constructor calls ButterKnife.inject, which runs inject here to fill each field from the row
 * view by resource id. reset clears those fields again.
 */
package com.elmedor.logistics.gccys.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class GccysNewGoodsAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each findRequiredView call fails with an error naming the field if source lacks that id, so
   * item_gccys_newgoods must contain all eleven ids. Each result is cast to its field's type:
   * TextView for ten fields and RecyclerView for rcvButton.
   */
  public static void inject(ButterKnife.Finder finder, GccysNewGoodsAdapter.ViewHolder holder, Object source)
  {
    // The final string is used only in the error message when the view is missing.
    holder.tvGoodsOrderCode = ((TextView)finder.findRequiredView(source, R.id.tv_goodsOrderCode, "field 'tvGoodsOrderCode'"));
    holder.tvUserName = ((TextView)finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'"));
    holder.tvTargetPlace = ((TextView)finder.findRequiredView(source, R.id.tv_targetPlace, "field 'tvTargetPlace'"));
    holder.tvConstructionContent = ((TextView)finder.findRequiredView(source, R.id.tv_constructionContent, "field 'tvConstructionContent'"));
    holder.tvConstructionTime = ((TextView)finder.findRequiredView(source, R.id.tv_constructionTime, "field 'tvConstructionTime'"));
    holder.tvUsetime = ((TextView)finder.findRequiredView(source, R.id.tv_usetime, "field 'tvUsetime'"));
    holder.tvConstructionPrice = ((TextView)finder.findRequiredView(source, R.id.tv_constructionPrice, "field 'tvConstructionPrice'"));
    holder.tvLinkmanTp = ((TextView)finder.findRequiredView(source, R.id.tv_linkmanTp, "field 'tvLinkmanTp'"));
    holder.tvLinkmanMobileTp = ((TextView)finder.findRequiredView(source, R.id.tv_linkmanMobileTp, "field 'tvLinkmanMobileTp'"));
    holder.tvGrabNum = ((TextView)finder.findRequiredView(source, R.id.tv_grabNum, "field 'tvGrabNum'"));
    holder.rcvButton = ((RecyclerView)finder.findRequiredView(source, R.id.rcvButton, "field 'rcvButton'"));
  }
  
  /**
   * Sets every field that inject filled back to null, so the holder no longer refers to the row's
   * views.
   */
  public static void reset(GccysNewGoodsAdapter.ViewHolder holder)
  {
    holder.tvGoodsOrderCode = null;
    holder.tvUserName = null;
    holder.tvTargetPlace = null;
    holder.tvConstructionContent = null;
    holder.tvConstructionTime = null;
    holder.tvUsetime = null;
    holder.tvConstructionPrice = null;
    holder.tvLinkmanTp = null;
    holder.tvLinkmanMobileTp = null;
    holder.tvGrabNum = null;
    holder.rcvButton = null;
  }
}
