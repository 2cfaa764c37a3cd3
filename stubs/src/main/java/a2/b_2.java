// Stand-in for the SwipeToLoadLayout library (not served by Maven Central): its refresh callback under the shipped (shortened) name, c() = onRefresh().
package a2;

import com.aspsine.swipetoloadlayout.OnRefreshListener;

public interface b_2 extends OnRefreshListener {

    void c();

    @Override
    default void onRefresh() {
        c();
    }
}
