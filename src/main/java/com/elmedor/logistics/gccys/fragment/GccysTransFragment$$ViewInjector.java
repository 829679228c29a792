/*
 * Binds the fragment's view fields to the views in its layout and clears them again. inject looks
 * up each id through the finder and casts the result to the field's declared type. reset sets the
 * same thirteen fields back to null. So inject must run before any field is used, and reset runs
 * once the views are no longer needed.
 */
package com.elmedor.logistics.gccys.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elmedor.logistics.R;

public class GccysTransFragment$$ViewInjector {
  /**
   * source is the root the finder searches. findRequiredView fails with the quoted field
   * description in its error when an id is missing, so a layout lacking one of these ids stops
   * injection at that field and leaves the fields after it unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.gccys.fragment.GccysTransFragment target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.recyclerview = (RecyclerView) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.etGoodsNo = (EditText) finder.findRequiredView(source, R.id.etGoodsNo, "field 'etGoodsNo'");
    target.etPutAddress = (EditText) finder.findRequiredView(source, R.id.etPutAddress, "field 'etPutAddress'");
    target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulling the fields drops references to the destroyed views; afterwards any code that reads
   * them must check for null first.
   */
  public static void reset(com.elmedor.logistics.gccys.fragment.GccysTransFragment target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.recyclerview = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etGoodsNo = null;
    target.etPutAddress = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.menu_right = null;
    target.drawerLayout = null;
    target.refreshLayout = null;
  }
}
