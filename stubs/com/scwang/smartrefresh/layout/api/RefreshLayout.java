/*
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (com.scwang.smartrefresh.layout),
 * with the member the app calls on it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Colors of the header and footer; the first is their background.
     */
    RefreshLayout setPrimaryColors(int... colors);
}
