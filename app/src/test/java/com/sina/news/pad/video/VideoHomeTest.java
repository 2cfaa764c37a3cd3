package com.sina.news.pad.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.MediaItem;
import com.pelvotor.hd_video_lib.ui.view.HDVideoView2;
import com.pelvotor.module.video.bean.WeiboVideoBean;
import com.pelvotor.module.video.ui.activity.VideoHomeActivity;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.bean.ConfigData;
import com.pelvotor.lib.base.view.MainChannelView;
import com.pelvotor.module.homepage.ui.activity.HomeActivityV3;
import com.pelvotor.module.video.service.Holder;
import com.pelvotor.module.video.ui.v4.feed.ui.fragment.VideoFeedFragment;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config2.ConfigManager;
import app.video.config.VideoConfigManager;
import router.Router;

/** The video homes: the config's video channels become their tabs and pages. */
@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

  @Test
  public void videoHomeShowsTheServersChannelsAsTabsAndPages() throws Exception {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    ConfigManager.INSTANCE.requestConfig();
    Fragment home = (Fragment) Router.getInstance().build("/video/video_home_v4.fg").navigation();
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

    ViewPager2 pager = home.requireView().findViewById(R.id.vp_tab_content);
    ViewGroup tabs = home.requireView().findViewById(R.id.ll_base_tab_items);
    await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
    assertEquals(2, tabs.getChildCount());
    // The first page is the channel feed of the server's first video channel.
    await(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null);
    Fragment page = home.getChildFragmentManager().findFragmentByTag("f0");
    assertTrue(page instanceof VideoFeedFragment);
    assertEquals("video_rec", ((ChannelBean) page.requireArguments().getSerializable("channel")).getId());
  }

  @Test
  public void v2HomeShowsTheChannelsAndPlaysAPickedVideoOnTop() throws Exception {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    ConfigManager.INSTANCE.requestConfig();
    // The channel's first page only (another test may have paged further).
    VideoConfigManager.getVideoCache("video_rec").refresh(new java.util.HashMap<>());
    await(() -> VideoConfigManager.getVideoCache("video_rec").getItems().size() == 10);
    Router.getInstance().build("/video/video_home_v2.pg").navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    VideoHomeActivity activity = Robolectric.buildActivity(VideoHomeActivity.class, started).setup().get();

    await(() -> activity.getSupportFragmentManager().findFragmentByTag("/video/video_home.pg") != null);
    Fragment home = activity.getSupportFragmentManager().findFragmentByTag("/video/video_home.pg");
    ViewPager2 pager = home.requireView().findViewById(R.id.vp_tab_content);
    await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2);
    ViewGroup tabs = activity.findViewById(R.id.ll_tab_items);
    assertEquals(2, tabs.getChildCount());
    assertEquals("汽车", ((TextView) tabs.getChildAt(1).findViewById(R.id.tv_channel)).getText().toString());

    // The first channel's page shows the server's videos; picking one plays it in the top player.
    await(() -> home.getChildFragmentManager().findFragmentByTag("f" + "video_rec".hashCode()) != null);
    Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + "video_rec".hashCode());
    RecyclerView list = page.requireView().findViewById(R.id.news_recycle_view);
    await(() -> list.getAdapter().getItemCount() >= 10 && list.findViewHolderForAdapterPosition(1) != null);
    Thread.sleep(600);
    list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.feed_item_container).performClick();

    WeiboVideoBean picked = (WeiboVideoBean) VideoConfigManager.getVideoCache("video_rec").getItems().get(1);
    HDVideoView2 player = home.requireView().findViewById(R.id.vv_video_container);
    await(() -> player.getCurrentItem() != null);
    MediaItem item = player.getCurrentItem();
    assertEquals(picked.getMediaIdStr(), item.mediaId);
    assertTrue(item.localConfiguration.uri.toString(),
        item.localConfiguration.uri.toString().startsWith(StandIn.url() + "/stand-in/media/video/" + picked.getMediaIdStr()));
    assertEquals(picked.getTitle(), ((TextView) home.requireView().findViewById(R.id.tv_video_title)).getText().toString());

    // Picking the channel's last video loads its next page, which the top player's list takes.
    ((VideoFeedFragment) page).pickVideo(VideoConfigManager.getVideoCache("video_rec").getItems().get(9));
    await(() -> VideoConfigManager.getVideoCache("video_rec").getItems().size() == 14 && player.getList().size() == 14);

    // A config with an empty video list leaves the home standing; the next one brings the channels back.
    ConfigData config = ConfigManager.INSTANCE.getConfigData().getValue();
    ConfigManager.INSTANCE.getConfigData().setValue(new ConfigData(config.getAudioNews(), config.getNews(),
        new java.util.ArrayList<>(), config.getWmUid(), config.getWeibo()));
    await(() -> VideoConfigManager.getChannelList().getValue().isEmpty());
    ConfigManager.INSTANCE.requestConfig();
    await(() -> VideoConfigManager.getChannelList().getValue().size() == 2);
  }

  @Test
  public void homeV3EntryRowShowsTheVideoChannelsAndOpensTheV2Home() throws Exception {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    ConfigManager.INSTANCE.requestConfig();
    HomeActivityV3 home = Robolectric.buildActivity(HomeActivityV3.class).setup().get();
    RecyclerView entries = home.findViewById(R.id.rv_main_entries);
    await(() -> videoEntry(entries) != null
        && ((MainChannelView) videoEntry(entries).findViewById(R.id.mc_entry_1)).getChannel() != null);
    MainChannelView second = videoEntry(entries).findViewById(R.id.mc_entry_1);
    assertEquals("video_auto", second.getChannel().getId());

    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    Thread.sleep(600); // the app drops taps closer than 500 ms by the wall clock (ClickDebounce)
    second.performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(VideoHomeActivity.class.getName(), started.getComponent().getClassName());
    assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
    assertEquals("video_auto", ((ChannelBean) started.getSerializableExtra("channel")).getId());
  }

  /** The entry row of /video/main_entry.sv in the home's entry list, or null. */
  private static View videoEntry(RecyclerView entries) {
    for (int i = 0; i < entries.getChildCount(); i++) {
      if (entries.getChildViewHolder(entries.getChildAt(i)) instanceof Holder) {
        return entries.getChildAt(i);
      }
    }
    return null;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("no answer in time", done.getAsBoolean());
  }
}
