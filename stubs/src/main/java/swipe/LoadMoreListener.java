// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): its load-more callback under a second name.
package swipe;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

public interface LoadMoreListener extends OnLoadMoreListener {
}
