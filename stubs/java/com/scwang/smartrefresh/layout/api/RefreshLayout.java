// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a listener is handed to end a refresh or a load.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
