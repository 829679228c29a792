/*
 * Wires the views of SelectTransferActivity's layout into its fields: inject fetches each required
 * id through the ButterKnife finder, casts it and assigns it, and reset nulls the same six fields.
 * Every id must exist in the layout the activity sets before injecting.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class SelectTransferActivity$$ViewInjector {
  /**
   * An absent id makes the finder fail, naming the quoted field; a view of another class fails at
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.SelectTransferActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.transfer = (EditText) finder.findRequiredView(source, R.id.transfer, "field 'transfer'");
    target.btSearch = (Button) finder.findRequiredView(source, R.id.btSearch, "field 'btSearch'");
    target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
  }

  /**
   * After this, the activity's view fields are all null until inject runs again.
   */
  public static void reset(com.elmedor.logistics.sender.activity.SelectTransferActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.transfer = null;
    target.btSearch = null;
    target.xl_list = null;
  }
}
