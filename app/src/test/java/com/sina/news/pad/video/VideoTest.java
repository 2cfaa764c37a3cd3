package com.sina.news.pad.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.ListenerSet;
import com.pelvotor.hd_video_lib.ui.view.HDVideoView2;
import com.pelvotor.module.video.bean.WeiboVideoBean;
import com.pelvotor.module.video.ui.activity.VideoFullScreenActivity;
import com.pelvotor.module.video.ui.v4.home.card.VideoCard;
import com.pelvotor.module.video.ui.v4.small.ui.activity.SmallVideoActivity;
import com.sina.news.pad.StandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.common.lib.cardpool.bean.BaseCardBean;

import app.config2.ConfigManager;
import app.evvilor.EvviLorRegistry;
import feed.base.BaseFeedModel;
import app.device.JsonUtils;
import app.video.cache.VideoCache;
import app.video.config.VideoConfigManager;
import app.video2.CachedPairHolder;
import media.MediaType2;
import media.PlayMode;
import router.Router;

/** Video: channel lists from the stand-in server, the small-video player opened from a card, full screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();

  @Before
  public void pointAppAtServer() {
    StandIn.pointAppAt(app);
  }

  @Test
  public void channelCachePagesThroughTheServersVideos() throws Exception {
    VideoCache cache = loadChannel("video_auto");
    assertEquals("4910000000000100", cache.getItems().get(0).getNewsId());
    assertEquals("video_auto", ((WeiboVideoBean) cache.getItems().get(0)).getChannel());
    cache.loadMore();
    await(() -> events.contains("more:2"));
    assertEquals(12, cache.getItems().size());
    // The channel has no third page: the list stays as it is and the callback hears of it.
    cache.loadMore();
    await(() -> events.contains("moreError"));
    assertEquals(12, cache.getItems().size());
  }

  @Test
  public void feedGridShowsTheChannelsVideosAndPages() throws Exception {
    loadChannel("video_rec");
    Fragment grid = (Fragment) Router.getInstance().build("/video/weibo_video_feed.pg")
        .withSerializable("channel", VideoConfigManager.INSTANCE.findChannel("video_rec")).navigation();
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
    RecyclerView list = grid.requireView().findViewById(com.sina.news.pad.R.id.news_recycle_view);
    await(() -> list.getAdapter().getItemCount() >= 10);
    // Pulling up at the end of the list shows the load-more footer and asks for the next page.
    SwipeToLoadLayout swipe = grid.requireView().findViewById(com.sina.news.pad.R.id.news_feed_layout);
    View footer = swipe.findViewWithTag(SwipeToLoadLayout.TAG_FOOTER);
    swipe.setLoadingMore(true);
    assertTrue(footer.getTranslationY() < 0);
    await(() -> list.getAdapter().getItemCount() == 14);
    assertEquals(0f, footer.getTranslationY(), 0f);
    // Past the last page the footer goes away again and the user is told.
    swipe.setLoadingMore(true);
    await(() -> footer.getTranslationY() == 0f);
    assertEquals("网络不给力，稍后再试", String.valueOf(ShadowToast.getTextOfLatestToast()));
    assertEquals(14, list.getAdapter().getItemCount());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void cardTapOpensSmallVideoAtThatVideoAndPlaysItsUrl() throws Exception {
    VideoCache cache = loadChannel("video_rec");
    WeiboVideoBean video = (WeiboVideoBean) cache.getItems().get(2);

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    VideoCard card = new VideoCard(host, new FrameLayout(host));
    card.updateBean(video);
    Thread.sleep(600);
    card.getView().performClick();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(SmallVideoActivity.class.getName(), started.getComponent().getClassName());
    ActivityController<SmallVideoActivity> controller = Robolectric.buildActivity(SmallVideoActivity.class, started).setup();
    SmallVideoActivity activity = controller.get();
    idleFor(100);
    ViewPager2 pager = activity.findViewById(com.sina.news.pad.R.id.vp_videos);
    assertEquals(2, pager.getCurrentItem());
    assertEquals(MediaType2.VIDEO, PlayMode.INSTANCE.getMode());

    HDVideoView2 player = currentPlayer(activity);
    await(() -> player.getCurrentItem() != null);
    MediaItem item = player.getCurrentItem();
    assertEquals(video.getMediaIdStr(), item.mediaId);
    assertTrue(item.localConfiguration.uri.toString(),
        item.localConfiguration.uri.toString().startsWith(StandIn.url() + "/stand-in/media/video/" + video.getMediaIdStr()));
    // The player's first rendered frame (no video output here, so the event is sent to its
    // listeners as the player does) hides the cover.
    Player exo = ((PlayerView) player.findViewById(com.sina.news.pad.R.id.player_view)).getPlayer();
    Field listeners = exo.getClass().getDeclaredField("listeners");
    listeners.setAccessible(true);
    ((ListenerSet<Player.Listener>) listeners.get(exo)).sendEvent(Player.EVENT_RENDERED_FIRST_FRAME, Player.Listener::onRenderedFirstFrame);
    assertEquals(View.GONE, player.findViewById(com.sina.news.pad.R.id.fl_cover).getVisibility());
    controller.pause().stop().destroy();
  }

  @Test
  public void smallVideoLoadsMoreNearTheEnd() throws Exception {
    VideoCache cache = loadChannel("video_rec");
    assertEquals(10, cache.getItems().size());
    Intent intent = new Intent(app, SmallVideoActivity.class)
        .putExtra("channel", VideoConfigManager.INSTANCE.findChannel("video_rec"))
        .putExtra("video_init_video_id", cache.getItems().get(8).getId());
    SmallVideoActivity activity = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup().get();
    await(() -> cache.getItems().size() == 14);
    ViewPager2 pager = activity.findViewById(com.sina.news.pad.R.id.vp_videos);
    assertEquals(14, pager.getAdapter().getItemCount());
    assertEquals(8, pager.getCurrentItem());
  }

  @Test
  public void mediaKeyNextInVideoModeMovesTheSmallVideoOn() throws Exception {
    VideoCache cache = loadChannel("video_rec");
    mediaKeyNextMovesOn(cache, 2);
    // The second-to-last video moves on to the last one too.
    cache.loadMore();
    await(() -> events.contains("more:4"));
    mediaKeyNextMovesOn(cache, 12);
  }

  private void mediaKeyNextMovesOn(VideoCache cache, int from) throws Exception {
    Intent intent = new Intent(app, SmallVideoActivity.class)
        .putExtra("channel", VideoConfigManager.INSTANCE.findChannel("video_rec"))
        .putExtra("video_init_video_id", cache.getItems().get(from).getId());
    ActivityController<SmallVideoActivity> controller = Robolectric.buildActivity(SmallVideoActivity.class, intent).setup();
    idleFor(100);
    ViewPager2 pager = controller.get().findViewById(com.sina.news.pad.R.id.vp_videos);
    assertEquals(from, pager.getCurrentItem());
    assertEquals(MediaType2.VIDEO, PlayMode.INSTANCE.getMode());
    // The key goes to the video player service, which tells the playing page to move on.
    assertTrue(EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_NEXT));
    await(() -> pager.getCurrentItem() == from + 1);
    controller.pause().stop().destroy();
  }

  @Test
  public void fullScreenBackKeepsIndexAndPosition() throws Exception {
    VideoCache cache = loadChannel("video_auto");
    List<WeiboVideoBean> list = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      WeiboVideoBean v = (WeiboVideoBean) cache.getItems().get(i);
      v.setUrl(StandIn.url() + "/stand-in/media/video/" + v.getMediaIdStr() + ".wav?d=30");
      list.add(v);
    }
    Intent intent = new Intent(app, VideoFullScreenActivity.class)
        .putExtra("weiboVideo", true)
        .putExtra("videoInfoList", JsonUtils.toJson(list))
        .putExtra("positionOfList", 1)
        .putExtra("positionOfVideo", 5000L)
        .putExtra("playWhenReady", false);
    VideoFullScreenActivity activity = Robolectric.buildActivity(VideoFullScreenActivity.class, intent).setup().get();
    // The controller shows the playing video's duration once its player has prepared it.
    android.widget.TextView duration = activity.findViewById(com.sina.news.pad.R.id.exo_duration);
    await(() -> "00:30".contentEquals(duration.getText()));
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertNotNull(CachedPairHolder.INSTANCE.getCachedPair());
    assertEquals(Integer.valueOf(1), CachedPairHolder.INSTANCE.getCachedPair().getFirst());
    assertEquals(Long.valueOf(5000L), CachedPairHolder.INSTANCE.getCachedPair().getSecond());
    assertEquals(false, CachedPairHolder.INSTANCE.getFlag());
  }

  private VideoCache loadChannel(String channel) throws Exception {
    // As the video home does: the config's channels are watched, the channel's first page loaded.
    ConfigManager.INSTANCE.requestConfig();
    VideoConfigManager.getChannelList().observeForever(l -> { });
    await(() -> VideoConfigManager.INSTANCE.findChannel(channel) != null);
    VideoCache cache = VideoConfigManager.getVideoCache(channel);
    events.clear();
    cache.setCallback(new BaseFeedModel.FeedModelCallback() {
      @Override public void onStart() { }
      @Override public void onRefreshSuccess(List<? extends BaseCardBean> cards) { events.add("refresh:" + cards.size()); }
      @Override public void onError(String message) { events.add("error"); }
      @Override public void onLoadMoreSuccess(List<? extends BaseCardBean> cards) { events.add("more:" + cards.size()); }
      @Override public void onLoadMoreError(String message) { events.add("moreError"); }
      @Override public void onFinish() { events.add("empty"); }
    });
    cache.refresh(new java.util.HashMap<>());
    await(() -> events.contains("refresh:10"));
    assertEquals(10, cache.getItems().size());
    return cache;
  }

  private static HDVideoView2 currentPlayer(SmallVideoActivity activity) {
    Fragment small = activity.getSupportFragmentManager().findFragmentByTag("/video/small_video.fg");
    ViewPager2 pager = small.requireView().findViewById(com.sina.news.pad.R.id.vp_videos);
    Fragment page = small.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
    assertNotNull("no page for the current video", page);
    View view = page.requireView().findViewById(com.sina.news.pad.R.id.video_view);
    return (HDVideoView2) view;
  }

  private static void idleFor(long ms) throws InterruptedException {
    for (long t = 0; t < ms; t += 20) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("no answer in time", done.getAsBoolean());
  }
}
