package com.sina.news.pad.weibo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelvotor.lib.base.view.tab.HDTopTabView;
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean;
import com.sina.news.pad.R;

import java.util.List;

import app.account2.UserManager;
import app.card.adapter.CardAdapter;
import app.config2.ConfigManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The v4 weibo tab (top tabs), opened by its route, against the stand-in server's posts. */
@RunWith(RobolectricTestRunner.class)
public class WeiboHomeV4Test {
  private static final String HOME = "/weibo/weibo_home_v4.fg";

  @Before
  public void pointApp() {
    Weibo.pointApp();
    UserManager.INSTANCE.logout();
  }

  private static RecyclerView shownFeed(View root) {
    for (RecyclerView list : Weibo.find(root, RecyclerView.class)) {
      if (list.getAdapter() instanceof CardAdapter && list.isShown()) {
        return list;
      }
    }
    return null;
  }

  private static List<?> cards(RecyclerView list) {
    return ((CardAdapter<?>) list.getAdapter()).getData();
  }

  @Test
  @Config(qualifiers = "w1920dp-h720dp-land")
  public void showsTheChannelTabsAndTheCarCircleTimeline() throws Exception {
    ConfigManager.requestConfig();
    try (ActivityController<PageHost> c = Robolectric.buildActivity(PageHost.class).setup()) {
      c.get().navigate(HOME);
      View root = c.get().page(HOME).getView();
      HDTopTabView tabs = Weibo.find(root, HDTopTabView.class).get(0);
      // Signed out: 车友圈 and 推荐, no 关注.
      assertEquals(2, ((ViewGroup) tabs.findViewById(R.id.ll_base_tab_items)).getChildCount());

      Weibo.await(() -> shownFeed(root) != null && !cards(shownFeed(root)).isEmpty());
      // The first page is the car-circle timeline: config.json's uids, newest post first.
      List<?> first = cards(shownFeed(root));
      assertEquals("4900000000000029", ((WeiboTextCardBean) first.get(0)).getMid());
      // a 1920 dp wide screen shows the feed in four columns
      assertEquals(4, ((StaggeredGridLayoutManager) shownFeed(root).getLayoutManager()).getSpanCount());
    }
  }
}
