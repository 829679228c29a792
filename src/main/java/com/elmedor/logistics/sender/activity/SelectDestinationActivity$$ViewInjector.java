/*
 * Binds the ten view fields of SelectDestinationActivity to their layout views and clears them
 * again. inject looks up each id through the ButterKnife finder against the given source and casts
 * the result to the field's widget type. reset sets the same ten fields to null, so the activity
 * no longer holds those views.
 */
package com.elmedor.logistics.sender.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * Auto-generated file. Do not modify..
 */
public class SelectDestinationActivity$$ViewInjector {
    /**
     * findRequiredView is given a field description that ButterKnife puts in its error when the id
     * is absent from source. Each cast must match the widget type the layout declares for that id,
     * or a ClassCastException is thrown here.
     */
    public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.sender.activity.SelectDestinationActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.placeName = (TextView) finder.findRequiredView(source, R.id.placeName, "field 'placeName'");
        target.address = (EditText) finder.findRequiredView(source, R.id.address, "field 'address'");
        target.linkmanType = (EditText) finder.findRequiredView(source, R.id.linkmanType, "field 'linkmanType'");
        target.linkman = (EditText) finder.findRequiredView(source, R.id.linkman, "field 'linkman'");
        target.linkmanMobile = (EditText) finder.findRequiredView(source, R.id.linkmanMobile, "field 'linkmanMobile'");
        target.btSelect = (Button) finder.findRequiredView(source, R.id.bt_select, "field 'btSelect'");
        target.btSave = (Button) finder.findRequiredView(source, R.id.bt_save, "field 'btSave'");
    }

    /**
     * Releases the view references in the same order inject assigned them. After this call, any
     * use of those fields in the target sees null.
     */
    public static void reset(com.elmedor.logistics.sender.activity.SelectDestinationActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.placeName = null;
        target.address = null;
        target.linkmanType = null;
        target.linkman = null;
        target.linkmanMobile = null;
        target.btSelect = null;
        target.btSave = null;
    }
}
