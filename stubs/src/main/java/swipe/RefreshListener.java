// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): its refresh callback under a second name, answered by onNeedRefresh().
package swipe;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

public interface RefreshListener extends OnRefreshListener {

    void onNeedRefresh();

    @Override
    default void onRefresh() {
        onNeedRefresh();
    }
}
