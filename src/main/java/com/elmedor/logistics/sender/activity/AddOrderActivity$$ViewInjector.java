/*
 * Binds AddOrderActivity's view fields to the views in a layout source, and clears them again.
 * inject looks up each id through the ButterKnife finder and casts the view to the field's type.
 * For the seven tappable views it also attaches a click listener that forwards to
 * target.onViewClicked, which tells the views apart by id. reset undoes only the field
 * assignments, so it pairs with an earlier inject call.
 */
package com.elmedor.logistics.sender.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.util.ListViewVi;

public class AddOrderActivity$$ViewInjector {
    /**
     * Every lookup here is required: findRequiredView throws, naming the quoted field, when an id
     * is absent from the source, and a view of another class fails on the cast. target is final so
     * the anonymous listeners below can capture it.
     */
    public static void inject(ButterKnife.Finder finder, final AddOrderActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(
                source, R.id.actionbarText, "field 'actionbarText'");
        // Reused holder for each view that needs both a field and a click listener.
        View view;
        view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
        target.onclickLayoutLeft = (RelativeLayout) view;
        // Each of these listeners passes the tapped view through unchanged, and onViewClicked
        // switches on its id to choose between closing, saving, opening a picker or starting
        // another screen.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight' and method 'onViewClicked'");
        target.onclickLayoutRight = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        target.corpName = (TextView) finder.findRequiredView(
                source, R.id.corpName, "field 'corpName'");
        target.phone = (TextView) finder.findRequiredView(
                source, R.id.phone, "field 'phone'");
        // putGoodsPlace and targetPlace are plain TextViews used as tap targets; their text is
        // filled later from the place picker's result, not typed.
        view = finder.findRequiredView(source, R.id.putGoodsPlace, "field 'putGoodsPlace' and method 'onViewClicked'");
        target.putGoodsPlace = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        target.linkman = (EditText) finder.findRequiredView(
                source, R.id.linkman, "field 'linkman'");
        target.linkmanMobile = (EditText) finder.findRequiredView(
                source, R.id.linkmanMobile, "field 'linkmanMobile'");
        view = finder.findRequiredView(source, R.id.targetPlace, "field 'targetPlace' and method 'onViewClicked'");
        target.targetPlace = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        target.linkmanTp = (EditText) finder.findRequiredView(
                source, R.id.linkmanTp, "field 'linkmanTp'");
        target.linkmanMobileTp = (EditText) finder.findRequiredView(
                source, R.id.linkmanMobileTp, "field 'linkmanMobileTp'");
        view = finder.findRequiredView(source, R.id.warehouse, "field 'warehouse' and method 'onViewClicked'");
        target.warehouse = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        // billType and sourceCode work like warehouse above: a read-only TextView whose tap opens
        // a chooser.
        view = finder.findRequiredView(source, R.id.billType, "field 'billType' and method 'onViewClicked'");
        target.billType = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.sourceCode, "field 'sourceCode' and method 'onViewClicked'");
        target.sourceCode = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        target.customerName = (TextView) finder.findRequiredView(
                source, R.id.customerName, "field 'customerName'");
        // The activity later binds the goods rows of the chosen bill to this list.
        target.lv_list = (ListViewVi) finder.findRequiredView(
                source, R.id.lv_list, "field 'lv_list'");
    }

    /**
     * Nulls the same sixteen fields that inject assigns; the click listeners set on the views are
     * not removed here.
     */
    public static void reset(AddOrderActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.corpName = null;
        target.phone = null;
        target.putGoodsPlace = null;
        target.linkman = null;
        target.linkmanMobile = null;
        target.targetPlace = null;
        target.linkmanTp = null;
        target.linkmanMobileTp = null;
        target.warehouse = null;
        target.billType = null;
        target.sourceCode = null;
        target.customerName = null;
        target.lv_list = null;
    }
}
