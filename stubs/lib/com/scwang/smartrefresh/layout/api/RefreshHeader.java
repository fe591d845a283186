// Stand-in for SmartRefreshLayout 1.1.x (not served here): marker for pull-down headers.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
