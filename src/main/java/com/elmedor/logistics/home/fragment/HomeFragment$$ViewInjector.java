/*
 * Binds the five view fields of HomeFragment to views looked up by id in a source, and clears them
 * again. inject asks the finder for each required view, giving it a description naming the field.
 * reset sets the same fields to null, so the fragment keeps no views once its view is gone.
 */
package com.elmedor.logistics.home.fragment;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elmedor.logistics.R;
import com.elmedor.logistics.imagecycleview.ImageCycleView;

public class HomeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
        target.actionbarText = (TextView) finder.findRequiredView(source, R.id.actionbarText, "field 'actionbarText'");
        target.onclickLayoutLeft = (RelativeLayout) finder.findRequiredView(source, R.id.onclickLayoutLeft, "field 'onclickLayoutLeft'");
        target.onclickLayoutRight = (Button) finder.findRequiredView(source, R.id.onclickLayoutRight, "field 'onclickLayoutRight'");
        target.adViewHome = (ImageCycleView) finder.findRequiredView(source, R.id.adViewHome, "field 'adViewHome'");
        target.myhome_recycle = (RecyclerView) finder.findRequiredView(source, R.id.myhome_recycle, "field 'myhome_recycle'");
    }
    /**
     * Must clear every field that inject sets, or that field keeps pointing at a view that has
     * been destroyed.
     */
    public static void reset(HomeFragment target) {
        target.actionbarText = null;
        target.onclickLayoutLeft = null;
        target.onclickLayoutRight = null;
        target.adViewHome = null;
        target.myhome_recycle = null;
    }
}
