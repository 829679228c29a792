// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a container around one list. Pulling the list down past
// the trigger distance while it is at its top calls onRefresh; pulling it up while it is at its end calls onLoadMore
// when load-more is enabled. The list follows the finger at half speed and springs back on release.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * This stub draws no header or footer view, and nothing animates while a refresh or load runs,
 * unlike the library, which shows its header and footer. Here only the list's own translation
 * moves, and finishRefresh and finishLoadMore just clear the busy flag.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int trigger;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshLoadMoreListener listener;
    private float downY;
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    // 1 for a pull-down at the top, -1 for a pull-up at the end, 0 for a plain scroll.
    private int direction(View list, float dy) {
        if (dy > touchSlop && !list.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !list.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View list = getChildAt(0);
        if (list == null || refreshing || loading) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            pull = direction(list, event.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View list = getChildAt(0);
        if (list == null || refreshing || loading) {
            return false;
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = direction(list, dy);
                }
                list.setTranslationY(pull > 0 ? Math.max(dy, 0) / 2 : pull < 0 ? Math.min(dy, 0) / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                list.setTranslationY(0);
                if (pull > 0 && dy / 2 >= trigger && listener != null) {
                    refreshing = true;
                    listener.onRefresh(this);
                } else if (pull < 0 && -dy / 2 >= trigger && listener != null) {
                    loading = true;
                    listener.onLoadMore(this);
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                list.setTranslationY(0);
                pull = 0;
                break;
        }
        return true;
    }
}
