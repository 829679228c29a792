/*
 * Binds the eight widgets of the change-password screen into ChangePassActivity's package-visible
 * fields, and clears them again. The check box is found by the id check_box but stored in the
 * field checkBox, so here the id and the field name differ.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

/**
 * 自动生成，ButterKnife
 * 当在Activity中运行ButterKnife.inject(this);ButterKnife会自动生成这些类，然后绑定控件
 */
public class ChangePassActivity$$ViewInjector {
    /**
     * Looks each view up in source and casts it to its field's type. The quoted field name is what
     * findRequiredView reports when an id is missing from the layout.
     */
    public static void inject(ButterKnife.Finder finder, final ChangePassActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.etOldPass = (EditText) finder.findRequiredView(source, R.id.etOldPass, "field 'etOldPass'");
        target.etNewpass = (EditText) finder.findRequiredView(source, R.id.etNewpass, "field 'etNewpass'");
        target.etSurepass = (EditText) finder.findRequiredView(source, R.id.etSurepass, "field 'etSurepass'");
        target.checkBox = (CheckBox) finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
        target.tvSave = (Button) finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    }

    /**
     * Nulls the same eight fields that inject sets, dropping the activity's hold on its views.
     */
    public static void reset(ChangePassActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.etOldPass = null;
        target.etNewpass = null;
        target.etSurepass = null;
        target.checkBox = null;
        target.tvSave = null;
    }
}
