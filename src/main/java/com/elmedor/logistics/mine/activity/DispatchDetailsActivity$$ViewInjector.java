/*
 * Binds DispatchDetailsActivity's view fields to the views of its layout and clears them again.
 * inject looks up each id through the Finder in the given source and casts the view to the field's
 * declared type; reset sets those same fields back to null. inject therefore has to run after the
 * layout exists and before any field is read, and reset once the views are no longer needed.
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

// Generated code from Butter Knife. Do not modify!
public class DispatchDetailsActivity$$ViewInjector {
  /**
   * Every lookup is required: Butter Knife's Finder fails when an id is missing from source and
   * uses the quoted text to name the field. A view whose class does not match the cast throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final DispatchDetailsActivity target, Object source) {
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.dispatchXlList = (XListView) finder.findRequiredView(source, R.id.dispatchXlList, "field 'dispatchXlList'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvStatu = (TextView) finder.findRequiredView(source, R.id.tvStatu, "field 'tvStatu'");
    target.etDispatchOrderNo = (EditText) finder.findRequiredView(source, R.id.etDispatchOrderNo, "field 'etDispatchOrderNo'");
    target.etCarNo = (EditText) finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
    target.etCarName = (EditText) finder.findRequiredView(source, R.id.etCarName, "field 'etCarName'");
    target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
  }

  /**
   * Nulls exactly the fields that inject fills, one for one, so the activity keeps no references
   * to the views.
   */
  public static void reset(DispatchDetailsActivity target) {
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.actionbarText = null;
    target.dispatchXlList = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvStatu = null;
    target.etDispatchOrderNo = null;
    target.etCarNo = null;
    target.etCarName = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.menu_right = null;
    target.drawerLayout = null;
  }
}
