/*
 * Binds the activity's view fields to views in its layout, and later clears them again. inject
 * runs once the content view is set. It looks up each id through the ButterKnife finder and casts
 * the view to the field's widget type. reset sets the same twelve fields back to null.
 */
package com.elmedor.logistics.newsupply.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class SocialNewSupplyDetailActivity$$ViewInjector {
    /**
     * Every lookup is required. If an id is absent from source, the finder raises an error whose
     * message names the field from the quoted description. A layout change that drops one of these
     * ids therefore fails here rather than later with a null view.
     */
    public static void inject(ButterKnife.Finder finder, final SocialNewSupplyDetailActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.lv_list = (ListView) finder.findRequiredView(source, R.id.lv_list, "field 'lv_list'");
        target.tv_time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.et_offer = (EditText) finder.findRequiredView(source, R.id.et_offer, "field 'et_offer'");
        target.tv_offer = (TextView) finder.findRequiredView(source, R.id.tv_offer, "field 'tv_offer'");
        target.ll_baojia = (LinearLayout) finder.findRequiredView(source, R.id.ll_baojia, "field 'll_baojia'");
        target.tv_qiangdan = (TextView) finder.findRequiredView(source, R.id.tv_qiangdan, "field 'tv_qiangdan'");
        target.ll_bottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
        target.ll_qiangdan = (LinearLayout) finder.findRequiredView(source, R.id.ll_qiangdan, "field 'll_qiangdan'");
        target.ll_downtime = (LinearLayout) finder.findRequiredView(source, R.id.ll_downtime, "field 'll_downtime'");
    }

    /**
     * Drops every reference set by inject so the activity no longer holds its views; any of these
     * fields read after this is null.
     */
    public static void reset(SocialNewSupplyDetailActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.lv_list = null;
        target.tv_time = null;
        target.et_offer = null;
        target.tv_offer = null;
        target.ll_baojia = null;
        target.tv_qiangdan = null;
        target.ll_bottom = null;
        target.ll_qiangdan = null;
        target.ll_downtime = null;
    }
}
