package com.sina.news.pad.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import app.account2.ChannelFeedCache;
import app.feed2.FeedContentFragment;
import app.pic.holder.NewsListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import router.Router;

/** The news feed: pages from the server, load-more, the cached list, empty and error views, a click. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
  private final Context app = RuntimeEnvironment.getApplication();
  private FeedHost host;

  @Before
  public void start() {
    StandIn.pointAppAt(app);
    host = Robolectric.buildActivity(FeedHost.class).setup().get();
  }

  /** A feed page as the channel pager and the headline section route it. */
  private Fragment feed(String path, ChannelBean channel, ChannelBean subChannel) {
    Fragment page = (Fragment) Router.getInstance().build(path)
        .withSerializable("channel", channel).withSerializable("subChannel", subChannel).navigation();
    host.show(page);
    return page;
  }

  private static NewsListAdapter list(Fragment page) {
    return (NewsListAdapter) ((RecyclerView) page.requireView().findViewById(R.id.news_recycle_view)).getAdapter();
  }

  private static List<String> ids(Fragment page) {
    return list(page).getItems().stream().map(NewsItemBean::getNewsId).collect(Collectors.toList());
  }

  private static boolean shown(Fragment page, int id) {
    return page.requireView().findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test
  public void feedShowsTheNewestPageAndLoadMoreAppendsTheNext() throws Exception {
    Fragment page = feed("/feed/feed_content.pg", new ChannelBean("news_toutiao", "头条"), null);
    assertTrue(page instanceof FeedContentFragment);
    FeedHost.await(() -> list(page).getItemCount() == 10 && !shown(page, R.id.default_loading));
    assertEquals("toutiao-01-comos", ids(page).get(0));
    assertTrue(shown(page, R.id.news_feed_layout) && !shown(page, R.id.default_reloading));

    ChannelFeedCache counters = ChannelFeedCache.getInstance();
    int ups = counters.getUpTimes2("news_toutiao");
    int pulls = counters.getPullDownCount2("news_toutiao");
    int downs = counters.getDownTimes2("news_toutiao");
    ((SwipeToLoadLayout) page.requireView().findViewById(R.id.news_feed_layout)).setLoadingMore(true);
    FeedHost.await(() -> list(page).getItemCount() == 20);
    assertEquals(20, new HashSet<>(ids(page)).size());
    assertEquals(ups + 1, counters.getUpTimes2("news_toutiao"));

    // a second pull-down starts from the newest again and counts as the second pull
    ((SwipeToLoadLayout) page.requireView().findViewById(R.id.news_feed_layout)).setRefreshing(true);
    FeedHost.await(() -> list(page).getItemCount() == 10);
    assertEquals("toutiao-01-comos", ids(page).get(0));
    assertEquals(pulls + 1, counters.getPullDownCount2("news_toutiao"));
    assertEquals(downs + 1, counters.getDownTimes2("news_toutiao"));
  }

  @Test
  public void offlineRefreshShowsTheListCachedByTheLastOne() throws Exception {
    ChannelBean tech = new ChannelBean("news_tech", "科技");
    Fragment online = feed("/feed/double/feed_content.pg", new ChannelBean("news_toutiao", "头条"), tech);
    FeedHost.await(() -> list(online).getItemCount() == 10
        && !app.getSharedPreferences("sinanews.channel", 0).getString("feed_channel_科技", "").isEmpty());

    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Fragment offline = feed("/feed/double/feed_content.pg", new ChannelBean("news_toutiao", "头条"), tech);
    FeedHost.await(() -> list(offline).getItemCount() == 10 && !shown(offline, R.id.default_loading));
    assertEquals(ids(online), ids(offline));
  }

  @Test
  public void unknownChannelShowsAnEmptyListAndNoError() throws Exception {
    Fragment page = feed("/feed/double/feed_content.pg", new ChannelBean("news_toutiao", "头条"),
        new ChannelBean("news_nowhere", "无"));
    FeedHost.await(() -> !shown(page, R.id.default_loading));
    assertEquals(0, list(page).getItemCount());
    assertTrue(shown(page, R.id.news_feed_layout) && !shown(page, R.id.default_reloading));
  }

  @Test
  public void serverDownShowsTheReloadViewAndReloadFetchesTheList() throws Exception {
    app.getSharedPreferences("application", 0).edit().putString("config_host", "http://127.0.0.1:9").commit();
    Fragment page = feed("/feed/double/feed_content.pg", new ChannelBean("news_toutiao", "头条"),
        new ChannelBean("news_auto", "汽车"));
    FeedHost.await(() -> shown(page, R.id.default_reloading));
    assertEquals(0, list(page).getItemCount());

    StandIn.pointAppAt(app);
    page.requireView().findViewById(R.id.default_reloading).performClick();
    FeedHost.await(() -> list(page).getItemCount() == 10 && !shown(page, R.id.default_loading));
    assertTrue(shown(page, R.id.news_feed_layout) && !shown(page, R.id.default_reloading));
  }

  @Test
  public void clickOnAPictureNewsOpensItsArticle() throws Exception {
    Fragment page = feed("/feed/feed_content.pg", new ChannelBean("news_toutiao", "头条"), null);
    RecyclerView rv = page.requireView().findViewById(R.id.news_recycle_view);
    FeedHost.await(() -> rv.getChildCount() > 0);
    Thread.sleep(600);
    rv.getChildAt(0).performClick();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (classInBuild("com.pelvotor.module.article.ui.activity.NewsArticleActivity")) {
      assertEquals("toutiao-01-comos", opened.getStringExtra("id"));
      assertEquals("news_toutiao", opened.getStringExtra("channelId"));
    } else {
      // the article page is another area's: the route is asked for and named as not built yet
      assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("/article/article_content_activity.pg")));
    }
    assertNotEquals(null, list(page).getItems().get(0).getChannelId());
  }

  @Test
  public void clickOnAGalleryNewsOpensThePictureGallery() throws Exception {
    Fragment page = feed("/feed/double/feed_content.pg", new ChannelBean("news_toutiao", "头条"),
        new ChannelBean("news_pic", "图片"));
    RecyclerView rv = page.requireView().findViewById(R.id.news_recycle_view);
    FeedHost.await(() -> list(page).getItemCount() == 10 && rv.getChildCount() > 0);
    Thread.sleep(600);
    rv.getChildAt(0).performClick();
    Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    if (classInBuild("com.pelvotor.module.pic.ui.activity.PelvoTorPicActivity")) {
      assertEquals(list(page).getItems().get(0).getNewsId(),
          ((news.NewsBean) opened.getSerializableExtra("paramBean")).getNewsId());
      assertEquals(list(page).getItems().get(0).getTitle(), opened.getStringExtra("title"));
    } else {
      assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("/pic/pic_content.pg")));
    }
  }

  static boolean classInBuild(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
