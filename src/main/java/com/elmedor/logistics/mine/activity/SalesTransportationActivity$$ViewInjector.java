/*
 * Binds each annotated view field of SalesTransportationActivity to its view in the given source
 * through ButterKnife's Finder, and clears those fields again. inject has to run after the layout
 * is set, because every lookup is a required one that fails, naming the field, when its id is
 * absent. reset nulls the same fields so the activity no longer holds its views.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SalesTransportationActivity$$ViewInjector
{
  /**
   * Looks up each id in source and casts it to the field's declared type, so a view of a different
   * class in the layout would fail the cast here. The quoted string describes the field in the
   * error raised when a required view is missing.
   */
  public static void inject(ButterKnife.Finder finder, SalesTransportationActivity activity, Object source)
  {
    activity.onclickLayoutLeft = ((RelativeLayout)finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'"));
    activity.onclickLayoutRight = ((Button)finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'"));
    activity.actionbarText = ((TextView)finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'"));
    activity.beginTime = ((TextView)finder.findRequiredView(source, R.id.beginTime, "field 'beginTime'"));
    activity.endTime = ((TextView)finder.findRequiredView(source, R.id.endTime, "field 'endTime'"));
    activity.goodsOrderType = ((TextView)finder.findRequiredView(source, R.id.goodsOrderType, "field 'goodsOrderType'"));
    activity.itemPriceType = ((TextView)finder.findRequiredView(source, R.id.itemPriceType, "field 'itemPriceType'"));
    activity.status = ((TextView)finder.findRequiredView(source, R.id.status, "field 'status'"));
    activity.transOrderCode = ((EditText)finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'"));
    activity.goodsOrderCode = ((EditText)finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'"));
    activity.sourceCode = ((EditText)finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'"));
    activity.customerName = ((EditText)finder.findRequiredView(source, R.id.customerName, "field 'customerName'"));
    activity.putGoodsPlace = ((EditText)finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'"));
    activity.targetPlace = ((EditText)finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'"));
    activity.corpName = ((EditText)finder.findRequiredView(source, R.id.corpName, "field 'corpName'"));
    activity.resetButton = ((TextView)finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'"));
    activity.confirmButton = ((TextView)finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'"));
    // Field name and layout id differ on this line: xlList is bound to salesXlList, so renaming
    // either side means keeping this line and the @InjectView annotation in step.
    activity.xlList = ((XListView)finder.findRequiredView(source, R.id.salesXlList, "field 'xlList'"));
    activity.menu_right = ((LinearLayout)finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'"));
    activity.drawerLayout = ((DrawerLayout)finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"));
    activity.ManualGet = ((TextView)finder.findRequiredView(source, R.id.ManualGet, "field 'ManualGet'"));
  }

  /**
   * Nulls exactly the fields inject assigns, in the same order, so any field added to inject needs
   * a matching line here.
   */
  public static void reset(SalesTransportationActivity activity)
  {
    activity.onclickLayoutLeft = null;
    activity.onclickLayoutRight = null;
    activity.actionbarText = null;
    activity.beginTime = null;
    activity.endTime = null;
    activity.goodsOrderType = null;
    activity.itemPriceType = null;
    activity.status = null;
    activity.transOrderCode = null;
    activity.goodsOrderCode = null;
    activity.sourceCode = null;
    activity.customerName = null;
    activity.putGoodsPlace = null;
    activity.targetPlace = null;
    activity.corpName = null;
    activity.resetButton = null;
    activity.confirmButton = null;
    activity.xlList = null;
    activity.menu_right = null;
    activity.drawerLayout = null;
    activity.ManualGet = null;
  }
}
