/*
 * Binds the registration screen's seventeen views into RegisterActivity's fields and clears them
 * again. inject finds each view by resource id in source and casts it to the field's type, and
 * reset nulls the same seventeen fields. RegisterActivity's ButterKnife.inject call reaches
 * inject, so its initview and click handling rely on every one of these fields being set first.
 */
package com.elmedor.logistics.loginandreg.activity;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Every lookup is required. A layout lacking one of these ids, including the company section
   * that only the business variant shows, fails here with the quoted field description, so both
   * registration variants need the full layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.loginandreg.activity.RegisterActivity target, Object source) {
    target.actionbarText = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.et_drivername = (android.widget.EditText) finder.findRequiredView(source, R.id.et_drivername, "field 'et_drivername'");
    target.tv_drivername = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_drivername, "field 'tv_drivername'");
    target.et_password = (android.widget.EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_surepass = (android.widget.EditText) finder.findRequiredView(source, R.id.et_surepass, "field 'et_surepass'");
    target.et_phone = (android.widget.EditText) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.tv_phone = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.et_messagecode = (android.widget.EditText) finder.findRequiredView(source, R.id.et_messagecode, "field 'et_messagecode'");
    // Uses the same subBtn id as LoginActivity's login button; each binding resolves against the
    // layout of the activity passed as source.
    target.subBtn = (android.widget.Button) finder.findRequiredView(source, R.id.subBtn, "field 'subBtn'");
    target.tv_login = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_gainmessage = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_gainmessage, "field 'tv_gainmessage'");
    target.onclickLayoutRight = (android.widget.Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.et_companyname = (android.widget.EditText) finder.findRequiredView(source, R.id.et_companyname, "field 'et_companyname'");
    target.et_companyshortname = (android.widget.EditText) finder.findRequiredView(source, R.id.et_companyshortname, "field 'et_companyshortname'");
    target.et_personname = (android.widget.EditText) finder.findRequiredView(source, R.id.et_personname, "field 'et_personname'");
    target.ll_companyinfo = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_companyinfo, "field 'll_companyinfo'");
  }

  /**
   * Mirrors inject field for field, so a field added there needs a matching line here.
   */
  public static void reset(com.elmedor.logistics.loginandreg.activity.RegisterActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.et_drivername = null;
    target.tv_drivername = null;
    target.et_password = null;
    target.et_surepass = null;
    target.et_phone = null;
    target.tv_phone = null;
    target.et_messagecode = null;
    target.subBtn = null;
    target.tv_login = null;
    target.tv_gainmessage = null;
    target.onclickLayoutRight = null;
    target.et_companyname = null;
    target.et_companyshortname = null;
    target.et_personname = null;
    target.ll_companyinfo = null;
  }
}
