/*
 * Binds the four views of a LineUpInfoActivtiy to its fields and wires the back layout to the
 * activity's onViewClicked. inject looks up each id through the ButterKnife finder and casts it to
 * the field's type. The back layout is held in a local view so the click listener can be attached
 * before the next lookup. reset nulls the four fields; the click listener stays set on the view.
 */
package com.elmedor.logistics.transport.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.view.xlistview.XListView;

public class LineUpInfoActivtiy$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LineUpInfoActivtiy target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    View view;
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.xListView = (XListView) finder.findRequiredView(source, R.id.listView, "field 'xListView'");
  }

  public static void reset(LineUpInfoActivtiy target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.xListView = null;
  }
}
