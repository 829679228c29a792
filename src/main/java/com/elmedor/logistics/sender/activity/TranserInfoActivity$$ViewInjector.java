/*
 * Copies the four views that TranserInfoActivity binds by annotation from an inflated source into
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

public class TranserInfoActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final TranserInfoActivity activity, Object source)
  {
    activity.actionbarText = ((TextView)finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'"));
    activity.onclickLayoutLeft = ((RelativeLayout)finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'"));
    activity.onclickLayoutRight = ((Button)finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'"));
    activity.xl_list = ((ListView)finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'"));
  }
  
  public static void reset(TranserInfoActivity activity)
  {
    activity.actionbarText = null;
    activity.onclickLayoutLeft = null;
    activity.onclickLayoutRight = null;
    activity.xl_list = null;
  }
}
