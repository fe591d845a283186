// Stand-in for SmartRefreshLayout 1.1.x (not served here): pull-up footers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    boolean setNoMoreData(boolean noMoreData);
}
