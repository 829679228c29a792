/*
 * Binds the take-photo screen's views to the fields of TakePhotoActivity and sends clicks on three
 * of them to its onViewClicked method. inject looks every id up in source, so it has to run after
 * the layout is in place. reset clears the same fields that inject set.
 */
package com.elmedor.logistics.transport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class TakePhotoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.elmedor.logistics.transport.activity.TakePhotoActivity target, Object source) {
    // findRequiredView fails, using the quoted description in its message, when the id is absent,
    // so a layout missing any of these ids stops injection at that view.
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    View view;
    // The local view is reused for each element that needs both a field and a click listener: it
    // is looked up once, cast into the field, then given the listener.
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          // All three listeners forward the clicked view to the single onViewClicked handler,
          // which tells the sources apart by view id.
          target.onViewClicked(v);
        }
      });
    target.gvPhotos = (GridView) finder.findRequiredView(source, R.id.gvPhotos, "field 'gvPhotos'");
    // This button gets a field but no listener, and the activity hides it.
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    view = finder.findRequiredView(source, R.id.btnTakePhotos, "field 'btnTakePhotos' and method 'onViewClicked'");
    target.btnTakePhotos = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.llBottom = (LinearLayout) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
  }

  /**
   * Nulls exactly the seven fields that inject assigns. The listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.elmedor.logistics.transport.activity.TakePhotoActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.gvPhotos = null;
    target.onclickLayoutRight = null;
    target.btnTakePhotos = null;
    target.btnUpload = null;
    target.llBottom = null;
  }
}
