package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvotor.module.homepage.ui.activity.HomeActivityV2;
import com.pelvotor.module.homepage.ui.fragment.ChannelFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.resources6.ViewIds;
import app.ui.PageSwitchEvent;
import channel.ChannelManager;
import router.Router;

/** Home V2 by its route: the channel navigator over the channel pager. */
@RunWith(RobolectricTestRunner.class)
public class HomeV2Test {
  private final List<PageSwitchEvent> switches = new ArrayList<>();

  @Subscribe
  public void onSwitch(PageSwitchEvent event) {
    switches.add(event);
  }

  /** The channel pages, each a plain page here: the test is of the home, not of the pages. */
  static final String[] PAGES = {"/audio/audio_home", "/find/find.pg", "/article/article_root.pg",
      "/video/video_home.pg", "/weibo/weibo_root", "/mine/mine.pg", "/feed/feed_content.pg"};

  @Before
  public void plainPages() throws Exception {
    Homes.plainPages(PAGES);
  }

  @After
  public void ownPages() throws Exception {
    Homes.ownPages();
  }

  static HomeActivityV2 openHomeV2() throws Exception {
    Router.getInstance().build("/main/home_page_v2.pg").navigation();
    Intent intent = Homes.nextStarted();
    assertEquals(HomeActivityV2.class.getName(), intent.getComponent().getClassName());
    HomeActivityV2 home = (HomeActivityV2) Homes.open(intent).get();
    Homes.advance(0);
    return home;
  }

  private static int indexOf(String channelId) {
    List<com.pelvotor.lib.base.base.bean.ChannelBean> channels = ChannelManager.getInstance().getChannelList();
    for (int i = 0; i < channels.size(); i++) {
      if (channelId.equals(channels.get(i).getId())) {
        return i;
      }
    }
    throw new AssertionError(channelId);
  }

  @Test
  public void navigatorListsTheChannelsAndATapTurnsThePager() throws Exception {
    HomeActivityV2 home = openHomeV2();
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("portrait_navigator") instanceof ChannelFragment);
    ViewGroup items = home.findViewById(ViewIds.channel_navigation_channels_container);
    int count = ChannelManager.getInstance().getChannelList().size();
    assertEquals(count, items.getChildCount());
    ViewPager2 pager = home.findViewById(ViewIds.fl_container_1);
    assertEquals(count, pager.getAdapter().getItemCount());

    EventBus.getDefault().register(this);
    try {
      items.getChildAt(indexOf("news_audio")).performClick();
      Homes.advance(0);
      assertEquals(indexOf("news_audio"), pager.getCurrentItem());
      assertTrue(items.getChildAt(indexOf("news_audio")).findViewById(ViewIds.tv_channel_tab).isSelected());
      assertEquals(1, switches.size());
      assertEquals(View.VISIBLE, home.findViewById(ViewIds.audio_float_content).getVisibility());

      items.getChildAt(indexOf("news_weibo")).performClick();
      Homes.advance(0);
      assertEquals(indexOf("news_weibo"), pager.getCurrentItem());
      Homes.Page weibo = (Homes.Page) home.getSupportFragmentManager().findFragmentByTag("f" + indexOf("news_weibo"));
      assertEquals("news_weibo",
          ((com.pelvotor.lib.base.base.bean.ChannelBean) weibo.getArguments().getSerializable("channel")).getId());
      assertEquals(View.GONE, home.findViewById(ViewIds.audio_float_content).getVisibility());
    } finally {
      EventBus.getDefault().unregister(this);
    }
  }

  @Test
  public void theAboutChannelIsAnActionThatLeavesThePagerWhereItWas() throws Exception {
    HomeActivityV2 home = openHomeV2();
    ViewGroup items = home.findViewById(ViewIds.channel_navigation_channels_container);
    ViewPager2 pager = home.findViewById(ViewIds.fl_container_1);
    int before = pager.getCurrentItem();
    items.getChildAt(indexOf("news_about")).performClick();
    Homes.advance(0);
    assertEquals(before, pager.getCurrentItem());
    assertTrue(items.getChildAt(before).findViewById(ViewIds.tv_channel_tab).isSelected());
  }
}
