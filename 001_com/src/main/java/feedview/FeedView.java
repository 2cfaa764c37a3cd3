package feedview;

import com.pelvotor.lib.base.base.bean.NewsItemBean;

import java.util.List;

import mvp.BaseView;

/**
 * A news feed screen as the feed presenter drives it: refresh and load-more outcomes, the list
 * after each page, and whether it is still added to its host.
 */
public interface FeedView extends BaseView {
    void onRefreshSuccess();

    void onRefreshFailed();

    /** A refresh gave no items and no cached list could stand in. */
    void onEmptyData();

    void onLoadMoreDone();

    void onLoadMoreFailed();

    /** The whole list, the page that just came, and whether that page replaced the list. */
    void onDataLoaded(List<NewsItemBean> list, List<NewsItemBean> page, boolean refresh);

    boolean isAdapterEmpty();

    boolean isAdded();
}
