// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): its load-more callback under the shipped (shortened) name, j() = onLoadMore().
package a2;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;

public interface a_2 extends OnLoadMoreListener {

    void j();

    @Override
    default void onLoadMore() {
        j();
    }
}
