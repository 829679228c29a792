/*
 * Binds the violation record screen's views to the activity's fields and routes their clicks to
 * the activity. inject looks up each view by id in the given source and casts it to its field's
 * type. For every clickable view it also attaches a listener that hands the clicked view to the
 * activity's single onViewClicked handler, which tells the views apart by id. reset sets the same
 * sixteen fields back to null and leaves the views and their listeners untouched, so it belongs
 * after inject.
 */
package com.elmedor.logistics.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class ViolationCarRecordActivity$$ViewInjector {
    /**
     * Each text argument names the field and method that asked for the view. findRequiredView uses
     * it in the error it raises when the id is missing from source, so a layout without one of
     * these ids fails here rather than later with a null field. Each cast assumes the layout's
     * widget type matches the field; a mismatch throws ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final ViolationCarRecordActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        // One local holds each clickable view while it is stored in its field and given a
        // listener, and it is reused for all eight clickable views.
        View view;
        view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
        target.onclickLayoutLeft = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight' and method 'onViewClicked'");
        // The right header control is stored as a Button, while the left one is a RelativeLayout,
        // so the layout must use those widget types.
        target.onclickLayoutRight = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The list gets no click listener here; the activity sets its refresh and load-more
        // callbacks itself.
        target.xlList = (XListView) finder.findRequiredView(source, R.id.xlList, "field 'xlList'");
        view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvCarColor, "field 'tvCarColor' and method 'onViewClicked'");
        target.tvCarColor = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // These four filter inputs are only stored; their text is read when the activity builds a
        // query.
        target.etCarNo = (EditText) finder.findRequiredView(source, R.id.etCarNo, "field 'etCarNo'");
        target.etRecorder = (EditText) finder.findRequiredView(source, R.id.etRecorder, "field 'etRecorder'");
        target.etViolationReason = (EditText) finder.findRequiredView(source, R.id.etViolationReason, "field 'etViolationReason'");
        target.etReviewer = (EditText) finder.findRequiredView(source, R.id.etReviewer, "field 'etReviewer'");
        view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The drawer and its right panel only get fields, which the handler uses to open and close
        // the filter panel.
        target.llRight = (LinearLayout) finder.findRequiredView(source, R.id.llRight, "field 'llRight'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.resetButton, "field 'resetButton' and method 'onViewClicked'");
        target.resetButton = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onViewClicked'");
        target.confirmButton = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls exactly the fields inject assigned, so the activity must not touch them afterwards.
     */
    public static void reset(ViolationCarRecordActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.xlList = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCarColor = null;
        target.etCarNo = null;
        target.etRecorder = null;
        target.etViolationReason = null;
        target.etReviewer = null;
        target.btnAdd = null;
        target.llRight = null;
        target.drawerLayout = null;
        target.resetButton = null;
        target.confirmButton = null;
    }
}
