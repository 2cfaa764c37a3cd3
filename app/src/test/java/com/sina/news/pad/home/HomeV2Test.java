package com.sina.news.pad.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvotor.module.homepage.ui.activity.HomeActivityV2;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.module.audio.bean.IPlayInfo;
import com.pelvotor.module.audio.manager.PlayState;
import com.pelvotor.module.audio.manager.PlaybackManager;
import com.pelvotor.module.find.ui.FindFragment;
import com.pelvotor.module.homepage.ui.fragment.ChannelFragment;
import com.pelvotor.module.mine.ui.activity.MineActivity;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.playlist.AudioPlayerManager;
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

  @After
  public void close() {
    Homes.closeAll();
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
    List<ChannelBean> channels = ChannelManager.getInstance().getChannelList();
    for (int i = 0; i < channels.size(); i++) {
      if (channelId.equals(channels.get(i).getId())) {
        return i;
      }
    }
    throw new AssertionError(channelId);
  }

  @Test
  @Config(qualifiers = "w1920dp-h720dp-land")
  public void navigatorListsTheChannelsAndATapTurnsThePager() throws Exception {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    HomeActivityV2 home = openHomeV2();
    assertTrue(home.getSupportFragmentManager().findFragmentByTag("landscape_navigator") instanceof ChannelFragment);
    ViewGroup items = home.findViewById(ViewIds.channel_navigation_channels_container);
    int count = ChannelManager.getInstance().getChannelList().size();
    assertEquals(count, items.getChildCount());
    ViewPager2 pager = home.findViewById(ViewIds.fl_container_1);
    // 关于 is an action, not a page.
    assertEquals(count - 1, pager.getAdapter().getItemCount());

    EventBus.getDefault().register(this);
    try {
      items.getChildAt(indexOf("news_audio")).performClick();
      Homes.advance(0);
      assertEquals(indexOf("news_audio"), pager.getCurrentItem());
      assertTrue(items.getChildAt(indexOf("news_audio")).findViewById(ViewIds.tv_channel_tab).isSelected());
      assertEquals(1, switches.size());
      // The floating entry shows the playing item and plays, pauses and moves it on.
      View entry = home.findViewById(ViewIds.audio_float_content);
      assertEquals(View.VISIBLE, entry.getVisibility());
      Homes.await("an item to play", () -> PlaybackManager.INSTANCE.getCurrentPlayInfo() != null);
      ImageView play = entry.findViewById(R.id.iv_audio_float_play);
      play.performClick();
      Homes.await("playing", () -> AudioPlayerManager.getInstance().isPlaying()
          && PlaybackManager.playState.getValue() == PlayState.PLAYING);
      assertEquals(R.drawable.audio_float_play_btn, shadowOf(play.getDrawable()).getCreatedFromResId());
      IPlayInfo first = PlaybackManager.INSTANCE.getCurrentPlayInfo();
      entry.findViewById(R.id.iv_audio_float_next).performClick();
      Homes.await("the next item", () -> !IPlayInfo.equals(first, PlaybackManager.INSTANCE.getCurrentPlayInfo()));
      play.performClick();
      Homes.await("paused", () -> PlaybackManager.playState.getValue() == PlayState.PAUSE);
      assertEquals(R.drawable.audio_float_pause_btn, shadowOf(play.getDrawable()).getCreatedFromResId());

      items.getChildAt(indexOf("news_pic")).performClick();
      Homes.advance(0);
      Fragment find = home.getSupportFragmentManager().findFragmentByTag("f" + indexOf("news_pic"));
      assertTrue(find instanceof FindFragment && find.requireView().isShown());

      items.getChildAt(indexOf("news_weibo")).performClick();
      Homes.advance(0);
      assertEquals(indexOf("news_weibo"), pager.getCurrentItem());
      Fragment weibo = home.getSupportFragmentManager().findFragmentByTag("f" + indexOf("news_weibo"));
      assertEquals("news_weibo", ((ChannelBean) weibo.getArguments().getSerializable("channel")).getId());
      assertEquals(View.GONE, entry.getVisibility());
    } finally {
      AudioPlayerManager.getInstance().pause();
      EventBus.getDefault().unregister(this);
    }
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp-land")
  public void theAboutChannelIsAnActionThatLeavesThePagerWhereItWas() throws Exception {
    HomeActivityV2 home = openHomeV2();
    ViewGroup items = home.findViewById(ViewIds.channel_navigation_channels_container);
    ViewPager2 pager = home.findViewById(ViewIds.fl_container_1);
    int before = pager.getCurrentItem();
    items.getChildAt(indexOf("news_about")).performClick();
    Homes.advance(0);
    assertEquals(MineActivity.class.getName(), Homes.nextStarted(home).getComponent().getClassName());
    assertEquals(before, pager.getCurrentItem());
    assertTrue(items.getChildAt(before).findViewById(ViewIds.tv_channel_tab).isSelected());
  }
}
