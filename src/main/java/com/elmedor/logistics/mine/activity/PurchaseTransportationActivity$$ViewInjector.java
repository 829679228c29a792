/*
 * Binds the views of PurchaseTransportationActivity to its fields, and later clears those fields.
 * inject looks up each view id in source and stores the cast view into the matching field. reset
 * sets the same fields back to null. Each field written in inject is cleared in reset, so when a
 * bound view is added, both methods must change together.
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

/**
 * ButterKnife calls these two static methods: inject after the layout is set, and reset when the
 * binding is released. Neither method keeps any state of its own.
 */
public class PurchaseTransportationActivity$$ViewInjector {

    /**
     * findRequiredView fails when the id is not in the inflated layout, and the quoted third
     * argument names the field in that error. Every binding here is required, so each of these ids
     * must exist in the layout. Each cast must also match the widget type the layout declares for
     * that id.
     */
    public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.mine.activity.PurchaseTransportationActivity target, Object source) {
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.beginTime = (TextView) finder.findRequiredView(source, R.id.beginTime, "field 'beginTime'");
        target.endTime = (TextView) finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
        target.status = (TextView) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.transOrderCode = (EditText) finder.findRequiredView(source, R.id.transOrderCode, "field 'transOrderCode'");
        target.goodsOrderCode = (EditText) finder.findRequiredView(source, R.id.goodsOrderCode, "field 'goodsOrderCode'");
        target.sourceCode = (EditText) finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode'");
        target.collectCompany = (EditText) finder.findRequiredView(source, R.id.collectCompany, "field 'collectCompany'");
        target.supplyCompany = (EditText) finder.findRequiredView(source, R.id.supplyCompany, "field 'supplyCompany'");
        target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
        target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
        // The field name and the layout id differ here: xlList is bound to PurchaseXlList, so
        // renaming either one needs care.
        target.xlList = (XListView) finder.findRequiredView(source, R.id.PurchaseXlList, "field 'xlList'");
        target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        target.ManualGet = (TextView) finder.findRequiredView(source, R.id.ManualGet, "field 'ManualGet'");
    }

    /**
     * Nulls every field that inject sets, so the activity stops holding its views. Nothing else is
     * touched.
     */
    public static void reset(com.elmedor.logistics.mine.activity.PurchaseTransportationActivity target) {
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.actionbarText = null;
        target.beginTime = null;
        target.endTime = null;
        target.status = null;
        target.transOrderCode = null;
        target.goodsOrderCode = null;
        target.sourceCode = null;
        target.collectCompany = null;
        target.supplyCompany = null;
        target.resetButton = null;
        target.confirmButton = null;
        target.xlList = null;
        target.menu_right = null;
        target.drawerLayout = null;
        target.ManualGet = null;
    }
}
