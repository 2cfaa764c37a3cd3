package com.sina.news.pad.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvotor.lib.base.base.bean.ChannelBean;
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
import router.Router;

/** The v4 video home: the config's video channels become its tabs and pages. */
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

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("no answer in time", done.getAsBoolean());
  }
}
