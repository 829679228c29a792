/*
 * A FrameLayout holding a ViewPager of images, with a row of dots drawn over its bottom center.
 * setImageResources builds one dot per entry and installs an adapter that asks the listener to
 * load each local image and report clicks. It also starts a self-reposting timer that moves to the
 * next page every CYCLE_DELAY ms, wrapping back to the first. The page-change listener repaints
 * the dots after both swipes and timed moves, and the timer is removed when the view leaves the
 * window.
 */
package com.elmedor.logistics.imagecycleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 自动轮播的广告图，底部圆点指示当前页，每3秒切换一张
 */
public class ImageCycleView extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void displayImage_local(int imageUrl, ImageView imageView);

        void onImageClick(ADInfo info, int postion, View imageView);
    }

    /**
     * Milliseconds between automatic page moves.
     */
    private static final long CYCLE_DELAY = 3000;

    private final ViewPager pager;
    private final LinearLayout dots;
    /**
     * Advances one page modulo the count, so with three images page 2 goes to page 0. With one
     * page or none it stays put. It reposts itself on every run, so it keeps ticking until it is
     * removed.
     */
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, CYCLE_DELAY);
        }
    };

    /**
     * The two-argument constructor, used when inflating from XML. The dots are added after the
     * pager so they draw on top of it, and their row sits 8dp above the bottom edge.
     */
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int margin = (int) (8 * context.getResources().getDisplayMetrics().density);
        LayoutParams dotsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsParams.bottomMargin = margin;
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Each dot is 8dp square with 4dp margins left and right, so neighbouring dots sit 8dp apart.
     * A repeated call clears the old dots first and removes the pending timer before posting, so
     * only one cycle runs.
     */
    public void setImageResources(final ArrayList<ADInfo> infos, final ImageCycleViewListener listener) {
        dots.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < infos.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, because instantiateItem returns the
                // view it adds.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Only the local-resource variant of the listener is called, with the entry's id.
                listener.displayImage_local(infos.get(position).getId(), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per page, so each click reports its own entry and
                        // index.
                        listener.onImageClick(infos.get(position), position, imageView);
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Marks the first dot as current, matching the pager's starting page.
        selectDot(0);
        removeCallbacks(cycle);
        postDelayed(cycle, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /**
     * Gives every dot a new oval drawable, white for position and gray for the rest. A position
     * outside the range leaves every dot gray.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            dots.getChildAt(i).setBackground(dot);
        }
    }
}
