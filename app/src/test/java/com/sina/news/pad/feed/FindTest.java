package com.sina.news.pad.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.sina.news.pad.R;
import com.sina.news.pad.StandIn;

import app.feed2.FeedPicFragment;
import app.pic.holder.NewsListAdapter;
import news.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import router.Router;

/** The find screen: a picture list beside the gallery slot; a picked gallery loads into the slot. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
  /** On a 16:9 screen the list is in the drawer, and the gallery slot takes the whole width. */
  @Test
  @Config(qualifiers = "w1280dp-h720dp-land")
  public void pickedGalleryLoadsIntoTheSlotAndIsMarkedRead() throws Exception {
    StandIn.pointAppAt(RuntimeEnvironment.getApplication());
    FeedHost host = Robolectric.buildActivity(FeedHost.class).setup().get();
    Fragment find = (Fragment) Router.getInstance().build("/find/find.pg")
        .withSerializable("channel", new ChannelBean("news_pic", "图片")).navigation();
    host.show(find);

    FeedHost.await(() -> find.getChildFragmentManager().findFragmentById(R.id.fl_pic_feed) instanceof FeedPicFragment);
    Fragment list = find.getChildFragmentManager().findFragmentById(R.id.fl_pic_feed);
    RecyclerView rv = list.requireView().findViewById(R.id.news_recycle_view);
    NewsListAdapter adapter = (NewsListAdapter) rv.getAdapter();
    // skeleton rows first, then the server's galleries
    FeedHost.await(() -> adapter.getItems().get(0).getTitle() != null && rv.getChildCount() > 0
        && rv.getChildAt(0).findViewById(R.id.tv_title) != null);
    View page = find.requireView();
    assertEquals(View.GONE, page.findViewById(R.id.fl_same_level).getVisibility());
    assertEquals(page.getWidth(), page.findViewById(R.id.rl_pic_content).getWidth());
    NewsItemBean picked = adapter.getItems().get(0);
    assertTrue(picked.getNewsId().startsWith("hdpic-"));

    Thread.sleep(600);
    rv.getChildAt(0).performClick();
    assertEquals(1, picked.getReadState());
    assertEquals(color(R.color.feed_item_text_selected), titleColor(rv, 0));
    if (classInBuild("com.pelvotor.module.pic.ui.fragment.PelvoTorPicFragment")) {
      FeedHost.await(() -> find.getChildFragmentManager().findFragmentById(R.id.rl_pic_content) != null);
      Fragment gallery = find.getChildFragmentManager().findFragmentById(R.id.rl_pic_content);
      NewsBean param = (NewsBean) gallery.requireArguments().getSerializable("paramBean");
      assertNotNull(param);
      assertEquals(picked.getNewsId(), param.getNewsId());
    }
  }

  private static int color(int res) {
    return RuntimeEnvironment.getApplication().getColor(res);
  }

  private static int titleColor(RecyclerView rv, int position) {
    return ((TextView) rv.getChildAt(position).findViewById(R.id.tv_title)).getCurrentTextColor();
  }

  private static boolean classInBuild(String name) {
    try {
      Class.forName(name);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
