/*
 * A ViewPager that ignores touch: both touch hooks return false, so the pager never claims a
 * gesture and user swipes never change pages. Pages move only through setCurrentItem calls from
 * code, which pass straight through to ViewPager.
 */
package com.elmedor.logistics.defaultView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义viewpager
 */

public class ViewPagerDef extends ViewPager {

    private boolean isCanScroller = true;

    public ViewPagerDef(Context context) {
        super(context);
    }

    public ViewPagerDef(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves every gesture to the child views instead of starting a page drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    float downX = 0;
    float delyDistance = 0;
    float delyMove = 0;
    int sizeDelys = 0;

    public boolean isCanScroller() {
        return isCanScroller;
    }

    //是否允许滑动
    public void setScanScroll(boolean isCanScroller) {
        this.isCanScroller = isCanScroller;
    }

    private int tagOnScrollView;

    /**
     * Overloaded by argument type: this int version stores a tag, while the boolean version sets
     * isCanScroller.
     */
    public void setScanScroll(int tag) {
        this.tagOnScrollView = tag;
    }
}
