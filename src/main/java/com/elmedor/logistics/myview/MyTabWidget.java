/*
 * Bottom tab bar that builds its tabs in code rather than from child views: the label set is
 * chosen by the view's own id, and each tab is a FrameLayout holding a centred label and a hidden
 * red dot. Clicking a tab recolours the labels and then notifies the listener; setIndicateDisplay
 * toggles a tab's dot.
 */
package com.elmedor.logistics.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elmedor.logistics.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单。标签由布局中的id决定：tabSender 发货方4个，tabThreeWidget 3个，其余4个
 */
public class MyTabWidget extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private static final int COLOR_SELECTED = Color.parseColor("#1976D2");

    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> indicates = new ArrayList<>();
    private OnTabSelectedListener listener;

    public MyTabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels;
        // The id is readable here because the super constructor has already applied android:id
        // from attrs; a widget with neither id gets the four-label set.
        if (getId() == R.id.tabSender) {
            labels = new String[]{"首页", "待发货", "已发货", "我的"};
        } else if (getId() == R.id.tabThreeWidget) {
            labels = new String[]{"首页", "运输单", "我的"};
        } else {
            labels = new String[]{"首页", "货源单", "运输单", "我的"};
        }
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // Density turns dp into pixels, e.g. 14dp of padding is 42px at density 3.
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < labels.length; i++) {
            FrameLayout tab = new FrameLayout(context);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            text.setTextSize(15);
            text.setText(labels[i]);
            tab.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View dot = new View(context);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            // An 8dp dot pinned to the tab's top-right corner, inset 8dp from the top and 16dp
            // from the end.
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density), Gravity.TOP | Gravity.END);
            dotParams.setMargins(0, (int) (8 * density), (int) (16 * density), 0);
            tab.addView(dot, dotParams);
            // Final copy so each click listener reports the index of its own tab.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabsDisplay(getContext(), index);
                    if (listener != null) {
                        listener.onTabSelected(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabs.add(text);
            indicates.add(dot);
        }
        // The first tab starts highlighted; the listener is not called for it.
        setTabsDisplay(context, 0);
    }

    /**
     * An index outside the tabs leaves every label grey.
     */
    public void setTabsDisplay(Context context, int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? COLOR_SELECTED : Color.GRAY);
        }
    }

    /**
     * An index past the last tab is ignored.
     */
    public void setIndicateDisplay(Context context, int index, boolean visible) {
        if (index < indicates.size()) {
            indicates.get(index).setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
