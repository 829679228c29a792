/*
 * Binds the four views of the photo screen onto PhotoActivity fields and connects a click on the
 * left bar area to onViewClicked. reset nulls the fields but leaves the click listener set on the
 * view.
 */
package com.elmedor.logistics.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.myview.SwZoomDragImageView;

public class PhotoActivity$$ViewInjector {
    /**
     * target is final so that the anonymous listener can call back into it; each click on
     * onclickLayoutLeft runs target.onViewClicked().
     */
    public static void inject(ButterKnife.Finder finder, final PhotoActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        View view;
        view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
        target.onclickLayoutLeft = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
        // Like the lookup above, these two are required lookups and fail if the layout lacks
        // either id.
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.ttv = (SwZoomDragImageView) finder.findRequiredView(source, R.id.ttv, "field 'ttv'");
    }

    public static void reset(PhotoActivity target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.ttv = null;
    }
}
