/*
 * Binds the four widgets of the cargo detail screen into CargoDetailActivity's package-visible
 * fields, and clears them again. inject must run after the layout is set, because it looks each
 * view up in source. reset undoes exactly those four assignments.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * 自动生成，ButterKnife
 * 当在Activity中运行ButterKnife.inject(this);ButterKnife会自动生成这些类，然后绑定控件
 */
public class CargoDetailActivity$$ViewInjector {
    /**
     * Finds each view by its resource id in source and casts it to the field's widget type. The
     * quoted field name is what findRequiredView reports if the id is absent from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final CargoDetailActivity target, Object source) {
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.lv_list_cargo = (ListView) finder.findRequiredView(source, R.id.lv_list_cargo, "field 'lv_list_cargo'");
    }

    /**
     * Nulls the same four fields that inject sets, so the activity stops holding its views.
     */
    public static void reset(CargoDetailActivity target) {
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.actionbarText = null;
        target.lv_list_cargo = null;
    }
}
