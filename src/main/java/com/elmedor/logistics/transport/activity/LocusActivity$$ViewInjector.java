/*
 * Binds the five views of a LocusActivity to their fields through the ButterKnife finder, casting
 * each to its field's type. The field name is passed as the label for the error when a required
 * view is missing. reset sets all five fields back to null, so the activity stops holding the
 * views after they are unbound.
 */
package com.elmedor.logistics.transport.activity;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class LocusActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LocusActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.wvContent = (WebView) finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'");
    target.myProgressBar = (ProgressBar) finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
  }

  public static void reset(LocusActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.wvContent = null;
    target.myProgressBar = null;
  }
}
