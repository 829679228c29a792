/*
 * Binds the back area, the right-hand button, the title text and the goods list of the order-goods
 * screen onto PurchaseCargoDetailActivity fields. reset nulls them again.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * activity_purchase_cargo_details
 *
 */
public class PurchaseCargoDetailActivity$$ViewInjector {
    /**
     * Each lookup is required, so inflating a layout that lacks one of these ids fails here.
     * inject must follow setContentView.
     */
    public static void inject(ButterKnife.Finder finder, PurchaseCargoDetailActivity target, Object source) {
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.lv_list_cargo = (ListView) finder.findRequiredView(source, R.id.lv_list_cargo, "field 'lv_list_cargo'");
    }

    public static void reset(PurchaseCargoDetailActivity target) {
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.actionbarText = null;
        target.lv_list_cargo = null;
    }
}
