package com.sina.news.pad.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.module.article.ui.fragment.ArticleHomeFragment;
import com.pelvotor.module.article.ui.fragment.ArticleRootFragment;
import com.pelvotor.module.find.ui.FindFragment;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.account2.UserSession;
import app.channel3.ChannelPagerAdapter;
import app.config2.ConfigManager;
import app.video.cache.VideoCache;
import app.video.config.VideoConfigManager;
import app.feed2.FeedContentFragment;
import app.feed2.FeedDoubleFragment;
import app.feed3.FeedPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import router.Router;

/** The top-level channel pager and the headline section with its sub-channel feeds. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPagesTest {
  private FeedHost host;

  @Before
  public void start() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    host = Robolectric.buildActivity(FeedHost.class).setup().get();
  }

  private static List<Fragment> all(Fragment parent) {
    List<Fragment> out = new ArrayList<>();
    for (Fragment f : parent.getChildFragmentManager().getFragments()) {
      out.add(f);
      out.addAll(all(f));
    }
    return out;
  }

  private static <T> T find(Fragment root, Class<T> type) {
    for (Fragment f : all(root)) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    return null;
  }

  @Test
  public void headlineShowsOneFeedPerConfiguredSubChannel() throws Exception {
    ConfigManager.requestConfig();
    FeedHost.await(() -> ConfigManager.getConfigData().getValue() != null);
    Fragment root = (Fragment) Router.getInstance().build("/article/article_root.pg")
        .withSerializable("channel", new ChannelBean("news_toutiao", "头条")).navigation();
    assertTrue(root instanceof ArticleRootFragment);
    host.show(root);

    FeedHost.await(() -> find(root, ArticleHomeFragment.class) != null
        && find(root, ArticleHomeFragment.class).getView() != null);
    ViewPager2 pager = find(root, ArticleHomeFragment.class).requireView().findViewById(R.id.vp_tab_content);
    FeedHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4);
    FeedPagerAdapter pages = (FeedPagerAdapter) pager.getAdapter();
    assertEquals("news_tech", pages.getItemData(1).getId());

    // every sub-channel's feed loads at once, each from its own channel
    FeedHost.await(() -> all(root).stream().filter(f -> f instanceof FeedDoubleFragment
        && f.getView() != null && ((RecyclerView) f.requireView().findViewById(R.id.news_recycle_view)).getAdapter() != null
        && ((RecyclerView) f.requireView().findViewById(R.id.news_recycle_view)).getAdapter().getItemCount() == 10).count() == 4);
    assertEquals("PC547_news_toutiao", ((ArticleRootFragment) root).generatePageCode());

    pager.setCurrentItem(2, false);
    FeedHost.await(() -> "PC547_news_auto".equals(((ArticleRootFragment) root).generatePageCode()));
  }

  @Test
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void onALongScreenTheHeadlineOpensItsFirstNewsBeside() throws Exception {
    ConfigManager.requestConfig();
    FeedHost.await(() -> ConfigManager.getConfigData().getValue() != null);
    UserSession.getInstance().setToken("");
    Fragment root = (Fragment) Router.getInstance().build("/article/article_root.pg")
        .withSerializable("channel", new ChannelBean("news_toutiao", "头条")).navigation();
    host.show(root);
    FeedHost.await(() -> "toutiao-01-comos".equals(UserSession.getInstance().getToken()));
    if (FeedTest.classInBuild("com.pelvotor.module.article.ui.fragment.NewsArticleFragment")) {
      Fragment right = ((ArticleRootFragment) root).getRightFragment();
      FeedHost.await(() -> !right.getChildFragmentManager().getFragments().isEmpty());
      assertEquals("toutiao-01-comos", right.getChildFragmentManager().getFragments().get(0).requireArguments().getString("id"));
    }
  }

  @Test
  public void videoPagerHasOnePagePerVideoOfTheChannelsCache() throws Exception {
    VideoCache cache = VideoConfigManager.getVideoCache("video_rec");
    app.channel.video.ChannelPagerAdapter adapter =
        new app.channel.video.ChannelPagerAdapter(host.getSupportFragmentManager(), host.getLifecycle(), "video_rec");
    cache.refresh(new HashMap<>());
    FeedHost.await(() -> adapter.getItemCount() > 0);
    assertEquals(cache.getVideos().size(), adapter.getItemCount());
    assertEquals(cache.getVideos().get(1).getId().hashCode(), adapter.getItemId(1));
    Fragment page = adapter.createFragment(0);
    if (FeedTest.classInBuild("com.pelvotor.module.video.ui.v4.player.ui.fragment.SinglePlayerFragment")) {
      assertSame(cache.getVideos().get(0), page.requireArguments().getSerializable("video_info"));
    }
  }

  @Test
  public void channelPagerRoutesEachChannelToItsSection() {
    List<ChannelBean> channels = List.of(new ChannelBean("news_toutiao", "头条"), new ChannelBean("news_pic", "图片"),
        new ChannelBean("news_auto", "汽车"));
    ViewPager2 pager = new ViewPager2(host);
    pager.setId(View.generateViewId());
    host.setContentView(pager);
    ChannelPagerAdapter adapter = new ChannelPagerAdapter(host.getSupportFragmentManager(), host.getLifecycle(), channels);
    pager.setAdapter(adapter);

    assertTrue(adapter.createFragment(0) instanceof ArticleRootFragment);
    Fragment find = adapter.createFragment(1);
    assertTrue(find instanceof FindFragment);
    assertEquals("news_pic", ((ChannelBean) find.requireArguments().getSerializable("channel")).getId());
    assertSame(find, adapter.getCachedFragment("news_pic"));
    Fragment other = adapter.createFragment(2);
    assertTrue(other instanceof FeedContentFragment);
    assertNull(adapter.getCachedFragment("news_auto"));
    assertEquals("news_pic", adapter.getChannel(4).getId());
    assertEquals(3, adapter.getItemCount());
  }
}
