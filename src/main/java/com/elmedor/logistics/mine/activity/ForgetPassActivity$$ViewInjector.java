/*
 * Wires ForgetPassActivity's views to its fields and sends three kinds of tap to its single click
 * handler. inject finds each view by id through the finder, casts it and stores it. For the back
 * area, the get-code text and the submit button, it also attaches a listener that passes the
 * tapped view to onViewClicked, which tells them apart by id. reset nulls the same eleven fields.
 */
package com.elmedor.logistics.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

public class ForgetPassActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it; they call back into whichever
   * activity was injected.
   */
  public static void inject(ButterKnife.Finder finder, final ForgetPassActivity target, Object source) {
    target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
    // One local view is reused for each lookup that also needs a listener, so the listener goes on
    // the same object the field receives.
    View view;
    view = finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft' and method 'onViewClicked'");
    target.onclickLayoutLeft = (RelativeLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
    target.et_userName = (EditText) finder.findRequiredView(source, R.id.et_userName, "field 'et_userName'");
    target.et_phone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_messagecode = (EditText) finder.findRequiredView(source, R.id.et_messagecode, "field 'et_messagecode'");
    view = finder.findRequiredView(source, R.id.tv_gainmessage, "field 'tv_gainmessage' and method 'onViewClicked'");
    target.tv_gainmessage = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.et_password = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_surepass = (EditText) finder.findRequiredView(source, R.id.et_surepass, "field 'et_surepass'");
    // The field name checkBox differs from the layout id check_box, so renaming either side means
    // updating this pair together.
    target.checkBox = (CheckBox) finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.subBtn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears only the field references; the listeners attached in inject stay on the views.
   */
  public static void reset(ForgetPassActivity target) {
    target.actionbarText = null;
    target.onclickLayoutLeft = null;
    target.onclickLayoutRight = null;
    target.et_userName = null;
    target.et_phone = null;
    target.et_messagecode = null;
    target.tv_gainmessage = null;
    target.et_password = null;
    target.et_surepass = null;
    target.checkBox = null;
    target.subBtn = null;
  }
}
