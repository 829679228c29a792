/*
 * Binds the views of UnsendFragment's layout to its fields and clears them again. inject looks up
 * each view id in source through the ButterKnife Finder and casts the view to the field's type,
 * and reset sets the same fields back to null. Both methods cover the same seventeen fields, so a
 * field added to one needs adding to the other.
 */
package com.elmedor.logistics.sender.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public  class UnsendFragment$$ViewInjector {
    /**
     * findRequiredView fails with the quoted field description when an id is absent from source,
     * so every id here must exist in the layout passed in. A view whose class differs from the
     * field's type makes the cast throw ClassCastException.
     */
    public static void inject(final ButterKnife.Finder finder, final UnsendFragment target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.btnAdd = (Button) finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
        target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
        target.tvStartTime = (TextView) finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
        target.tvEndTime = (TextView) finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
        target.tvStatus = (TextView) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
        target.etGoodsBillCode = (EditText) finder.findRequiredView(source, R.id.etGoodsBillCode, "field 'etGoodsBillCode'");
        target.putGoodsPlace = (EditText) finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace'");
        target.targetPlace = (EditText) finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace'");
        target.etCustomerName = (EditText) finder.findRequiredView(source, R.id.etCustomerName, "field 'etCustomerName'");
        target.etSourceCode = (EditText) finder.findRequiredView(source, R.id.etSourceCode, "field 'etSourceCode'");
        target.resetButton = (TextView) finder.findRequiredView(source, R.id.resetButton, "field 'resetButton'");
        target.confirmButton = (TextView) finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton'");
        target.menu_right = (LinearLayout) finder.findRequiredView(source, R.id.menu_right, "field 'menu_right'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    }

    /**
     * Drops every view reference so the fragment holds no views once its view is gone;
     * UnsendFragment reaches this through ButterKnife.reset in onDestroyView.
     */
    public static void reset(UnsendFragment target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.btnAdd = null;
        target.xl_list = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvStatus = null;
        target.etGoodsBillCode = null;
        target.putGoodsPlace = null;
        target.targetPlace = null;
        target.etCustomerName = null;
        target.etSourceCode = null;
        target.resetButton = null;
        target.confirmButton = null;
        target.menu_right = null;
        target.drawerLayout = null;
    }
}
