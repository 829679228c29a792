/*
 * Binds the six views of AdmissionDriverSeeCarActivity to its fields by resource id and can clear
 * them again. Each lookup uses findRequiredView, which throws if the id is not in the layout, so
 * inject must run after the layout is set. reset nulls the same fields so the activity stops
 * referring to the views.
 */
package com.elmedor.logistics.mine.activity;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class AdmissionDriverSeeCarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.AdmissionDriverSeeCarActivity target, Object source) {
    target.actionbarText = (android.widget.TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (android.widget.Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    // mjhyEdit is bound as an EditText here, unlike the TextView phone field bound for the
    // add-driver screen.
    target.mjhyEdit = (android.widget.EditText) finder.findRequiredView(source, R.id.mjhyEdit, "field 'mjhyEdit'");
    target.tvSearch = (android.widget.TextView) finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.lvList = (android.widget.ListView) finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
  }

  public static void reset(com.elmedor.logistics.mine.activity.AdmissionDriverSeeCarActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.mjhyEdit = null;
    target.tvSearch = null;
    target.lvList = null;
  }
}
