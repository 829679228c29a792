/*
 * Binds the dispatch screen's view fields and clears them again. inject looks up each of the
 * fourteen views by resource id through the finder and casts it to the field's widget type. The
 * string argument names the field in the error raised when that id is missing from the layout.
 * reset sets the same fields back to null, so any use of a view after reset fails until inject
 * runs again.
 */
package com.elmedor.logistics.transport.activity;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SocialDispatchActivity$$ViewInjector {
  /**
   * Each cast must match the widget in the layout. For example, onclickLayoutRight is a Button and
   * button_search is typed as a TextView, so changing either in the layout means changing the
   * field type here and in the activity.
   */
  public static void inject(ButterKnife.Finder finder,final SocialDispatchActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.lv_list = (ListView) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
    target.tvdriver = (TextView) finder.findRequiredView(source, R.id.tvdriver, "field 'tvdriver'");
    target.tvcar = (TextView) finder.findRequiredView(source, R.id.tvcar, "field 'tvcar'");
    target.linear_visible = (LinearLayout) finder.findRequiredView(source, R.id.linear_visible, "field 'linear_visible'");
    target.tvNameOfVessel = (TextView) finder.findRequiredView(source, R.id.tv_name_of_vessel, "field 'tvNameOfVessel'");
    target.tvPort = (TextView) finder.findRequiredView(source, R.id.tv_port, "field 'tvPort'");
    target.tvCarriers = (AutoCompleteTextView) finder.findRequiredView(source, R.id.tv_carriers, "field 'tvCarriers'");
    target.linear_carrierName = (LinearLayout) finder.findRequiredView(source, R.id.linear_carrierName, "field 'linear_carrierName'");
    target.llDriver = (LinearLayout) finder.findRequiredView(source, R.id.llDriver, "field 'llDriver'");
    target.tv_carrier_name = (TextView) finder.findRequiredView(source, R.id.tv_carrier_name, "field 'tv_carrier_name'");
    target.button_search = (TextView) finder.findRequiredView(source, R.id.button_search, "field 'button_search'");
  }

  /**
   * Clears exactly the fields inject assigns, in the same order, so adding a bound field means
   * adding it to both methods.
   */
  public static void reset(SocialDispatchActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.lv_list = null;
    target.tvdriver = null;
    target.tvcar = null;
    target.linear_visible = null;
    target.tvNameOfVessel = null;
    target.tvPort = null;
    target.tvCarriers = null;
    target.linear_carrierName = null;
    target.llDriver = null;
    target.tv_carrier_name = null;
    target.button_search = null;
  }
}
