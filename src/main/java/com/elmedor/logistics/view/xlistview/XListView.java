/*
 * A ListView that turns vertical drags into pull-to-refresh and pull-up-to-load gestures.
 * onTouchEvent resizes a header that starts at zero height while the list is at the top, and
 * tallies upward drag at the last row. On release it calls onRefresh or onLoadMore and sets the
 * refreshing or loading flag. The caller clears these flags with stopRefresh or stopLoadMore once
 * its data is in. While a flag is set, the same trigger is ignored, so each listener call needs
 * its stop call before the next.
 */
package com.elmedor.logistics.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。头部占位置0，点击位置需减1；
 * 下拉超过触发高度松手调用onRefresh，打开上拉加载后点击底部或在底部上拉调用onLoadMore
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header grows 1 px per 1.8 px of finger travel, e.g. a 90 px drag adds 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private final int triggerHeight;
    private final TextView headerText;
    private final TextView footerText;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private float lastY = -1;
    private float pullUp;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 60 dp, e.g. 180 px at density 3.
        triggerHeight = (int) (60 * density);

        LinearLayout header = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        // The header's height lives in headerText's layout params, which headerHeight reads and
        // setHeaderHeight writes.
        header.addView(headerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setText("查看更多");
        footerText.setVisibility(View.GONE);
        footerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(footerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Hiding the footer also removes the tap target; startLoadMore checks the flag for drags.
        footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // refreshing is cleared first so setHeaderHeight resets the label to the pull prompt.
            setHeaderHeight(0);
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerText.setText("查看更多");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // -1 marks no tracked gesture; seeding lastY here keeps the first MOVE from measuring from
        // -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // At the top, once the header shows or the drag is downward, the header follows
                // the finger both ways, so dragging back up shrinks it; setSelection(0) keeps the
                // header in view.
                if (getFirstVisiblePosition() == 0 && (headerHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(headerHeight() + (int) (deltaY / OFFSET_RADIO));
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    pullUp -= deltaY;
                }
                break;
            // UP, CANCEL and any other action end the gesture.
            default:
                lastY = -1;
                if (headerHeight() > 0) {
                    // A release past the trigger height starts a refresh; the header then stays at
                    // triggerHeight until stopRefresh, otherwise it collapses.
                    if (!refreshing && headerHeight() > triggerHeight) {
                        refreshing = true;
                        headerText.setText("正在刷新...");
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    setHeaderHeight(refreshing ? triggerHeight : 0);
                }
                // Half the trigger height, e.g. 90 px at density 3.
                if (pullUp > triggerHeight / 2) {
                    startLoadMore();
                }
                pullUp = 0;
                break;
        }
        // The event still reaches ListView, so normal scrolling continues alongside the gesture.
        return super.onTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loading) {
            return;
        }
        loading = true;
        footerText.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int headerHeight() {
        return headerText.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        height = Math.max(height, 0);
        // While refreshing, the label keeps its in-progress text.
        if (!refreshing) {
            headerText.setText(height > triggerHeight ? "松开刷新数据" : "下拉刷新");
        }
        headerText.getLayoutParams().height = height;
        headerText.requestLayout();
    }
}
