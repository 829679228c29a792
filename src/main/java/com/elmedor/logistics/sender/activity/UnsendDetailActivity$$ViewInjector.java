/*
 * Copies the four views that UnsendDetailActivity binds by annotation from an inflated source into
 * the activity's fields, and clears them again. inject looks each one up as a required view and
 * casts it to the field's declared type, so the layout must hold all four ids with matching view
 * types. reset nulls the same four fields.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class UnsendDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final UnsendDetailActivity activity, Object source)
  {
    activity.actionbarText = ((TextView)finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'"));
    activity.onclickLayoutLeft = ((RelativeLayout)finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'"));
    activity.onclickLayoutRight = ((Button)finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'"));
    activity.lv_list = ((ListView)finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'"));
  }
  
  public static void reset(UnsendDetailActivity activity)
  {
    activity.actionbarText = null;
    activity.onclickLayoutLeft = null;
    activity.onclickLayoutRight = null;
    activity.lv_list = null;
  }
}
