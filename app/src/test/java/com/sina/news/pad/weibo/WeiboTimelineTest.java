package com.sina.news.pad.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvotor.lib.base.view.HDLeftTabView;
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean;
import com.pelvotor.module.weibo.home.ui.activity.WeiboHomeActivity;

import java.util.List;

import app.account2.UserManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.card.adapter.CardAdapter;
import app.config2.ConfigManager;
import router.Router;

/** The weibo home (left tabs) and its timelines, against the stand-in server's posts. */
@RunWith(RobolectricTestRunner.class)
public class WeiboTimelineTest {
  @Before
  public void pointApp() {
    Weibo.pointApp();
    // The session store outlives a test; each one starts signed out.
    UserManager.INSTANCE.logout();
  }

  private static ActivityController<WeiboHomeActivity> openHome() {
    Router.getInstance().build("/weibo/weibo_home_v2.pg").navigation(RuntimeEnvironment.getApplication());
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(WeiboHomeActivity.class.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(WeiboHomeActivity.class, started).setup();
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
  public void carCircleTabShowsTheConfiguredUsersPostsAndLoadsTheNextPage() throws Exception {
    // The homes fetch the car config as they start; the car-circle tab reads its uids from it.
    ConfigManager.requestConfig();
    try (ActivityController<WeiboHomeActivity> c = openHome()) {
      View root = c.get().getWindow().getDecorView();
      Weibo.await(() -> shownFeed(root) != null && !cards(shownFeed(root)).isEmpty());
      RecyclerView list = shownFeed(root);
      // config.json gives the default channel the uids 1001,1002,1003: their 16 posts, newest first.
      List<?> first = cards(list);
      assertEquals(10, first.size());
      assertEquals("4900000000000029", ((WeiboTextCardBean) first.get(0)).getMid());

      SwipeToLoadLayout swipe = Weibo.find(root, SwipeToLoadLayout.class).get(0);
      swipe.setLoadingMore(true);
      Weibo.await(() -> cards(list).size() > 10);
      assertEquals(16, cards(list).size());
    }
  }

  @Test
  public void followTabIsListedOnlyForASignedInUser() throws Exception {
    try (ActivityController<WeiboHomeActivity> c = openHome()) {
      HDLeftTabView tabs = Weibo.find(c.get().getWindow().getDecorView(), HDLeftTabView.class).get(0);
      assertEquals(2, tabCount(tabs));
    }
    Weibo.signIn("1001");
    try (ActivityController<WeiboHomeActivity> c = openHome()) {
      HDLeftTabView tabs = Weibo.find(c.get().getWindow().getDecorView(), HDLeftTabView.class).get(0);
      assertEquals(3, tabCount(tabs));
    }
  }

  private static int tabCount(HDLeftTabView tabs) {
    return ((ViewGroup) tabs.findViewById(com.sina.news.pad.R.id.ll_tab_items)).getChildCount();
  }
}
