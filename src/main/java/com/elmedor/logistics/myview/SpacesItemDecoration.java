/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package com.elmedor.logistics.myview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目间距，每个条目四周各留一半，相邻条目之间为 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: space 20 puts 10 on each side, so neighbours sit 20 apart; an odd 9
        // gives 4 per side and a gap of 8.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
