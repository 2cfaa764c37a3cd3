// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): pull-to-refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
