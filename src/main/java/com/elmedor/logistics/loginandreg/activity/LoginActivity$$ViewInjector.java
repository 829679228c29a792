/*
 * Binds the login screen's views into LoginActivity's fields and clears them again. inject looks
 * up each view by resource id in source and casts it to the field's type, and reset sets the same
 * thirteen fields back to null. ButterKnife.inject in LoginActivity reaches inject, so these
 * fields are usable only after that call.
 */
package com.elmedor.logistics.loginandreg.activity;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class LoginActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, and the error
   * carries the quoted field description. A cast also fails if an id belongs to a view of another
   * type.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.loginandreg.activity.LoginActivity target, Object source) {
    target.actionbarText = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (android.widget.Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.etNumber = (android.widget.EditText) finder.findRequiredView(source, R.id.etNumber, "field 'etNumber'");
    // Field and id names differ here and below: et_password is bound to etPwd, btn_login to subBtn
    // and btForget to bt_forget, so renaming either side means editing this line.
    target.et_password = (android.widget.EditText) finder.findRequiredView(source, R.id.etPwd, "field 'et_password'");
    target.btn_login = (android.widget.Button) finder.findRequiredView(source, R.id.subBtn, "field 'btn_login'");
    target.bt_regperson = (android.widget.Button) finder.findRequiredView(source, R.id.bt_regperson, "field 'bt_regperson'");
    target.bt_regbusiness = (android.widget.Button) finder.findRequiredView(source, R.id.bt_regbusiness, "field 'bt_regbusiness'");
    target.cbIsLogin = (android.widget.CheckBox) finder.findRequiredView(source, R.id.cbIsLogin, "field 'cbIsLogin'");
    target.btForget = (android.widget.TextView) finder.findRequiredView(source, R.id.bt_forget, "field 'btForget'");
    target.registerPanel = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.registerPanel, "field 'registerPanel'");
    target.loginPanel = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'");
    target.screen = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.screen, "field 'screen'");
  }

  /**
   * Mirrors inject field for field, so a field added there needs a matching line here.
   */
  public static void reset(com.elmedor.logistics.loginandreg.activity.LoginActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.etNumber = null;
    target.et_password = null;
    target.btn_login = null;
    target.bt_regperson = null;
    target.bt_regbusiness = null;
    target.cbIsLogin = null;
    target.btForget = null;
    target.registerPanel = null;
    target.loginPanel = null;
    target.screen = null;
  }
}
