/*
 * Binds the four views of the arrival-schedule screen onto fields of
 * NoticeOfArrivalScheduleActivity, and clears them again. inject has to run after the activity's
 * layout is set, because every lookup is required; reset nulls the same four fields.
 */
package com.elmedor.logistics.mine.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

/**
 * activity_notice_arrival_schedule
 *
 */
public class NoticeOfArrivalScheduleActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout without any of these ids fails here, and the quoted
     * text names the field in that failure.
     */
    public static void inject(ButterKnife.Finder finder, NoticeOfArrivalScheduleActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.xl_list = (XListView) finder.findRequiredView(source, R.id.xl_list, "field 'xl_list'");
    }

    public static void reset(NoticeOfArrivalScheduleActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.xl_list = null;
    }
}
