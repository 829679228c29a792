/*
 * Binds the item holder's text and image views by looking them up in the source through the
 * finder, and clears both fields again in reset.
 */
package com.elmedor.logistics.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;

// Generated code from Butter Knife. Do not modify!
public class MyHomeRecycleAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyHomeRecycleAdapter.ItemViewHolder target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent, so the row
    // layout must contain both tv_item and iv_item.
    target.tvItem = (TextView) finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.ivItem = (ImageView) finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
  }

  public static void reset(MyHomeRecycleAdapter.ItemViewHolder target) {
    target.tvItem = null;
    target.ivItem = null;
  }
}
