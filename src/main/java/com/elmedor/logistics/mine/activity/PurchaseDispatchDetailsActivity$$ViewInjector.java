/*
 * Binds the fourteen view fields of PurchaseDispatchDetailsActivity to views in its layout and
 * later clears them. inject looks up each id through the ButterKnife finder, casts the result to
 * the field's declared type and assigns it. reset sets the same fields back to null. The ids and
 * types here must match the @InjectView fields and the layout, or inject fails at the lookup or at
 * the cast.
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

public class PurchaseDispatchDetailsActivity$$ViewInjector {
    /**
     * Each lookup passes a description such as "field 'tvStatu'", so a missing required view can
     * be reported by field name. The cast fails with a ClassCastException if the layout puts a
     * different widget class at that id.
     */
    public static void inject(ButterKnife.Finder finder, final PurchaseDispatchDetailsActivity target, Object source) {
        target.onclickLayoutLeft = 
((RelativeLayout)finder.findRequiredView(
source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'"));
        target.onclickLayoutRight = 
((Button)finder.findRequiredView(
source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'"));
        target.actionbarText = 
((TextView)finder.findRequiredView(
source, R.id.actionbarText, "field 'actionbarText'"));
        target.dispatchXlList = 
((XListView)finder.findRequiredView(
source, R.id.dispatchXlList, "field 'dispatchXlList'"));
        target.tvStartTime = 
((TextView)finder.findRequiredView(
source, R.id.tvStartTime, "field 'tvStartTime'"));
        target.tvEndTime = 
((TextView)finder.findRequiredView(
source, R.id.tvEndTime, "field 'tvEndTime'"));
        target.tvStatu = ((TextView)finder.findRequiredView(
source, R.id.tvStatu, "field 'tvStatu'"));
        target.etDispatchOrderNo = 
((EditText)finder.findRequiredView(
source, R.id.etDispatchOrderNo, "field 'etDispatchOrderNo'"));
        target.etCarNo = ((EditText)finder.findRequiredView(
source, R.id.etCarNo, "field 'etCarNo'"));
        target.etCarName = ((EditText)finder.findRequiredView(
source, R.id.etCarName, "field 'etCarName'"));
        target.resetButton = ((TextView)finder.findRequiredView(
source, R.id.resetButton, "field 'resetButton'"));
        target.confirmButton = 
((TextView)finder.findRequiredView(
source, R.id.confirmButton, "field 'confirmButton'"));
        target.menu_right = 
((LinearLayout)finder.findRequiredView(
source, R.id.menu_right, "field 'menu_right'"));
        target.drawerLayout = 
((DrawerLayout)finder.findRequiredView(
source, R.id.drawerLayout, "field 'drawerLayout'"));
    }

    /**
     * Clears every field that inject sets, so the activity no longer holds the view objects after
     * unbinding. Any field added to inject needs a matching line here.
     */
    public static void reset(PurchaseDispatchDetailsActivity target) {
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.actionbarText = null;
        target.dispatchXlList = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvStatu = null;
        target.etDispatchOrderNo = null;
        target.etCarNo = null;
        target.etCarName = null;
        target.resetButton = null;
        target.confirmButton = null;
        target.menu_right = null;
        target.drawerLayout = null;
    }
}
