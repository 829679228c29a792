/*
 * Binds the photo screen's title, header button and photo grid to the activity, and sends clicks
 * on the left header area to onViewClicked. The left area gets a listener but no field, so reset
 * clears only the three stored fields. Each lookup's text argument is used in the error
 * findRequiredView raises when the id is missing from the layout.
 */
package com.elmedor.logistics.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class ViolationSeePhotoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ViolationSeePhotoActivity target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.gvPhotos = (GridView) finder.findRequiredView(source, R.id.gvPhotos, "field 'gvPhotos'");
        View view;
        // Only the click route is needed here; the activity's handler finishes the screen for this
        // id.
        view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "method 'onViewClicked'");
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

    public static void reset(ViolationSeePhotoActivity target) {
        target.actionbarText = null;
        target.onclickLayoutRight = null;
        target.gvPhotos = null;
    }
}
