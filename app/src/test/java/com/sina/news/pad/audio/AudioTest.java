package com.sina.news.pad.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.service.IMainEntryService;

import com.pelvotor.module.audio.bean.IPlayInfo;
import com.pelvotor.module.audio.manager.LastChannelStore;
import com.pelvotor.module.audio.manager.PlayState;
import com.pelvotor.module.audio.manager.PlaybackManager;
import com.pelvotor.module.audio.ui.activity.AudioHomeActivity;
import com.pelvotor.module.audio.ui.model.AudioPlaylistModel;
import com.pelvotor.module.audio.ui.model.BasePlayInfoModel;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import api.request.ApiBase;
import api.request.ApiManager;
import app.account.GsidManager;
import app.audio.WeiboFMRequest;
import app.config2.ConfigManager;
import app.evvilor.EvviLorRegistry;
import app.playlist.AudioPlayerManager;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import kotlin.Unit;
import listeners.NoOpListener;
import router.Router;

/**
 * Audio jobs against the stand-in server: a channel's list, playback through the bound audio
 * service, the player panel, the queue, media keys, the last channel kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
  private final List<ActivityController<?>> opened = new ArrayList<>();

  @Before
  public void setUp() throws InterruptedException {
    // The service's 50 ms progress ticks run on Rx's computation scheduler; here they stand still.
    RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    // The channels come with the config, which the homes fetch at start.
    ConfigManager.requestConfig();
    // The app's audio service connects once the main looper runs.
    idle();
    // The first use of the state hub restores the last channel (weibo_hot when none was kept):
    // let that finish so it does not replace the queue a test loads.
    for (int i = 0; i < 100 && PlaybackManager.INSTANCE.getCurrentPlayInfo() == null; i++) {
      idle();
    }
  }

  @After
  public void tearDown() {
    for (ActivityController<?> c : opened) {
      c.pause().stop().destroy();
    }
    RxJavaPlugins.reset();
  }

  @Test
  public void newsChannelListComesFromTheServer() throws InterruptedException {
    List<IPlayInfo> list = loadQueue("audio_yaowen");
    assertEquals("早间要闻速览", list.get(0).getPlayerTitle());
    assertEquals("新闻早班车", list.get(0).getAuthorName());
    assertTrue(list.get(0).getUrl().startsWith(StandIn.url() + "/stand-in/media/audio/yaowen-01.wav"));
    assertEquals("audio_yaowen", list.get(1).getChannel());
  }

  @Test
  public void tapOnPanelButtonsPlaysPausesAndMovesThroughTheQueue() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("audio_yaowen");
    View panel = openPanel("/audio/audio_panel_bottom");

    AudioPlayerManager.getInstance().play(queue.get(0));
    awaitPlaying(queue.get(0));
    assertEquals("早间要闻速览", text(panel, R.id.tv_audio_content_title));

    click(panel, R.id.iv_player_next_btn);
    awaitPlaying(queue.get(1));
    assertEquals(queue.get(1).getPlayerTitle(), text(panel, R.id.tv_audio_content_title));

    click(panel, R.id.iv_player_previous_btn);
    awaitPlaying(queue.get(0));

    click(panel, R.id.iv_player_play_btn);
    await(() -> PlaybackManager.playState.getValue() == PlayState.PAUSE);
    assertFalse(AudioPlayerManager.getInstance().isPlaying());
  }

  @Test
  public void previousOnTheFirstItemSaysSoAndKeepsPlaying() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("audio_caijing");
    View panel = openPanel("/audio/audio_panel_bottom");
    AudioPlayerManager.getInstance().play(queue.get(0));
    awaitPlaying(queue.get(0));
    await(() -> Boolean.FALSE.equals(PlaybackManager.hasPrevious.getValue()));

    click(panel, R.id.iv_player_previous_btn);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_list_play_no_previous),
        ShadowToast.getTextOfLatestToast());
    assertEquals(queue.get(0).getId(), PlaybackManager.INSTANCE.getCurrentPlayInfo().getId());
  }

  @Test
  public void mediaKeysPauseAndResumeThePlayingItem() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("audio_yaowen");
    AudioPlayerManager.getInstance().play(queue.get(2));
    awaitPlaying(queue.get(2));

    assertTrue(EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PAUSE));
    await(() -> PlaybackManager.playState.getValue() == PlayState.PAUSE
        && !AudioPlayerManager.getInstance().isPlaying());
    // Paused, the key is not taken.
    assertFalse(EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PAUSE));

    assertTrue(EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PLAY));
    awaitPlaying(queue.get(2));
  }

  @Test
  public void nextAfterTheLastHotItemSaysTheListIsFinished() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("weibo_hot");
    IPlayInfo last = queue.get(queue.size() - 1);
    AudioPlayerManager.getInstance().play(last);
    awaitPlaying(last);

    debounce();
    EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_NEXT);
    idle();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_list_play_finish),
        ShadowToast.getTextOfLatestToast());
    assertEquals(last.getId(), PlaybackManager.INSTANCE.getCurrentPlayInfo().getId());
  }

  @Test
  public void theChannelPlayedLastIsKeptForTheNextStart() throws InterruptedException {
    // The channel is kept when it changes: play one other than the current one.
    String channel = "audio_caijing".equals(PlaybackManager.currentChannel.getValue()) ? "audio_yaowen" : "audio_caijing";
    List<IPlayInfo> queue = loadQueue(channel);
    AudioPlayerManager.getInstance().play(queue.get(1));
    awaitPlaying(queue.get(1));
    await(() -> channel.equals(PlaybackManager.currentChannel.getValue()));
    assertEquals(channel, LastChannelStore.INSTANCE.getLastChannel());
    // A saved channel without items restores no current item: the kept channel stays.
    PlaybackManager.currentPlayInfo.setValue(null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(channel, LastChannelStore.INSTANCE.getLastChannel());
    PlaybackManager.currentPlayInfo.setValue(queue.get(1));
  }

  @Test
  public void aChannelLeftForAnotherQueueNoLongerFeedsTheQueue() throws InterruptedException {
    List<IPlayInfo> first = loadQueue("audio_yaowen");
    // Near the end of the queue the state hub asks the channel for more; offline nothing comes.
    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    NetworkInfo online = network.getActiveNetworkInfo();
    shadowOf(network).setActiveNetworkInfo(null);
    PlaybackManager.currentPlayInfo.setValue(first.get(first.size() - 1));
    idle();
    shadowOf(network).setActiveNetworkInfo(online);

    loadQueue("audio_caijing");
    // The 要闻 list then loads its next page (pulled up on its own page).
    BasePlayInfoModel left = PlaybackManager.INSTANCE.getChannelModel("audio_yaowen");
    left.refresh();
    await(() -> left.getPlayInfos().size() > first.size());
    for (IPlayInfo info : AudioPlaylistModel.INSTANCE.getPlayInfos()) {
      assertEquals("audio_caijing", info.getChannel());
    }
  }

  @Test
  public void newsEntryRowShowsTheChannelsAndATapOpensTheAudioHomeOfThatChannel() throws InterruptedException {
    ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
    opened.add(c);
    FrameLayout parent = new FrameLayout(c.get());
    c.get().setContentView(parent);
    IMainEntryService entry = (IMainEntryService) Router.getInstance().build("/audio/news_main_entry.sv").navigation();
    RecyclerView.ViewHolder holder = entry.onCreateViewHolder(parent);
    parent.addView(holder.itemView);
    // As the home's entry list does: the row follows the screen's lifecycle.
    c.get().getLifecycle().addObserver((LifecycleObserver) holder);
    ViewGroup tiles = holder.itemView.findViewById(R.id.ll_audio_entries);
    for (int i = 0; i < 100 && tiles.getChildCount() != 3; i++) {
      idle();
    }
    assertEquals("tiles of " + PlaybackManager.newsChannel.getValue(), 3, tiles.getChildCount());
    assertEquals("听新闻", text(holder.itemView, R.id.tv_title));
    assertEquals("热搜", text(tiles.getChildAt(0), R.id.tv_channel_name));
    assertEquals("财经", text(tiles.getChildAt(2), R.id.tv_channel_name));

    debounce();
    tiles.getChildAt(2).performClick();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(AudioHomeActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("audio_caijing", ((ChannelBean) started.getSerializableExtra("channel")).getId());
  }

  @Test
  public void audioHomeShowsTheChannelTabsAndATapInAChannelListPlaysTheItem() throws InterruptedException {
    Intent open = new Intent(RuntimeEnvironment.getApplication(), AudioHomeActivity.class)
        .putExtra("channel", new ChannelBean("audio_yaowen", "要闻"));
    ActivityController<AudioHomeActivity> c = Robolectric.buildActivity(AudioHomeActivity.class, open).setup();
    opened.add(c);
    ViewPager2 pager = c.get().findViewById(R.id.vp_audio_play_list);
    // The home opens on the channel it was given (要闻, the second tab), its tab selected.
    await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3 && pager.getCurrentItem() == 1);
    ViewGroup tabs = c.get().findViewById(R.id.ll_base_tab_items);
    await(() -> tabs.getChildCount() == 3 && tabs.getChildAt(1).isSelected());
    Fragment home = c.get().getSupportFragmentManager().findFragmentByTag("/audio/audio_home");
    AtomicReference<RecyclerView> list = new AtomicReference<>();
    await(() -> {
      Fragment page = home.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(1));
      list.set(page == null || page.getView() == null ? null : page.getView().findViewById(R.id.news_recycle_view));
      return list.get() != null && list.get().findViewHolderForAdapterPosition(0) != null;
    });
    View first = list.get().findViewHolderForAdapterPosition(0).itemView;
    assertEquals("早间要闻速览", text(first, R.id.tv_audio_play_list_item_title));

    debounce();
    first.performClick();
    awaitPlaying(PlaybackManager.INSTANCE.getChannelModel("audio_yaowen").getPlayInfos().get(0));
  }

  @Test
  public void aChannelTheServerDoesNotKnowShowsTheReloadView() throws InterruptedException {
    View root = openContent(new ChannelBean("audio_nosuch", "无"));
    await(() -> root.findViewById(R.id.default_reloading).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, root.findViewById(R.id.default_loading).getVisibility());
    assertEquals(View.GONE, root.findViewById(R.id.news_feed_layout).getVisibility());
  }

  @Test
  public void eachLoadMoreOfAWeiboListAsksForTheNextPage() throws InterruptedException {
    List<String> pages = new ArrayList<>();
    ApiManager.getInstance().setListener(new NoOpListener() {
      @Override
      public void onSuccess(ApiBase api) {
        if (api instanceof WeiboFMRequest) {
          pages.add(api.getParams().get("page"));
        }
      }
    });
    // As the homes do at start: the weibo lists wait for the guest gsid.
    GsidManager.requestGuestGsid();
    try {
      RecyclerView list = openContent(new ChannelBean("recommend", "推荐")).findViewById(R.id.news_recycle_view);
      await(() -> pages.size() == 1 && list.getAdapter().getItemCount() > 0);
      // Pulled up twice: each time the list is scrolled to its end, as a user does.
      for (int n = 2; n <= 3; n++) {
        int asked = n;
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> pages.size() >= asked);
      }
    } finally {
      ApiManager.getInstance().setListener(new NoOpListener());
    }
    assertEquals(List.of("1", "2", "3"), pages.subList(0, 3));
  }

  @Test
  public void offlineThePlayButtonSaysSoAndDoesNotResume() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("audio_yaowen");
    View panel = openPanel("/audio/audio_panel_bottom");
    AudioPlayerManager.getInstance().play(queue.get(3));
    awaitPlaying(queue.get(3));
    click(panel, R.id.iv_player_play_btn);
    await(() -> PlaybackManager.playState.getValue() == PlayState.PAUSE
        && !AudioPlayerManager.getInstance().isPlaying());

    ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    shadowOf(network).setActiveNetworkInfo(null);
    click(panel, R.id.iv_player_play_btn);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.audio_news_no_network),
        ShadowToast.getTextOfLatestToast());
    assertFalse(AudioPlayerManager.getInstance().isPlaying());
    assertEquals(PlayState.PAUSE, PlaybackManager.playState.getValue());
  }

  @Test
  public void draggingTheSidePanelSeekBarSeeksInTheItemAndKeepsIt() throws InterruptedException {
    List<IPlayInfo> queue = loadQueue("audio_yaowen");
    View panel = openPanel("/audio/audio_panel");
    AudioPlayerManager.getInstance().play(queue.get(1));
    awaitPlaying(queue.get(1));
    assertEquals(queue.get(1).getPlayerTitle(), text(panel, R.id.tv_audio_content_title));

    SeekBar bar = panel.findViewById(R.id.progress_bar_sub_audio);
    SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
    drag.onStartTrackingTouch(bar);
    bar.setProgress(12_000);
    drag.onStopTrackingTouch(bar);
    idle();
    // A seek moves within the item (milliseconds), it does not pick another item of the queue.
    assertEquals(queue.get(1).getId(), PlaybackManager.INSTANCE.getCurrentPlayInfo().getId());
    assertTrue(AudioPlayerManager.getInstance().isPlaying());
  }

  /** Waits until the service's player plays the item and the state hub says so. */
  private static void awaitPlaying(IPlayInfo item) throws InterruptedException {
    await(() -> AudioPlayerManager.getInstance().isPlaying()
        && PlaybackManager.playState.getValue() == PlayState.PLAYING
        && PlaybackManager.INSTANCE.getCurrentPlayInfo() != null
        && item.getId().equals(PlaybackManager.INSTANCE.getCurrentPlayInfo().getId()));
  }

  /** The channel's list from the server, made the play queue (as a tap in the channel list does). */
  private static List<IPlayInfo> loadQueue(String channel) throws InterruptedException {
    AtomicReference<List<IPlayInfo>> loaded = new AtomicReference<>();
    AudioPlaylistModel.INSTANCE.loadChannel(channel, infos -> {
      loaded.set(new ArrayList<>(infos));
      return Unit.INSTANCE;
    });
    await(() -> loaded.get() != null);
    assertTrue(loaded.get().size() > 3);
    return loaded.get();
  }

  private View openPanel(String path) {
    return open((Fragment) Router.getInstance().build(path).navigation());
  }

  /** A channel's list page, the one the audio home shows for each tab. */
  private View openContent(ChannelBean channel) {
    return open((Fragment) Router.getInstance().build("/audio/audio_content").withSerializable("subChannel", channel).navigation());
  }

  private View open(Fragment page) {
    ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
    opened.add(c);
    c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    idle();
    return page.requireView();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Taps a button. */
  private static void click(View root, int id) throws InterruptedException {
    debounce();
    assertTrue(root.findViewById(id).performClick());
    idle();
  }

  /** The app drops taps and keys closer than 500 ms by the wall clock (ClickDebounce). */
  private static void debounce() throws InterruptedException {
    Thread.sleep(600);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** Runs the main looper until the condition holds (server answers arrive on other threads). */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      idle();
    }
    Assert.assertTrue("not reached in time", done.getAsBoolean());
  }
}
