/*
 * Binds each view field of DriverManageActivity to its layout view by id, and later clears those
 * references. inject looks up every view through the given finder and source, then casts it to the
 * field's declared type. reset sets the same fourteen fields back to null, so any code in the
 * activity that reads them afterwards sees null.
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

public class DriverManageActivity$$ViewInjector {
  /**
   * Each lookup is required: the string names the field for the error the finder raises when the
   * id is missing from the source. The cast fails if the view at that id has another type. Lookups
   * run in field order, so the first missing view stops the remaining ones.
   */
  public static void inject(ButterKnife.Finder finder, final DriverManageActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.xlList = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xlList'");
    target.tvAccountType = (TextView) finder.findRequiredView(source, R.id.tvAccountType, "field 'tvAccountType'");
    target.tvDriverType = (TextView) finder.findRequiredView(source, R.id.tvDriverType, "field 'tvDriverType'");
    target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
    target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
    target.bottomBarSlide = (LinearLayout) finder.findRequiredView(source, R.id.bottom_bar_slide, "field 'bottomBarSlide'");
    target.menuRight = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'");
    // This drawer is the one the activity opens and closes around menuRight, the filter panel
    // bound just above.
    target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.etPhone = (EditText) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etDriverName = (EditText) finder.findRequiredView(source, R.id.etDriverName, "field 'etDriverName'");
    target.btnUpload = (Button) finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload'");
  }

  /**
   * Nulls exactly the fields that inject assigned, one for one, and changes nothing on the views
   * themselves.
   */
  public static void reset(DriverManageActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xlList = null;
    target.tvAccountType = null;
    target.tvDriverType = null;
    target.resetButton = null;
    target.confirmButton = null;
    target.bottomBarSlide = null;
    target.menuRight = null;
    target.drawerLayout = null;
    target.etPhone = null;
    target.etDriverName = null;
    target.btnUpload = null;
  }
}
