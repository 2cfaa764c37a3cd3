package com.sina.news.pad.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.account2.LiveDataHolder;

import com.pelvotor.module.article.ui.activity.NewsArticleActivity;
import com.pelvotor.module.pic.ui.activity.PelvoTorPicActivity;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import news.NewsBean;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import router.Router;

/** The picture gallery, opened by its route against the stand-in server's galleries. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
  @Before
  public void pointAtServer() {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
  }

  private static Intent gallery(String newsId) {
    NewsBean bean = new NewsBean();
    bean.setNewsId(newsId);
    Router.getInstance().build("/pic/pic_content.pg").withSerializable("paramBean", bean)
        .withString("title", "t").withString("intro", "i").navigation();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(PelvoTorPicActivity.class.getName(), intent.getComponent().getClassName());
    assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    return intent;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Assert.assertTrue("no answer in time", done.getAsBoolean());
  }

  private static String text(PelvoTorPicActivity page, int id) {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  /** At 1920x720, beside an article that a feed row opened: the recommendations' titles read on black. */
  @Test
  @Config(qualifiers = "w1920dp-h720dp-land")
  public void galleryPagesThroughItsPicturesThenListsRecommendationsThatOpen() throws Exception {
    // the article page beside the feed publishes its news id, as on a long screen
    LiveDataHolder.getPrimaryStringLiveData().setValue("news-beside");
    try (ActivityController<PelvoTorPicActivity> c = Robolectric.buildActivity(PelvoTorPicActivity.class, gallery("hdpic-01")).setup()) {
      PelvoTorPicActivity page = c.get();
      ViewPager pager = page.findViewById(R.id.vp_news_pic);
      // four pictures, then the page of recommended galleries
      await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
      assertEquals("秋日山林层林尽染", text(page, R.id.tv_new_pic_topic));
      assertEquals("1 / 4", text(page, R.id.tv_pager_position));
      assertEquals("秋日山林层林尽染：远景", text(page, R.id.tv_news_pic_intro));

      pager.setCurrentItem(1);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals("2 / 4", text(page, R.id.tv_pager_position));

      pager.setCurrentItem(4);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(View.GONE, page.findViewById(R.id.ll_new_pic_content).getVisibility());
      RecyclerView list = page.findViewById(R.id.rv_pic_recommend);
      assertNotNull(list);
      assertEquals(6, list.getAdapter().getItemCount());
      list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 1200, 800);
      int white = RuntimeEnvironment.getApplication().getColor(R.color.pic_recommend_title);
      assertEquals(white, titleColor(list, 0));
      LiveDataHolder.getPrimaryStringLiveData().setValue("hdpic-02");
      assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.feed_item_text_selected), titleColor(list, 0));
      assertEquals(white, titleColor(list, 1));
      assertTrue(list.getChildAt(0).performClick());
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(NewsArticleActivity.class.getName(), next.getComponent().getClassName());
      assertEquals("hdpic-02", next.getStringExtra("id"));
    }
  }

  private static int titleColor(RecyclerView list, int position) {
    return ((TextView) list.getChildAt(position).findViewById(R.id.tv_title)).getCurrentTextColor();
  }

  @Test
  public void galleryWithoutPicturesShowsTheErrorView() throws Exception {
    try (ActivityController<PelvoTorPicActivity> c = Robolectric.buildActivity(PelvoTorPicActivity.class, gallery("toutiao-02-comos")).setup()) {
      View reload = c.get().findViewById(R.id.default_reloading);
      await(() -> reload.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, c.get().findViewById(R.id.default_loading).getVisibility());
      assertEquals(View.GONE, c.get().findViewById(R.id.vp_news_pic).getVisibility());
    }
  }

  private static Fragment galleryFragment(ActivityController<FragmentActivity> c) {
    NewsBean bean = new NewsBean();
    bean.setNewsId("hdpic-02");
    android.os.Bundle args = new android.os.Bundle();
    args.putSerializable("paramBean", bean);
    Fragment fragment = (Fragment) Router.getInstance().build("/pic/pic_fragment.pg").with(args).navigation();
    c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  @Test
  public void galleryFragmentShowsTheGalleryOfItsRouteArguments() throws Exception {
    try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      View root = galleryFragment(c).requireView();
      ViewPager2 pager = root.findViewById(R.id.vp_pic);
      await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 5);
      assertEquals(View.GONE, root.findViewById(R.id.default_loading).getVisibility());
      assertEquals("城市天际线夜色", ((TextView) root.findViewById(R.id.tv_new_pic_topic)).getText().toString());
      assertEquals("1/5", ((TextView) root.findViewById(R.id.tv_pager_position)).getText().toString());
      assertEquals("城市天际线夜色：远景", ((TextView) root.findViewById(R.id.tv_news_pic_intro)).getText().toString());
    }
  }

  @Test
  public void galleryFragmentWhoseFirstRequestFailsShowsItsPicturesAfterAReload() throws Exception {
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    RuntimeEnvironment.getApplication().getSharedPreferences("application", Context.MODE_PRIVATE).edit()
        .putString("config_host", "http://localhost:" + closedPort).commit();
    try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
      View root = galleryFragment(c).requireView();
      View reload = root.findViewById(R.id.default_reloading);
      await(() -> reload.getVisibility() == View.VISIBLE);
      StandIn.pointAppAt(RuntimeEnvironment.getApplication());
      reload.performClick();
      ViewPager2 pager = root.findViewById(R.id.vp_pic);
      await(() -> pager.getAdapter().getItemCount() == 5);
      assertEquals(View.VISIBLE, root.findViewById(R.id.fl_pic_content).getVisibility());
    } finally {
      StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    }
  }
}
