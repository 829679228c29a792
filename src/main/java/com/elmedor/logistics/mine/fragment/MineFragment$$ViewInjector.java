/*
 * Binds 23 views of MineFragment's layout to its fields and later clears them. inject looks up
 * each id through the Finder on the given source, casts the view to the field's type and stores it
 * on the target, and reset sets the same fields back to null. ButterKnife.inject(this, view) in
 * MineFragment.onCreateView leads to inject, and ButterKnife.reset(this) in onDestroyView leads to
 * reset. The fields are therefore usable only between those two calls.
 */
package com.elmedor.logistics.mine.fragment;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class MineFragment$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the field when the id is absent from source, so a
   * layout that drops any of these ids breaks injection at once instead of leaving a null field.
   * Each cast must match the field type. For example, onclickLayoutRight is a Button, so the view
   * with that id must be a Button or a subclass, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.fragment.MineFragment target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.tvname = (TextView) finder.findRequiredView(source, R.id.tvname, "field 'tvname'");
    target.tvLoginCode = (TextView) finder.findRequiredView(source, R.id.tvLoginCode, "field 'tvLoginCode'");
    target.tvCheckStatus = (TextView) finder.findRequiredView(source, R.id.tvCheckStatus, "field 'tvCheckStatus'");
    target.llInfo = (LinearLayout) finder.findRequiredView(source, R.id.llInfo, "field 'llInfo'");
    target.llPersonCar = (LinearLayout) finder.findRequiredView(source, R.id.llPersonCar, "field 'llPersonCar'");
    target.llPersonDriver = (LinearLayout) finder.findRequiredView(source, R.id.llPersonDriver, "field 'llPersonDriver'");
    target.llSocialInclusion = (LinearLayout) finder.findRequiredView(source, R.id.llSocialInclusion, "field 'llSocialInclusion'");
    target.llCenterLayout = (LinearLayout) finder.findRequiredView(source, R.id.llCenterLayout, "field 'llCenterLayout'");
    target.llCarManage = (LinearLayout) finder.findRequiredView(source, R.id.llCarManage, "field 'llCarManage'");
    target.llCarLayout = (LinearLayout) finder.findRequiredView(source, R.id.llCarLayout, "field 'llCarLayout'");
    target.llTel = (LinearLayout) finder.findRequiredView(source, R.id.llTel, "field 'llTel'");
    target.llNews = (LinearLayout) finder.findRequiredView(source, R.id.llNews, "field 'llNews'");
    target.llChangePass = (LinearLayout) finder.findRequiredView(source, R.id.llChangePass, "field 'llChangePass'");
    target.llTitle = (LinearLayout) finder.findRequiredView(source, R.id.llTitle, "field 'llTitle'");
    target.tvExit = (TextView) finder.findRequiredView(source, R.id.tvExit, "field 'tvExit'");
    target.tvVersion = (TextView) finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
    target.llSenderLayout = (LinearLayout) finder.findRequiredView(source, R.id.llSenderLayout, "field 'llSenderLayout'");
    target.llSaleBill = (LinearLayout) finder.findRequiredView(source, R.id.llSaleBill, "field 'llSaleBill'");
    target.llPurchaseBill = (LinearLayout) finder.findRequiredView(source, R.id.llPurchaseBill, "field 'llPurchaseBill'");
    target.llTakeManagement = (LinearLayout) finder.findRequiredView(source, R.id.llTakeManagement, "field 'llTakeManagement'");
  }

  /**
   * Clears the fields set by inject, in the same order, so the fragment keeps no views after its
   * view is destroyed. A field added to inject needs a matching line here.
   */
  public static void reset(com.elmedor.logistics.mine.fragment.MineFragment target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.tvname = null;
    target.tvLoginCode = null;
    target.tvCheckStatus = null;
    target.llInfo = null;
    target.llPersonCar = null;
    target.llPersonDriver = null;
    target.llSocialInclusion = null;
    target.llCenterLayout = null;
    target.llCarManage = null;
    target.llCarLayout = null;
    target.llTel = null;
    target.llNews = null;
    target.llChangePass = null;
    target.llTitle = null;
    target.tvExit = null;
    target.tvVersion = null;
    target.llSenderLayout = null;
    target.llSaleBill = null;
    target.llPurchaseBill = null;
    target.llTakeManagement = null;
  }
}
